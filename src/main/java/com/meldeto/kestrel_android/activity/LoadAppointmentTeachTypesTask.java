/*
 * Fetches the teaching types over SOAP ("getTeachTypes" with type "2") and appends each entry to
 * Constants.cachedTeachTypes, the list that AppointmentTouchListener offers in its picker. request
 * makes the call and onResult handles the reply. The reply's "return" property holds a JSON string
 * with a "code" and a "body" array, and Gson parses each element of that array into
 * CJsonTeachTypeInfo.
 */
package com.meldeto.kestrel_android.activity;

import com.meldeto.kestrel_android.async.BaseAsyncTask;
import com.meldeto.kestrel_android.config.Constants;
import com.meldeto.kestrel_android.model.CJsonTeachTypeInfo;
import com.meldeto.kestrel_android.net.WebServiceClient;
import com.meldeto.kestrel_android.util.NewDataToast;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

class LoadAppointmentTeachTypesTask extends BaseAsyncTask<Void, Void, SoapObject> {

    private final SendNewAppointmentActivity activity;

    LoadAppointmentTeachTypesTask(SendNewAppointmentActivity activity) {
        this.activity = activity;
    }

    @Override
    protected SoapObject request(Void... params) {
        // The cast gives null the static type Integer for overload selection.
        return WebServiceClient.invokeBySubjectAndType("getTeachTypes", (Integer) null,
                "2");
    }

    @Override
    protected void onResult(SoapObject result) {
        // The loading view is hidden before parsing, so it goes away on every outcome, including a
        // parse failure.
        activity.hideLoading();
        try {
            Gson gson = new Gson();
            // A missing "return" property becomes an empty string, which JSONObject rejects, so
            // control moves to the catch block and its failure toast.
            String data = result.getProperty("return") == null ? ""
                    : result.getProperty("return").toString();
            JSONObject object = new JSONObject(data);
            String code = object.getString("code");
            // Only code "0" is handled; any other code is dropped without a message.
            if ("0".equals(code)) {
                JSONArray array = object.getJSONArray("body");
                if (array.length() == 0) {
                    NewDataToast.createToast(activity, "获取数据失败", true).show();
                } else {
                    // Entries are appended to whatever the cache already holds; nothing here
                    // clears it.
                    for (int i = 0; i < array.length(); i++) {
                        CJsonTeachTypeInfo teachType = gson
                                .fromJson(array.getJSONObject(i).toString(),
                                        CJsonTeachTypeInfo.class);
                        Constants.cachedTeachTypes.add(teachType);
                    }
                }
            }
        } catch (Exception e) {
            NewDataToast.createToast(activity, "获取数据失败", true).show();
            e.printStackTrace();
        }
    }
}
