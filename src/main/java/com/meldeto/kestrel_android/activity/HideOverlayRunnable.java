/*
 * Hides LookUpMyStudentActivity's overlayView when executed, using GONE so the view also stops
 * taking up layout space.
 */
package com.meldeto.kestrel_android.activity;

import android.view.View;

class HideOverlayRunnable implements Runnable {

    final LookUpMyStudentActivity activity;

    HideOverlayRunnable(LookUpMyStudentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.overlayView.setVisibility(View.GONE);
    }
}
