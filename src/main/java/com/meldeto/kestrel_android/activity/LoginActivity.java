/*
 * Coach login screen: the login button checks that the ID number and password are both non-blank,
 * then shows a loading message and starts CoachLoginTask, built with this activity, on a pool;
 * otherwise it shows a toast. The forgot-password link opens ForgetPwdActivity, and initData
 * points the inherited prefStore at the coach login preferences.
 */
package com.meldeto.kestrel_android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.meldeto.kestrel_android.R;
import com.meldeto.kestrel_android.util.NewDataToast;
import com.meldeto.kestrel_android.util.PrefsHelper;

/**
 * 教练登录
 */
public class LoginActivity extends BaseActivity {

	/**
	 * 身份证号
	 */
	EditText accountEdit;
	/**
	 * 密码
	 */
	EditText passwordEdit;
	private Button loginBtn;
	private TextView forgetPwdText;

	@Override
	protected void initBundle(Bundle bundle) {
		setContentView(R.layout.activity_login_layout);
	}

	@Override
	protected void initView() {
		initTitleBar();
		setTitleText("登录");
		accountEdit = (EditText) findViewById(R.id.login_account_et);
		passwordEdit = (EditText) findViewById(R.id.login_password_et);
		loginBtn = (Button) findViewById(R.id.login_btn);
		forgetPwdText = (TextView) findViewById(R.id.login_forget_pwd_tv);
	}

	@Override
	protected void initEvents() {
		loginBtn.setOnClickListener(this);
		forgetPwdText.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		prefStore = new PrefsHelper(this, PrefsHelper.coachLoginPrefsName);
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.login_btn:
			// Trimmed first, so input of only spaces, such as "   ", counts as empty and shows the
			// toast.
			if ("".equals(accountEdit.getText().toString().trim())
					|| "".equals(passwordEdit.getText().toString().trim())) {
				NewDataToast.createToast(this, "请输入身份证号和密码", true).show();
			} else {
				showLoading("正在登录…");
				new CoachLoginTask(this).executeOnPool();
			}
			break;
		case R.id.login_forget_pwd_tv:
			startActivity(new Intent(this, ForgetPwdActivity.class));
			break;
		}
	}
}
