/*
 * Ends the back-press exit window by clearing exitPending and cancelling the owner's toast.
 */
package com.meldeto.kestrel_android.util;

class ExitResetTask implements Runnable {

	final BackPressHandler owner;

	ExitResetTask(BackPressHandler handler) {
		owner = handler;
	}

	@Override
	public void run() {
		owner.exitPending = false;
		if (owner.exitToast != null) {
			owner.exitToast.cancel();
		}
	}

}
