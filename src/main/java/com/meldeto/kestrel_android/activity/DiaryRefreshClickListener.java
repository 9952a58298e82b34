/*
 * Refresh click handler that reruns the same statistics query as the query button, changing no
 * other state.
 */
package com.meldeto.kestrel_android.activity;

import android.view.View;

class DiaryRefreshClickListener implements View.OnClickListener {

	final LookUpCountDiaryActivity activity;
	DiaryRefreshClickListener(LookUpCountDiaryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.queryStatistics();
	}
}
