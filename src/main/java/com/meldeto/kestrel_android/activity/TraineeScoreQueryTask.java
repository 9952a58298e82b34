/*
 * Queries a trainee's training time, score and pass status for three subjects
 * ("queryTrainAndScore") by identity number, car type and area from SearchWholeTraineeActivity.
 * The results fill the three matching rows of the screen. The area and region codes set by
 * AreaChoiceListener drive the request and the time display: in region "1" a time is read as a
 * whole number of minutes and formatted by CommonUtils.formatDuration; otherwise it is shown as
 * received. Empty fields leave their views untouched, and any failure shows a toast.
 */
package com.meldeto.kestrel_android.activity;

import com.meldeto.kestrel_android.async.BaseAsyncTask;
import com.meldeto.kestrel_android.model.CJsonTrainBean;
import com.meldeto.kestrel_android.net.WebServiceClient;
import com.meldeto.kestrel_android.util.CommonUtils;
import com.meldeto.kestrel_android.util.NewDataToast;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

class TraineeScoreQueryTask extends BaseAsyncTask<Void, Void, SoapObject> {

    private final SearchWholeTraineeActivity activity;

    TraineeScoreQueryTask(SearchWholeTraineeActivity activity) {
        this.activity = activity;
    }

    @Override
    protected SoapObject request(Void... params) {
        // The car type is sent as the label text chosen in the car-type dialog; area is empty when
        // the second area option was chosen.
        return WebServiceClient.invokeBySfzhmCxDqbh("queryTrainAndScore",
                activity.identityEdit.getText().toString(), activity.catTypeView
                        .getText().toString(), activity.area);
    }

    @Override
    protected void onResult(SoapObject result) {
        // Unlike the other tasks, this one dismisses the loader without a null check, so the
        // loader must exist when the result arrives.
        activity.getLoader().dismiss();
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
            // For code "1" the body is the server's error message, shown as a toast.
            if ("1".equals(code)) {// 错误
                if (object.getString("body") == null) {
                    NewDataToast.createToast(activity,
                            "数据错误，请稍后重试",
                            true).show();
                } else {
                    NewDataToast.createToast(activity,
                            object.getString("body"), true).show();
                }
            } else if ("0".equals(code)) {// 正确
                // For code "0" the body must be a JSON object; getJSONObject throws for any other
                // type, which ends in the catch toast.
                if (object.getJSONObject("body") == null) {
                    NewDataToast.createToast(activity,
                            "数据错误，请稍后重试",
                            true).show();
                } else {
                    // Gson maps the body object onto CJsonTrainBean, one time/score/status triple
                    // for each of the three rows.
                    CJsonTrainBean bean = gson.fromJson(object
                            .getJSONObject("body").toString(), CJsonTrainBean.class);
                    // An empty time leaves the view with whatever it showed before.
                    if (!"".equals(bean.getOneTime())) {
                        String temp = bean.getOneTime();
                        if ("1".equals(activity.region)) {
                            // In region "1" the unit suffix 分钟 is stripped first, so "90分钟"
                            // becomes "90", which parseInt turns into 90 for formatDuration. Any
                            // other non-digit text makes parseInt throw, and the catch shows the
                            // error toast.
                            if (temp.contains("分钟")){
                                temp = temp.replaceAll("分钟","");
                            }
                            activity.doneTimeOne.setText(CommonUtils.formatDuration(Integer
                                    .parseInt(temp)));
                        }else{
                            // In other regions the time text is shown unchanged.
                            activity.doneTimeOne.setText(temp);
                        }
                    }
                    if (!"".equals(bean.getOneScore())) {
                        activity.resultOne.setText(bean.getOneScore());
                    }
                    if (!"".equals(bean.getOneStatus())) {
                        // Only the exact status 通过 ticks the first box; any other non-empty status
                        // ticks the second. Boxes are only ever set to checked here, never
                        // cleared.
                        if ("通过".equals(bean.getOneStatus())) {
                            activity.stateOneCheck1.setChecked(true);
                        } else {
                            activity.stateOneCheck2.setChecked(true);
                        }

                    }

                    // The second row follows the first row's rules, using its own fields and
                    // views.
                    if (!"".equals(bean.getTwoTime())) {
                        String temp = bean.getTwoTime();
                        if ("1".equals(activity.region)) {
                            if (temp.contains("分钟")){
                                temp = temp.replaceAll("分钟","");
                            }
                            activity.doneTimeTwo.setText(CommonUtils.formatDuration(Integer
                                    .parseInt(temp)));
                        }else{
                            activity.doneTimeTwo.setText(temp);
                        }
                    }
                    if (!"".equals(bean.getTwoScore())) {
                        activity.resultTwo.setText(bean.getTwoScore());
                    }
                    if (!"".equals(bean.getTwoStatus())) {
                        if ("通过".equals(bean.getTwoStatus())) {
                            activity.stateTwoCheck1.setChecked(true);
                        } else {
                            activity.stateTwoCheck2.setChecked(true);
                        }

                    }
                    // The third row follows the same rules with its own fields and views.
                    if (!"".equals(bean.getThreeTime())) {
                        String temp = bean.getThreeTime();
                        if ("1".equals(activity.region)) {
                            if (temp.contains("分钟")){
                                temp = temp.replaceAll("分钟","");
                            }
                            activity.doneTimeThree.setText(CommonUtils
                                    .formatDuration(Integer.parseInt(temp)));
                        }else{
                            activity.doneTimeThree.setText(temp);
                        }
                    }
                    if (!"".equals(bean.getThreeScore())) {
                        activity.resultThree.setText(bean.getThreeScore());
                    }
                    if (!"".equals(bean.getThreeStatus())) {
                        if ("通过".equals(bean.getThreeStatus())) {
                            activity.stateThreeCheck1.setChecked(true);
                        } else {
                            activity.stateThreeCheck2.setChecked(true);
                        }

                    }

                }
            }

        } catch (Exception e) {
            // Invalid JSON, a missing key or non-numeric minutes all end here with the generic
            // message.
            NewDataToast.createToast(activity,
                    "数据错误，请稍后重试", true)
                    .show();
            e.printStackTrace();
        }
    }
}
