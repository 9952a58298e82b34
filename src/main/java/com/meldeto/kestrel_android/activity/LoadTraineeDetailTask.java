/*
 * Fetches one trainee's training and score summary, keyed by the sfzhm, cx and dqbh intent extras,
 * and fills AnchorTraineeDetailActivity. The loader dialog is dismissed first; a null or
 * property-less result skips parsing and shows the generic error toast. Code "1" shows the
 * server's body text, while code "0" maps a CJsonTrainBean onto three stages, each with a time, a
 * score and a pair of status check boxes. An empty string leaves the matching view as it was.
 */
package com.meldeto.kestrel_android.activity;

import com.google.gson.Gson;
import com.meldeto.kestrel_android.async.BaseAsyncTask;
import com.meldeto.kestrel_android.model.CJsonTrainBean;
import com.meldeto.kestrel_android.util.CommonUtils;
import com.meldeto.kestrel_android.util.NewDataToast;
import com.meldeto.kestrel_android.net.WebServiceClient;

import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

class LoadTraineeDetailTask extends BaseAsyncTask<Void, Void, SoapObject> {
    final AnchorTraineeDetailActivity activity;

    LoadTraineeDetailTask(AnchorTraineeDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected SoapObject doInBackground(Void... params) {
        return WebServiceClient.invokeBySfzhmCxDqbh("queryTrainAndScore", this.activity.getIntent().getStringExtra("sfzhm"), this.activity.getIntent().getStringExtra("cx"), this.activity.getIntent().getStringExtra("dqbh"));
    }

    @Override
    protected void onPostExecute(SoapObject result) {
        // Dismissed before any branch, so the dialog closes on success, error and exception alike.
        this.activity.getLoader().dismiss();
        // A result with no properties counts as a failure, just like null; both skip to the toast
        // after this block.
        if(result != null && (result.getPropertyCount() != 0)) {
            try {
                Gson gson = new Gson();
                String response = result.getProperty("return") == null ? "" : result.getProperty("return").toString();
                JSONObject json = new JSONObject(response);
                String code = json.getString("code");
                // A code "1" reply carries a message string in body, shown as the toast text.
                if("1".equals(code)) {
                    if(json.getString("body") == null) {
                        NewDataToast.createToast(this.activity, "数据错误，请稍后重试", true).show();
                    }
                    else {
                        NewDataToast.createToast(this.activity, json.getString("body"), true).show();
                    }
                }
                else if("0".equals(code)) {
                    if(json.getJSONObject("body") == null) {
                        NewDataToast.createToast(this.activity, "数据错误，请稍后重试", true).show();
                    }
                    else {
                        // Here body is a JSON object rather than an array, and Gson maps it to one
                        // CJsonTrainBean.
                        CJsonTrainBean bean = gson.fromJson(json.getJSONObject("body").toString(), CJsonTrainBean.class);
                        String time;
                        if(!"".equals(bean.getOneTime())) {
                            time = bean.getOneTime();
                            // Region "1" reports durations in minutes, shown formatted
                            if("1".equals(this.activity.region)) {
                                if(time.contains("分钟")) {
                                    time = time.replaceAll("分钟", "");
                                }

                                // Example: "45分钟" is stripped to "45" and formatDuration receives
                                // 45; text that is still not a plain integer makes parseInt throw,
                                // the catch shows the generic toast and all later fields stay
                                // unfilled.
                                this.activity.doneTimeOne.setText(CommonUtils.formatDuration(Integer.parseInt(time)));
                            }
                            else {
                                // Outside region "1" the server's time text is shown unchanged,
                                // unit suffix included.
                                this.activity.doneTimeOne.setText(time);
                            }
                        }

                        if(!"".equals(bean.getOneScore())) {
                            this.activity.resultOne.setText(bean.getOneScore());
                        }

                        if(!"".equals(bean.getOneStatus())) {
                            // Only the exact text "通过" checks the first box; any other non-empty
                            // status checks the second box.
                            if("通过".equals(bean.getOneStatus())) {
                                this.activity.stateOneBox1.setChecked(true);
                            }
                            else {
                                this.activity.stateOneBox2.setChecked(true);
                            }
                        }

                        // Stage two repeats the stage-one steps on doneTimeTwo, resultTwo and the
                        // stateTwo boxes.
                        if(!"".equals(bean.getTwoTime())) {
                            time = bean.getTwoTime();
                            if("1".equals(this.activity.region)) {
                                if(time.contains("分钟")) {
                                    time = time.replaceAll("分钟", "");
                                }

                                this.activity.doneTimeTwo.setText(CommonUtils.formatDuration(Integer.parseInt(time)));
                            }
                            else {
                                this.activity.doneTimeTwo.setText(time);
                            }
                        }

                        if(!"".equals(bean.getTwoScore())) {
                            this.activity.resultTwo.setText(bean.getTwoScore());
                        }

                        if(!"".equals(bean.getTwoStatus())) {
                            if("通过".equals(bean.getTwoStatus())) {
                                this.activity.stateTwoBox1.setChecked(true);
                            }
                            else {
                                this.activity.stateTwoBox2.setChecked(true);
                            }
                        }

                        // Stage three follows the same steps; an exception in an earlier stage
                        // leaves this stage unfilled.
                        if(!"".equals(bean.getThreeTime())) {
                            time = bean.getThreeTime();
                            if("1".equals(this.activity.region)) {
                                if(time.contains("分钟")) {
                                    time = time.replaceAll("分钟", "");
                                }

                                this.activity.doneTimeThree.setText(CommonUtils.formatDuration(Integer.parseInt(time)));
                            }
                            else {
                                this.activity.doneTimeThree.setText(time);
                            }
                        }

                        if(!"".equals(bean.getThreeScore())) {
                            this.activity.resultThree.setText(bean.getThreeScore());
                        }

                        if(!"".equals(bean.getThreeStatus())) {
                            if("通过".equals(bean.getThreeStatus())) {
                                this.activity.stateThreeBox1.setChecked(true);
                            }
                            else {
                                this.activity.stateThreeBox2.setChecked(true);
                            }
                        }
                    }
                }
            }
            catch(Exception e) {
                // Covers JSON errors, a missing body and number parsing; views set before the
                // throw keep their new values.
                NewDataToast.createToast(this.activity, "数据错误，请稍后重试", true).show();
                e.printStackTrace();
            }

            // Returning here limits the toast below to the null or property-less result.
            return;
        }

        NewDataToast.createToast(this.activity, "数据错误，请稍后重试", true).show();
    }
}
