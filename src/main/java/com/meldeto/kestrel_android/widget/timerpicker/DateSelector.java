/*
 * Shows a DateRangePicker limited to the current year through two years later. It sets no listener
 * itself, so the chosen date goes to whichever listener DateRangePicker.setListener last stored.
 */
package com.meldeto.kestrel_android.widget.timerpicker;

import java.util.Calendar;

import android.support.v4.app.FragmentManager;
import android.view.View;

/**
 * 日期选择入口: 弹出 DateRangePicker
 */
public class DateSelector {
	public static void show(FragmentManager fm, View.OnClickListener listener) {
		DateRangePicker.newInstance(false, false, true, true, true,
				Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.YEAR) + 2).show(fm, null);
	}
}
