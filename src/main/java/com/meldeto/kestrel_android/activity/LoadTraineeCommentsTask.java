/*
 * Loads one page of evaluations for the identifier stored under ciIdentifyNum and feeds it to
 * TraineeCommentListActivity's comments list and adapter. The page number is the activity's
 * pageIndex, advanced only after a non-empty page. onPostExecute hides the loading view first,
 * then code "1" shows the server message, code "0" parses the evaluation array, and exceptions
 * show a generic error. Non-empty pages, code "1" and exceptions end by posting a refresh-complete
 * runnable 100 ms later; an empty page calls finishLoading instead.
 */
package com.meldeto.kestrel_android.activity;

import android.os.Handler;

import com.google.gson.Gson;
import com.meldeto.kestrel_android.async.BaseAsyncTask;
import com.meldeto.kestrel_android.model.CJsonOrderEvaluateBean;
import com.meldeto.kestrel_android.util.NewDataToast;
import com.meldeto.kestrel_android.net.WebServiceClient;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

import java.util.ArrayList;

class LoadTraineeCommentsTask extends BaseAsyncTask<String, Void, SoapObject> {
    final TraineeCommentListActivity activity;

    LoadTraineeCommentsTask(TraineeCommentListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected SoapObject doInBackground(String... params) {
        // ciIdentifyNum falls back to an empty string when nothing is stored; the page size is 10.
        return WebServiceClient.invokeBpjrPage("getSchOrCoachEvaluates", this.activity.prefStore.getString("ciIdentifyNum", ""), "2", "", "1", Integer.valueOf(10), Integer.valueOf(this.activity.pageIndex));
    }

    @Override
    protected void onPostExecute(SoapObject result) {
        // Runs before parsing, so the loading view is hidden on every outcome, including a thrown
        // exception.
        this.activity.hideLoading();
        try {
            Gson gson = new Gson();
            String response = result.getProperty("return") == null ? "" : result.getProperty("return").toString();
            JSONObject json = new JSONObject(response);
            String code = json.getString("code");
            if("1".equals(code)) {
                NewDataToast.createToast(this.activity, json.getString("body"), true).show();
                // The paging footer is hidden only when pageHelper reports it is showing.
                if(this.activity.pageHelper.isLoading()) {
                    this.activity.pageHelper.hideLoading();
                }

                new Handler().postDelayed(new DelayedCommentRefreshRunnable(this), 100);
            }
            else if("0".equals(code)) {
                if(json.getJSONArray("body") == null) {
                    NewDataToast.createToast(this.activity, "数据错误，请稍后重试", true).show();
                }
                else {
                    JSONArray body = json.getJSONArray("body");
                    if(body.length() != 0) {
                        // comments is emptied before each page, so it holds only the page just
                        // parsed; updateComments receives it with loadMode.
                        if(this.activity.comments.size() > 0) {
                            this.activity.comments.clear();
                        }

                        for(int i = 0; i < body.length(); ++i) {
                            CJsonOrderEvaluateBean bean = gson.fromJson(body.getJSONObject(i).toString(), CJsonOrderEvaluateBean.class);
                            this.activity.comments.add(bean);
                        }

                        // Advanced only here, so an empty or failed page is requested again on the
                        // next load.
                        ++this.activity.pageIndex;
                        this.activity.pageHelper.hideLoading();
                        this.activity.commentAdapter.updateComments(this.activity.comments, this.activity.loadMode);
                        new Handler().postDelayed(new CommentPageRefreshRunnable(this), 100);
                        return;
                    }

                    // 空的一页也交给列表: 刷新时清空
                    this.activity.commentAdapter.updateComments(new ArrayList<CJsonOrderEvaluateBean>(), this.activity.loadMode);
                    // An empty page calls finishLoading instead of posting a delayed refresh
                    // runnable.
                    this.activity.finishLoading();
                }
            }
        }
        catch(Exception e) {
            // Hides the footer without the isLoading check used in the code "1" branch.
            this.activity.pageHelper.hideLoading();
            NewDataToast.createToast(this.activity, "数据错误，请稍后重试", true).show();
            new Handler().postDelayed(new DelayedCommentRefreshRunnable(this), 100);
        }
    }
}
