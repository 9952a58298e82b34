/*
 * Loads one page of reservations for the fragment and feeds it to the list. The request uses the
 * fragment's taskId, stateParam and page with the fixed arguments "1" and 10. The reply's code
 * picks a message dialog ("1") or the data path ("0"). Any exception, including one from a null
 * result, shows an error toast and lets refreshList settle the list.
 */
package com.meldeto.kestrel_android.ui;

import com.google.gson.Gson;
import com.meldeto.kestrel_android.async.BaseAsyncTask;
import com.meldeto.kestrel_android.model.CJsonReserveInfo;
import com.meldeto.kestrel_android.net.WebServiceClient;
import com.meldeto.kestrel_android.util.NewDataToast;
import com.meldeto.kestrel_android.widget.dialog.MessageDialog;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

import java.util.ArrayList;

// 查询信息
class ReserveListTask extends BaseAsyncTask<String, Void, SoapObject> {
	final CoachReserveFragment fragment;

	ReserveListTask(CoachReserveFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected SoapObject doInBackground(String... params) {
		return WebServiceClient.invokeTaskStatusPage("getReserveInfosByTaskId",
				fragment.taskId, fragment.stateParam, "1", 10, fragment.page);
	}

	@Override
	protected void onPostExecute(SoapObject result) {
		fragment.dismissProgress();
		try {
			Gson gson = new Gson();
			String json = result.getProperty("return") == null ? ""
					: result.getProperty("return").toString();
			JSONObject jsonObject = new JSONObject(json);
			String code = jsonObject.getString("code");
			if ("1".equals(code)) {
				new MessageDialog(fragment.getActivity(), jsonObject
						.getString("body"), null).show();

			} else if ("0".equals(code)) {
				JSONArray jsonArray = jsonObject.getJSONArray("body");
				// 无数据时调用refreshList()显示无数据
				if (jsonArray.length() == 0) {
					// 空的一页也交给列表: 刷新时清空
					fragment.adapter.updateReserves(new ArrayList<CJsonReserveInfo>(), fragment.loadType);
					fragment.refreshList();
				}
				// 有数据就重置数据
				else {
					// reserveList holds only the newest page, not every page loaded so far; the
					// adapter receives it together with loadType.
					fragment.reserveList.clear();
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject tempJSONObject = jsonArray.getJSONObject(i);
						CJsonReserveInfo tempReserveInfo = gson.fromJson(
								tempJSONObject.toString(),
								CJsonReserveInfo.class);
						fragment.reserveList.add(tempReserveInfo);
					}
					// page advances only after a non-empty page. For example, a reload sets it to
					// 1 and this reply makes it 2, so the next pull-up asks for page 2.
					fragment.page++;
					fragment.loadingView.hideLoading();
					fragment.adapter.updateReserves(
							fragment.reserveList, fragment.loadType);
					fragment.listContainer.onRefreshComplete();
				}
			}

		} catch (Exception e) {
			if (fragment.getActivity() != null) {
				NewDataToast.createToast(fragment.getActivity(),
						"数据错误，请稍后重试", true).show();
				fragment.refreshList();
			}
		}
	}
}
