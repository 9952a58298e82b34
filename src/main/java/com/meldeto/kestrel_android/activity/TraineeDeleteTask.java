/*
 * Sends the activity's suspendId to delStuXX in the background and reports the outcome.
 * onPostExecute hides the loading view, then parses the "return" JSON. Codes "1" and "0" both
 * toast the body text, but only code "0" also clears suspendId and calls setNormalState. A null
 * result or malformed response throws inside the try and shows the generic error toast.
 */
package com.meldeto.kestrel_android.activity;

import com.meldeto.kestrel_android.async.BaseAsyncTask;
import com.meldeto.kestrel_android.net.WebServiceClient;
import com.meldeto.kestrel_android.util.NewDataToast;

import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

class TraineeDeleteTask extends BaseAsyncTask<Void, Void, SoapObject> {
    final AnchoredTraineeActivity activity;

    TraineeDeleteTask(AnchoredTraineeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected SoapObject doInBackground(Void... params) {
        return WebServiceClient.invokeByXxid("delStuXX",
                this.activity.suspendId);
    }

    @Override
    protected void onPostExecute(SoapObject result) {
        // Hidden before parsing, so the loading view closes whatever the outcome.
        this.activity.hideLoading();
        try {
            String response = result.getProperty("return") == null ? ""
                    : result.getProperty("return").toString();
            JSONObject json = new JSONObject(response);
            String code = json.getString("code");
            // Codes other than "0" and "1" fall through with no toast and no state change.
            if ("1".equals(code)) {
                if (json.getString("body") == null) {
                    NewDataToast.createToast(this.activity, "数据错误，请稍后重试",
                            true).show();
                } else {
                    NewDataToast.createToast(this.activity,
                            json.getString("body"), true).show();
                }
            } else if ("0".equals(code)) {
                if (json.getString("body") == null) {
                    NewDataToast.createToast(this.activity, "数据错误，请稍后重试",
                            true).show();
                } else {
                    NewDataToast
                            .createToast(this.activity,
                                    json.getString("body"), true)
                            .show();
                    // suspendId is reset to empty only after a code "0" reply, so a failed delete
                    // leaves it unchanged.
                    this.activity.suspendId = "";
                    this.activity.setNormalState();
                }
            }
        } catch (Exception e) {
            NewDataToast.createToast(this.activity, "数据错误，请稍后重试", true)
                    .show();
            e.printStackTrace();
        }
    }
}
