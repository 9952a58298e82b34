/*
 * Loads one page of the coach's assigned trainees for activity.selectedDate and feeds it into
 * LookUpTraineeAllotActivity's paged list. Two counters drive it. activity.page says whether this
 * is a fresh first page. activity.pageNo is sent to the service and advanced after each non-empty
 * page. A first page replaces both the adapter contents and activity.loadedStudents, and later
 * pages are appended to both. The pull-to-refresh state ends either through finishRefresh or
 * through a PageReloadRunnable posted after the list is updated.
 */
package com.meldeto.kestrel_android.activity;

import android.os.Handler;

import com.google.gson.Gson;
import com.meldeto.kestrel_android.async.BaseAsyncTask;
import com.meldeto.kestrel_android.model.CJsonStuInfo;
import com.meldeto.kestrel_android.net.WebServiceClient;
import com.meldeto.kestrel_android.util.NewDataToast;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

class LoadTraineePageTask extends BaseAsyncTask<Void, Void, SoapObject> {

    final LookUpTraineeAllotActivity activity;

    LoadTraineePageTask(LookUpTraineeAllotActivity activity) {
        this.activity = activity;
    }

    @Override
    protected SoapObject request(Void... params) {
        // The coach comes from the "ciIdentifyNum" preference, defaulting to an empty string, and
        // pageNo supplies the page to fetch.
        return WebServiceClient.invokeCoachFpPage("getMyStudentByFp", activity.prefStore.getString("ciIdentifyNum", ""), activity.selectedDate, activity.pageSize, "1", 10, activity.pageNo);
    }

    @Override
    protected void onResult(SoapObject result) {
        if (result != null && result.getPropertyCount() != 0) {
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
                    } else {
                        NewDataToast.createToast(activity, jsonObject.getString("body"), true).show();
                        activity.finishRefresh();
                    }

                } else if ("0".equals(code)) {
                    if (jsonObject.getJSONArray("body") == null) {
                        NewDataToast.createToast(activity,
                                "数据错误，请稍后重试", true).show();

                    } else {
                        JSONArray jsonArray = jsonObject.getJSONArray("body");
                        if (jsonArray.length() != 0) {
                            //每次更换日期时先清空
                            if (activity.page == 1 && activity.loadedStudents.size() > 0) {
                                activity.loadedStudents.clear();
                            }
                            // students holds only the current page, and that is what the adapter
                            // receives below.
                            activity.students.clear();


                            for (int i = 0; i < jsonArray.length(); i++) {
                                CJsonStuInfo bean = gson.fromJson(jsonArray.getJSONObject(i).toString(), CJsonStuInfo.class);
                                activity.students.add(bean);

                            }
                            activity.loadedStudents.addAll(activity.students);
                            // For example, after a load with pageNo 1 the next request asks for
                            // page 2; an empty page leaves pageNo unchanged, so a later attempt
                            // asks for the same page again.
                            activity.pageNo += 1;
                            activity.pageHelper.hideLoading();

                            if (activity.page == 1) {
                                activity.allotAdapter.updateTrainees(activity.students);
                            } else {
                                activity.allotAdapter.addData(activity.students);
                            }
                            // The refresh indicator is closed 100 ms after the adapter update
                            // instead of immediately.
                            new Handler().postDelayed(new PageReloadRunnable(LoadTraineePageTask.this), 100);
                        } else {
                            // 刷新第一页没有数据: 清空列表
                            if (activity.page == 1) {
                                activity.students.clear();
                                activity.allotAdapter.updateTrainees(activity.students);
                            }
                            activity.finishRefresh();
                        }
                    }
                }
            } catch (Exception e) {
                NewDataToast.createToast(activity,
                        "数据错误，请稍后重试", true).show();
                activity.finishRefresh();
                e.printStackTrace();
            }

        } else {
            NewDataToast.createToast(activity,
                    "数据错误，请稍后重试", true).show();
        }

    }
}
