/*
 * Loads one page of the coach's plans from the SOAP service and feeds it to the plan list of
 * CoachMyPlanActivity. request builds the call from the activity's search text, stored identity
 * number and pageIndex. onResult parses the JSON in the "return" property, turns each body element
 * into a CJsonPlanInfo, hands the page to planAdapter together with the activity's loadMode, and
 * advances pageIndex. PlanListRefreshRunnable ends the pull-to-refresh animation once a page has
 * been shown.
 */
package com.meldeto.kestrel_android.activity;

import android.os.Handler;

import com.google.gson.Gson;
import com.meldeto.kestrel_android.async.BaseAsyncTask;
import com.meldeto.kestrel_android.model.CJsonPlanInfo;
import com.meldeto.kestrel_android.net.WebServiceClient;
import com.meldeto.kestrel_android.util.NewDataToast;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

import java.util.ArrayList;

class PlanInfoLoadTask extends BaseAsyncTask<Void, Void, SoapObject> {
    final CoachMyPlanActivity activity;

    PlanInfoLoadTask(CoachMyPlanActivity coachMyPlanActivity) {
        this.activity = coachMyPlanActivity;
    }

    @Override
	protected SoapObject request(Void... params) {
		// Arguments are the search keyword, the "ciIdentifyNum" preference, the fixed flag "1", a
		// page size of 10 and the activity's current pageIndex.
		return WebServiceClient.invokeTaskTimeAccountPage("getPlanInfos",
 this.activity.searchTextView.getText().toString(), this.activity.prefStore.getString("ciIdentifyNum", ""), "1", Integer.valueOf(10), Integer.valueOf(this.activity.pageIndex));
	}

    @Override
	protected void onResult(SoapObject soap) {
		int index = 0;
		// A null or empty SOAP reply shows a generic error toast and ends the loading state.
		if (soap == null || soap.getPropertyCount() == 0) {
			NewDataToast.createToast(this.activity, "数据错误，请稍后重试", true).show();
			this.activity.finishLoading();
			return;
		}
		try {
			Gson gson = new Gson();
			// A missing "return" property becomes "", which JSONObject cannot parse; the catch
			// block then shows the generic error.
			String result = soap.getProperty("return") == null ? "" : soap.getProperty("return").toString();
			JSONObject json = new JSONObject(result);
			String code = json.getString("code");
			// Code "1" means the server rejected the request, and its body text is shown as the
			// toast.
			if ("1".equals(code)) {
				this.activity.finishLoading();
				if (json.getString("body") == null) {
					NewDataToast.createToast(this.activity, "数据错误，请稍后重试", true).show();
					return;
				} else {
					NewDataToast.createToast(this.activity, json.getString("body"), true).show();
					return;
				}
			} else if (!"0".equals(code)) {
				// Codes other than "0" and "1" return here without a toast and without calling
				// finishLoading.
				return;
			} else {
				if (json.getJSONArray("body") == null) {
					NewDataToast.createToast(this.activity, "数据错误，请稍后重试", true).show();
					return;
				}
				JSONArray bodyArray = json.getJSONArray("body");
				// An empty page still reaches the adapter as an empty list with the current
				// loadMode, and pageIndex is not advanced.
				if (bodyArray.length() == 0) {
					// 空的一页也交给列表: 刷新时清空
					this.activity.planAdapter.updatePlans(new ArrayList<CJsonPlanInfo>(), this.activity.loadMode);
					this.activity.finishLoading();
					return;
				}
				// plans holds only the newest page; it is cleared before being refilled, so the
				// adapter decides through loadMode whether to replace or append.
				if (this.activity.plans.size() > 0) {
					this.activity.plans.clear();
				}
				while (index < bodyArray.length()) {
					CJsonPlanInfo info = gson.fromJson(bodyArray.getJSONObject(index).toString(), CJsonPlanInfo.class);
					this.activity.plans.add(info);
					index++;
				}
				// pageIndex moves forward only after a non-empty page, so the next request fetches
				// the following page.
				this.activity.pageIndex = this.activity.pageIndex + 1;
				this.activity.planAdapter.updatePlans(this.activity.plans, this.activity.loadMode);
				this.activity.pageHelper.hideLoading();
				// The list's refresh completion runs 100 ms later through PlanListRefreshRunnable.
				new Handler().postDelayed(new PlanListRefreshRunnable(this), 100);
			}
		} catch (Exception e) {
			NewDataToast.createToast(this.activity, "数据错误，请稍后重试", true).show();
			this.activity.finishLoading();
			e.printStackTrace();
		}
	}
}
