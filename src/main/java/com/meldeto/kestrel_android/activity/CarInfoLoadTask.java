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

    CarInfoLoadTask(AnchoredCarActivity paramAnchoredCarActivity) {
        super();
        this.activity = paramAnchoredCarActivity;
    }

    @Override
    protected SoapObject doInBackground(Void... arg1) {
        return WebServiceClient.invokeByJlybh("getCarInfoListByJlybh",
                this.activity.prefStore.getString("ciIdentifyNum", ""));
    }

    @Override
    protected void onPostExecute(SoapObject paramSoapObject) {
        if ((paramSoapObject != null) && (paramSoapObject.getPropertyCount() != 0)) {
            try {
                Gson localJsonMapper = new Gson();
                String str = paramSoapObject.getProperty("return") == null ? ""
                        : paramSoapObject.getProperty("return").toString();
                JSONObject localJSONObject = new JSONObject(str);
                String str2 = localJSONObject.getString("code");
                if ("1".equals(str2)) {
                    if (localJSONObject.getString("body") == null) {
                        NewDataToast.createToast(this.activity, "数据错误，请稍后重试", true)
                                .show();
                    } else {
                        NewDataToast
                                .createToast(this.activity,
                                        localJSONObject.getString("body"), true)
                                .show();
                    }
                    this.activity.updateNoDataView();
                } else if ("0".equals(str2)) {
                    if (localJSONObject.getJSONArray("body") == null) {
                        NewDataToast.createToast(this.activity, "数据错误，请稍后重试", true)
                                .show();
                    } else {
                        JSONArray localJSONArray = localJSONObject
                                .getJSONArray("body");
                        if (localJSONArray.length() != 0) {
                            // a reload of the first page replaces the current list
                            if ((this.activity.loadMode == 1)
                                    && (this.activity.carList.size() > 0))
                                this.activity.carList.clear();
                            for (int i = 0; i < localJSONArray.length(); i++) {
                                CJsonCarInfo localCJsonCarInfo = localJsonMapper
                                        .fromJson(localJSONArray.getJSONObject(i).toString(),
                                                CJsonCarInfo.class);
                                this.activity.carList.add(localCJsonCarInfo);
                            }
                            AnchoredCarActivity localAnchoredCarActivity = this.activity;
                            localAnchoredCarActivity.pageIndex = (1 + localAnchoredCarActivity.pageIndex);
                            this.activity.pageHelper.hideLoading();
                            this.activity.carAdapter.setCars(this.activity.carList);
                            new Handler().postDelayed(new CarInfoLoadRunnable(this), 100L);
                            return;
                        }
                        // 刷新第一页没有数据: 清空列表
                        if (this.activity.loadMode == 1) {
                            this.activity.carList.clear();
                            this.activity.carAdapter.setCars(this.activity.carList);
                        }
                        this.activity.updateNoDataView();
                    }
                }
            } catch (Exception localException) {
                NewDataToast.createToast(this.activity, "数据错误，请稍后重试", true)
                        .show();
                this.activity.updateNoDataView();
                localException.printStackTrace();
            }
        } else {
            NewDataToast.createToast(this.activity, "数据错误，请稍后重试", true)
                    .show();
            this.activity.updateNoDataView();
        }
    }
}
