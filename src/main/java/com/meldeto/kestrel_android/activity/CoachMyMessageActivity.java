/*
 * Lists the coach's messages in a paged pull-to-refresh list, with no item click handling.
 * initData and onRetry both go through reloadMessages, which resets to page 1 in reload mode and
 * attaches the loading overlay if needed. A header pull does the same reset without the overlay,
 * and a footer pull switches to next-page mode. loadData starts a MessageInfoLoadTask built with
 * this activity. finishLoading schedules a MessageRefreshRunnable and picks the final overlay
 * state.
 */
package com.meldeto.kestrel_android.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.meldeto.kestrel_android.R;
import com.meldeto.kestrel_android.adapter.CardAnimationAdapter;
import com.meldeto.kestrel_android.adapter.MessageListAdapter;
import com.meldeto.kestrel_android.model.CJsonMessageInfo;
import com.meldeto.kestrel_android.util.PrefsHelper;
import com.meldeto.kestrel_android.util.RetryListener;
import com.meldeto.kestrel_android.widget.pulltorefresh.OnRefreshListener;
import com.meldeto.kestrel_android.widget.pulltorefresh.PullRefreshEvent;
import com.meldeto.kestrel_android.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class CoachMyMessageActivity extends BaseActivity implements View.OnClickListener, RetryListener, OnRefreshListener{

	private FrameLayout messagePublishFrame;
	PullToRefreshListView messageListView;
	private ListView listView;
	
	/**
	 * After scheduling the runnable 100 ms out, it acts only while loading is shown. Reload mode
	 * clears messages and inflates the shared no-data layout. Next-page mode shows that layout and
	 * passes the list and mode to the adapter when messages is empty, and otherwise hides the
	 * overlay.
	 */
	final void finishLoading() {
		
		Handler handle = new Handler();
		handle.postDelayed(new MessageRefreshRunnable(this), 100);
		if (pageHelper.isLoading()) {
			if (loadMode == 1) {
				messages.clear();
				pageHelper.showNoData(R.layout.activity_common_nodata_layout,R.id.no_data_tv, null);
			} else {
				if (messages.size() == 0) {
					pageHelper.showNoData(R.layout.activity_common_nodata_layout,R.id.no_data_tv, null);
					messageAdapter.updateMessages(messages, loadMode);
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
		
		setContentView(R.layout.activity_coach_message_layout);
	}
	
	// 1: reload from the first page, 2: load the next page
	int loadMode;
	
	@Override
	protected void initView() {

		messagePublishFrame = (FrameLayout) findViewById(R.id.frg_message_publish_plan);
		messageListView = (PullToRefreshListView) findViewById(R.id.plv_dlg_message_pulltofresh);
		listView = messageListView.getRefreshableView();
		listView.setBackgroundColor(getResources().getColor(R.color.white));
	}
	
	@Override
	protected void initEvents() {
		pageHelper.setRetryListener(this);
		messageListView.setOnRefreshListener(this);
	}
	
	MessageListAdapter messageAdapter;
	
	@Override
	protected void initData() {
		initTitleBar();
		setTitleText("我的消息");
		prefStore = new PrefsHelper(this, PrefsHelper.coachLoginPrefsName);
		
		messageAdapter = new MessageListAdapter(this);
		CardAnimationAdapter animationAdapter = new CardAnimationAdapter(messageAdapter);
		animationAdapter.setAbsListView(listView);
		listView.setAdapter(animationAdapter);
		
		
		// Initial load goes through the same path as retry, so both attach the overlay and start
		// from page 1.
		reloadMessages();
	}
	
	List<CJsonMessageInfo> messages = new ArrayList<CJsonMessageInfo>();
	
	/**
	 * A fresh MessageInfoLoadTask is created per call; callers set loadMode (and pageIndex for
	 * reloads) beforehand.
	 */
	protected void loadData() {
		MessageInfoLoadTask task = new MessageInfoLoadTask(this);
		task.executeOnPool(new Void[0]);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// The switch has only a default branch, so clicks get nothing beyond the superclass
		// handling.
		switch (v.getId()) {

		default:
			break;
		}
	}
	
	@Override
	public void onRetry() {
		reloadMessages();
	}
	
	protected void reloadMessages() {
		if (!pageHelper.isLoading()) {
			pageHelper.attach(this, messagePublishFrame);
		}
		pageIndex = 1;
		loadMode = 1;
		loadData();
	}

	@Override
	public void onFooterRefresh(PullRefreshEvent event) {
		// Next-page mode leaves pageIndex as it is.
		loadMode = 2;
		loadData();
	}

	@Override
	public void onHeaderRefresh(PullRefreshEvent event) {
		pageIndex = 1;
		loadMode = 1;
		loadData();
	}
}
