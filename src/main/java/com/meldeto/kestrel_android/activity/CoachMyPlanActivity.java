/*
 * Shows the coach's plans in a paged pull-to-refresh list and opens a detail screen for a tapped
 * plan. The search text view opens a date range picker. Loading follows the same paging scheme as
 * the other list screens: reloadPlans resets to page 1 in mode 1, a footer pull uses mode 2, and a
 * PlanInfoLoadTask does the fetch. onActivityResult reloads the list when a launched screen
 * reports back with one of two code combinations. finishLoading schedules a PlanRefreshRunnable
 * and picks the final overlay state.
 */
package com.meldeto.kestrel_android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.meldeto.kestrel_android.R;
import com.meldeto.kestrel_android.adapter.CardAnimationAdapter;
import com.meldeto.kestrel_android.adapter.PlanListAdapter;
import com.meldeto.kestrel_android.model.CJsonPlanInfo;
import com.meldeto.kestrel_android.util.PrefsHelper;
import com.meldeto.kestrel_android.util.RetryListener;
import com.meldeto.kestrel_android.widget.pulltorefresh.OnRefreshListener;
import com.meldeto.kestrel_android.widget.pulltorefresh.PullRefreshEvent;
import com.meldeto.kestrel_android.widget.pulltorefresh.PullToRefreshListView;
import com.meldeto.kestrel_android.widget.timerpicker.DateRangePicker;
import com.nhaarman.listviewanimations.swinginadapters.AnimationAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CoachMyPlanActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, RetryListener, OnRefreshListener{

	private FrameLayout publishPlanFrame;
	PullToRefreshListView refreshListView;
	private ListView listView;
	TextView searchTextView;
	
	/**
	 * Schedules the refresh runnable 100 ms later and then, only while loading is shown, picks the
	 * end state. Mode 1 clears plans and shows the no-data layout. Mode 2 shows it and hands the
	 * list to the adapter when plans is empty, and otherwise hides the overlay.
	 */
	final void finishLoading() {
		
		Handler handle = new Handler();
		handle.postDelayed(new PlanRefreshRunnable(this), 100);
		if (pageHelper.isLoading()) {
			if (loadMode == 1) {
				plans.clear();
				pageHelper.showNoData(R.layout.activity_common_nodata_layout,R.id.no_data_tv, null);
			} else {
				if (plans.size() == 0) {
					pageHelper.showNoData(R.layout.activity_common_nodata_layout,R.id.no_data_tv, null);
					planAdapter.updatePlans(plans, loadMode);
				} else {
					pageHelper.hideLoading();
				}
			}
		}
	}
	
	int pageIndex = 1;
	private boolean firstLoad = true;
	
	@Override
	protected void initBundle(Bundle savedInstanceState) {
		
		setContentView(R.layout.activity_coach_plan_layout);
	}
	
	// 1: reload from the first page, 2: load the next page
	int loadMode;
	
	@Override
	protected void initView() {
		searchTextView = (TextView) findViewById(R.id.search_edit_tv);
		publishPlanFrame = (FrameLayout) findViewById(R.id.frg_anchored_publish_plan);
		refreshListView = (PullToRefreshListView) findViewById(R.id.plv_dlg_anchored_pulltofresh);
		listView = refreshListView.getRefreshableView();
		// The list background is transparent here, while the trainee and message lists use white.
		listView.setBackgroundColor(getResources().getColor(R.color.transparent));
	}
	
	@Override
	protected void initEvents() {
		searchTextView.setOnClickListener(this);
		pageHelper.setRetryListener(this);
		refreshListView.setOnRefreshListener(this);
		listView.setOnItemClickListener(this);
	}
	
	PlanListAdapter planAdapter;
	
	@Override
	protected void initData() {
		initTitleBar();
		setTitleText("我的计划");
		prefStore = new PrefsHelper(this, PrefsHelper.coachLoginPrefsName);
		
		planAdapter = new PlanListAdapter(this);
		AnimationAdapter animationAdapter = new CardAnimationAdapter(planAdapter);
		animationAdapter.setAbsListView(listView);
		listView.setAdapter(animationAdapter);
		
		// Startup shares reloadPlans with retry and with returns from the detail screen.
		reloadPlans();
	}
	
	List<CJsonPlanInfo> plans = new ArrayList<CJsonPlanInfo>();
	
	protected void loadData() {
		PlanInfoLoadTask task = new PlanInfoLoadTask(this);
		task.executeOnPool(new Void[0]);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.search_edit_tv:
			// The picker spans from 2015 up to the current year plus two. It is shown with no
			// fragment tag through the support fragment manager.
			DateRangePicker.newInstance(false, false, true, true, true, 2015, Calendar.getInstance().get(Calendar.YEAR) + 2)
					.show(getSupportFragmentManager(), null);
			// The listener is set through a static setter after show, so it is stored on the
			// picker class rather than on the instance just created.
			DateRangePicker.setListener(new DatePickListener(this));
			break;

		default:
			break;
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(this,CoachPlanDetailActivity.class);
		// Every extra re-reads the plan from the adapter at position minus one rather than from
		// the plans field. Tapping position 1 reads adapter entry 0.
		intent.putExtra("title", planAdapter.getPlan(position - 1).getTitle());
		intent.putExtra("content", planAdapter.getPlan(position - 1).getContent());
		intent.putExtra("date", planAdapter.getPlan(position - 1).getTaskTime());
		intent.putExtra("num", planAdapter.getPlan(position - 1).getNum());
		intent.putExtra("km", planAdapter.getPlan(position - 1).getKm());
		intent.putExtra("time", planAdapter.getPlan(position - 1).getTimes());
		intent.putExtra("id", planAdapter.getPlan(position - 1).getId());
		intent.putExtra("tel", planAdapter.getPlan(position - 1).getTel());
		intent.putExtra("teachId", planAdapter.getPlan(position - 1).getTeachId());
		intent.putExtra("jsAddress", planAdapter.getPlan(position - 1).getJsAddress());
		// The launch is tagged REQUEST_PLAN_DETAIL so that onActivityResult can match it.
		startActivityForResult(intent, REQUEST_PLAN_DETAIL);
	}

	@Override
	public void onRetry() {
		reloadPlans();
	}
	
	protected void reloadPlans() {
		if (!pageHelper.isLoading()) {
			pageHelper.attach(this, publishPlanFrame);
		}
		pageIndex = 1;
		loadMode = 1;
		loadData();
	}

	@Override
	public void onFooterRefresh(PullRefreshEvent event) {
		loadMode = 2;
		loadData();
	}

	@Override
	public void onHeaderRefresh(PullRefreshEvent event) {
		pageIndex = 1;
		loadMode = 1;
		loadData();
	}
	
	/**
	 * Both codes are public static and not final; CoachMyReserveActivity sets RESULT_PLAN_UPDATED
	 * as its result code when its data changed.
	 */
	public static int REQUEST_PLAN_DETAIL = 100;
	public static int RESULT_PLAN_UPDATED = 101;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// A detail screen launched from an item click (request 100) that returns RESULT_OK
		// triggers a full reload.
		if (requestCode == REQUEST_PLAN_DETAIL
			&& resultCode == RESULT_OK) {
			
			reloadPlans();
		}
		// This branch fires only when both the request code and the result code equal
		// RESULT_PLAN_UPDATED (101).
		if (requestCode == RESULT_PLAN_UPDATED
			&& resultCode == RESULT_PLAN_UPDATED) {
			reloadPlans();
		}
	}
}
