/*
 * Loads one page of the coach's messages in the background and applies it to
 * CoachMyMessageActivity. request calls the web service on BaseAsyncTask's worker thread, and
 * onResult parses the JSON reply on the UI thread. Code "1" shows the body as an error toast. Code
 * "0" with a non-empty array replaces activity.messages, advances pageIndex and hands the page to
 * messageAdapter with the activity's loadMode.
 */
package com.meldeto.kestrel_android.activity;

import android.os.Handler;

import com.google.gson.Gson;
import com.meldeto.kestrel_android.async.BaseAsyncTask;
import com.meldeto.kestrel_android.model.CJsonMessageInfo;
import com.meldeto.kestrel_android.net.WebServiceClient;
import com.meldeto.kestrel_android.util.NewDataToast;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

import java.util.ArrayList;

class MessageInfoLoadTask extends BaseAsyncTask<Void, Void, SoapObject>{
	MessageInfoLoadTask(CoachMyMessageActivity coachMyMessageActivity) {
		super();
		activity = coachMyMessageActivity;
	}

	/**
	 * Runs on the worker thread and sends the stored ciIdentifyNum (empty if unset), the fixed "1"
	 * and 10, and the current pageIndex.
	 */
	protected SoapObject request(Void... params) {
		return WebServiceClient.invokeUserMessagePage(
				"getMessageInfos",
				activity.prefStore.getString(
						"ciIdentifyNum", ""), "1", Integer
						.valueOf(10),
				Integer.valueOf(activity.pageIndex));
	}

	protected void onResult(SoapObject soapObject) {
		try {
			Gson gson = new Gson();
			String returnString;
			if (soapObject.getProperty("return") == null) {
				returnString = "";
			} else {
				returnString = soapObject.getProperty(
						"return")
						.toString();
			}
			// A missing return value becomes "", which JSONObject rejects, so that case lands in
			// the catch below with a toast and finishLoading.
			JSONObject returnJsonObject = new JSONObject(returnString);
			String resultCode = returnJsonObject.getString("code");
			if ("1".equals(resultCode)) {
				String errorMsg = returnJsonObject.getString("body");
				NewDataToast.createToast(activity, errorMsg,
						true).show();
				activity.finishLoading();
			} else if ("0".equals(resultCode)) {
				if (returnJsonObject.getJSONArray("body") != null) {
					JSONArray jsonArray = returnJsonObject
							.getJSONArray("body");
					if (jsonArray.length() != 0) {
						// Only the newest page stays in messages; with pageIndex 2 and 10 items,
						// the list is cleared, refilled with 10 and pageIndex becomes 3.
						if (activity.messages.size() > 0) {
							activity.messages.clear();
						}
						
						for (int i = 0; i < jsonArray.length(); i++) {
							CJsonMessageInfo messageInfo = gson
									.fromJson(jsonArray.getJSONObject(i)
											.toString(),
											CJsonMessageInfo.class);
							activity.messages.add(messageInfo);
						}
						activity.pageIndex=activity.pageIndex+1;
						activity.messageAdapter.updateMessages(
								activity.messages,
								activity.loadMode);
						activity.pageHelper
								.hideLoading();
						// onResult runs on the UI thread, so this Handler posts back to it, and
						// the refresh indicator ends 100 ms later.
						Handler mHandler = new Handler();
						mHandler.postDelayed(
								new DelayedRefreshRunnable(this),
								100L);
					} else {
						// 空的一页也交给列表: 刷新时清空
						activity.messageAdapter.updateMessages(new ArrayList<CJsonMessageInfo>(), activity.loadMode);
						activity.finishLoading();
					}
				} else {
					NewDataToast.createToast(activity,
							"数据错误，请稍后重试", true)
							.show();
				}
			}
		} catch (Exception exception) {
			NewDataToast.createToast(activity, "数据错误，请稍后重试",
					true).show();
			activity.finishLoading();
			exception.printStackTrace();
		}

	}
	final CoachMyMessageActivity activity;
}
