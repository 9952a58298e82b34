package com.meldeto.kestrel_android.activity;

/**
 * Posted by PlanInfoLoadTask after a page has been shown; it reaches the plan list activity
 * through the task and tells its pull-to-refresh list that the refresh is finished.
 */
class PlanListRefreshRunnable implements Runnable {
    final PlanInfoLoadTask task;

    PlanListRefreshRunnable(PlanInfoLoadTask planInfoLoadTask) {
        this.task = planInfoLoadTask;
    }

    @Override
    public void run() {
        this.task.activity.refreshListView.onRefreshComplete();
    }
}
