/*
 * Ends the pull-to-refresh of refreshListView on the activity held by the given
 * OldTraineeListLoadTask.
 */
package com.meldeto.kestrel_android.activity;

class RefreshRunnable implements Runnable {
	RefreshRunnable(OldTraineeListLoadTask oldTraineeListLoadTask) {
		traineeListLoadTask = oldTraineeListLoadTask;
	}

	public void run() {
		traineeListLoadTask.activity.refreshListView.onRefreshComplete();
	}

	final OldTraineeListLoadTask traineeListLoadTask;
}
