/*
 * Drives banner rotation for MainNewActivity: a message whose what is 0 calls advanceBanner, and
 * any other message code is ignored after the base handling.
 */
package com.meldeto.kestrel_android.activity;

import android.os.Handler;
import android.os.Message;

public class MainHandler extends Handler {

    final MainNewActivity activity;

    public MainHandler(MainNewActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 0:
                activity.advanceBanner();
                break;
            default:
                break;
        }
    }
}
