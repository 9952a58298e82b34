/*
 * Lists trainee allotment records under a calendar, loading them in pages through a
 * pull-to-refresh list. initData sets selectedDate to today as yyyy-MM-dd and wraps
 * TraineeAllotAdapter in CardAnimationAdapter. It then attaches the page loading helper to
 * frameLayout and loads page 1 with LoadTraineePageTask. Pulling down reloads page 1 and pulling
 * up requests a later page; finishRefresh then settles the loading, empty and last-page states.
 * Calendar cell taps go to TraineeCalendarDateListener and list taps go to
 * StudentItemClickListener.
 */
package com.meldeto.kestrel_android.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.meldeto.kestrel_android.R;
import com.meldeto.kestrel_android.adapter.CardAnimationAdapter;
import com.meldeto.kestrel_android.adapter.TraineeAllotAdapter;
import com.meldeto.kestrel_android.util.NewDataToast;
import com.meldeto.kestrel_android.util.PrefsHelper;
import com.meldeto.kestrel_android.model.CJsonStuInfo;
import com.meldeto.kestrel_android.widget.calendarcard.CalendarCard;
import com.meldeto.kestrel_android.widget.pulltorefresh.OnRefreshListener;
import com.meldeto.kestrel_android.widget.pulltorefresh.PullRefreshEvent;
import com.meldeto.kestrel_android.widget.pulltorefresh.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class LookUpTraineeAllotActivity extends BaseActivity implements View.OnClickListener,
		OnRefreshListener {

	private CalendarCard calendarCard;

	private ImageView prevButton;

	private ImageView nextButton;

	private ListView listView;

	PullToRefreshListView refreshListView;

	TraineeAllotAdapter allotAdapter;

	/**
	 * 当前的页数
	 */
	int pageNo = 1;

	/**
	 * 当前要加载的页数
	 */
	int page;

	/**
	 * 当前学员
	 */
	List<CJsonStuInfo> students = new ArrayList<CJsonStuInfo>();

	/**
	 * 加载到的学员
	 */
	List<CJsonStuInfo> loadedStudents = new ArrayList<CJsonStuInfo>();

	/**
	 * 当前选中的日期,在启动和点击日期时初始化或刷新
	 */
	String selectedDate = "";

	/**
	 * 默认加载的每页条目数
	 */
	Integer pageSize = 2;

	/**
	 * Month offset from today, summed over previous and next clicks; each click rebuilds the
	 * calendar from now plus this total.
	 */
	private int monthOffset = 0;

	FrameLayout frameLayout;

	@Override
	protected void initBundle(Bundle extrasBundle) {
		setContentView(R.layout.activity_lookup_trainee_allot_layout);
	}

	@Override
	protected void initView() {
		calendarCard = (CalendarCard) findViewById(R.id.stu_allot_calendarcard);
		prevButton = (ImageView) findViewById(R.id.btn_show_calendar_card_pre);
		nextButton = (ImageView) findViewById(R.id.btn_show_calendar_card_next);
		frameLayout = (FrameLayout) findViewById(R.id.frg_anchored_publish_plan);
		refreshListView = (PullToRefreshListView) findViewById(R.id.plv_dlg_anchored_pulltofresh);
		listView = refreshListView.getRefreshableView();
		listView.setBackgroundColor(getResources().getColor(R.color.white));
	}

	@Override
	protected void initEvents() {
		prevButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		refreshListView.setOnRefreshListener(this);

		listView.setOnItemClickListener(new StudentItemClickListener(this));

		calendarCard.setOnCellItemClick(new TraineeCalendarDateListener(this));
	}

	@Override
	protected void initData() {
		initTitleBar();
		setTitleText("分配记录");

		Calendar calendar = Calendar.getInstance();

		// The %s format passes the formatted date through unchanged, for example today as
		// yyyy-MM-dd.
		selectedDate = String.format("%s", new SimpleDateFormat("yyyy-MM-dd",
				Locale.getDefault()).format(calendar.getTime()));

		prefStore = new PrefsHelper(this, PrefsHelper.coachLoginPrefsName);

		allotAdapter = new TraineeAllotAdapter(this);
		// The list holds the animation wrapper around allotAdapter, which is also kept in its own
		// field.
		CardAnimationAdapter animAdapter = new CardAnimationAdapter(allotAdapter);
		animAdapter.setAbsListView(listView);
		listView.setAdapter(animAdapter);

		if (!pageHelper.isLoading()) {
			pageHelper.attach(this, frameLayout);
		}

		// Both counters start at 1, so finishRefresh treats this first load as page 1.
		pageNo = 1;
		page = 1;
		new LoadTraineePageTask(this).executeOnPool();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);

		Calendar calendar = Calendar.getInstance();
		switch (v.getId()) {
		case R.id.btn_show_calendar_card_pre:
			monthOffset--;
			calendar.add(Calendar.MONTH, monthOffset);
			calendarCard.setDateDisplay(calendar);
			calendarCard.refresh();
			break;
		case R.id.btn_show_calendar_card_next:
			monthOffset++;
			calendar.add(Calendar.MONTH, monthOffset);
			calendarCard.setDateDisplay(calendar);
			calendarCard.refresh();
			break;
		}
	}

	@Override
	public void onRefresh(PullRefreshEvent event) {
		// A pull-down resets both counters, so finishRefresh takes its page-1 branch.
		pageNo = 1;
		page = 1;
		new LoadTraineePageTask(this).executeOnPool();
	}

	@Override
	public void onLoadMore(PullRefreshEvent event) {
		// Sets page to 2 and leaves pageNo as it is, so finishRefresh takes its later-page branch.
		page = 2;
		new LoadTraineePageTask(this).executeOnPool();
	}

	/**
	 * Schedules DelayedReloadRunnable 100 ms out on a Handler bound to the calling thread's
	 * looper. After that it acts only if the loading page is still showing. For page 1 it clears
	 * students and shows the no-data layout. For a later page, an empty loadedStudents also shows
	 * no data. Otherwise it hides the loading page and shows a last-page toast; for example, page
	 * 2 with three loaded students takes this path.
	 */
	final void finishRefresh() {
		Handler handler = new Handler();
		handler.postDelayed(new DelayedReloadRunnable(this), 100);
		if (pageHelper.isLoading()) {
			if (page == 1) {
				students.clear();
				pageHelper.showNoData(R.layout.activity_nodata_layout1, R.id.no_data_tv, null);
			} else {
				if (loadedStudents.size() == 0) {
					pageHelper.showNoData(R.layout.activity_nodata_layout1, R.id.no_data_tv, null);
				} else {
					pageHelper.hideLoading();
					NewDataToast.createToast(this, "当前已是最后一页", true).show();
				}
			}
		}
	}

}
