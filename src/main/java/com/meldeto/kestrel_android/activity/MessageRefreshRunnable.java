/*
 * Ends the pull-to-refresh on the message list of the CoachMyMessageActivity it was built with.
 */
package com.meldeto.kestrel_android.activity;

class MessageRefreshRunnable implements Runnable {
	MessageRefreshRunnable(CoachMyMessageActivity coachMyMessageActivity) {
		activity = coachMyMessageActivity;
	}

	public void run() {
		activity.messageListView.onRefreshComplete();
	}

	final CoachMyMessageActivity activity;
}
