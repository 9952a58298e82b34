/*
 * Checks the verification code typed on the second forgot-password screen against the server and
 * routes the reply. The background call sends the fragment's randId and codeEdit text. On the main
 * thread the progress is dismissed first. Server code "1" shows the body in a dialog with a
 * FinishOnClickListener built on this task. Code "0" moves the activity to the reset step with the
 * same randId. An empty or unparseable reply shows an error toast.
 */
package com.meldeto.kestrel_android.ui;

import com.meldeto.kestrel_android.async.BaseAsyncTask;
import com.meldeto.kestrel_android.net.WebServiceClient;
import com.meldeto.kestrel_android.util.NewDataToast;
import com.meldeto.kestrel_android.widget.dialog.MessageDialog;

import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

class CheckRandTask extends BaseAsyncTask<Void, Void, SoapObject> {
	final ForgetPwdSecondFragment fragment;

	CheckRandTask(ForgetPwdSecondFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected SoapObject doInBackground(Void... params) {
		return WebServiceClient.invokeRandCode("checkRand",
				fragment.randId, fragment.codeEdit.getText().toString());
	}

	@Override
	protected void onPostExecute(SoapObject result) {
		if (fragment.activity != null) {
			fragment.activity.dismissProgress();
		}
		try {
			// Codes other than "1" and "0" leave the screen as it is, with only the progress
			// dismissed.
			if (result != null && result.getPropertyCount() != 0) {
				String json = result.getProperty("return") == null ? ""
						: result.getProperty("return").toString();
				JSONObject jsonObject = new JSONObject(json);
				String code = jsonObject.getString("code");
				if ("1".equals(code)) {
					new MessageDialog(fragment.getActivity(), jsonObject
							.getString("body"), new FinishOnClickListener(CheckRandTask.this)).show();
				} else if ("0".equals(code)) {
					fragment.activity.showResetStep(fragment.randId);
				}
			} else {
				NewDataToast.createToast(
						fragment.getActivity(), "数据错误，请稍后重试", true)
						.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
			NewDataToast.createToast(fragment.getActivity(), "数据错误，请稍后重试", true).show();
		}

	}
}
