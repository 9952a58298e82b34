/*
 * Posted by LoadDiaryRecordsTask 100 ms after a non-empty diary page is applied, it completes the
 * refresh of the activity's refreshListView.
 */
package com.meldeto.kestrel_android.activity;

class DelayedDiaryListRefreshRunnable implements Runnable {
    final LoadDiaryRecordsTask task;

    DelayedDiaryListRefreshRunnable(LoadDiaryRecordsTask task) {
        super();
        this.task = task;
    }

    @Override
    public void run() {
        this.task.activity.refreshListView.onRefreshComplete();
    }
}
