package com.meldeto.kestrel_android.activity;

import android.support.v4.view.dg;

class MainPageChangeListener implements dg {
    final MainNewActivity activity;

    MainPageChangeListener(MainNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int position) {
        activity.bannerIndex = position;
    }

    @Override
    public void a(int position, float offset, int offsetPixels) {
    }

    @Override
    public void b(int state) {
    }
}
