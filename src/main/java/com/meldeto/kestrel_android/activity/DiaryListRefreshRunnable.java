/*
 * Calls onRefreshComplete on TraineeDiaryRecordActivity's refreshListView when run, holding the
 * activity directly rather than reaching it through LoadDiaryRecordsTask.
 */
package com.meldeto.kestrel_android.activity;

class DiaryListRefreshRunnable implements Runnable {
    final TraineeDiaryRecordActivity activity;

    DiaryListRefreshRunnable(TraineeDiaryRecordActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.refreshListView.onRefreshComplete();
    }
}
