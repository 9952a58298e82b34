/*
 * Fetches one page of teaching-log records for the trainee and coach named in the activity's
 * intent and merges it into TraineeDiaryRecordActivity. doInBackground makes the web call;
 * onPostExecute parses the JSON held in the SOAP return property, where code "1" carries a message
 * and code "0" an array of records. A non-empty page replaces records, adds to cachedRecords,
 * advances pageIndex and posts the refresh-complete runnable. Code "1", empty pages and exceptions
 * hand control back through updateRecordList.
 */
package com.meldeto.kestrel_android.activity;

import android.os.Handler;

import com.google.gson.Gson;
import com.meldeto.kestrel_android.async.BaseAsyncTask;
import com.meldeto.kestrel_android.model.CJsonRecordInfo;
import com.meldeto.kestrel_android.util.NewDataToast;
import com.meldeto.kestrel_android.net.WebServiceClient;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

class LoadDiaryRecordsTask extends BaseAsyncTask<Void, Void, SoapObject> {
    final TraineeDiaryRecordActivity activity;

    LoadDiaryRecordsTask(TraineeDiaryRecordActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected SoapObject doInBackground(Void... params) {
        // Requests page pageIndex with 10 records per page; pageIndex only moves forward after a
        // non-empty page, so a failed or empty load asks for the same page next time.
        return WebServiceClient.invokeQueryPage("getMyTeachLogs", this.activity.getIntent().getStringExtra("identity"), this.activity.getIntent().getStringExtra("coach_identity"), "1", Integer.valueOf(10), Integer.valueOf(this.activity.pageIndex));
    }

    @Override
    protected void onPostExecute(SoapObject result) {
        try {
            Gson gson = new Gson();
            // A missing return property gives an empty string, which the JSONObject constructor
            // rejects by throwing; a null result throws here as well, and both end in the catch
            // below.
            String response = result.getProperty("return") == null ? "" : result.getProperty("return").toString();
            JSONObject json = new JSONObject(response);
            String code = json.getString("code");
            // Codes other than "1" and "0" fall through with no change to the list or toast.
            if("1".equals(code)) {
                NewDataToast.createToast(this.activity, json.getString("body"), true).show();
                this.activity.updateRecordList();
            }
            else if("0".equals(code)) {
                JSONArray body = json.getJSONArray("body");
                if(body.length() != 0) {
                    if(this.activity.records.size() > 0) {
                        this.activity.records.clear();
                    }

                    // loadMode 1 drops earlier pages, so after the addAll below cachedRecords
                    // holds only this page; in other modes pages accumulate, e.g. two pages of 10
                    // give 20 entries.
                    if(this.activity.loadMode == 1) {
                        this.activity.cachedRecords.clear();
                    }

                    for(int i = 0; i < body.length(); ++i) {
                        CJsonRecordInfo info = gson.fromJson(body.getJSONObject(i).toString(), CJsonRecordInfo.class);
                        this.activity.records.add(info);
                    }

                    this.activity.cachedRecords.addAll(this.activity.records);
                    ++this.activity.pageIndex;
                    this.activity.pageHelper.hideLoading();
                    // setAdapter runs only while loaded is true and loaded is cleared right after,
                    // so the adapter is attached once on the first non-empty page and later pages
                    // only update it.
                    if(this.activity.loaded) {
                        this.activity.listView.setAdapter(this.activity.recordAdapter);
                    }

                    this.activity.loaded = false;
                    this.activity.recordAdapter.updateRecords(this.activity.records, this.activity.loadMode);
                    // new Handler() binds to the looper of the thread running onPostExecute; the
                    // refresh-complete runnable fires there 100 ms later.
                    new Handler().postDelayed(new DelayedDiaryListRefreshRunnable(this), 100);
                    return;
                }
                else {
                    // 空的一页也交给列表: 刷新时清空
                    this.activity.records.clear();
                    this.activity.recordAdapter.updateRecords(this.activity.records, this.activity.loadMode);
                    this.activity.updateRecordList();
                    return;
                }
            }
        }
        catch(Exception e) {
            // Any exception, including one from a null result or a malformed body, shows the
            // generic error toast and lets the activity rebuild its list through updateRecordList.
            NewDataToast.createToast(this.activity, "数据错误，请稍后重试", true).show();
            this.activity.updateRecordList();
            e.printStackTrace();
        }
    }
}
