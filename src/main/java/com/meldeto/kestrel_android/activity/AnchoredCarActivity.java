/*
 * Lists the coach's cars in a pull-to-refresh list, with CardAnimationAdapter wrapping
 * CarListAdapter. initData, pull-down and retry each reset to page 1 with loadMode 1 before
 * calling loadCarList. Pull-up sets loadMode 2 and keeps pageIndex. Each load runs CarInfoLoadTask
 * on the pool with this activity, and updateNoDataView uses loadMode and carList to choose between
 * the no-data page and hiding the loader.
 */
package com.meldeto.kestrel_android.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.meldeto.kestrel_android.R;
import com.meldeto.kestrel_android.adapter.CardAnimationAdapter;
import com.nhaarman.listviewanimations.swinginadapters.AnimationAdapter;
import com.meldeto.kestrel_android.adapter.CarListAdapter;
import com.meldeto.kestrel_android.model.CJsonCarInfo;
import com.meldeto.kestrel_android.util.PrefsHelper;
import com.meldeto.kestrel_android.util.RetryListener;
import com.meldeto.kestrel_android.widget.pulltorefresh.OnRefreshListener;
import com.meldeto.kestrel_android.widget.pulltorefresh.PullRefreshEvent;
import com.meldeto.kestrel_android.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class AnchoredCarActivity extends BaseActivity implements RetryListener, OnRefreshListener<ListView> {
	@Override
	protected void initView() {
		publishContainer = (FrameLayout) findViewById(
				R.id.frg_anchored_publish_plan);
		refreshListView = (PullToRefreshListView) findViewById(R.id.plv_dlg_anchored_pulltofresh);
		listView = refreshListView.getRefreshableView();
		listView.setBackgroundColor(getResources().getColor(R.color.white));
	}
	@Override
	protected void initEvents() {
		pageHelper.setRetryListener(this);
		refreshListView.setOnRefreshListener(this);
	}

	@Override
	protected void initData() {
		initTitleBar();
		setTitleText("我的车辆");
		prefStore = new PrefsHelper(AnchoredCarActivity.this, PrefsHelper.coachLoginPrefsName);
		carAdapter = new CarListAdapter(AnchoredCarActivity.this);
		AnimationAdapter animAdapter = new CardAnimationAdapter(carAdapter);
		animAdapter.setAbsListView(listView);
		listView.setAdapter(animAdapter);
		if (!pageHelper.isLoading()) {
			pageHelper.attach(this, publishContainer);
		}
		pageIndex = 1;
		loadMode = 1;
		loadCarList();
	}
	@Override
	protected void initBundle(Bundle savedInstanceState) {
		setContentView(R.layout.activity_anchoredcar_layout);
	}
	@Override
	public void onPullDownToRefresh(PullRefreshEvent<ListView> listener) {
		pageIndex = 1;
		loadMode = 1;
		loadCarList();
	}
	@Override
	public void onPullUpToRefresh(PullRefreshEvent<ListView> listener) {
		// Unlike the other three entry points, pull-up leaves pageIndex as it is, so the load uses
		// whatever page value is current.
		loadMode = 2;
		loadCarList();
	}
	@Override
	public void onRetry() {
		if (!pageHelper.isLoading()) {
			pageHelper.attach(this, publishContainer);
		}
		pageIndex = 1;
		loadMode = 1;
		loadCarList();
	}
	protected void loadCarList() {
		new CarInfoLoadTask(this).executeOnPool();
	}
	/**
	 * Acts only while pageHelper is loading. With loadMode 1 it empties carList and shows the
	 * no-data page. With loadMode 2 it shows that page only when carList is empty, also handing
	 * the adapter that empty list, and otherwise just hides the loader. AnchoredCarRefreshRunnable
	 * is posted 100 ms later whichever branch runs.
	 */
	final void updateNoDataView() {
        new Handler().postDelayed(new AnchoredCarRefreshRunnable(AnchoredCarActivity.this), 100);
        if (pageHelper.isLoading()) {
            if (loadMode == 1) {
                carList.clear();
                pageHelper.showNoData(R.layout.activity_common_nodata_layout, R.id.no_data_tv, null);
            } else {
                if (carList.size() == 0) {
                    pageHelper.showNoData(R.layout.activity_common_nodata_layout, R.id.no_data_tv, null);
                    carAdapter.setCars(carList);
                } else {
                    pageHelper.hideLoading();
                }
            }
        }
	}
	PullToRefreshListView refreshListView;
	private ListView listView;
	CarListAdapter carAdapter;
	private FrameLayout publishContainer;
	/**
	 * One-based page number, reset to 1 on every full reload.
	 */
	int pageIndex = 1;
	private boolean firstLoad = true;
	/**
	 * 1 marks a reload from page 1 and 2 a pull-up load; updateNoDataView branches on this value.
	 */
	int loadMode;
	List<CJsonCarInfo> carList = new ArrayList<CJsonCarInfo>();
}
