/*
 * Posted by LoadTraineeCommentsTask 100 ms after a non-empty comment page is applied, it completes
 * the activity's refreshList.
 */
package com.meldeto.kestrel_android.activity;

class CommentPageRefreshRunnable implements Runnable {
    final LoadTraineeCommentsTask task;

    CommentPageRefreshRunnable(LoadTraineeCommentsTask task) {
        super();
        this.task = task;
    }

    @Override
    public void run() {
        this.task.activity.refreshList.onRefreshComplete();
    }
}
