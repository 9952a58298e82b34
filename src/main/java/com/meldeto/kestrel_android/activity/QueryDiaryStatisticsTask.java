/*
 * Loads diary statistics for a coach, a teaching type and a date range, then fills the activity's
 * recordList, the count label and the list, or shows the empty state. The coach id comes from the
 * intent, the type from typeId and the dates from the two date text views as displayed.
 */
package com.meldeto.kestrel_android.activity;

import android.widget.TextView;

import com.google.gson.Gson;
import com.meldeto.kestrel_android.R;
import com.meldeto.kestrel_android.model.CJsonRecordInfo;
import com.meldeto.kestrel_android.net.WebServiceClient;
import com.meldeto.kestrel_android.async.BaseAsyncTask;
import com.meldeto.kestrel_android.util.NewDataToast;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

class QueryDiaryStatisticsTask extends BaseAsyncTask<Void, Void, SoapObject> {
	final LookUpCountDiaryActivity activity;

	QueryDiaryStatisticsTask(LookUpCountDiaryActivity activity) {
		this.activity = activity;
	}

	@Override
	protected SoapObject doInBackground(Void... params) {
		// typeId must hold a decimal integer here, or parsing throws on the background thread.
		return WebServiceClient.invokeCoachTeachDateRange("getMyTeachStatistics",activity
				.getIntent().getStringExtra("coach_id"), Integer.valueOf(Integer
				.parseInt(activity.typeId)),
				activity.startDateText.getText().toString(),
				activity.endDateText.getText().toString());
	}

	@Override
	protected void onPostExecute(SoapObject result) {
		activity.hideLoading();

		try {
			Gson gson = new Gson();
			String callResult = "";
			if (result.getProperty("return") == null) {
				callResult = "";

			} else {
				callResult = result.getProperty("return").toString();
			}
			JSONObject json = new JSONObject(callResult);
			String callCode = json.getString("code");

			if ("0".equals(callCode)) {

				JSONObject body = json.getJSONObject("body");
				if ("".equals(body.getString("COUNT")) && body.getString("COUNT") == null && "0".equals(body.getString("COUNT"))) {
					activity.showEmpty();
				} else {

					// The list is cleared before LIST is read, so earlier rows never mix with the
					// new ones.
					activity.recordList.clear();
					JSONArray array = body.getJSONArray("LIST");

					if (array.length() != 0) {
						for (int i = 0; i < array.length(); i++) {
							CJsonRecordInfo recordInfo = gson
									.fromJson(array.get(i).toString(),
											CJsonRecordInfo.class);

							activity.recordList.add(recordInfo);
						}

						TextView text_info_tv = (TextView) activity
								.findViewById(R.id.text_info_tv);
						// For a COUNT of "12", the label reads 当前条件下共有12人.
						text_info_tv.setText("当前条件下共有"+body.getString("COUNT")+"人");
						activity.adapter.notifyDataSetChanged();
						// The page helper's loading view is hidden only on this path; the other
						// outcomes call showEmpty.
						activity.pageHelper.hideLoading();

					} else {
						activity.showEmpty();
					}
				}
			} else {
				// A non-zero code carries a message in body, which is shown before switching to
				// the empty state.
				NewDataToast.createToast(activity, json.getString("body"),true).show();
				activity.showEmpty();
			}
		} catch (Exception e) {
			activity.showEmpty();
			e.printStackTrace();
		}
	}

}
