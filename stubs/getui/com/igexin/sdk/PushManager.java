// Stand-in for the Getui push SDK's PushManager: hands the app a client id by broadcast; no push service behind it.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;

import java.security.SecureRandom;

public class PushManager {

    private static final PushManager instance = new PushManager();

    private String clientId;

    public static PushManager getInstance() {
        return instance;
    }

    public void initialize(Context context) {
        if (clientId == null) {
            byte[] bytes = new byte[16];
            new SecureRandom().nextBytes(bytes);
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                hex.append(String.format("%02x", b));
            }
            clientId = hex.toString();
        }
        Intent intent = new Intent("com.igexin.sdk.action." + context.getPackageName());
        intent.setPackage(context.getPackageName());
        intent.putExtra("action", 10002);
        intent.putExtra("clientid", clientId);
        context.sendBroadcast(intent);
    }

    /**
     * Ignores every argument, sends nothing and returns true; Getui's SDK reports the feedback to
     * its push service.
     */
    public boolean sendFeedbackMessage(Context context, String taskid, String messageid, int actionid) {
        return true;
    }
}
