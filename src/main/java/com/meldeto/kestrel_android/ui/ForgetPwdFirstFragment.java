/*
 * First forgot-password screen: collects a phone number and, when it is not empty, shows progress
 * on the host activity and starts FindUserTask. That task reads phoneEdit and this fragment's
 * activity field. The host must be a ForgetPwdActivity, because onAttach casts to it.
 */
package com.meldeto.kestrel_android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.meldeto.kestrel_android.R;
import com.meldeto.kestrel_android.activity.ForgetPwdActivity;
import com.meldeto.kestrel_android.widget.dialog.MessageDialog;

/**
 * 忘记密码第一个界面
 */
public class ForgetPwdFirstFragment extends BaseFragment implements
		View.OnClickListener {
	public static String TAG = "ForgetPwdFirstFragment";
	private Button nextBtn;
	EditText phoneEdit;
	/**
	 * Shared across instances; FindUserTask stores here the full number the server returned,
	 * before masking.
	 */
	public static String savedPhone = "";
	
	/**
	 * Set in onAttach; FindUserTask uses it to dismiss the progress shown in onClick.
	 */
	ForgetPwdActivity activity;

	public static ForgetPwdFirstFragment newInstance() {
		ForgetPwdFirstFragment frg = new ForgetPwdFirstFragment();
		Bundle args = new Bundle();
		frg.setArguments(args);
		return frg;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frg_forgetpsw_first, container,
				false);

		nextBtn = (Button) view.findViewById(R.id.forget_next);
		phoneEdit = (EditText) view.findViewById(R.id.forget_pwd_et);
		nextBtn.setOnClickListener(this);

		return view;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = (ForgetPwdActivity) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.forget_next:
			// An empty field shows a prompt dialog and sends no request; whitespace-only input
			// does not count as empty.
			if ("".equals(phoneEdit.getText().toString())) {
				new MessageDialog(getActivity(), "请填写完整信息",
						null).show();
			} else {
				if (activity != null) {
					activity.showProgress("正在确认信息…");
				}
				new FindUserTask(this).executeOnPool();
			}
			break;
		}

	}

}
