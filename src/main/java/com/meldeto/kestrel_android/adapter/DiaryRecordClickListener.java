/*
 * Click handler that asks the hosting TraineeDiaryRecordActivity to reload its records; if the
 * adapter's context is any other type, the click does nothing.
 */
package com.meldeto.kestrel_android.adapter;

import android.view.View;

import com.meldeto.kestrel_android.activity.TraineeDiaryRecordActivity;

class DiaryRecordClickListener implements View.OnClickListener {

	final DiaryRecordAdapter adapter;

	DiaryRecordClickListener(DiaryRecordAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		if (adapter.context instanceof TraineeDiaryRecordActivity) {
			((TraineeDiaryRecordActivity) adapter.context)
					.reloadRecords();
		}
	}
}
