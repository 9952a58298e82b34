/*
 * Sends a state change for the reservation at the fragment's clickedPos and reloads the list when
 * the server accepts it.
 */
package com.meldeto.kestrel_android.ui;

import com.meldeto.kestrel_android.async.BaseAsyncTask;
import com.meldeto.kestrel_android.net.WebServiceClient;
import com.meldeto.kestrel_android.util.NewDataToast;
import com.meldeto.kestrel_android.widget.dialog.MessageDialog;

import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

// 更新状态的异步
class ReserveStateTask extends BaseAsyncTask<String, Void, SoapObject> {
	final CoachReserveFragment fragment;

	ReserveStateTask(CoachReserveFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected SoapObject doInBackground(String... params) {
		// The adapter row is looked up on the background thread, and its id must be a decimal
		// integer string. params carry the state and its extra argument as passed by
		// updateReserveState.
		Integer id = Integer.parseInt(fragment.adapter
				.getReserve(fragment.clickedPos).getId());
		return WebServiceClient.invokeUpdateStatus("updateReserveState", id,
				params[0], params[1]);
	}

	@Override
	protected void onPostExecute(SoapObject result) {
		fragment.dismissProgress();
		try {
			String json = result.getProperty("return") == null ? ""
					: result.getProperty("return").toString();
			JSONObject jsonObject = new JSONObject(json);
			String code = jsonObject.getString("code");
			if ("1".equals(code)) {
				new MessageDialog(fragment.getActivity(), jsonObject
						.getString("body"), null).show();
			} else if ("0".equals(code)) {
				fragment.loadingView.attach(fragment.getActivity(),
						fragment.containerLayout);
				fragment.reloadFirstPage();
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
