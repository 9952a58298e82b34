/*
 * Loads the teaching types into the shared Constants.teachTypes list and then calls refreshRecords
 * on the diary activity in every path: a filled body, an empty body, another code or an exception.
 * The record load therefore starts only after this response has been handled.
 */
package com.meldeto.kestrel_android.activity;

import com.google.gson.Gson;
import com.meldeto.kestrel_android.async.BaseAsyncTask;
import com.meldeto.kestrel_android.config.Constants;
import com.meldeto.kestrel_android.model.CJsonTeachTypeInfo;
import com.meldeto.kestrel_android.net.WebServiceClient;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

class LoadDiaryTeachTypesTask extends BaseAsyncTask<Void, Void, SoapObject> {
    final TraineeDiaryRecordActivity activity;

    LoadDiaryTeachTypesTask(TraineeDiaryRecordActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected SoapObject doInBackground(Void... params) {
        return WebServiceClient.invokeBySubjectAndType("getTeachTypes", null, "1");
    }

    @Override
    protected void onPostExecute(SoapObject result) {
        try {
            Gson gson = new Gson();
            String response = result.getProperty("return") == null ? "" : result.getProperty("return").toString();
            JSONObject json = new JSONObject(response);
            if("0".equals(json.getString("code"))) {
                JSONArray body = json.getJSONArray("body");
                if(body.length() == 0) {
                    this.activity.refreshRecords();
                    return;
                }

                for(int i = 0; i < body.length(); ++i) {
                    CJsonTeachTypeInfo info = gson.fromJson(body.getJSONObject(i).toString(), CJsonTeachTypeInfo.class);
                    // Types are appended without clearing the list first, so each run adds its
                    // entries after any already there.
                    Constants.teachTypes.add(info);
                }
            }

            // Also reached for codes other than "0", which add nothing to the list.
            this.activity.refreshRecords();
        }
        catch(Exception e) {
            // A null result or bad JSON still starts the records load, so the diary screen loads
            // even when the teach types could not be read.
            this.activity.refreshRecords();
            e.printStackTrace();
        }
    }
}
