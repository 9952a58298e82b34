/*
 * Runnable whose run tells the AnchoredTraineeOldActivity's refreshListView that the refresh is
 * complete.
 */
package com.meldeto.kestrel_android.activity;

class OldTraineeRefreshRunnable implements Runnable {
    final AnchoredTraineeOldActivity activity;

    OldTraineeRefreshRunnable(AnchoredTraineeOldActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.refreshListView.onRefreshComplete();
    }
}
