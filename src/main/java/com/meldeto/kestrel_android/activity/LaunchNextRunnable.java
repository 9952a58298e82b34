/*
 * Decides where the splash flow goes when run: to GuideViewDemoActivity when isFirstIn is set,
 * otherwise to MainNewActivity. In both branches the activity reached through
 * SplashAnimationListener is finished after the start, so it does not stay on the back stack.
 */
package com.meldeto.kestrel_android.activity;

import android.content.Intent;

class LaunchNextRunnable implements Runnable {
    final SplashAnimationListener listener;
    private final boolean isFirstIn;

    LaunchNextRunnable(SplashAnimationListener listener, boolean isFirstIn) {
        super();
        this.listener = listener;
        this.isFirstIn = isFirstIn;
    }

    @Override
    public void run() {
        // First launch shows the guide pages once, later launches go straight to the main screen
        if(this.isFirstIn) {
            // Writes firstIn as false before leaving, so the stored flag no longer marks a first
            // launch; isFirstIn itself only decides this run.
            this.listener.activity.prefStore.putBoolean("firstIn", false);
            Intent intent = new Intent(this.listener.activity, GuideViewDemoActivity.class);
            this.listener.activity.startActivity(intent);
            this.listener.activity.finish();
        }
        else {
            Intent intent = new Intent(this.listener.activity, MainNewActivity.class);
            this.listener.activity.startActivity(intent);
            this.listener.activity.finish();
        }
    }
}
