package com.meldeto.kestrel_android.activity;

import com.meldeto.kestrel_android.async.BaseAsyncTask;
import com.meldeto.kestrel_android.net.WebServiceClient;
import com.meldeto.kestrel_android.util.NewDataToast;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

class SchoolInfoLoadTask extends BaseAsyncTask<Void, Void, SoapObject> {
    final AnchoredSchoolActivity activity;

    SchoolInfoLoadTask(AnchoredSchoolActivity paramAnchoredSchoolActivity) {
        super();
        this.activity = paramAnchoredSchoolActivity;
    }

    @Override
    protected SoapObject doInBackground(Void... arg1) {
        return WebServiceClient.invokeByJxbh("getSchInfoByJxbh",
                this.activity.prefStore.getString("ciSchool", ""));
    }

    @Override
    protected void onPostExecute(SoapObject paramSoapObject) {
        this.activity.getLoader().dismiss();
        if ((paramSoapObject == null) || (paramSoapObject.getPropertyCount() == 0)) {
            NewDataToast.createToast(this.activity, "数据错误，请稍后重试", true)
                    .show();
            return;
        }
        try {
            new Gson();
            String str = paramSoapObject.getProperty("return") == null ? ""
                    : paramSoapObject.getProperty("return").toString();
            JSONObject localJSONObject = new JSONObject(str);
            String strCode = localJSONObject.getString("code");
            if ("1".equals(strCode)) {
                if (localJSONObject.getString("body") == null) {
                    NewDataToast.createToast(this.activity, "数据错误，请稍后重试", true)
                            .show();
                } else {
                    NewDataToast
                            .createToast(this.activity,
                                    localJSONObject.getString("body"), true)
                            .show();
                }
            } else if ("0".equals(strCode)) {
                if (localJSONObject.getJSONObject("body") == null) {
                    NewDataToast.createToast(this.activity, "数据错误，请稍后重试", true)
                            .show();
                } else {
                    JSONObject localJSONObject2 = localJSONObject.getJSONObject("body");
                    if (!"".equals(localJSONObject2.getString("SI_NAME")))
                        this.activity.nameText.setText(localJSONObject2
                                .getString("SI_NAME"));
                    if (!"".equals(localJSONObject2
                            .getString("SI_TELEPHONE"))) {
                        this.activity.telephone = localJSONObject2.getString("SI_TELEPHONE");
                        this.activity.telephoneText.setText(localJSONObject2
                                .getString("SI_TELEPHONE"));
                    }
                    if (!"".equals(localJSONObject2.getString("SI_ADDRESS"))) {
                        this.activity.address = localJSONObject2.getString("SI_ADDRESS");
                        this.activity.addressText
                                .setText(localJSONObject2
                                        .getString("SI_ADDRESS"));
                    }
                }
            }
        } catch (Exception localException) {
            NewDataToast.createToast(this.activity, "数据错误，请稍后重试", true)
                    .show();
            localException.printStackTrace();
        }
    }
}
