/*
 * Runnable whose run tells the task's activity refreshListView that the refresh is complete.
 */
package com.meldeto.kestrel_android.activity;

class CarInfoLoadRunnable implements Runnable {
    final CarInfoLoadTask task;

    CarInfoLoadRunnable(CarInfoLoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.activity.refreshListView.onRefreshComplete();
    }
}
