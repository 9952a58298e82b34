/*
 * Saves the new password in the background by sending the fragment's identify and new password to
 * the savePwd web service. Back on the UI thread, it hides progress and reads the JSON held in the
 * reply's "return" property.
 */
package com.meldeto.kestrel_android.ui;

import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

import com.meldeto.kestrel_android.async.BaseAsyncTask;
import com.meldeto.kestrel_android.util.NewDataToast;
import com.meldeto.kestrel_android.net.WebServiceClient;
import com.meldeto.kestrel_android.widget.dialog.MessageDialog;

class SavePwdTask extends BaseAsyncTask<Void , Void , SoapObject>{
	final ForgetPwdThirdFragment fragment;
	SavePwdTask(ForgetPwdThirdFragment fragment){
		this.fragment = fragment;
	}
	@Override
	protected SoapObject doInBackground(Void... params) {
		return WebServiceClient.invokeUserLogin("savePwd",
			fragment.identify, fragment.newPwdEt.getText().toString(), "2");
		
	}

	@Override
	protected void onPostExecute(SoapObject result) {
		if (fragment.activity != null) {
			fragment.activity.dismissProgress();
		}
		try {
			// A null or property-less reply shows the generic data-error toast. A missing "return"
			// becomes "", which JSONObject rejects, so it falls to the catch and shows the same
			// toast.
			if (result != null && result.getPropertyCount() != 0) {
				String jsonString = result
						.getProperty("return") == null ? ""
								: result.getProperty(
										"return").toString();
				JSONObject json = new JSONObject(
						jsonString);
				String code = json
						.getString("code");
				// Code "1" shows the body only; "0" shows it with a button action that finishes
				// the activity; any other code shows nothing.
				if ("1".equals(code)) {
					final MessageDialog dialog = new MessageDialog(fragment.getActivity(), 
							json.getString("body"), null);
					dialog.show();
				} else if ("0".equals(code)) {
					MessageDialog dialog = new MessageDialog(fragment.getActivity(), 
							json.getString("body"),
							new SavePwdFinishListener(this));
					dialog.show();
				}

			} else {
				NewDataToast.createToast(
						fragment.getActivity(), "数据错误，请稍后重试", true).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
			NewDataToast.createToast(
					fragment.getActivity(), "数据错误，请稍后重试", true).show();
		}
	}
}
