/*
 * Builds a month grid in code: a title, a Sunday-first weekday row, then 6 rows of 7
 * CheckableLayout cells, each with a state ImageView as child 0 and a day TextView as child 1.
 * refresh lays the displayed month onto those 42 cells, tags each real day with a CalendarDay,
 * leaves blank cells with a null tag, and shows the selected icon on days whose yyyy-MM-dd text is
 * in signDates. Clicks on tagged cells reach the CalendarDateClickListener.
 */
package com.meldeto.kestrel_android.widget.calendarcard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldeto.kestrel_android.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 月历卡片: 显示一个月的日期,标记有记录的日期(yyyy-MM-dd),点击日期时回调
 */
public class CalendarCard extends LinearLayout implements View.OnClickListener {

	private TextView cardTitle;

	/**
	 * Row-major order, so index = row * 7 + column; refresh maps each index to a day through this
	 * order.
	 */
	private List<CheckableLayout> cells = new ArrayList<CheckableLayout>();

	/**
	 * 显示的月份,为空时显示当前月
	 */
	private Calendar dateDisplay;

	/**
	 * 需要标记的日期
	 */
	private ArrayList<String> signDates = new ArrayList<String>();

	private CalendarDateClickListener onCellItemClick;

	public CalendarCard(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		cardTitle = new TextView(context);
		cardTitle.setGravity(Gravity.CENTER);
		addView(cardTitle);
		LinearLayout week = new LinearLayout(context);
		for (String name : new String[] { "日", "一", "二", "三", "四", "五", "六" }) {
			TextView nameTv = new TextView(context);
			nameTv.setGravity(Gravity.CENTER);
			nameTv.setText(name);
			week.addView(nameTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		addView(week);
		// Six rows always suffice: at most 6 leading blanks plus 31 days is 37 of the 42 cells.
		for (int i = 0; i < 6; i++) {
			LinearLayout row = new LinearLayout(context);
			for (int j = 0; j < 7; j++) {
				CheckableLayout cell = new CheckableLayout(context);
				ImageView stateIv = new ImageView(context);
				cell.addView(stateIv, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
				TextView dayTv = new TextView(context);
				cell.addView(dayTv, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
				cell.setOnClickListener(this);
				row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
				cells.add(cell);
			}
			addView(row);
		}
		refresh();
	}

	public Calendar getDateDisplay() {
		return dateDisplay;
	}

	/**
	 * Does not redraw; call refresh after changing the month.
	 */
	public void setDateDisplay(Calendar dateDisplay) {
		this.dateDisplay = dateDisplay;
	}

	public void setOnCellItemClick(CalendarDateClickListener onCellItemClick) {
		this.onCellItemClick = onCellItemClick;
	}

	public void setSignDates(ArrayList<String> signDates) {
		this.signDates = signDates;
		refresh();
	}

	public void refreshDates(ArrayList<String> signDates) {
		setSignDates(signDates);
	}

	/**
	 * 按显示的月份重新画出日期和标记
	 */
	public void refresh() {
		// Cloned so moving to day 1 leaves the caller's Calendar untouched.
		Calendar month = (Calendar) (dateDisplay == null ? Calendar.getInstance() : dateDisplay.clone());
		month.set(Calendar.DAY_OF_MONTH, 1);
		cardTitle.setText(new SimpleDateFormat("yyyy年MM月", Locale.getDefault()).format(month.getTime()));
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		// Calendar.SUNDAY is 1, so a month starting on Wednesday (4) gives offset 3: cells 0 to 2
		// stay blank and cell 3 shows day 1.
		int offset = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
		int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
		for (int i = 0; i < cells.size(); i++) {
			CheckableLayout cell = cells.get(i);
			// With offset 3 in a 30-day month, cell 33 gives day 31, which is out of range, so
			// that cell stays blank.
			int day = i - offset + 1;
			CalendarDay calendarDay = null;
			if (day >= 1 && day <= days) {
				Calendar date = (Calendar) month.clone();
				date.set(Calendar.DAY_OF_MONTH, day);
				calendarDay = new CalendarDay(date);
			}
			cell.setTag(calendarDay);
			((TextView) cell.getChildAt(1)).setText(calendarDay == null ? "" : String.valueOf(day));
			((ImageView) cell.getChildAt(0)).setImageResource(calendarDay != null
					&& signDates.contains(format.format(calendarDay.getDate().getTime()))
					? R.drawable.ic_day_choice_state_select : R.drawable.ic_day_choice_state_default);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getTag() != null) {
			// refresh runs before the tag is read, so the listener gets the CalendarDay that
			// refresh just put on this cell.
			refresh();
			if (onCellItemClick != null) {
				onCellItemClick.onDateClick(v, (CalendarDay) v.getTag());
			}
		}
	}
}
