/*
 * Handler that passes the integer "Percent" from each message's data to the service's
 * updateProgress, on the thread whose looper the handler was created with.
 */
package com.meldeto.kestrel_android.update;

import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler {
    final UpdateAPKService service;

    ProgressHandler(UpdateAPKService service)
    {
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg)
    {
        int per = msg.getData().getInt("Percent");
        service.updateProgress(per);
    }
}
