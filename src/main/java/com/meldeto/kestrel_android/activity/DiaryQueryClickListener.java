/*
 * Reruns the statistics query with the activity's current type and date fields on each click.
 */
package com.meldeto.kestrel_android.activity;

import android.view.View;

class DiaryQueryClickListener implements View.OnClickListener {
	final LookUpCountDiaryActivity activity;
	DiaryQueryClickListener(LookUpCountDiaryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.queryStatistics();
	}
}
