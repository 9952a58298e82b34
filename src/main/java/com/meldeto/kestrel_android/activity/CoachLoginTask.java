/*
 * Logs a coach in over the web service on a background thread, then on the UI thread parses the
 * JSON reply. On success it fills the activity's preference store and the static Constants session
 * fields, starts the push service and closes the login screen. The account and password are read
 * from the activity's edit fields twice: once for the request and again after success for what is
 * stored. The activity's loader is dismissed first, whatever the outcome.
 */
package com.meldeto.kestrel_android.activity;

import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.meldeto.kestrel_android.config.Constants;
import com.meldeto.kestrel_android.model.CJsonCoachInfo;
import com.meldeto.kestrel_android.net.WebServiceClient;
import com.meldeto.kestrel_android.async.BaseAsyncTask;
import com.meldeto.kestrel_android.util.CommonUtils;
import com.meldeto.kestrel_android.util.NewDataToast;

import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

class CoachLoginTask extends BaseAsyncTask<Void, Void, SoapObject> {

	final LoginActivity activity;

	CoachLoginTask(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	protected SoapObject doInBackground(Void... params) {

		// Both values are trimmed, so leading or trailing spaces in either field are never sent to
		// coachLogin.
		String account = activity.accountEdit.getText().toString().trim();
		String pwd = activity.passwordEdit.getText().toString().trim();
		return WebServiceClient
				.invokeLogin("coachLogin", new String[] { "identifyNum", "password" }, new String[] { account, pwd });
	}

	@Override
	protected void onPostExecute(SoapObject result) {
		if (this.activity.getLoader() != null) {
			this.activity.getLoader().dismiss();
		}
		// A null or property-less SOAP reply shows only the generic retry toast and leaves the
		// screen open.
		if (result == null || result.getPropertyCount() == 0) {
			NewDataToast.createToast(this.activity, "数据错误，请稍后重试",true).show();
		} else {
			try {
				Gson gson = new Gson();
				String callResult = "";
				// A missing return property becomes an empty string, which the JSONObject
				// constructor rejects, so that case ends in the catch toast.
				if (result.getProperty("return") == null) {
					callResult = "";

				} else {
					callResult = result.getProperty("return").toString();
				}
				JSONObject obj = new JSONObject(callResult);
				String callCode = obj.getString("code");

				// Code 1 carries a message string in body, which is shown as is. Codes other than
				// 0 and 1 show nothing and keep the screen open.
				if ("1".equals(callCode)) {

					NewDataToast.createToast(this.activity, obj.getString("body"),true).show();
				} else if ("0".equals(callCode)) {
					if (obj.getJSONObject("body") == null) {
						NewDataToast.createToast(this.activity, "数据错误，请稍后重试",true).show();
					} else {
						NewDataToast.createToast(this.activity, "登陆成功",true).show();
						CJsonCoachInfo coach = gson
								.fromJson(obj.getJSONObject("body").toString(),
										CJsonCoachInfo.class);

						// Session state is shared through static Constants fields, and userType is
						// set to "2" on this path.
						Constants.isLoggedIn = true;
						Constants.userType = "2";
						String account = activity.accountEdit.getText().toString().trim();

						// Each absent profile field becomes an empty string, so the preference
						// store never receives null for these keys.
						String ciCityName = coach.getCiCityName() == null ? "" : coach.getCiCityName().toString();
						String ciAge = coach.getCiAge() == null ? "" : coach.getCiAge().toString();
						String ciTelephone = coach.getCiTelephone() == null ? "" : coach.getCiTelephone().toString();
						String ciName = coach.getCiName() == null ? "" : coach.getCiName().toString();
						String ciPermitCarType = coach.getCiPermitCarType() == null ? "" : coach
								.getCiPermitCarType().toString();
						String ciPermitNum = coach.getCiPermitNum() == null ? "" : coach.getCiPermitNum().toString();
						String ciPhoto = coach.getPhoto() == null ? "" : coach.getPhoto().toString();
						String ciSchoolName = coach.getCiSchoolName() == null ? "" : coach.getCiSchoolName()
								.toString();
						String ciSchool = coach.getCiSchool() == null ? "" : coach.getCiSchool().toString();
						String id = coach.getId() == null ? "" : coach.getId().toString();
						String ciIdentifyNum = coach.getCiIdentifyNum() == null ? "" : coach.getCiIdentifyNum()
								.toString();
						String ciDrivingNum = coach.getCiDrivingNum() == null ? "" : coach.getCiDrivingNum().toString();
						String ciAddress = coach.getCiAddress() == null ? "" : coach.getCiAddress().toString();
						String ciJianJie = coach.getJianjie() == null ? "" : coach.getJianjie().toString();
						String headImg = coach.getHeadImg() == null ? "" : coach.getHeadImg().toString();

						// Most keys mirror the field names, but id is stored as coachId and the
						// description as ciDesc.
						activity.prefStore.putString("userName", account);
						activity.prefStore.putString("ciCityName", ciCityName);
						activity.prefStore.putString("ciAge", ciAge);
						activity.prefStore.putString("ciTelephone", ciTelephone);
						activity.prefStore.putString("ciName", ciName);
						activity.prefStore.putString("ciPermitCarType", ciPermitCarType);
						activity.prefStore.putString("ciPermitNum", ciPermitNum);
						activity.prefStore.putString("ciPhoto", ciPhoto);
						activity.prefStore.putString("ciSchoolName", ciSchoolName);

						activity.prefStore.putString("ciIdentifyNum", ciIdentifyNum);
						activity.prefStore.putString("coachId", id);
						activity.prefStore.putString("ciDrivingNum", ciDrivingNum);
						activity.prefStore.putString("ciSchool", ciSchool);
						activity.prefStore.putString("ciAddress", ciAddress);
						activity.prefStore.putString("ciDesc", ciJianJie);
						activity.prefStore.putString("headImg", headImg);
						// Only the MD5 digest of the trimmed password, from CommonUtils.md5, is
						// kept.
						activity.prefStore
								.putString("passWord", CommonUtils.md5(activity.passwordEdit.getText().toString().trim()));
						Constants.coachId = id;
						Constants.userName = account;
						// The push service is initialized after the session fields are set and
						// before the activity finishes.
						PushManager.getInstance().initialize(activity.getApplicationContext());
						activity.finish();

					}
				}
			} catch (Exception e) {
				// Any parse failure lands here and shows the same retry toast, including a missing
				// key or a body that does not map onto CJsonCoachInfo.
				NewDataToast.createToast(this.activity, "数据错误，请稍后重试",true).show();
				e.printStackTrace();
			}
		}
	}

}
