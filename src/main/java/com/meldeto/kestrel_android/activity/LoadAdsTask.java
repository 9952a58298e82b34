/*
 * Fetches banner ads from the "getAppAds" web service call and hands their image values to
 * MainNewActivity. onResult parses the "return" property of the SOAP reply as a JSON object, and
 * its "code" field selects the path. Code "1" shows the "body" text as a toast, and code "0" reads
 * "body" as an array of ads. An empty array falls back to the activity's default banners, and so
 * does any exception.
 */
package com.meldeto.kestrel_android.activity;

import com.google.gson.Gson;
import com.meldeto.kestrel_android.async.BaseAsyncTask;
import com.meldeto.kestrel_android.model.CJsonAd;
import com.meldeto.kestrel_android.net.WebServiceClient;
import com.meldeto.kestrel_android.util.NewDataToast;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

class LoadAdsTask extends BaseAsyncTask<String, Void, SoapObject> {
    final MainNewActivity activity;

    LoadAdsTask(MainNewActivity activity) {
        this.activity = activity;
    }

    @Override
    protected SoapObject request(String... params) {
        return WebServiceClient.invokeTypeLocation("getAppAds", "2", "10");
    }

    @Override
    protected void onResult(SoapObject result) {
        try {
            Gson gson = new Gson();
            // A missing "return" property becomes an empty string, which the JSONObject
            // constructor rejects, so that case ends in the catch block below.
            String resultInfo = (result.getProperty("return") == null ? "" : result.getProperty("return").toString());
            JSONObject jsonObject = new JSONObject(resultInfo);
            String code = jsonObject.getString("code");

            if ("1".equals(code)) {
                //错误

                NewDataToast.createToast(activity, jsonObject.getString("body"), true).show();
            } else if ("0".equals(code)) {
                JSONArray jsonArray = jsonObject.getJSONArray("body");
                if (jsonArray.length() == 0) {
                    activity.showDefaultBanners();
                } else if (jsonArray.length() > 0) {
                    // Banner order follows the array order; for example, three ads give a
                    // three-element array holding each ad's IMG value in turn.
                    String[] banners = new String[jsonArray.length()];
                    for (int i = 0; i < jsonArray.length(); i++) {
                        CJsonAd bean = gson.fromJson(jsonArray.get(i).toString(), CJsonAd.class);
                        banners[i] = bean.getIMG();
                    }
                    activity.setBanners(banners);
                }

            }
        } catch (Exception e) {
            NewDataToast.createToast(activity,
                    "数据错误，请稍后重试", true).show();
            activity.showDefaultBanners();
        }

    }
}
