/*
 * Background task that sends a user name, a client id and a third string to the device-bind web
 * service operation saveAppImei, and ignores the reply.
 */
package com.meldeto.kestrel_android.receiver;

import com.meldeto.kestrel_android.async.BaseAsyncTask;
import com.meldeto.kestrel_android.net.WebServiceClient;

import org.ksoap2.serialization.SoapObject;

class ImeiSaveTask extends BaseAsyncTask<String, Void, SoapObject> {
    final KestrelPushReceiver receiver;

    ImeiSaveTask(KestrelPushReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    protected SoapObject request(String... params)
    {
        // params must hold at least three strings in this order, or indexing throws
        // ArrayIndexOutOfBoundsException.
        return WebServiceClient.invokeDeviceBind("saveAppImei", params[0], params[1], params[2]);
    }

    @Override
    protected void onResult(SoapObject soapobject)
    {
    }
}
