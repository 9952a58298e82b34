/*
 * Asks the web service operation getVersion for version info and decides whether to prompt.
 * request delegates to requestVersion, and onResult casts the result to SoapObject for
 * handleVersionResponse, which parses the JSON string in its "return" property.
 */
package com.meldeto.kestrel_android.update;

import com.google.gson.Gson;
import com.meldeto.kestrel_android.async.BaseAsyncTask;
import com.meldeto.kestrel_android.model.CJsonVersionInfo;
import com.meldeto.kestrel_android.net.WebServiceClient;
import com.meldeto.kestrel_android.util.CommonUtils;
import com.meldeto.kestrel_android.util.NewDataToast;

import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

class VersionCheckTask extends BaseAsyncTask {
    final UpdateDialog updateDialog;

    VersionCheckTask(UpdateDialog updateDialog)
    {
        this.updateDialog = updateDialog;
    }

    @Override
    protected Object request(Object... params)
    {
        return requestVersion(params);
    }

    @Override
    protected void onResult(Object result)
    {
        handleVersionResponse((SoapObject)result);
    }

    protected void handleVersionResponse(SoapObject result)
    {
        try
        {
            Gson gson = new Gson();

            // A missing "return" property becomes an empty string, which JSONObject rejects, so
            // the catch shows the generic failure toast.
            String jsonString = result.getProperty("return") == null ? "" : result.getProperty("return").toString();
            JSONObject jsonObject = new JSONObject(jsonString);
            String code = jsonObject.getString("code");
            // Code "1" shows the body as a message, code "0" parses the body as CJsonVersionInfo,
            // and any other code does nothing.
            if("1".equals(code)){
                NewDataToast.createToast(updateDialog.context, jsonObject.getString("body"), true).show();
            }else if ("0".equals(code)) {
                CJsonVersionInfo cJsonVersionInfo = gson.fromJson(jsonObject.getString("body"), CJsonVersionInfo.class);
                // The prompt appears only when the server code is strictly greater, for example
                // installed 12 against "13". A non-numeric versionCode throws
                // NumberFormatException, which the catch turns into the failure toast.
                if (CommonUtils.getVersionCode(updateDialog.context) < Integer.parseInt(cJsonVersionInfo.getVersionCode())) {
                    // Storing true first makes showUpdateDialog display the prompt even if the
                    // user ticked the checkbox earlier.
                    updateDialog.prefs.putBoolean("versionName", true);
                    updateDialog.showUpdateDialog(cJsonVersionInfo.getContent(), cJsonVersionInfo.getPath());
                }
            }
        }
        catch(Exception e)
        {
            NewDataToast.createToast(updateDialog.context, "更新遇到问题, 请稍后再试", true).show();
        }
    }

    protected SoapObject requestVersion(Object... params)
    {
        return WebServiceClient.invokeByTypeAndKind("getVersion", "1", "2");
    }
}
