/*
 * Loads one student's sign-in records for one day and shows them in LookUpMyStudentSignActivity's
 * list. The day arrives as params[0], and the student comes from the activity intent's "identity"
 * extra. onResult dismisses the loader and parses the JSON "return" property. On code "0" with a
 * non-empty array, it replaces activity.signInfos with the parsed CJsonSignInfo records, pushes
 * them to signAdapter and hides the page helper's loading view. Code "1", an empty array or a
 * parse failure switch to the no-data layout instead.
 */
package com.meldeto.kestrel_android.activity;

import com.google.gson.Gson;
import com.meldeto.kestrel_android.R;
import com.meldeto.kestrel_android.async.BaseAsyncTask;
import com.meldeto.kestrel_android.model.CJsonSignInfo;
import com.meldeto.kestrel_android.net.WebServiceClient;
import com.meldeto.kestrel_android.util.NewDataToast;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

class LoadSignDetailTask extends BaseAsyncTask<String, Void, SoapObject> {
    final LookUpMyStudentSignActivity activity;

    LoadSignDetailTask(LookUpMyStudentSignActivity activity) {

        this.activity = activity;
    }

    @Override
    protected SoapObject request(String... params) {
        // params[0] is the yyyy-MM-dd string built by SignCalendarDateListener, so every call must
        // pass at least one argument for this index to work.
        return WebServiceClient.invokeSfzhmCrDate("getStuSignDetail", activity.getIntent().getStringExtra("identity"), params[0]);
    }

    @Override
    protected void onResult(SoapObject result) {
        activity.getLoader().dismiss();
        if (result != null && result.getPropertyCount() != 0) {
            try {
                Gson gson = new Gson();
                String resultInfo = (result.getProperty("return") == null ? "" : result.getProperty("return").toString());
                JSONObject jsonObject = new JSONObject(resultInfo);
                String code = jsonObject.getString("code");

                if ("1".equals(code)) {
                    //错误
                    if (jsonObject.getString("body") == null) {
                        activity.pageHelper.showNoData(R.layout.activity_nodata_layout1, R.id.no_data_tv, null);
                        NewDataToast.createToast(activity,
                                "数据错误，请稍后重试", true).show();

                    } else {

                        activity.pageHelper.showNoData(R.layout.activity_nodata_layout1, R.id.no_data_tv, null);
                    }
                } else if ("0".equals(code)) {
                    if (jsonObject.getJSONArray("body") == null) {
                        NewDataToast.createToast(activity,
                                "数据错误，请稍后重试", true).show();

                    } else {
                        JSONArray jsonArray = jsonObject.getJSONArray("body");
                        if (jsonArray.length() != 0) {

                            // Clearing before filling keeps only the chosen day's records; without
                            // it, switching days would mix records from several dates.
                            activity.signInfos.clear();

                            for (int i = 0; i < jsonArray.length(); i++) {
                                CJsonSignInfo bean = gson.fromJson(jsonArray.get(i).toString(), CJsonSignInfo.class);
                                activity.signInfos.add(bean);

                            }

                            activity.signAdapter.updateSigns(activity.signInfos, 1);

                            activity.pageHelper.hideLoading();
                        } else {

                            // An empty array counts as no records for that day rather than an
                            // error, so the no-data layout appears without a toast.
                            activity.pageHelper.showNoData(R.layout.activity_nodata_layout1, R.id.no_data_tv, null);
                        }
                    }
                }
            } catch (Exception e) {

                activity.pageHelper.showNoData(R.layout.activity_nodata_layout1, R.id.no_data_tv, null);
                e.printStackTrace();
            }

        } else {
            NewDataToast.createToast(activity,
                    "数据错误，请稍后重试", true).show();
        }

    }
}
