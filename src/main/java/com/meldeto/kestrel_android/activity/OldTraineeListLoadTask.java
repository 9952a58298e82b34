/*
 * Fetches one page of ten trainees from getMyStudentsByCoachAccount and appends it to the
 * activity's cached list. The request uses the search box text, the userName preference, the
 * intent's subject extra (default 2) and the current pageIndex. onPostExecute parses the "return"
 * JSON: code "1" toasts the body message, and code "0" maps body into CJsonStuInfo objects. Those
 * objects go into trainees, which holds only this page, and are then copied into cachedTrainees,
 * which the adapter shows. A successful page advances pageIndex and posts RefreshRunnable after
 * 100 ms; failures and empty pages end in finishLoading.
 */
package com.meldeto.kestrel_android.activity;

import android.os.Handler;

import com.meldeto.kestrel_android.async.BaseAsyncTask;
import com.meldeto.kestrel_android.model.CJsonStuInfo;
import com.meldeto.kestrel_android.net.WebServiceClient;
import com.meldeto.kestrel_android.util.NewDataToast;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

class OldTraineeListLoadTask extends BaseAsyncTask<Void, Void, SoapObject> {
    final AnchoredTraineeOldActivity activity;

    OldTraineeListLoadTask(AnchoredTraineeOldActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected SoapObject doInBackground(Void... params) {
        return WebServiceClient.invokeQueryFpPage(
                "getMyStudentsByCoachAccount", this.activity.searchNameEt
                        .getText().toString(), this.activity.prefStore.getString(
                        "userName", ""), "", Integer.valueOf(this.activity
                        .getIntent().getIntExtra("subject", 2)), "1",
                Integer.valueOf(10), Integer.valueOf(this.activity.pageIndex));
    }

    @Override
    protected void onPostExecute(SoapObject result) {
        // A null result or one with no properties skips parsing and shows the error toast in the
        // else branch.
        if ((result != null) && (result.getPropertyCount() != 0)) {
            try {
                Gson gson = new Gson();
                String response = result.getProperty("return") == null ? ""
                        : result.getProperty("return").toString();
                // A missing "return" property becomes an empty string, which JSONObject rejects,
                // so that case ends in the catch block.
                JSONObject json = new JSONObject(response);
                String code = json.getString("code");
                if ("1".equals(code)) {
                    if (json.getString("body") == null) {
                        NewDataToast.createToast(this.activity, "数据错误，请稍后重试",
                                true).show();
                    } else {
                        NewDataToast
                                .createToast(this.activity,
                                        json.getString("body"), true)
                                .show();
                    }
                    this.activity.finishLoading();
                } else if ("0".equals(code)) {
                    if (json.getJSONArray("body") == null) {
                        NewDataToast.createToast(this.activity, "数据错误，请稍后重试",
                                true).show();
                    } else {
                        JSONArray body = json
                                .getJSONArray("body");
                        if (body.length() != 0) {
                            // trainees holds only the page just received, so it is cleared first,
                            // while cachedTrainees accumulates pages. For example, after two pages
                            // of ten rows, cachedTrainees holds 20 and trainees holds 10.
                            this.activity.trainees.clear();
                            // a reload of the first page drops the cached pages
                            if ((this.activity.loadMode == 1)
                                    && (this.activity.cachedTrainees.size() > 0))
                                this.activity.cachedTrainees.clear();
                            int i = 0;
                            while (i < body.length()) {
                                CJsonStuInfo stuInfo = gson
                                        .fromJson(body.getJSONObject(i).toString(),
                                                CJsonStuInfo.class);
                                this.activity.trainees.add(stuInfo);
                                i++;
                            }
                            // Appended after earlier pages unless the reload branch above cleared
                            // them.
                            this.activity.cachedTrainees.addAll(this.activity.trainees);
                            // pageIndex only moves forward after a page that returned rows.
                            this.activity.pageIndex = this.activity.pageIndex + 1;
                            this.activity.pageHelper.hideLoading();
                            this.activity.traineeAdapter.updateTrainees(this.activity.cachedTrainees);
                            // Ends the refresh 100 ms later, posted on the looper of the thread
                            // running onPostExecute.
                            new Handler().postDelayed(new RefreshRunnable(this), 100L);
                            return;
                        }
                        // 刷新第一页没有数据: 清空列表
                        if (this.activity.loadMode == 1) {
                            this.activity.cachedTrainees.clear();
                            this.activity.traineeAdapter.updateTrainees(this.activity.cachedTrainees);
                        }
                        // An empty array in other load modes leaves cachedTrainees as it is;
                        // finishLoading runs either way.
                        this.activity.finishLoading();
                    }
                }
            } catch (Exception e) {
                NewDataToast.createToast(this.activity, "数据错误，请稍后重试", true)
                        .show();
                this.activity.finishLoading();
                e.printStackTrace();
            }
        } else {
            NewDataToast.createToast(this.activity, "数据错误，请稍后重试", true)
                    .show();
            this.activity.finishLoading();
        }
    }
}
