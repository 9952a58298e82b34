/*
 * Submits a new appointment plan over SOAP ("savePlanInfo"), built from the fields of
 * SendNewAppointmentActivity plus the coach number and name from its preferences, and then reports
 * the server's answer. On success a confirm dialog offers two choices: save another plan, which
 * clears the form for reuse, or leave, which finishes the activity. The single argument passed to
 * the task is forwarded as one of the request fields.
 */
package com.meldeto.kestrel_android.activity;

import android.view.View;

import com.meldeto.kestrel_android.async.BaseAsyncTask;
import com.meldeto.kestrel_android.net.WebServiceClient;
import com.meldeto.kestrel_android.util.NewDataToast;
import com.meldeto.kestrel_android.widget.dialog.ConfirmDialog;
import com.meldeto.kestrel_android.widget.dialog.MessageDialog;

import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

class SaveAppointmentPlanTask extends BaseAsyncTask<Integer, Void, SoapObject> {

    private final SendNewAppointmentActivity activity;

    SaveAppointmentPlanTask(SendNewAppointmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Resets the inputs that a second entry needs and calls the activity's resetHints. phoneEdit
     * is left alone, so the phone number carries over, and timeId goes back to 0.
     */
    private void clearForm() {
        activity.publishTimeView.setText("");
        activity.titleEdit.setText("");
        activity.contentEdit.setText("");
        activity.numberEdit.setText("");
        activity.planTimeView.setText("");
        activity.planRemark = "";
        activity.timeId = 0;
        activity.resetHints();
    }

    @Override
    protected SoapObject request(Integer... params) {
        // numberEdit must hold integer text, because Integer.parseInt throws NumberFormatException
        // on empty or non-numeric input. params[0] is the caller's one execute argument, so the
        // task must be started with exactly that value.
        return WebServiceClient.invokeSubmitTask("savePlanInfo",
                activity.prefStore.getString("ciIdentifyNum", ""),
                activity.titleEdit.getText().toString(), activity.contentEdit
                        .getText().toString(), activity.timeId, Integer
                        .parseInt(activity.numberEdit.getText().toString()),
                activity.phoneEdit.getText().toString(),
                activity.publishTimeView.getText().toString(), activity.prefStore
                        .getString("ciName", ""), activity.courseType,
                params[0], activity.publishPlace);
    }

    @Override
    protected void onResult(SoapObject result) {
        if (activity.getLoader() != null) {
            activity.getLoader().dismiss();
        }
        // A null or empty SOAP reply is reported by a toast and returns before any JSON parsing.
        if (result == null || result.getPropertyCount() == 0) {
            NewDataToast.createToast(activity,
                    "数据错误，请稍后重试", true).show();
            return;
        }
        try {
            String data = result.getProperty("return") == null ? ""
                    : result.getProperty("return").toString();
            JSONObject object = new JSONObject(data);
            String code = object.getString("code");
            // For code "1" the body is the server's error message and is shown in a dialog.
            if ("1".equals(code)) {// 错误
                if (object.getString("body") == null) {
                    new MessageDialog(activity,
                            "数据错误，请稍后重试", null).show();
                } else {
                    new MessageDialog(activity, object.getString("body"), null)
                            .show();
                }
            } else if ("0".equals(code)) {
                // For code "0" the body text becomes the prompt of the confirm dialog.
                if (object.getString("body") == null) {
                    new MessageDialog(activity,
                            "数据错误，请稍后重试", null).show();
                } else {
                    new ConfirmDialog(activity, object.getString("body"), "再保存一条", "下次再说",
                            new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    // Keeps the activity open with an emptied form for another
                                    // entry.
                                    clearForm();
                                }
                            }, new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // The second choice closes the screen.
                            activity.finish();
                        }
                    }).show();
                }
            }
        } catch (Exception e) {
            // A missing "return" property, invalid JSON or a missing "code" ends here with the
            // generic message.
            new MessageDialog(activity,
                    "数据错误，请稍后重试", null).show();
            e.printStackTrace();
        }
    }
}
