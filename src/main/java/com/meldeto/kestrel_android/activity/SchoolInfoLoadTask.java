/*
 * Loads a school's details by the ciSchool preference through getSchInfoByJxbh and fills the
 * AnchoredSchoolActivity's name, telephone and address views. onPostExecute first dismisses the
 * activity's loader, then parses the "return" property as JSON. Code "1" toasts the body message.
 * Code "0" reads body as an object with SI_NAME, SI_TELEPHONE and SI_ADDRESS. The telephone and
 * address values are also kept in the activity's fields.
 */
package com.meldeto.kestrel_android.activity;

import com.meldeto.kestrel_android.async.BaseAsyncTask;
import com.meldeto.kestrel_android.net.WebServiceClient;
import com.meldeto.kestrel_android.util.NewDataToast;

import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

class SchoolInfoLoadTask extends BaseAsyncTask<Void, Void, SoapObject> {
    final AnchoredSchoolActivity activity;

    SchoolInfoLoadTask(AnchoredSchoolActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected SoapObject doInBackground(Void... params) {
        return WebServiceClient.invokeByJxbh("getSchInfoByJxbh",
                this.activity.prefStore.getString("ciSchool", ""));
    }

    @Override
    protected void onPostExecute(SoapObject result) {
        // Dismissed before any check, so the loader closes on success and on failure alike.
        this.activity.getLoader().dismiss();
        // A null result or one with no properties toasts the error and stops here.
        if ((result == null) || (result.getPropertyCount() == 0)) {
            NewDataToast.createToast(this.activity, "数据错误，请稍后重试", true)
                    .show();
            return;
        }
        try {
            // A missing "return" property becomes an empty string, which JSONObject rejects, so
            // that case ends in the catch block.
            String response = result.getProperty("return") == null ? ""
                    : result.getProperty("return").toString();
            JSONObject json = new JSONObject(response);
            String code = json.getString("code");
            // Code "1" means body is a message string to show; codes other than "0" and "1" do
            // nothing.
            if ("1".equals(code)) {
                if (json.getString("body") == null) {
                    NewDataToast.createToast(this.activity, "数据错误，请稍后重试", true)
                            .show();
                } else {
                    NewDataToast
                            .createToast(this.activity,
                                    json.getString("body"), true)
                            .show();
                }
            } else if ("0".equals(code)) {
                if (json.getJSONObject("body") == null) {
                    NewDataToast.createToast(this.activity, "数据错误，请稍后重试", true)
                            .show();
                } else {
                    JSONObject body = json.getJSONObject("body");
                    // An empty field leaves the view's current text untouched. A missing key makes
                    // getString throw, so the catch shows the error toast and the remaining fields
                    // are skipped.
                    if (!"".equals(body.getString("SI_NAME")))
                        this.activity.nameText.setText(body
                                .getString("SI_NAME"));
                    if (!"".equals(body
                            .getString("SI_TELEPHONE"))) {
                        // telephone and address are stored only when non-empty, so an earlier
                        // value survives an empty field in the response.
                        this.activity.telephone = body.getString("SI_TELEPHONE");
                        this.activity.telephoneText.setText(body
                                .getString("SI_TELEPHONE"));
                    }
                    if (!"".equals(body.getString("SI_ADDRESS"))) {
                        this.activity.address = body.getString("SI_ADDRESS");
                        this.activity.addressText
                                .setText(body
                                        .getString("SI_ADDRESS"));
                    }
                }
            }
        } catch (Exception e) {
            // Covers JSON errors and missing keys with the same generic toast.
            NewDataToast.createToast(this.activity, "数据错误，请稍后重试", true)
                    .show();
            e.printStackTrace();
        }
    }
}
