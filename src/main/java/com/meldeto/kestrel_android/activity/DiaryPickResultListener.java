/*
 * Copies the picked type's name, index and id into the activity and reruns the statistics query at
 * once; the id is later parsed as an integer.
 */
package com.meldeto.kestrel_android.activity;

class DiaryPickResultListener implements
		com.meldeto.kestrel_android.ui.PickResultListener {

	final LookUpCountDiaryActivity activity;

	DiaryPickResultListener(LookUpCountDiaryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPicked(String id, String name, int index, String value) {
		activity.typeText.setText(name);
		activity.typeIndex = index;
		activity.typeId = id;
		activity.queryStatistics();
	}

}
