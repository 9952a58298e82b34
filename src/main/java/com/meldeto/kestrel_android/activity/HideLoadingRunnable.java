package com.meldeto.kestrel_android.activity;

import android.view.View;

class HideLoadingRunnable implements Runnable {

    final LookUpMyStudentActivity activity;

    HideLoadingRunnable(LookUpMyStudentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.overlayView.setVisibility(View.GONE);
    }
}
