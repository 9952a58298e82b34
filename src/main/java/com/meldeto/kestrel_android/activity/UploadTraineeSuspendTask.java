/*
 * Uploads a trainee's suspension record ("uploadStuXX") for SendTraineeSuspendActivity. The
 * trainee, coach, subject and school come from the intent extras that launched the activity, and
 * the reason comes from reasonEdit. On server code "0" the body is itself a JSON string; its
 * "xxid" is returned to the caller as the "xx_id" extra before the activity finishes. Code "1"
 * shows the server's message.
 */
package com.meldeto.kestrel_android.activity;

import android.content.Intent;

import com.meldeto.kestrel_android.async.BaseAsyncTask;
import com.meldeto.kestrel_android.net.WebServiceClient;
import com.meldeto.kestrel_android.util.NewDataToast;

import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

class UploadTraineeSuspendTask extends BaseAsyncTask<Void, Void, SoapObject> {

    private final SendTraineeSuspendActivity activity;

    UploadTraineeSuspendTask(SendTraineeSuspendActivity activity) {
        this.activity = activity;
    }

    @Override
    protected SoapObject request(Void... params) {
        // The "subject" extra must hold integer text, because Integer.valueOf throws
        // NumberFormatException otherwise.
        return WebServiceClient.invokeStudentCoachReason("uploadStuXX",
                activity.getIntent().getStringExtra("name"), activity
                        .getIntent().getStringExtra("identity"), activity
                        .getIntent().getStringExtra("coach_name"), activity
                        .getIntent().getStringExtra("coach_identity"),
                activity.reasonEdit.getText().toString(), Integer.valueOf(activity
                        .getIntent().getStringExtra("subject")), activity
                        .getIntent().getStringExtra("school_id"));
    }

    @Override
    protected void onResult(SoapObject result) {
        // The loading view is hidden first, so it closes on every outcome, including a failure
        // caught below.
        activity.hideLoading();
        try {
            String data = result.getProperty("return") == null ? ""
                    : result.getProperty("return").toString();
            JSONObject object = new JSONObject(data);
            String code = object.getString("code");
            // For code "1" the body is the server's error message, shown as a toast while the
            // screen stays open.
            if ("1".equals(code)) {// 错误
                if (object.getString("body") == null) {
                    NewDataToast.createToast(activity,
                            "数据错误，请稍后重试",
                            true).show();
                } else {
                    NewDataToast.createToast(activity,
                            object.getString("body"), true).show();
                }
            } else if ("0".equals(code)) {// 正确
                if (object.getString("body") == null) {
                    NewDataToast.createToast(activity,
                            "数据错误，请稍后重试",
                            true).show();
                } else {
                    // The body is parsed again as its own JSON object. A body that is not a JSON
                    // object, or that lacks "xxid", ends in the catch toast, and no result is set.
                    String body = object.getString("body");
                    JSONObject bodyObject = new JSONObject(body);
                    String xx_id = bodyObject.getString("xxid");
                    Intent intent = new Intent();
                    intent.putExtra("xx_id", xx_id);
                    // The result code is 0, the value of Activity.RESULT_CANCELED, so the caller
                    // has to read the "xx_id" extra rather than test for RESULT_OK.
                    activity.setResult(0, intent);
                    NewDataToast.createToast(activity, "添加休学状态信息成功",
                            true).show();
                    // The success toast is shown before finishing, so the message appears as the
                    // screen closes.
                    activity.finish();
                }
            }
        } catch (Exception e) {
            NewDataToast.createToast(activity,
                    "数据错误，请稍后重试", true)
                    .show();
            e.printStackTrace();
        }
    }
}
