/*
 * Shows the coach's trainees as a paged pull-to-refresh list with a search button. Startup, the
 * search button, retry and a header pull all reset to page 1 in reload mode before calling
 * loadData, while a footer pull switches to next-page mode and keeps pageIndex. loadData hands off
 * to an OldTraineeListLoadTask built with this activity. finishLoading schedules an
 * OldTraineeRefreshRunnable and settles the loading overlay. The package-private fields (lists,
 * paging state, adapter, views) can be reached from those helper classes in the same package.
 */
package com.meldeto.kestrel_android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.meldeto.kestrel_android.R;
import com.meldeto.kestrel_android.adapter.CardAnimationAdapter;
import com.nhaarman.listviewanimations.swinginadapters.AnimationAdapter;
import com.meldeto.kestrel_android.adapter.TraineeListAdapter;
import com.meldeto.kestrel_android.model.CJsonStuInfo;
import com.meldeto.kestrel_android.util.PrefsHelper;
import com.meldeto.kestrel_android.util.RetryListener;
import com.meldeto.kestrel_android.widget.pulltorefresh.OnRefreshListener;
import com.meldeto.kestrel_android.widget.pulltorefresh.PullRefreshEvent;
import com.meldeto.kestrel_android.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class AnchoredTraineeOldActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, RetryListener, OnRefreshListener{

	EditText searchNameEt;
	private Button searchButton;
	private FrameLayout publishPlanFrame;
	PullToRefreshListView refreshListView;
	private ListView listView;
	
	/**
	 * Posts the refresh runnable with a 100 ms delay on a Handler tied to the calling thread's
	 * looper, then acts only while the page helper still reports loading. In reload mode (1) it
	 * clears trainees and shows the empty state. In next-page mode it shows the empty state and
	 * pushes trainees to the adapter only when cachedTrainees is empty; otherwise it just hides
	 * the loading overlay.
	 */
	final void finishLoading() {
		
		Handler handle = new Handler();
		handle.postDelayed(new OldTraineeRefreshRunnable(this), 100);
		if (pageHelper.isLoading()) {
			if (loadMode == 1) {
				trainees.clear();
				pageHelper.showEmptyState();
			} else {
				if (cachedTrainees.size() == 0) {
					pageHelper.showEmptyState();
					traineeAdapter.updateTrainees(trainees);
				} else {
					pageHelper.hideLoading();
				}
			}
		}
	}
	
	int pageIndex = 1;
	private boolean firstLoad = true;
	private String searchKeyword = "";
	
	@Override
	protected void initBundle(Bundle savedInstanceState) {
		
		setContentView(R.layout.activity_anchoredtrainee_old_layout);
	}
	
	// 1: reload from the first page, 2: load the next page
	int loadMode;
	
	@Override
	protected void initView() {
		searchNameEt = (EditText) findViewById(R.id.search_name_et);
		searchButton = (Button) findViewById(R.id.search_bt);
		publishPlanFrame = (FrameLayout) findViewById(R.id.frg_anchored_publish_plan);
		refreshListView = (PullToRefreshListView) findViewById(R.id.plv_dlg_anchored_pulltofresh);
		listView = refreshListView.getRefreshableView();
		listView.setBackgroundColor(getResources().getColor(R.color.white));
	}
	
	@Override
	protected void initEvents() {
		pageHelper.setRetryListener(this);
		refreshListView.setOnRefreshListener(this);
		listView.setOnItemClickListener(this);
		searchButton.setOnClickListener(this);
	}
	
	TraineeListAdapter traineeAdapter;
	
	@Override
	protected void initData() {
		initTitleBar();
		setTitleText("我的学员");
		prefStore = new PrefsHelper(this, PrefsHelper.coachLoginPrefsName);
		
		traineeAdapter = new TraineeListAdapter(this);
		AnimationAdapter animationAdapter = new CardAnimationAdapter(traineeAdapter);
		animationAdapter.setAbsListView(listView);
		listView.setAdapter(animationAdapter);
		
		// The overlay is attached to the frame only when no load is already showing, so a second
		// trigger does not attach it twice.
		if (!pageHelper.isLoading()) {
			pageHelper.attach(this, publishPlanFrame);
		}
		
		pageIndex = 1;
		loadMode = 1;
		loadData();
	}
	
	List<CJsonStuInfo> trainees = new ArrayList<CJsonStuInfo>();
	List<CJsonStuInfo> cachedTrainees = new ArrayList<CJsonStuInfo>();
	
	/**
	 * Each call builds a new task and runs it with an empty argument array. Every caller sets
	 * loadMode, and pageIndex where needed, before calling.
	 */
	protected void loadData() {
		OldTraineeListLoadTask task = new OldTraineeListLoadTask(this);
		task.executeOnPool(new Void[0]);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.search_bt:
			if (!pageHelper.isLoading()) {
				pageHelper.attach(this, publishPlanFrame);
			}
			pageIndex = 1;
			loadMode = 1;
			loadData();
			break;

		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(AnchoredTraineeOldActivity.this, AnchorTraineeDetailActivity.class);
		// The click position is shifted down by one to index cachedTrainees, not trainees. For
		// example, clicking position 1 reads entry 0. All three extras come from that same entry.
		intent.putExtra("sfzhm", cachedTrainees.get(position-1).getSFZMHM());
		intent.putExtra("cx", cachedTrainees.get(position-1).getCX());
		intent.putExtra("dqbh", cachedTrainees.get(position-1).getDQBH());
		startActivity(intent);
	}

	@Override
	public void onRetry() {
		
		if (!pageHelper.isLoading()) {
			pageHelper.attach(this, publishPlanFrame);
		}
		pageIndex = 1;
		loadMode = 1;
		loadData();
	}

	@Override
	public void onFooterRefresh(PullRefreshEvent event) {
		// Only the mode changes here; pageIndex keeps its current value and is not reset.
		loadMode = 2;
		loadData();
	}

	@Override
	public void onHeaderRefresh(PullRefreshEvent event) {
		// Resets paging like search and retry do, but does not attach the loading overlay first.
		pageIndex = 1;
		loadMode = 1;
		loadData();
	}
}
