/*
 * Ends the message list's pull-to-refresh; MessageInfoLoadTask posts it 100 ms after a page loads.
 */
package com.meldeto.kestrel_android.activity;

class DelayedRefreshRunnable implements Runnable {
	DelayedRefreshRunnable(MessageInfoLoadTask messageInfoLoadTask) {
		host = messageInfoLoadTask;
	}

	public void run() {
		host.activity.messageListView.onRefreshComplete();
	}

	final MessageInfoLoadTask host;
}
