/*
 * Ends the refresh state of the trainee list, reaching the activity through the
 * LoadTraineePageTask that posted this runnable.
 */
package com.meldeto.kestrel_android.activity;

class PageReloadRunnable implements Runnable {

    final LoadTraineePageTask task;

    PageReloadRunnable(LoadTraineePageTask task) {
        this.task = task;
    }

    public void run() {
        task.activity.refreshListView.onRefreshComplete();
    }
}
