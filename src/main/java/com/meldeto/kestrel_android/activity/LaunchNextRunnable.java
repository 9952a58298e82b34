package com.meldeto.kestrel_android.activity;

import android.content.Intent;

class LaunchNextRunnable implements Runnable {
    final SplashAnimationListener checkTask;
    private final boolean isFirstIn;

    LaunchNextRunnable(SplashAnimationListener checkTask, boolean isFirstIn) {
        super();
        this.checkTask = checkTask;
        this.isFirstIn = isFirstIn;
    }

    @Override
    public void run() {
        // First launch shows the guide pages once, later launches go straight to the main screen
        if(this.isFirstIn) {
            this.checkTask.activity.prefStore.putBoolean("firstIn", false);
            Intent intent = new Intent(this.checkTask.activity, GuideViewDemoActivity.class);
            this.checkTask.activity.startActivity(intent);
            this.checkTask.activity.finish();
        }
        else {
            Intent intent = new Intent(this.checkTask.activity, MainNewActivity.class);
            this.checkTask.activity.startActivity(intent);
            this.checkTask.activity.finish();
        }
    }
}
