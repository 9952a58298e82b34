/*
 * Loads the first page of getMyStudentsByCoachAccount for one trainee and fills the
 * AnchoredTraineeActivity's detail views from the first returned record. The request uses the
 * intent's identity extra, the ciIdentifyNum preference and the activity's subject string parsed
 * as an int. It always asks for page 1 with size 10. On code "0" with a non-empty array, stuList
 * is replaced by the parsed CJsonStuInfo records and each text view gets the matching field or a
 * placeholder. A phone click listener is then attached and TraineeSuspendLoadTask starts, using
 * the idCardNo stored here. Code "1", an empty array and any exception end in showNoDataView;
 * other codes do nothing.
 */
package com.meldeto.kestrel_android.activity;

import com.meldeto.kestrel_android.R;
import com.meldeto.kestrel_android.async.BaseAsyncTask;
import com.meldeto.kestrel_android.model.CJsonStuInfo;
import com.meldeto.kestrel_android.net.WebServiceClient;
import com.meldeto.kestrel_android.util.CommonUtils;
import com.meldeto.kestrel_android.util.NewDataToast;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

class TraineeListLoadTask extends BaseAsyncTask<Void, Void, SoapObject> {
    final AnchoredTraineeActivity activity;

    TraineeListLoadTask(AnchoredTraineeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected SoapObject doInBackground(Void... params) {
        String identity = this.activity.getIntent().getStringExtra("identity");
        String coachIdentity = this.activity.prefStore.getString("ciIdentifyNum", "");
        // A non-numeric subject makes Integer.parseInt throw here, before any request is sent.
        Integer subject = Integer.valueOf(Integer
                .parseInt(this.activity.subject));
        // The page number is fixed at 1 with size 10, and only the first record is ever displayed.
        return WebServiceClient.invokeQueryFpPage("getMyStudentsByCoachAccount",
                identity, coachIdentity, "", subject, "1", Integer.valueOf(10),
                Integer.valueOf(1));
    }

    @Override
    protected void onPostExecute(SoapObject result) {
        // A null result throws on getProperty and is handled by the catch like a parse failure.
        try {
            Gson gson = new Gson();
            String response = result.getProperty("return") == null ? ""
                    : result.getProperty("return").toString();
            JSONObject json = new JSONObject(response);
            String code = json.getString("code");
            // Code "1" means body holds a message string; it is toasted and the no-data view
            // shown.
            if ("1".equals(code)) {
                if (json.getString("body") == null) {
                    this.activity.showNoDataView();
                    NewDataToast.createToast(this.activity, "数据错误，请稍后重试",
                            true).show();
                } else {
                    this.activity.showNoDataView();
                    NewDataToast
                            .createToast(
                                    this.activity,
                                    json.getString("body"),
                                    true).show();
                }
            } else if ("0".equals(code)) {
                if (json.getJSONArray("body") == null) {
                    this.activity.showNoDataView();
                    NewDataToast.createToast(this.activity, "数据错误，请稍后重试",
                            true).show();
                } else {
                    JSONArray body = json.getJSONArray("body");
                    if (body.length() != 0) {
                        // stuList is cleared and refilled, so a repeat load replaces the records
                        // rather than appending.
                        this.activity.stuList.clear();
                        for (int j = 0; j < body.length(); j++) {
                            CJsonStuInfo stuInfo = gson
                                    .fromJson(body.getJSONObject(j).toString(),
                                            CJsonStuInfo.class);
                            this.activity.stuList.add(stuInfo);
                        }
                        // Each field check tests for empty before null. A null value passes the
                        // first test, fails the null comparison and takes the else branch.
                        if ((!"".equals(this.activity.stuList
                                .get(0).getXM()))
                                && (this.activity.stuList
                                .get(0).getXM() != null)) {
                            this.activity.nameText
                                    .setText(this.activity.stuList
                                            .get(0).getXM());
                        } else {
                            this.activity.nameText.setText("");
                        }
                        // With a value, the text gets a phone icon on its left; the placeholder
                        // branch leaves the drawables as they were.
                        if ((!"".equals(this.activity.stuList
                                .get(0).getLXDH()))
                                && (this.activity.stuList
                                .get(0).getLXDH() != null)) {
                            this.activity.phoneText.setText(
                                    this.activity.stuList
                                            .get(0).getLXDH());
                            this.activity.phoneText
                                    .setCompoundDrawablesWithIntrinsicBounds(
                                            R.drawable.mobile_phone_ico, 0,
                                            0, 0);
                        } else {
                            this.activity.phoneText
                                    .setText("暂无联系方式");
                        }
                        // XB picks the name's right-side icon and which photo loader runs. "男"
                        // gives the male icon and loadMalePhoto, and "女" gives the female icon and
                        // loadFemalePhoto. Any other non-empty value runs only loadFemalePhoto,
                        // with no icon. An empty or null XB skips all of this and leaves sexText
                        // unchanged.
                        if ((!"".equals(this.activity.stuList
                                .get(0).getXB()))
                                && (this.activity.stuList
                                .get(0).getXB() != null)) {
                            if ("男".equals(this.activity.stuList
                                    .get(0).getXB())) {
                                this.activity.nameText
                                        .setCompoundDrawablesWithIntrinsicBounds(
                                                0,
                                                0,
                                                R.drawable.male_icon,
                                                0);
                                this.activity.loadMalePhoto();
                            } else if ("女".equals(this.activity.stuList
                                    .get(0).getXB())) {
                                this.activity.nameText
                                        .setCompoundDrawablesWithIntrinsicBounds(
                                                0,
                                                0,
                                                R.drawable.female_icon,
                                                0);
                                this.activity.loadFemalePhoto();
                            } else {
                                this.activity.loadFemalePhoto();
                            }
                            this.activity.sexText
                                    .setText(this.activity.stuList
                                            .get(0).getXB());
                        }
                        if ((!"".equals(this.activity.stuList
                                .get(0).getTRAIN_STATE()))
                                && (this.activity.stuList
                                .get(0).getTRAIN_STATE() != null))
                            this.activity.stateText
                                    .setText(this.activity.stuList
                                            .get(0)
                                            .getTRAIN_STATE());
                        else
                            this.activity.stateText
                                    .setText("暂无学习状态");
                        if ((!"".equals(this.activity.stuList
                                .get(0).getCX()))
                                && (this.activity.stuList
                                .get(0).getCX() != null))
                            this.activity.carTypeText
                                    .setText(this.activity.stuList
                                            .get(0).getCX());
                        else
                            this.activity.carTypeText.setText("暂无车型");
                        // KSRQ and CRDATE are both passed through CommonUtils.formatDate before
                        // display.
                        if ((!"".equals(this.activity.stuList
                                .get(0).getKSRQ()))
                                && (this.activity.stuList
                                .get(0).getKSRQ() != null))
                            this.activity.passDateText
                                    .setText(CommonUtils
                                            .formatDate(this.activity.stuList
                                                    .get(0)
                                                    .getKSRQ()));
                        else
                            this.activity.passDateText
                                    .setText("暂无信息");
                        if ((!"".equals(this.activity.stuList
                                .get(0).getCRDATE()))
                                && (this.activity.stuList
                                .get(0).getCRDATE() != null))
                            this.activity.applyText
                                    .setText(CommonUtils
                                            .formatDate(this.activity.stuList
                                                    .get(0)
                                                    .getCRDATE()));
                        else
                            this.activity.applyText.setText("暂无报名信息");
                        if ((!"".equals(this.activity.stuList
                                .get(0).getSFZMHM()))
                                && (this.activity.stuList
                                .get(0).getSFZMHM() != null))
                            this.activity.identityNoText
                                    .setText(this.activity.stuList
                                            .get(0).getSFZMHM());
                        else
                            this.activity.identityNoText
                                    .setText("暂无身份证号码");
                        if ((!"".equals(this.activity.stuList
                                .get(0).getFINISH_TRAIN()))
                                && (this.activity.stuList
                                .get(0).getFINISH_TRAIN() != null)) {
                            // FINISH_TRAIN is parsed as an int and formatted by
                            // CommonUtils.formatDuration. A non-numeric value throws here, and the
                            // catch then shows the error toast and no-data view after the earlier
                            // fields were already filled.
                            int k = Integer
                                    .parseInt(this.activity.stuList
                                            .get(0)
                                            .getFINISH_TRAIN());
                            this.activity.trainTimeText
                                    .setText(CommonUtils
                                            .formatDuration(k));
                        } else {
                            this.activity.trainTimeText.setText("暂无学时信息");
                        }
                        // Stored for TraineeSuspendLoadTask, which sends it as its first query
                        // argument; it is copied without any empty or null check.
                        this.activity.idCardNo = this.activity.stuList.get(0).getSFZMHM();
                        // The listener reads stuList when clicked, so it dials whichever record is
                        // first at that moment.
                        this.activity.phoneText.setOnClickListener(new PhoneCallClickListener(this));
                        // The dqbh extra selects extraText: exactly "3502" gives "1", and anything
                        // else, including a missing extra, gives "2".
                        if ("3502".equals(this.activity.getIntent().getStringExtra("dqbh"))) {
                            this.activity.extraText = "1";
                        } else {
                            this.activity.extraText = "2";
                        }
                        this.activity.pageHelper.hideLoading();
                        // The suspend load starts only after idCardNo is set, because it sends
                        // that value; the return that follows skips showNoDataView.
                        new TraineeSuspendLoadTask(
                                this.activity)
                                .executeOnPool(
                                        new Void[0]);
                        return;
                    }
                    // Reached when body is an empty array.
                    this.activity.showNoDataView();
                }
            }
        } catch (Exception e) {
            // Any JSON, Gson, parsing or view exception shows the generic toast and the no-data
            // view.
            NewDataToast.createToast(this.activity, "数据错误，请稍后重试", true)
                    .show();
            this.activity.showNoDataView();
            e.printStackTrace();
        }
    }
}
