/*
 * Plain FrameLayout; CalendarCard adds the state ImageView and day TextView to each one.
 */
package com.meldeto.kestrel_android.widget.calendarcard;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * 日历中一天的格子: 状态图标和日期数字
 */
public class CheckableLayout extends FrameLayout {

	public CheckableLayout(Context context) {
		super(context);
	}
}
