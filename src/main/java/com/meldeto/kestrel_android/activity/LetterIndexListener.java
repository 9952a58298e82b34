/*
 * Jumps the student list to a tapped index letter and briefly shows an overlay, which hideOverlay
 * hides after 1.5 seconds.
 */
package com.meldeto.kestrel_android.activity;

import android.view.View;

import com.meldeto.kestrel_android.widget.widget.LetterSelectListener;

class LetterIndexListener implements LetterSelectListener {

	final LookUpMyStudentActivity activity;

	LetterIndexListener(LookUpMyStudentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLetterSelected(String letter) {
		if (activity.indexMap.get(letter) != null) {
			int pos = activity.indexMap.get(letter);
			activity.listView.setSelection(pos + 1);

			activity.overlayView.setText(activity.letters[pos]);
			activity.overlayView.setVisibility(View.VISIBLE);
			// Removing the pending hide first restarts the 1500 ms timer on each tap, so quick
			// taps keep the overlay up.
			activity.handler.removeCallbacks(activity.hideOverlay);

			activity.handler.postDelayed(activity.hideOverlay, 1500L);
		}
	}

}
