/*
 * Ends the pull-to-refresh on the given CoachMyPlanActivity's refreshListView when run.
 */
package com.meldeto.kestrel_android.activity;

class PlanRefreshRunnable implements Runnable {
	PlanRefreshRunnable(CoachMyPlanActivity coachMyPlanActivity) {
		host = coachMyPlanActivity;
	}

	public void run() {
		host.refreshListView.onRefreshComplete();
	}

	final CoachMyPlanActivity host;
}
