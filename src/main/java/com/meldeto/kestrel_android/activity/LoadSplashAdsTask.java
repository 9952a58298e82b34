/*
 * Fetches app ads for the splash screen and passes their image paths to
 * SplashActivity.loadSplashImage. Only a reply with code "0" and a non-empty body array reaches
 * the activity, one path per element in order. Every other outcome, exceptions included, returns
 * without touching the activity.
 */
package com.meldeto.kestrel_android.activity;

import com.google.gson.Gson;
import com.meldeto.kestrel_android.async.BaseAsyncTask;
import com.meldeto.kestrel_android.model.CJsonAd;
import com.meldeto.kestrel_android.net.WebServiceClient;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

class LoadSplashAdsTask extends BaseAsyncTask<String, Void, SoapObject> {
    final SplashActivity activity;

    LoadSplashAdsTask(SplashActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected SoapObject doInBackground(String... params) {
        // The String parameters passed to execute are not used; the call arguments are fixed.
        return WebServiceClient.invokeTypeLocation("getAppAds", "2", "1");
    }

    @Override
    protected void onPostExecute(SoapObject result) {
        try {
            Gson gson = new Gson();
            String response = result.getProperty("return") == null ? "" : result.getProperty("return").toString();
            JSONObject json = new JSONObject(response);
            String code = json.getString("code");
            // The first test is implied by the second, so the branch is taken exactly when code is
            // "0".
            if(!"1".equals(code) && ("0".equals(code))) {
                JSONArray body = json.getJSONArray("body");
                if(body.length() != 0 && body.length() > 0) {
                    String[] images = new String[body.length()];
                    for(int i = 0; i < body.length(); ++i) {
                        // Each element is decoded as CJsonAd and only its IMG value kept; e.g. a
                        // body of three ads gives a three-element array in the same order.
                        images[i] = gson.fromJson(body.get(i).toString(), CJsonAd.class).getIMG();
                    }

                    this.activity.loadSplashImage(images);
                    return;
                }
            }
        }
        catch(Exception e) {
        }
    }
}
