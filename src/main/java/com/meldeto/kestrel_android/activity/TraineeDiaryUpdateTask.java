/*
 * Sends an edited teaching-log remark over SOAP ("modifyTeachLogs") for AddTraineeDiaryActivity.
 * The request uses the "teach_id" intent extra, the activity's teachId and subject parsed as
 * integers, and the remark text. Server code "1" shows the body as an error toast; code "0" shows
 * the body, sets RESULT_OK and finishes.
 */
package com.meldeto.kestrel_android.activity;

import android.app.Activity;

import com.meldeto.kestrel_android.async.BaseAsyncTask;
import com.meldeto.kestrel_android.net.WebServiceClient;
import com.meldeto.kestrel_android.util.NewDataToast;

import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

class TraineeDiaryUpdateTask extends BaseAsyncTask<Void, Void, SoapObject> {

    private final AddTraineeDiaryActivity activity;

    TraineeDiaryUpdateTask(AddTraineeDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    protected SoapObject request(Void... voids) {
        // teachId and subject are kept as strings and must hold integer text here, because
        // Integer.parseInt throws otherwise.
        return WebServiceClient.invokeTeachRemark("modifyTeachLogs", activity
                .getIntent().getStringExtra("teach_id"), Integer
                .parseInt(activity.teachId), Integer
                .parseInt(activity.subject), activity.remarkEdit.getText()
                .toString());
    }

    @Override
    protected void onResult(SoapObject result) {
        // The loading view is hidden first, so it closes on every outcome, including a failure
        // caught below.
        activity.hideLoading();
        try {
            // The reply is used without a null check; the resulting exception, like an invalid
            // JSON string, is caught below and shown as the error toast.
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
                    NewDataToast.createToast(activity,
                            object.getString("body"), true).show();
                    // RESULT_OK is set only on this path, so the caller can tell a saved edit from
                    // a plain exit, which leaves the default cancelled result.
                    activity.setResult(Activity.RESULT_OK);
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
