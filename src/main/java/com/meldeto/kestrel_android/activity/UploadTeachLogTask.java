/*
 * Submits a new teaching-log entry built from AddTraineeDiaryActivity: trainee name and identity
 * plus coach identity from the intent, and schedule text, teach type, subject, school and remark
 * from the activity. After the call the loading view is hidden; code "0" shows the server message,
 * sets RESULT_OK and finishes the screen, while code "1" or an exception only shows a toast and
 * leaves the form open.
 */
package com.meldeto.kestrel_android.activity;

import android.app.Activity;

import com.meldeto.kestrel_android.async.BaseAsyncTask;
import com.meldeto.kestrel_android.util.NewDataToast;
import com.meldeto.kestrel_android.net.WebServiceClient;

import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

class UploadTeachLogTask extends BaseAsyncTask<Void, Void, SoapObject> {
    final AddTraineeDiaryActivity activity;

    UploadTeachLogTask(AddTraineeDiaryActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected SoapObject doInBackground(Void... params) {
        // teachId and subject are converted with Integer.parseInt on the background thread, so
        // each must hold a plain integer string before the task is started.
        return WebServiceClient.invokeSubmitRecord("uploadTeachLogs", this.activity.getIntent().getStringExtra("name"), this.activity.getIntent().getStringExtra("identity"), this.activity.getIntent().getStringExtra("coach_identity"), this.activity.scheduleText.getText().toString(), Integer.valueOf(Integer.parseInt(this.activity.teachId)), Integer.valueOf(Integer.parseInt(this.activity.subject)), this.activity.school, this.activity.remarkEdit.getText().toString());
    }

    @Override
    protected void onPostExecute(SoapObject result) {
        // Hidden before parsing, so the loading view goes away on every outcome.
        this.activity.hideLoading();
        try {
            String response = result.getProperty("return") == null ? "" : result.getProperty("return").toString();
            JSONObject json = new JSONObject(response);
            String code = json.getString("code");
            if("1".equals(code)) {
                if(json.getString("body") == null) {
                    NewDataToast.createToast(this.activity, "数据错误，请稍后重试", true).show();
                }
                else {
                    NewDataToast.createToast(this.activity, json.getString("body"), true).show();
                }
            }
            else if("0".equals(code)) {
                if(json.getString("body") == null) {
                    NewDataToast.createToast(this.activity, "数据错误，请稍后重试", true).show();
                }
                else {
                    NewDataToast.createToast(this.activity, json.getString("body"), true).show();
                    // RESULT_OK tells a caller that started this screen for a result that the
                    // upload succeeded; finish then closes the form.
                    this.activity.setResult(Activity.RESULT_OK);
                    this.activity.finish();
                }
            }
        }
        catch(Exception e) {
            // A null result or an unparsable reply ends here with the generic toast, and the form
            // stays open for another try.
            NewDataToast.createToast(this.activity, "数据错误，请稍后重试", true).show();
            e.printStackTrace();
        }
    }
}
