/*
 * Two outcomes: cancel, or a date and time given as five ints.
 */
package com.meldeto.kestrel_android.widget.timerpicker;

/**
 * DateRangePicker 的回调: 选中日期(月份从 1 开始)或取消
 */
public interface TimePickListener {
	void onCancel();

	void onTimeSelected(int year, int month, int day, int hour, int minute);
}
