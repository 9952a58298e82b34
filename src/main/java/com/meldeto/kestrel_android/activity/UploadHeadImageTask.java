/*
 * Uploads an encoded head image for a coach through the "uploadCoachHeadImg" SOAP call. The coach
 * id is parsed to an int in request. onResult dismisses the loader and reads the JSON code in
 * "return": "1" shows the server's message, while "0" stores the trimmed body as the activity's
 * headImageUrl and calls saveHeadImage.
 */
package com.meldeto.kestrel_android.activity;

import com.meldeto.kestrel_android.async.BaseAsyncTask;
import com.meldeto.kestrel_android.net.WebServiceClient;
import com.meldeto.kestrel_android.util.NewDataToast;

import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

class UploadHeadImageTask extends BaseAsyncTask<String, Void, SoapObject> {
    final CoachPersonalDetailActivity activity;

    UploadHeadImageTask(CoachPersonalDetailActivity coachPersonalDetailActivity) {
        this.activity = coachPersonalDetailActivity;
    }

    // args[0] is the encoded image, args[1] the coach id
    @Override
    protected SoapObject request(String... args) {
        // args[1] is parsed with Integer.parseInt, so an empty or non-numeric id throws
        // NumberFormatException.
        return WebServiceClient.invokeUploadImage("uploadCoachHeadImg", Integer.valueOf(Integer.parseInt(args[1])),
                args[0]);
    }

    @Override
    protected void onResult(SoapObject ret) {
        if (this.activity.getLoader() != null) {
            this.activity.getLoader().dismiss();
        }
        try {
            // A null reply makes this call throw, and the catch block shows the generic error
            // toast.
            String status = ret.getProperty("return") == null ? "" : ret.getProperty("return").toString();
            JSONObject json = new JSONObject(status);
            String code = json.getString("code");
            if ("1".equals(code)) {
                if (json.getString("body") == null) {
                    NewDataToast.createToast(this.activity, "数据错误，请稍后重试", true).show();
                } else {
                    NewDataToast.createToast(this.activity, json.getString("body"), true).show();
                }
            } else if ("0".equals(code)) {
                if (json.getString("body") == null) {
                    NewDataToast.createToast(this.activity, "数据错误，请稍后重试", true).show();
                } else {
                    // The URL is trimmed before saveHeadImage uses it.
                    this.activity.headImageUrl = json.getString("body").trim();
                    this.activity.saveHeadImage();
                }
            }
        } catch (Exception e) {
            NewDataToast.createToast(this.activity, "数据错误，请稍后重试", true).show();
            e.printStackTrace();
        }
    }

}
