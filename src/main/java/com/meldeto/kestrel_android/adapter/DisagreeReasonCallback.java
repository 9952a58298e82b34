/*
 * Receives the reason typed for a refusal and reports it to the reserve adapter's listener as
 * action "0" for the stored row position, and does nothing when there is no listener.
 */
package com.meldeto.kestrel_android.adapter;

import com.meldeto.kestrel_android.ui.ReasonListener;

class DisagreeReasonCallback implements ReasonListener {
	final ReserveDisagreeListener parent;

	private final int position;

	DisagreeReasonCallback(ReserveDisagreeListener parent, int position) {
		this.parent = parent;
		this.position = position;
	}

	@Override
	public void onReasonEntered(String reason) {
		if (parent.adapter.listener != null) {
			parent.adapter.listener.onReserveAction("0", position, reason);
		}
	}

}
