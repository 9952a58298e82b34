/*
 * Asks the server whether the phone number typed on the first forgot-password screen belongs to a
 * user, then moves to the second step. On code "0" the returned number is kept in
 * ForgetPwdFirstFragment.savedPhone, masked for display, and handed with the typed number to
 * ForgetPwdActivity.showSecondStep. Code "1" shows the body in a dialog whose button finishes the
 * activity. An empty or unparseable reply shows an error toast.
 */
package com.meldeto.kestrel_android.ui;

import com.meldeto.kestrel_android.activity.ForgetPwdActivity;
import com.meldeto.kestrel_android.async.BaseAsyncTask;
import com.meldeto.kestrel_android.net.WebServiceClient;
import com.meldeto.kestrel_android.util.NewDataToast;
import com.meldeto.kestrel_android.widget.dialog.MessageDialog;

import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

/**
 * 验证手机号是否存在的异步任务
 */
class FindUserTask extends BaseAsyncTask<Void, Void, SoapObject> {
	final ForgetPwdFirstFragment fragment;

	FindUserTask(ForgetPwdFirstFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected SoapObject doInBackground(Void... params) {
		// The typed number and the fixed argument "2" are sent as they are.
		return WebServiceClient.invokeUserType("findUserTelIsExist", fragment.phoneEdit
				.getText().toString(), "2");
	}

	@Override
	protected void onPostExecute(SoapObject result) {
		if (fragment.activity != null) {
			fragment.activity.dismissProgress();
		}
		try {
			if (result != null && result.getPropertyCount() != 0) {
				String json = result.getProperty("return") == null ? ""
						: result.getProperty("return").toString();
				JSONObject jsonObject = new JSONObject(json);
				String code = jsonObject.getString("code");
				if ("1".equals(code)) {
					new MessageDialog(fragment.getActivity(), jsonObject
							.getString("body"), new FinishClickListener(FindUserTask.this)).show();
				} else if ("0".equals(code)) {
					String phone = "";
					if (jsonObject.getString("body") == null) {
						phone = "";
					} else {
						phone = jsonObject.getString("body").toString();
					}
					ForgetPwdFirstFragment.savedPhone = phone;
					// Masking keeps the first and last three characters and replaces the rest with
					// '*'. For example, "12345678901" has 11 characters, so 5 stars give
					// "123*****901". The star string comes from a zero-filled char array with
					// every '\0' replaced.
					StringBuffer sb = new StringBuffer();
					String startStr = phone.substring(0, 3);
					String endStr = phone.substring(phone.length() - 3,
							phone.length());
					// Numbers of five characters or fewer are shown unmasked.
					if (phone.length() > 5) {
						String altStr = String.valueOf(new char[phone.length() - 6]).replace('\0', '*');
						sb.append(startStr).append(altStr).append(endStr);
					} else {
						sb.append(phone);
					}
					// The step change happens only when the host is a ForgetPwdActivity.
					if (fragment.getActivity() instanceof ForgetPwdActivity) {
						(((ForgetPwdActivity) fragment.getActivity()))
								.showSecondStep(sb.toString(), fragment.phoneEdit
										.getText().toString());
					}
				}
			} else {
				NewDataToast.createToast(fragment.getActivity(), "数据错误，请稍后重试",
						true).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
			NewDataToast.createToast(fragment.getActivity(), "数据错误，请稍后重试", true).show();
		}
	}

}
