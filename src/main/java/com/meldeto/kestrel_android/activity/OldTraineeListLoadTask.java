package com.meldeto.kestrel_android.activity;

import android.os.Handler;

import com.meldeto.kestrel_android.async.BaseAsyncTask;
import com.meldeto.kestrel_android.model.CJsonStuInfo;
import com.meldeto.kestrel_android.net.WebServiceClient;
import com.meldeto.kestrel_android.util.NewDataToast;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

class OldTraineeListLoadTask extends BaseAsyncTask<Void, Void, SoapObject> {
    final AnchoredTraineeOldActivity activity;

    OldTraineeListLoadTask(AnchoredTraineeOldActivity paramAnchoredTraineeOldActivity) {
        super();
        this.activity = paramAnchoredTraineeOldActivity;
    }

    @Override
    protected SoapObject doInBackground(Void... arg1) {
        return WebServiceClient.invokeQueryFpPage(
                "getMyStudentsByCoachAccount", this.activity.searchNameEt
                        .getText().toString(), this.activity.prefStore.getString(
                        "userName", ""), "", Integer.valueOf(this.activity
                        .getIntent().getIntExtra("subject", 2)), "1",
                Integer.valueOf(10), Integer.valueOf(this.activity.pageIndex));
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
                        NewDataToast.createToast(this.activity, "数据错误，请稍后重试",
                                true).show();
                    } else {
                        NewDataToast
                                .createToast(this.activity,
                                        localJSONObject.getString("body"), true)
                                .show();
                    }
                    this.activity.finishLoading();
                } else if ("0".equals(str2)) {
                    if (localJSONObject.getJSONArray("body") == null) {
                        NewDataToast.createToast(this.activity, "数据错误，请稍后重试",
                                true).show();
                    } else {
                        JSONArray localJSONArray = localJSONObject
                                .getJSONArray("body");
                        if (localJSONArray.length() != 0) {
                            this.activity.trainees.clear();
                            // a reload of the first page drops the cached pages
                            if ((this.activity.loadMode == 1)
                                    && (this.activity.cachedTrainees.size() > 0))
                                this.activity.cachedTrainees.clear();
                            int i = 0;
                            while (i < localJSONArray.length()) {
                                CJsonStuInfo localCJsonStuInfo = localJsonMapper
                                        .fromJson(localJSONArray.getJSONObject(i).toString(),
                                                CJsonStuInfo.class);
                                this.activity.trainees.add(localCJsonStuInfo);
                                i++;
                            }
                            this.activity.cachedTrainees.addAll(this.activity.trainees);
                            AnchoredTraineeOldActivity localAnchoredTraineeOldActivity = this.activity;
                            localAnchoredTraineeOldActivity.pageIndex = (1 + localAnchoredTraineeOldActivity.pageIndex);
                            this.activity.pageHelper.hideLoading();
                            this.activity.traineeAdapter.updateTrainees(this.activity.cachedTrainees);
                            new Handler().postDelayed(new RefreshRunnable(this), 100L);
                            return;
                        }
                        // 刷新第一页没有数据: 清空列表
                        if (this.activity.loadMode == 1) {
                            this.activity.cachedTrainees.clear();
                            this.activity.traineeAdapter.updateTrainees(this.activity.cachedTrainees);
                        }
                        this.activity.finishLoading();
                    }
                }
            } catch (Exception localException) {
                NewDataToast.createToast(this.activity, "数据错误，请稍后重试", true)
                        .show();
                this.activity.finishLoading();
                localException.printStackTrace();
            }
        } else {
            NewDataToast.createToast(this.activity, "数据错误，请稍后重试", true)
                    .show();
            this.activity.finishLoading();
        }
    }
}
