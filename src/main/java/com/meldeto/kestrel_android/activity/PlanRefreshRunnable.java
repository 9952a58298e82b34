package com.meldeto.kestrel_android.activity;

class PlanRefreshRunnable implements Runnable {
	PlanRefreshRunnable(CoachMyPlanActivity coachMyPlanActivity) {
		host = coachMyPlanActivity;
	}

	public void run() {
		host.refreshListView.k();
	}

	final CoachMyPlanActivity host;
}
