/*
 * Shows one student's sign-in records on a month calendar with a detail list below it. initData
 * titles the screen with the passed name and attaches SignDetailListAdapter to the list. It then
 * builds monthRange from five consecutive months and starts LoadSignDatesTask. The previous and
 * next buttons move the displayed month and redraw the card with the dates list. A calendar cell
 * tap goes to SignCalendarDateListener.
 */
package com.meldeto.kestrel_android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.meldeto.kestrel_android.R;
import com.meldeto.kestrel_android.adapter.SignDetailListAdapter;
import com.meldeto.kestrel_android.model.CJsonSignInfo;
import com.meldeto.kestrel_android.widget.calendarcard.CalendarCard;
import com.meldeto.kestrel_android.widget.pulltorefresh.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class LookUpMyStudentSignActivity extends BaseActivity implements View.OnClickListener {

	FrameLayout frameLayout;

	CalendarCard calendarCard;

	private ImageView prevButton;

	private ImageView nextButton;

	private ListView listView;

	private PullToRefreshListView refreshListView;

	private Calendar calendar;

	/**
	 * Passed to calendarCard.refreshDates on every month change, whichever month is then shown.
	 */
	ArrayList<String> dates = new ArrayList<String>();;

	List<CJsonSignInfo> signInfos = new ArrayList<CJsonSignInfo>();

	SignDetailListAdapter signAdapter;

	/**
	 * 需要读取签到记录的日期,用英文的逗号分割
	 */
	String monthRange = "";

	@Override
	protected void initBundle(Bundle extrasBundle) {
		setContentView(R.layout.acitivity_look_up_mystu_sign_layout);
	}

	@Override
	protected void initView() {
		calendarCard = (CalendarCard) findViewById(R.id.stu_sign_history);
		prevButton = (ImageView) findViewById(R.id.btn_show_calendar_card_pre);
		nextButton = (ImageView) findViewById(R.id.btn_show_calendar_card_next);
		frameLayout = (FrameLayout) findViewById(R.id.frg_lookup_sign_fl);
		refreshListView = (PullToRefreshListView) findViewById(R.id.plv_dlg_lookup_sign_pulltofresh);
		listView = refreshListView.getRefreshableView();
	}

	@Override
	protected void initEvents() {
		prevButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);

		calendarCard.setOnCellItemClick(new SignCalendarDateListener(this));
	}

	@Override
	protected void initData() {
		initTitleBar();
		setTitleText(getIntent().getStringExtra("name") + "签到");

		signAdapter = new SignDetailListAdapter(this);
		listView.setAdapter(signAdapter);

		// Starts from the card's displayed month, or from the current time if the card returns
		// none.
		calendar = calendarCard.getDateDisplay();
		if (calendar == null) {
			calendar = Calendar.getInstance();
		}

		// Steps back one month at a time, so monthRange lists the start month and then the four
		// before it, newest first, as yyyy-MM. A January start also yields December through
		// September of the prior year. Afterwards the calendar field sits four months before the
		// start.
		String monthYear0 = new SimpleDateFormat("yyyy-MM", Locale.getDefault())
				.format(calendar.getTime());
		calendar.add(Calendar.MONTH, -1);
		String monthYear1 = new SimpleDateFormat("yyyy-MM", Locale.getDefault())
				.format(calendar.getTime());
		calendar.add(Calendar.MONTH, -1);
		String monthYear2 = new SimpleDateFormat("yyyy-MM", Locale.getDefault())
				.format(calendar.getTime());
		calendar.add(Calendar.MONTH, -1);
		String monthYear3 = new SimpleDateFormat("yyyy-MM", Locale.getDefault())
				.format(calendar.getTime());
		calendar.add(Calendar.MONTH, -1);
		String monthYear4 = new SimpleDateFormat("yyyy-MM", Locale.getDefault())
				.format(calendar.getTime());
		monthRange = monthYear0 + "," + monthYear1 + "," + monthYear2 + "," + monthYear3 + ","
				+ monthYear4;

		new LoadSignDatesTask(this).executeOnPool();
	}

	/**
	 * Months away from the current month, summed over all previous and next clicks.
	 */
	private int monthOffset = 0;

	@Override
	public void onClick(View v) {
		super.onClick(v);

		// Each click rebuilds the display from now plus the total offset. For example, two
		// previous clicks then one next click show last month, whatever the card held before.
		Calendar calendar = Calendar.getInstance();
		switch (v.getId()) {
		case R.id.btn_show_calendar_card_pre:
			monthOffset--;
			calendar.add(Calendar.MONTH, monthOffset);
			calendarCard.setDateDisplay(calendar);
			calendarCard.refreshDates(dates);
			break;
		case R.id.btn_show_calendar_card_next:
			monthOffset++;
			calendar.add(Calendar.MONTH, monthOffset);
			calendarCard.setDateDisplay(calendar);
			calendarCard.refreshDates(dates);
			break;
		}
	}

}
