/*
 * Reports an agree click as action "1" with an empty reason for the row's position; without a
 * listener it does nothing.
 */
package com.meldeto.kestrel_android.adapter;

import android.view.View;

class ReserveAgreeListener implements View.OnClickListener {
	private final int position;
	final ReserveListAdapter adapter;
	
	ReserveAgreeListener(ReserveListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		if (adapter.listener != null) {
			adapter.listener.onReserveAction("1", position, "");
		}
	}
}
