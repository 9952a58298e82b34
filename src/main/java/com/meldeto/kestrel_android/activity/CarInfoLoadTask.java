/*
 * Fetches one page of cars from getCarInfoListByJlybh in the background, keyed by the
 * ciIdentifyNum preference, and merges it into the activity's carList. onPostExecute reads the
 * SOAP "return" property as JSON and branches on its code field. Code "1" toasts the body message.
 * Code "0" maps body into CJsonCarInfo objects added to carList. A non-empty page advances
 * pageIndex, hides the loading view, hands the list to carAdapter and posts CarInfoLoadRunnable
 * after 100 ms to end the refresh. An empty page, a null result or any parse failure ends in
 * updateNoDataView.
 */
package com.meldeto.kestrel_android.activity;

import android.os.Handler;

import com.meldeto.kestrel_android.async.BaseAsyncTask;
import com.meldeto.kestrel_android.model.CJsonCarInfo;
import com.meldeto.kestrel_android.net.WebServiceClient;
import com.meldeto.kestrel_android.util.NewDataToast;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

class CarInfoLoadTask extends BaseAsyncTask<Void, Void, SoapObject> {
    final AnchoredCarActivity activity;

    CarInfoLoadTask(AnchoredCarActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected SoapObject doInBackground(Void... params) {
        return WebServiceClient.invokeByJlybh("getCarInfoListByJlybh",
                this.activity.prefStore.getString("ciIdentifyNum", ""));
    }

    @Override
    protected void onPostExecute(SoapObject result) {
        // A null result or one with no properties counts as a failed call and goes straight to the
        // error toast in the else branch.
        if ((result != null) && (result.getPropertyCount() != 0)) {
            try {
                Gson gson = new Gson();
                // A missing "return" property becomes an empty string, which JSONObject rejects
                // with an exception, so that case ends in the catch block.
                String response = result.getProperty("return") == null ? ""
                        : result.getProperty("return").toString();
                JSONObject json = new JSONObject(response);
                String code = json.getString("code");
                // Code "1" carries a message string in body; it is shown, then the no-data view is
                // updated.
                if ("1".equals(code)) {
                    if (json.getString("body") == null) {
                        NewDataToast.createToast(this.activity, "数据错误，请稍后重试", true)
                                .show();
                    } else {
                        NewDataToast
                                .createToast(this.activity,
                                        json.getString("body"), true)
                                .show();
                    }
                    this.activity.updateNoDataView();
                } else if ("0".equals(code)) {
                    if (json.getJSONArray("body") == null) {
                        NewDataToast.createToast(this.activity, "数据错误，请稍后重试", true)
                                .show();
                    } else {
                        JSONArray body = json
                                .getJSONArray("body");
                        if (body.length() != 0) {
                            // a reload of the first page replaces the current list
                            if ((this.activity.loadMode == 1)
                                    && (this.activity.carList.size() > 0))
                                this.activity.carList.clear();
                            // Each array element is turned back into a JSON string and mapped by
                            // Gson onto CJsonCarInfo, then appended after any rows kept from
                            // earlier pages.
                            for (int i = 0; i < body.length(); i++) {
                                CJsonCarInfo carInfo = gson
                                        .fromJson(body.getJSONObject(i).toString(),
                                                CJsonCarInfo.class);
                                this.activity.carList.add(carInfo);
                            }
                            // pageIndex only advances when the page actually returned rows.
                            this.activity.pageIndex = this.activity.pageIndex + 1;
                            this.activity.pageHelper.hideLoading();
                            this.activity.carAdapter.setCars(this.activity.carList);
                            // Ends the refresh 100 ms later through CarInfoLoadRunnable, posted on
                            // the looper of the thread running onPostExecute.
                            new Handler().postDelayed(new CarInfoLoadRunnable(this), 100L);
                            return;
                        }
                        // 刷新第一页没有数据: 清空列表
                        if (this.activity.loadMode == 1) {
                            this.activity.carList.clear();
                            this.activity.carAdapter.setCars(this.activity.carList);
                        }
                        // An empty array in any other load mode keeps the existing rows, but the
                        // no-data view is still updated.
                        this.activity.updateNoDataView();
                    }
                }
            } catch (Exception e) {
                NewDataToast.createToast(this.activity, "数据错误，请稍后重试", true)
                        .show();
                this.activity.updateNoDataView();
                e.printStackTrace();
            }
        } else {
            NewDataToast.createToast(this.activity, "数据错误，请稍后重试", true)
                    .show();
            this.activity.updateNoDataView();
        }
    }
}
