/*
 * Fetches the teaching types from the web service and appends them to the shared
 * Constants.cachedTeachTypes list, then asks the plan detail activity to show them.
 */
package com.meldeto.kestrel_android.activity;

import com.google.gson.Gson;
import com.meldeto.kestrel_android.config.Constants;
import com.meldeto.kestrel_android.model.CJsonTeachTypeInfo;
import com.meldeto.kestrel_android.net.WebServiceClient;
import com.meldeto.kestrel_android.async.BaseAsyncTask;
import com.meldeto.kestrel_android.util.NewDataToast;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

class LoadTeachTypesTask extends BaseAsyncTask<Void, Void, SoapObject> {

	final CoachPlanDetailActivity activity;
	
	LoadTeachTypesTask(CoachPlanDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	protected SoapObject doInBackground(Void... params) {
		return WebServiceClient
				.invokeBySubjectAndType("getTeachTypes", (Integer) null, "2");
	}

	@Override
	protected void onPostExecute(SoapObject result) {
		// A null result makes the getProperty call throw, and the catch reports that with the
		// failure toast.
		activity.hideLoading();
		try {
			Gson gson = new Gson();
			String callResult = "";
			if (result.getProperty("return") == null) {
				callResult = "";
			} else {
				callResult = result.getProperty("return").toString();
			}
			JSONObject obj = new JSONObject(callResult);
			String callCode = obj.getString("code");

			// Only code 0 is handled; any other code hides the loader with no message.
			if ("0".equals(callCode)) {
				JSONArray array = obj.getJSONArray("body");
				if (array.length() == 0) {
					NewDataToast.createToast(activity, "获取数据失败",true).show();
				} else {
					for (int i = 0; i < array.length(); i++) {
						CJsonTeachTypeInfo teachTypeInfo = gson
								.fromJson(array.getJSONObject(i).toString(),
										CJsonTeachTypeInfo.class);

						// Entries are appended without clearing the list first, so it keeps
						// whatever it already held.
						Constants.cachedTeachTypes.add(teachTypeInfo);
					}
					// showTeachType runs only after every entry has been parsed, and not at all if
					// one fails.
					activity.showTeachType();
				}
			}
		} catch (Exception e) {
			NewDataToast.createToast(activity, "获取数据失败",true).show();
			e.printStackTrace();
		}
	}
}
