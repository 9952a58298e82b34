/*
 * Loads the days on which a student signed in during activity.monthRange and marks them on
 * LookUpMyStudentSignActivity's calendar card. The student is identified by the "identity" extra
 * of the activity's launching intent. onResult first dismisses the loader, then parses the JSON in
 * the "return" property. Code "1" reports the body text, and code "0" collects each entry's
 * SS_CRDATE into activity.dates. A null or empty reply or a parse failure shows the generic error
 * toast.
 */
package com.meldeto.kestrel_android.activity;

import com.meldeto.kestrel_android.async.BaseAsyncTask;
import com.meldeto.kestrel_android.net.WebServiceClient;
import com.meldeto.kestrel_android.util.NewDataToast;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

class LoadSignDatesTask extends BaseAsyncTask<Void, Void, SoapObject> {
    final LookUpMyStudentSignActivity activity;

    LoadSignDatesTask(LookUpMyStudentSignActivity activity) {
        this.activity = activity;
    }

    @Override
    protected SoapObject request(Void... params) {
        return WebServiceClient.invokeMonthQuery("getStuSigns", activity.getIntent().getStringExtra("identity"), activity.monthRange);
    }

    @Override
    protected void onResult(SoapObject result) {
        activity.getLoader().dismiss();
        // A null reply, or one with no properties, skips parsing entirely.
        if (result != null && result.getPropertyCount() != 0) {
            try {
                String resultInfo = (result.getProperty("return") == null ? "" : result.getProperty("return").toString());
                JSONObject jsonObject = new JSONObject(resultInfo);
                String code = jsonObject.getString("code");

                if ("1".equals(code)) {
                    //错误
                    if (jsonObject.getString("body") == null) {
                        NewDataToast.createToast(activity,
                                "数据错误，请稍后重试", true).show();
                    } else {
                        NewDataToast.createToast(activity, jsonObject.getString("body"), true).show();
                    }

                } else if ("0".equals(code)) {
                    if (jsonObject.getJSONArray("body") == null) {
                        NewDataToast.createToast(activity,
                                "数据错误，请稍后重试", true).show();

                    } else {
                        JSONArray jsonArray = jsonObject.getJSONArray("body");
                        if (jsonArray.length() != 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {

                                JSONObject sign = jsonArray.getJSONObject(i);
                                String signDate = sign.getString("SS_CRDATE");
                                // Dates are appended to the activity's shared list without
                                // clearing it first, so entries from earlier loads stay in it.
                                activity.dates.add(signDate);
                            }
                            // The card is set to display the current date from
                            // Calendar.getInstance() before the collected sign dates are applied.
                            // With an empty array neither call runs, and the card keeps its
                            // previous state.
                            Calendar calendar = Calendar.getInstance();
                            activity.calendarCard.setDateDisplay(calendar);
                            activity.calendarCard.setSignDates(activity.dates);
                        }
                    }
                }
            } catch (Exception e) {
                NewDataToast.createToast(activity,
                        "数据错误，请稍后重试", true).show();

                e.printStackTrace();
            }

        } else {
            NewDataToast.createToast(activity,
                    "数据错误，请稍后重试", true).show();
        }

    }
}
