/*
 * Wraps a Calendar without copying it, so changes to the caller's Calendar show through.
 */
package com.meldeto.kestrel_android.widget.calendarcard;

import java.util.Calendar;

/**
 * 日历中的一天
 */
public class CalendarDay {

	private Calendar date;

	public CalendarDay(Calendar date) {
		this.date = date;
	}

	public Calendar getDate() {
		return date;
	}
}
