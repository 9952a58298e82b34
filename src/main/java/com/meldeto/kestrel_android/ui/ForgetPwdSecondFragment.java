/*
 * Second forgot-password screen: fills in the phone number, requests a verification code through
 * SendCodeTask, and submits the typed code through CheckRandTask. The activity hands over data
 * through setVerifyData. The code button's label is driven from outside through updateCountdown
 * and resetGetCodeButton. randId, codeEdit and activity are read directly by the tasks, so they
 * must be set before the submit button is pressed.
 */
package com.meldeto.kestrel_android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.meldeto.kestrel_android.R;
import com.meldeto.kestrel_android.activity.ForgetPwdActivity;
import com.meldeto.kestrel_android.widget.dialog.MessageDialog;

public class ForgetPwdSecondFragment extends BaseFragment implements
		View.OnClickListener {
	public static String TAG = "ForgetPwdSecondFragment";
	EditText phoneEdit;
	EditText codeEdit;
	private Button submitBtn;
	Button getCodeBtn;
	String randId = "";// 验证码id
	ForgetPwdActivity activity;
	private String hint = "";
	String phone = "";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frg_forgetpwd_second, container,
				false);
		phoneEdit = (EditText) view
				.findViewById(R.id.forget_pwd_phone_et);
		codeEdit = (EditText) view.findViewById(R.id.forget_vetify_et);

		getCodeBtn = (Button) view
				.findViewById(R.id.forget_get_vetify_btn);
		submitBtn = (Button) view.findViewById(R.id.forget_submit);

		getCodeBtn.setOnClickListener(this);
		submitBtn.setOnClickListener(this);

		return view;
	}

	/**
	 * Shows the time left on the code button, in whole minutes above 60 seconds and in seconds
	 * otherwise. For example, 125000 ms gives 2 minutes and 45000 ms gives 45 seconds. Does
	 * nothing before the view exists.
	 */
	public void updateCountdown(long millisUntilFinished) {
		if (getCodeBtn != null) {
			getCodeBtn.setPressed(true);
			if (millisUntilFinished / 1000 > 60) {
				getCodeBtn.setText("等待("
						+ String.valueOf(millisUntilFinished / 60 / 1000) + "分)");
			} else {
				getCodeBtn.setText("等待("
						+ String.valueOf(millisUntilFinished / 1000) + "秒)");
			}
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = (ForgetPwdActivity) activity;
	}

	/**
	 * phoneEdit is written 500 ms later by PhoneFillRunnable rather than here, so the view must
	 * have been created within that delay.
	 */
	public void setVerifyData(String hint, String phone, String randId) {
		this.phone = phone;
		this.hint = hint;
		this.randId = randId;
		new Handler().postDelayed(new PhoneFillRunnable(this), 500);

	}

	public void resetGetCodeButton(String text) {
		if (getCodeBtn != null) {
			getCodeBtn.setPressed(false);
			getCodeBtn.setText(text);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.forget_get_vetify_btn:
			if (activity != null) {
				activity.showProgress("正在获取验证码…");
			}
			new SendCodeTask(this).executeOnPool();
			break;

		case R.id.forget_submit:
			// Only the code field is checked for emptiness before submitting.
			if ("".equals(codeEdit.getText().toString())) {
				new MessageDialog(getActivity(), "请输入验证码",
						null).show();
			} else {
				if (activity != null) {
					activity.showProgress("正在提交…");
				}
				new CheckRandTask(this).executeOnPool();
			}
			break;

		default:
			break;
		}
	}

}
