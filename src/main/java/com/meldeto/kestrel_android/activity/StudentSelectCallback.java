/*
 * Applies a date range and subject chosen in a filter dialog to the student list screen, then
 * reloads the students.
 */
package com.meldeto.kestrel_android.activity;

import com.meldeto.kestrel_android.ui.ShowMoreChoiceCallback;

class StudentSelectCallback implements ShowMoreChoiceCallback {

	final LookUpMyStudentActivity activity;

	StudentSelectCallback(LookUpMyStudentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChoiceMade(String startDate, String endDate, String subjectCode) {
		activity.startDate = startDate;
		activity.endDate = endDate;
		activity.subject = Integer.parseInt(subjectCode);
		// The page helper is attached only when it is not already loading, and subjectCode must be
		// a decimal integer.
		if(!activity.pageHelper.isLoading()){
			activity.pageHelper.attach(activity, activity.rootLayout);
		}
		new LoadStudentsTask(activity).executeOnPool(new Void[0]);
	}

}
