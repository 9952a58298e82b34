/*
 * Writes a picked date into the diary's schedule field, ignoring hour and minute.
 */
package com.meldeto.kestrel_android.activity;

import com.meldeto.kestrel_android.widget.timerpicker.TimePickListener;

class TraineeDatePickerListener implements TimePickListener {
	final AddTraineeDiaryActivity activity;

	TraineeDatePickerListener(AddTraineeDiaryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel() {

	}

	@Override
	public void onTimeSelected(int year, int month, int day, int hour, int minute) {
		// %02d is only a minimum width, so a four-digit year prints whole and month 7 becomes
		// "07".
		String datestr = String.format("%02d-%02d-%02d", year, month, day);
		activity.scheduleText.setText(datestr);
	}
}
