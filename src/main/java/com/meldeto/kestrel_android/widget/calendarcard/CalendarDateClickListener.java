/*
 * Receives the clicked cell view and the CalendarDay from its tag.
 */
package com.meldeto.kestrel_android.widget.calendarcard;

import android.view.View;

/**
 * 点击日历中某一天的监听
 */
public interface CalendarDateClickListener {

	void onDateClick(View view, CalendarDay day);
}
