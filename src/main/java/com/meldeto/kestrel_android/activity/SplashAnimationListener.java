/*
 * When the splash animation ends, reads the "firstIn" flag from the update preferences and, two
 * seconds later, runs LaunchNextRunnable with that flag to move on.
 */
package com.meldeto.kestrel_android.activity;

import android.os.Handler;
import android.view.animation.Animation;

import com.meldeto.kestrel_android.util.PrefsHelper;

class SplashAnimationListener implements Animation.AnimationListener {
    final SplashActivity activity;

    SplashAnimationListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // A fresh PrefsHelper is stored on the activity. "firstIn" defaults to true, so a launch
        // with no stored flag counts as the first one.
        activity.prefStore = new PrefsHelper(activity, PrefsHelper.updateAppPrefsName);
        boolean isFirst = activity.prefStore.getBoolean("firstIn", true);
        // 延迟两秒后继续
        new Handler().postDelayed(new LaunchNextRunnable(this, isFirst), 2000L);
    }

}
