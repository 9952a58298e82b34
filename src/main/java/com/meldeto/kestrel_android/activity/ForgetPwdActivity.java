/*
 * Runs the password recovery steps in the single container R.id.forget_pwd_content: initView adds
 * the first-step fragment, and showSecondStep and showResetStep each replace whatever step is
 * showing. onCodeSent starts VertifyCuontTimerService, while initData registers a
 * ForgetPwdTimerReceiver for Constants.forgetPwdCountdownAction; onDestroy unregisters it and
 * stops the service. showProgress and dismissProgress pass straight through to the base class's
 * loading indicator.
 */
package com.meldeto.kestrel_android.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.meldeto.kestrel_android.R;
import com.meldeto.kestrel_android.config.Constants;
import com.meldeto.kestrel_android.service.VertifyCuontTimerService;
import com.meldeto.kestrel_android.ui.ForgetPwdFirstFragment;
import com.meldeto.kestrel_android.ui.ForgetPwdSecondFragment;
import com.meldeto.kestrel_android.ui.ForgetPwdThirdFragment;

/**
 * 忘记密码：填写账号 -> 短信验证码 -> 设置新密码
 */
public class ForgetPwdActivity extends BaseActivity {

	/**
	 * 接收验证码倒计时的广播
	 */
	private ForgetPwdTimerReceiver timerReceiver;

	@Override
	protected void initBundle(Bundle bundle) {
		setContentView(R.layout.activity_forget_pwd_layout);
	}

	@Override
	protected void initView() {
		initTitleBar();
		setTitleText("忘记密码");
		getSupportFragmentManager().beginTransaction()
				.add(R.id.forget_pwd_content, ForgetPwdFirstFragment.newInstance(), ForgetPwdFirstFragment.TAG).commit();
	}

	@Override
	protected void initEvents() {
	}

	@Override
	protected void initData() {
		// This registration pairs with unregisterReceiver in onDestroy; unregistering a receiver
		// that was never registered throws IllegalArgumentException.
		timerReceiver = new ForgetPwdTimerReceiver(this);
		registerReceiver(timerReceiver, new IntentFilter(Constants.forgetPwdCountdownAction));
	}

	public void showProgress(String message) {
		showLoading(message);
	}

	public void dismissProgress() {
		hideLoading();
	}

	/**
	 * 第二步：获取并校验验证码
	 */
	public void showSecondStep(String phone, String account) {
		ForgetPwdSecondFragment secondFragment = new ForgetPwdSecondFragment();
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.forget_pwd_content, secondFragment, ForgetPwdSecondFragment.TAG).commit();
		// commit only schedules the replace, so the fragment gets its data before it is attached
		// or has a view.
		secondFragment.setVerifyData(phone, phone, account);
	}

	/**
	 * 验证码已发出，开始倒计时
	 */
	public void onCodeSent() {
		// A second call while the service runs sends it another start request rather than creating
		// a second instance.
		startService(new Intent(this, VertifyCuontTimerService.class));
	}

	/**
	 * 第三步：设置新密码
	 */
	public void showResetStep(String identify) {
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.forget_pwd_content, ForgetPwdThirdFragment.newInstance(identify), ForgetPwdThirdFragment.TAG)
				.commit();
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(timerReceiver);
		stopService(new Intent(this, VertifyCuontTimerService.class));
		super.onDestroy();
	}
}
