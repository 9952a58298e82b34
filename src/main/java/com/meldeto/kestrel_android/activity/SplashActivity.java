/*
 * Shows the splash screen: the splash image fades from 30% to full opacity over two seconds.
 * SplashAnimationListener receives this activity to handle the animation's events. When
 * LoadSplashAdsTask, started from initView, calls loadSplashImage with image URLs, the first one
 * is loaded into the same view through ImageLoader with the application's splash options and
 * SplashImageListener.
 */
package com.meldeto.kestrel_android.activity;

import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.meldeto.kestrel_android.R;
import com.meldeto.kestrel_android.application.SysApplication;

/**
 * 启动界面
 */
public class SplashActivity extends BaseActivity {

    private ImageView splashImage;


    @Override
    protected void initBundle(Bundle savedInstanceState) {
        setContentView(R.layout.activity_splash_layout);
    }

    public void loadSplashImage(String[] adImages) {
        // An empty array leaves the image untouched, and extra URLs beyond the first are ignored.
        if(adImages.length >= 1) {
            ImageLoader.getInstance().displayImage(adImages[0], splashImage, SysApplication.getInstance().getSplashOptions(), new SplashImageListener(this));
        }
    }


    @Override
    protected void initView() {
        splashImage = (ImageView) findViewById(R.id.splash_layout_iv);
        // The ad lookup starts as soon as the image view is found, so it runs alongside the
        // fade-in animation.
        new LoadSplashAdsTask(this).executeOnPool();
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {
        // Alpha 0.3 to 1.0 over 2000 ms, so the image starts faint and reaches full opacity after
        // two seconds.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.3f, 1.0f);
        alphaAnimation.setDuration(2000);
        splashImage.startAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new SplashAnimationListener(this));
    }
}
