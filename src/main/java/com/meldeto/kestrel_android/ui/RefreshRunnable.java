/*
 * Ends the pull-to-refresh animation of the reservation list; refreshList posts it 100 ms late.
 */
package com.meldeto.kestrel_android.ui;

class RefreshRunnable implements Runnable {
	final CoachReserveFragment fragment;

	RefreshRunnable(CoachReserveFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.listContainer.onRefreshComplete();
	}
}
