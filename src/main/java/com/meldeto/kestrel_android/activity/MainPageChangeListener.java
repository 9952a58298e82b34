/*
 * Keeps MainNewActivity's bannerIndex in step with the ViewPager by recording the position of
 * every newly selected page; the two scroll callbacks are left empty and react to nothing.
 */
package com.meldeto.kestrel_android.activity;

import android.support.v4.view.ViewPager;

class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    final MainNewActivity activity;

    MainPageChangeListener(MainNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.bannerIndex = position;
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
