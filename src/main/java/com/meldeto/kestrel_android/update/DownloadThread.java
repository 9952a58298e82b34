/*
 * Thread that calls the service's downloadApk with its uriPath until the shared finished flag is
 * set, or logs the first exception, marks the download finished and stops.
 */
package com.meldeto.kestrel_android.update;

import android.util.Log;

class DownloadThread extends Thread {
    final UpdateAPKService service;

    DownloadThread(UpdateAPKService service)
    {
        this.service = service;
    }

    @Override
    public void run()
    {
        do
        {
            // downloadApk sets finished on success and on a bad URL, so normally a single pass
            // runs.
            if(service.finished)
                break;
            try
            {
                service.downloadApk(service.uriPath);
            }
            catch(Exception e)
            {
                Log.e(service.className + " getDataSource:", e.getMessage());
                service.finished = true;
                break;
            }
        } while(true);
    }
}
