/*
 * Shows a DatePickerDialog that starts at today and is limited to January 1 of minYear through
 * December 31 of maxYear. The bounds travel in the fragment's arguments, so a recreated picker
 * keeps its range. A chosen date goes to a static TimePickListener with a 1-based month and zero
 * hour and minute; a cancel is forwarded too. Because the listener is static, the last setListener
 * call wins for every instance, and destroying any instance clears it.
 */
package com.meldeto.kestrel_android.widget.timerpicker;

import java.util.Calendar;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

/**
 * 日期选择对话框: 年份限定在 minYear..maxYear, 选中后回调 setListener 设置的监听
 */
public class DateRangePicker extends DialogFragment implements DatePickerDialog.OnDateSetListener {

	private static TimePickListener listener;
	private int minYear;
	private int maxYear;

	/**
	 * Only the two year bounds go into the arguments bundle.
	 */
	public static DateRangePicker newInstance(boolean showHour, boolean showMinute, boolean showYear,
			boolean showMonth, boolean showDay, int minYear, int maxYear) {
		DateRangePicker picker = new DateRangePicker();
		Bundle args = new Bundle();
		args.putInt("minYear", minYear);
		args.putInt("maxYear", maxYear);
		picker.setArguments(args);
		return picker;
	}

	public static void setListener(TimePickListener l) {
		listener = l;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		minYear = getArguments().getInt("minYear");
		maxYear = getArguments().getInt("maxYear");
		Calendar c = Calendar.getInstance();
		DatePickerDialog dialog = new DatePickerDialog(getActivity(), this,
				c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
		// Only year, month and day are set, so both bounds keep the current time of day.
		c.set(minYear, Calendar.JANUARY, 1);
		dialog.getDatePicker().setMinDate(c.getTimeInMillis());
		c.set(maxYear, Calendar.DECEMBER, 31);
		dialog.getDatePicker().setMaxDate(c.getTimeInMillis());
		return dialog;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		if (listener != null) {
			// DatePicker months count from 0, e.g. June arrives as 5 and is reported as 6.
			listener.onTimeSelected(year, monthOfYear + 1, dayOfMonth, 0, 0);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Also runs when the fragment is destroyed for recreation, so the recreated picker has no
		// listener until setListener is called again.
		listener = null;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		if (listener != null) {
			listener.onCancel();
		}
	}
}
