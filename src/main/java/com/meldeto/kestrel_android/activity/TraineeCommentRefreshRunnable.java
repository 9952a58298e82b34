package com.meldeto.kestrel_android.activity;

/**
 * Ends the refresh state of the comment list on TraineeCommentListActivity when run.
 */
class TraineeCommentRefreshRunnable implements Runnable {
    final TraineeCommentListActivity activity;

    TraineeCommentRefreshRunnable(TraineeCommentListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.refreshList.onRefreshComplete();
    }
}
