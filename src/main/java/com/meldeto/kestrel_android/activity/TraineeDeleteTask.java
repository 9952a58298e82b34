package com.meldeto.kestrel_android.activity;

import com.meldeto.kestrel_android.async.BaseAsyncTask;
import com.meldeto.kestrel_android.net.WebServiceClient;
import com.meldeto.kestrel_android.util.NewDataToast;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

class TraineeDeleteTask extends BaseAsyncTask<Void, Void, SoapObject> {
    final AnchoredTraineeActivity activity;

    TraineeDeleteTask(AnchoredTraineeActivity paramAnchoredTraineeActivity) {
        super();
        this.activity = paramAnchoredTraineeActivity;
    }

    @Override
    protected SoapObject doInBackground(Void... arg1) {
        return WebServiceClient.invokeByXxid("delStuXX",
                this.activity.suspendId);
    }

    @Override
    protected void onPostExecute(SoapObject paramSoapObject) {
        this.activity.hideLoading();
        try {
            new Gson();
            String str = paramSoapObject.getProperty("return") == null ? ""
                    : paramSoapObject.getProperty("return").toString();
            JSONObject localJSONObject = new JSONObject(str);
            String str2 = localJSONObject.getString("code");
            if ("1".equals(str2)) {
                if (localJSONObject.getString("body") == null) {
                    NewDataToast.createToast(this.activity, "数据错误，请稍后重试",
                            true).show();
                } else {
                    NewDataToast.createToast(this.activity,
                            localJSONObject.getString("body"), true).show();
                }
            } else if ("0".equals(str2)) {
                if (localJSONObject.getString("body") == null) {
                    NewDataToast.createToast(this.activity, "数据错误，请稍后重试",
                            true).show();
                } else {
                    NewDataToast
                            .createToast(this.activity,
                                    localJSONObject.getString("body"), true)
                            .show();
                    this.activity.suspendId = "";
                    this.activity.setNormalState();
                }
            }
        } catch (Exception localException) {
            NewDataToast.createToast(this.activity, "数据错误，请稍后重试", true)
                    .show();
            localException.printStackTrace();
        }
    }
}
