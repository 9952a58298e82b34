/*
 * Loads the available plan time slots for SendNewAppointmentActivity, using the request the
 * activity builds from its preferences. It then refills the activity's parallel timeSlots and
 * timeSlotIds lists and opens the slot dialog. Server code "1" shows the body text as an error;
 * code "0" carries the slot array; malformed replies show a generic error dialog.
 * PlanTimeSelectListener later reads both lists by the same index.
 */
package com.meldeto.kestrel_android.activity;

import com.meldeto.kestrel_android.async.BaseAsyncTask;
import com.meldeto.kestrel_android.model.CJsonPlanTime;
import com.meldeto.kestrel_android.util.NewDataToast;
import com.meldeto.kestrel_android.widget.dialog.MessageDialog;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

class LoadPlanTimesTask extends BaseAsyncTask<Void, Void, SoapObject> {

    private final SendNewAppointmentActivity activity;

    LoadPlanTimesTask(SendNewAppointmentActivity activity) {
        this.activity = activity;
    }

    @Override
    protected SoapObject request(Void... params) {
        return activity.buildPlanTimesRequest(activity.prefStore);
    }

    @Override
    protected void onResult(SoapObject result) {
        // The loader may be absent, so it is dismissed only when present.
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
            Gson gson = new Gson();
            String data = result.getProperty("return") == null ? ""
                    : result.getProperty("return").toString();
            JSONObject object = new JSONObject(data);
            String code = object.getString("code");
            if ("1".equals(code)) {// 错误
                if (object.getString("body") == null) {
                    new MessageDialog(activity,
                            "数据错误，请稍后重试", null).show();
                } else {
                    // For code "1" the body is the server's own message and is shown as is.
                    new MessageDialog(activity, object.getString("body")
                            .toString(), null).show();
                }
            } else if ("0".equals(code)) {// 正确
                if (object.getJSONArray("body") != null) {
                    // Both lists are cleared together and filled in one loop, so index i of
                    // timeSlots and index i of timeSlotIds always describe the same slot.
                    activity.timeSlots.clear();
                    activity.timeSlotIds.clear();
                    JSONArray planArray = object.getJSONArray("body");
                    for (int i = 0; i < planArray.length(); i++) {
                        CJsonPlanTime ctp = gson.fromJson(
                                planArray.getJSONObject(i).toString(),
                                CJsonPlanTime.class);
                        activity.timeSlots.add(ctp.getTime());
                        activity.timeSlotIds.add(ctp.getId());
                    }
                    // The dialog is opened only after both lists are complete, so it sees the
                    // fresh slots.
                    activity.showTimeSlotDialog();
                } else {
                    new MessageDialog(activity,
                            "数据错误，请稍后重试", null)
                            .show();
                }
            }

        } catch (Exception e) {
            // Any parse failure, including a body of the wrong JSON type, ends here with the
            // generic message.
            new MessageDialog(activity,
                    "数据错误，请稍后重试", null).show();
            e.printStackTrace();
        }
    }
}
