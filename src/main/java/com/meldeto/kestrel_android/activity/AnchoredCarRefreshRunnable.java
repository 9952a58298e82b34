/*
 * Calls onRefreshComplete on AnchoredCarActivity's refreshListView when run, holding the activity
 * directly until the runnable executes.
 */
package com.meldeto.kestrel_android.activity;

class AnchoredCarRefreshRunnable implements Runnable {
    final AnchoredCarActivity activity;

    AnchoredCarRefreshRunnable(AnchoredCarActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.refreshListView.onRefreshComplete();
    }
}
