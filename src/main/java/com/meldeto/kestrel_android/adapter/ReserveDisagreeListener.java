/*
 * Handles a refusal click by opening the reason dialog on the hosting CoachMyReserveActivity's
 * fragment manager, and DisagreeReasonCallback forwards the reason entered as action "0". Other
 * host contexts get no dialog.
 */
package com.meldeto.kestrel_android.adapter;

import android.view.View;

import com.meldeto.kestrel_android.activity.CoachMyReserveActivity;
import com.meldeto.kestrel_android.ui.ReasonDialog;

/**
 * 拒绝预约按钮监听
 * */
class ReserveDisagreeListener implements View.OnClickListener {
	private final int position;
	final ReserveListAdapter adapter;
	
	ReserveDisagreeListener(ReserveListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		if (adapter.context instanceof CoachMyReserveActivity) {
			ReasonDialog.show(((CoachMyReserveActivity) adapter.context).getSupportFragmentManager(),
					new DisagreeReasonCallback(this, position));
		}
	}
}
