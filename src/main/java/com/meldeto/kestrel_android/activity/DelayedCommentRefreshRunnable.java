/*
 * Posted by LoadTraineeCommentsTask 100 ms after a code "1" reply or an exception, it completes
 * the comment list refresh through the task.
 */
package com.meldeto.kestrel_android.activity;

class DelayedCommentRefreshRunnable implements Runnable {
    final LoadTraineeCommentsTask task;

    DelayedCommentRefreshRunnable(LoadTraineeCommentsTask task) {
        super();
        this.task = task;
    }

    @Override
    public void run() {
        this.task.activity.refreshList.onRefreshComplete();
    }
}
