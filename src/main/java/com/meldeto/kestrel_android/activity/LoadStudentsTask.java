/*
 * Loads the coach's students for activity.subject between activity.startDate and activity.endDate
 * and shows them in LookUpMyStudentActivity's list. The coach is taken from the "ciIdentifyNum"
 * preference, which defaults to an empty string when unset. onResult dismisses the loader and
 * parses the JSON "return" property. On code "0" with a non-empty array, it rebuilds
 * activity.students and a fresh StudentListAdapter. Code "1", an empty array or any exception show
 * the no-data layout.
 */
package com.meldeto.kestrel_android.activity;

import com.google.gson.Gson;
import com.meldeto.kestrel_android.R;
import com.meldeto.kestrel_android.async.BaseAsyncTask;
import com.meldeto.kestrel_android.model.CJsonStuInfo;
import com.meldeto.kestrel_android.net.WebServiceClient;
import com.meldeto.kestrel_android.util.NewDataToast;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

class LoadStudentsTask extends BaseAsyncTask<Void, Void, SoapObject> {

    final LookUpMyStudentActivity activity;

    LoadStudentsTask(LookUpMyStudentActivity activity) {
        this.activity = activity;
    }

    @Override
    protected SoapObject request(Void... params) {
        return WebServiceClient.invokeCoachSubjectDateRange("getStuListNew", activity.prefStore.getString("ciIdentifyNum", ""), activity.subject, activity.startDate, activity.endDate);
    }

    @Override
    protected void onResult(SoapObject result) {
        activity.getLoader().dismiss();
        try {
            Gson gson = new Gson();
            String resultInfo = (result.getProperty("return") == null ? "" : result.getProperty("return").toString());
            JSONObject jsonObject = new JSONObject(resultInfo);
            String code = jsonObject.getString("code");

            if ("1".equals(code)) {
                //错误
                if (jsonObject.getString("body") == null) {
                    NewDataToast.createToast(activity,
                            "数据错误，请稍后重试", true).show();

                    activity.pageHelper.showNoData(R.layout.activity_common_nodata_layout, R.id.no_data_tv, null);
                } else {
                    // Code "1" shows the server's own body text before switching to the no-data
                    // layout.
                    NewDataToast.createToast(activity, jsonObject.getString("body"), true).show();
                    activity.pageHelper.showNoData(R.layout.activity_common_nodata_layout, R.id.no_data_tv, null);
                }

            } else if ("0".equals(code)) {
                if (jsonObject.getJSONArray("body") == null) {
                    NewDataToast.createToast(activity,
                            "数据错误，请稍后重试", true).show();

                } else {
                    JSONArray jsonArray = jsonObject.getJSONArray("body");
                    if (jsonArray.length() != 0) {
                        // The shared list is cleared so a new query replaces the previous result
                        // instead of extending it.
                        activity.students.clear();

                        for (int i = 0; i < jsonArray.length(); i++) {

                            CJsonStuInfo bean = gson.fromJson(jsonArray.get(i).toString(), CJsonStuInfo.class);
                            activity.students.add(bean);

                        }

                        // A new adapter is built on every successful load because its constructor
                        // recomputes activity.indexMap and activity.letters from the list; reusing
                        // the old adapter would leave those letter positions describing the
                        // previous result.
                        activity.listAdapter = new StudentListAdapter(activity, activity, activity.students);
                        activity.listView.setAdapter(activity.listAdapter);

                        activity.pageHelper.hideLoading();
                    } else {

                        activity.pageHelper.showNoData(R.layout.activity_common_nodata_layout, R.id.no_data_tv, null);
                    }
                }
            }
        } catch (Exception e) {
            NewDataToast.createToast(activity,
                    "数据错误，请稍后重试", true).show();
            // The catch block covers parse errors as well as replies without the expected fields,
            // and it leaves the screen on the no-data layout.
            activity.pageHelper.showNoData(R.layout.activity_common_nodata_layout,R.id.no_data_tv, null);
            e.printStackTrace();
        }

    }
}
