/*
 * Ends the refresh state of LookUpTraineeAllotActivity's refreshListView by calling
 * onRefreshComplete whenever this runnable is executed.
 */
package com.meldeto.kestrel_android.activity;

class DelayedReloadRunnable implements Runnable {

    final LookUpTraineeAllotActivity activity;

    DelayedReloadRunnable(LookUpTraineeAllotActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.refreshListView.onRefreshComplete();
    }
}
