package com.meldeto.kestrel_android.activity;

import com.meldeto.kestrel_android.async.BaseAsyncTask;
import com.meldeto.kestrel_android.model.CJsonSuspendInfo;
import com.meldeto.kestrel_android.net.WebServiceClient;
import com.meldeto.kestrel_android.util.NewDataToast;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

class TraineeSuspendLoadTask extends BaseAsyncTask<Void, Void, SoapObject> {
    final AnchoredTraineeActivity activity;

    TraineeSuspendLoadTask(AnchoredTraineeActivity paramAnchoredTraineeActivity) {
        super();
        this.activity = paramAnchoredTraineeActivity;
    }

    @Override
    protected SoapObject doInBackground(Void... arg1) {
        return WebServiceClient.invokeStudentPage("stuXXList",
                this.activity.idCardNo, this.activity.schoolId, "0",
                Integer.valueOf(10), "1");
    }

    @Override
    protected void onPostExecute(SoapObject paramSoapObject) {
        this.activity.hideLoading();
        try {
            Gson localJsonMapper = new Gson();
            String str = paramSoapObject.getProperty("return") == null ? ""
                    : paramSoapObject.getProperty("return").toString();
            JSONObject localJSONObject = new JSONObject(str);
            if ("0".equals(localJSONObject.getString("code"))) {
                JSONArray localJSONArray = localJSONObject.getJSONArray("body");
                if (localJSONArray.length() != 0) {
                    int i = 0;
                    while (i < localJSONArray.length()) {
                        CJsonSuspendInfo localCJsonSuspendInfo = localJsonMapper
                                .fromJson(localJSONArray.getJSONObject(i)
                                        .toString(), CJsonSuspendInfo.class);
                        this.activity.suspendList.add(localCJsonSuspendInfo);
                        i++;
                    }
                    this.activity.suspendAdapter.notifyDataSetChanged();
                    return;
                }
            } else {
                NewDataToast.createToast(this.activity, localJSONObject.getString("body"), true).show();
            }
        } catch (Exception localException) {
            NewDataToast.createToast(this.activity, "数据错误，请稍后重试", true).show();
            localException.printStackTrace();
        }
    }
}
