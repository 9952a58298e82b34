/*
 * Loads a trainee's suspend records through stuXXList and appends them to suspendList. The request
 * sends the activity's idCardNo and schoolId with "0", page size 10 and "1". onPostExecute hides
 * the loading view first. On code "0" it parses each body element into CJsonSuspendInfo and calls
 * notifyDataSetChanged on suspendAdapter. Any other code toasts the body text, and an empty array
 * changes nothing.
 */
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

    TraineeSuspendLoadTask(AnchoredTraineeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected SoapObject doInBackground(Void... params) {
        return WebServiceClient.invokeStudentPage("stuXXList",
                this.activity.idCardNo, this.activity.schoolId, "0",
                Integer.valueOf(10), "1");
    }

    @Override
    protected void onPostExecute(SoapObject result) {
        // Hidden before parsing, so the loading view closes on every outcome.
        this.activity.hideLoading();
        try {
            Gson gson = new Gson();
            String response = result.getProperty("return") == null ? ""
                    : result.getProperty("return").toString();
            JSONObject json = new JSONObject(response);
            if ("0".equals(json.getString("code"))) {
                JSONArray body = json.getJSONArray("body");
                if (body.length() != 0) {
                    int i = 0;
                    while (i < body.length()) {
                        CJsonSuspendInfo suspendInfo = gson
                                .fromJson(body.getJSONObject(i)
                                        .toString(), CJsonSuspendInfo.class);
                        // suspendList is not cleared here, so new records are added after any
                        // already present.
                        this.activity.suspendList.add(suspendInfo);
                        i++;
                    }
                    // The adapter reads suspendList directly, so this call is what makes the new
                    // rows appear.
                    this.activity.suspendAdapter.notifyDataSetChanged();
                    return;
                }
            } else {
                NewDataToast.createToast(this.activity, json.getString("body"), true).show();
            }
        } catch (Exception e) {
            // A null result, a non-JSON response or a Gson failure lands here with the generic
            // error toast.
            NewDataToast.createToast(this.activity, "数据错误，请稍后重试", true).show();
            e.printStackTrace();
        }
    }
}
