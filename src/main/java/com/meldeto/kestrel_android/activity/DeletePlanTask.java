/*
 * Deletes one coach plan through the web service, using the plan id the detail activity was
 * started with, and reports the outcome with a toast. On success the activity returns RESULT_OK
 * and closes, so its caller can react.
 */
package com.meldeto.kestrel_android.activity;

import android.app.Activity;

import com.meldeto.kestrel_android.net.WebServiceClient;
import com.meldeto.kestrel_android.async.BaseAsyncTask;
import com.meldeto.kestrel_android.util.NewDataToast;

import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

class DeletePlanTask extends BaseAsyncTask<Void, Void, SoapObject> {

	final CoachPlanDetailActivity activity;
	
	DeletePlanTask(CoachPlanDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	protected SoapObject doInBackground(Void... params) {
		// The "id" extra must be a decimal integer string; it is parsed and boxed before the call.
		return WebServiceClient.invokeByIdDotNet("deletePlanInfo", Integer.valueOf(Integer.parseInt(activity.getIntent().getStringExtra("id"))));
	}

	@Override
	protected void onPostExecute(SoapObject result) {
		if (this.activity.getLoader() != null) {
			this.activity.getLoader().dismiss();
		}
		if (result == null || result.getPropertyCount() == 0) {
			NewDataToast.createToast(this.activity, "数据错误，请稍后重试",true).show();
		} else {
			try {
				String callResult = "";
				if (result.getProperty("return") == null) {
					callResult = "";

				} else {
					callResult = result.getProperty("return").toString();
				}
				JSONObject obj = new JSONObject(callResult);
				String callCode = obj.getString("code");

				// Code 1 means failure, and its body is the message to show.
				if ("1".equals(callCode)) {
					if (obj.getString("body") == null) {
						NewDataToast.createToast(this.activity, "数据错误，请稍后重试",true).show();
					} else {
						NewDataToast.createToast(this.activity, obj.getString("body").toString(),true).show();
					}
				} else if ("0".equals(callCode)) {
					// Code 0 shows the server's body text, then sets the result before finishing
					// so the caller receives it.
					NewDataToast.createToast(this.activity, obj.getString("body").toString(),true).show();
					this.activity.setResult(Activity.RESULT_OK);
					this.activity.finish();
				}
			} catch (Exception e) {
				NewDataToast.createToast(this.activity, "数据错误，请稍后重试",true).show();
				e.printStackTrace();
			}
		}
	}

}
