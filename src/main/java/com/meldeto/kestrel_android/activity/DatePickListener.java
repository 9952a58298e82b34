/*
 * Receives a picked date for CoachMyPlanActivity, writes it into searchTextView and reloads the
 * plans; cancelling does nothing.
 */
package com.meldeto.kestrel_android.activity;

import com.meldeto.kestrel_android.widget.timerpicker.TimePickListener;

class DatePickListener implements TimePickListener {
	DatePickListener(CoachMyPlanActivity coachMyPlanActivity) {
		host = coachMyPlanActivity;
	}

	public void onCancel() {

	}

	public void onTimeSelected(int year, int month, int day, int hour, int minute) {
		// Each field is padded to at least two digits, so month 3 becomes "03" while a four-digit
		// year stays whole.
		String dateString = String.format("%02d-%02d-%02d",
				Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(day));
		host.searchTextView.setText(dateString);
		host.reloadPlans();
	}

	final CoachMyPlanActivity host;
}
