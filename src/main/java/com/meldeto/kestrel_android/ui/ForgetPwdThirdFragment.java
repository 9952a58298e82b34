/*
 * Last step of a password reset. The fragment takes an identify value through its arguments and
 * shows two password fields. On submit it checks that both fields are filled and equal, then shows
 * progress on the host ForgetPwdActivity and starts SavePwdTask. The task reads identify and
 * newPwdEt straight from this fragment, which is why both are package-visible.
 */
package com.meldeto.kestrel_android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.meldeto.kestrel_android.R;
import com.meldeto.kestrel_android.activity.ForgetPwdActivity;
import com.meldeto.kestrel_android.widget.dialog.MessageDialog;

public class ForgetPwdThirdFragment extends BaseFragment implements
		OnClickListener {

	public static String TAG = "ForgetPwdThirdFragment";
	EditText newPwdEt;
	private EditText reNewPwdEt;
	private Button submitButton;

	String identify = "";

	ForgetPwdActivity activity;

	/**
	 * Create a new instance, providing the given identify value as an
	 * argument.
	 */
	public static ForgetPwdThirdFragment newInstance(String identify) {

		ForgetPwdThirdFragment f = new ForgetPwdThirdFragment();
		Bundle args = new Bundle();

		args.putString("identify", identify);
		f.setArguments(args);

		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.frg_forgetpsw_third,
				container, false);
		Bundle args = getArguments();
		// With no arguments, identify becomes empty; Bundle.getString gives null if the key is
		// absent.
		identify = args == null ? "" : args.getString("identify");
		newPwdEt = (EditText) layout.findViewById(R.id.forget_new_pwd_et);
		reNewPwdEt = (EditText) layout.findViewById(R.id.forget_re_new_pwd_et);
		submitButton = (Button) layout.findViewById(R.id.forget_submit_newPwd_btn);
		submitButton.setOnClickListener(this);
		return layout;
	}

	@Override
	public void onAttach(Activity a) {
		super.onAttach(a);
		// The host must be a ForgetPwdActivity or this cast throws ClassCastException; SavePwdTask
		// later uses this reference to dismiss progress.
		activity = (ForgetPwdActivity) a;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (outState != null) {
			// Stored under the same key that newInstance uses.
			outState.putString("identify", identify);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.forget_submit_newPwd_btn:
			if ("".equals(newPwdEt.getText().toString()) || "".equals(reNewPwdEt.getText().toString())) {
				MessageDialog dialog = new MessageDialog(getActivity(), "请填写完信息", null);
				dialog.show();
				return;
			}
			if (!newPwdEt.getText().toString().equals(reNewPwdEt.getText().toString())) {
				// Only the retype field is cleared, so the user keeps the first entry and types
				// the match again.
				reNewPwdEt.setText("");
				MessageDialog dialog = new MessageDialog(getActivity(),
						"密码不一致，请重输", null);
				dialog.show();
				return;
			}
			if(activity != null){
				activity.showProgress("正在修改密码");
			}
			new SavePwdTask(this).executeOnPool();
			break;

		default:
			break;
		}

	}

}
