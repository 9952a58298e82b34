/*
 * Shows one coach reservation list with pull-to-refresh paging and lets the coach change a
 * reservation's state. ReserveListTask loads pages using taskId, stateParam and page, and fills
 * reserveList and the adapter. ReserveStateTask sends a state change for the row at clickedPos
 * and, on success, reloads from page one. loadType tells the tasks and refreshList whether the
 * current load is a reload (1) or a load-more (2), so it must be set before each ReserveListTask
 * starts.
 */
package com.meldeto.kestrel_android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.meldeto.kestrel_android.R;
import com.meldeto.kestrel_android.activity.CoachMyReserveActivity;
import com.meldeto.kestrel_android.adapter.CardAnimationAdapter;
import com.meldeto.kestrel_android.adapter.ReserveActionListener;
import com.meldeto.kestrel_android.adapter.ReserveListAdapter;
import com.meldeto.kestrel_android.model.CJsonReserveInfo;
import com.meldeto.kestrel_android.util.PrefsHelper;
import com.meldeto.kestrel_android.util.RetryListener;
import com.meldeto.kestrel_android.widget.pulltorefresh.OnRefreshListener;
import com.meldeto.kestrel_android.widget.pulltorefresh.PullRefreshEvent;
import com.meldeto.kestrel_android.widget.pulltorefresh.PullToRefreshListView;
import com.nhaarman.listviewanimations.swinginadapters.AnimationAdapter;

import java.util.ArrayList;
import java.util.List;

/***
 *教练预约列表
 */
public class CoachReserveFragment extends BaseFragment implements
		ReserveActionListener, RetryListener, OnRefreshListener {
	ReserveListAdapter adapter;
	PullToRefreshListView listContainer;
	FrameLayout containerLayout;

	private PrefsHelper prefStore;
	private CoachMyReserveActivity activity;
	private boolean initialized = true;
	/**
	 * fragment is creating its view?
	 */
	private boolean loading = true;
	/**
	 * Row position of the last reservation action. ReserveStateTask reads it in the background to
	 * look up the reservation id, so it must be set before that task starts.
	 */
	int clickedPos = 0;
	// 重新加载的类型 1-首次加载或重新加载 2-加载更多
	int loadType;
	// 传回来的数据所属哪一项
	private int index = 0;
	// 保存教练状态，该状态的参数要传给服务器
	String stateParam = "";
	/**
	 * Task id sent with every list request; read from the arguments or saved state under
	 * "mTaskId", defaulting to 0.
	 */
	Integer taskId = 0;
	// 当前页
	int page = 1;

	// 绑定预约的集合
	List<CJsonReserveInfo> reserveList = new ArrayList<CJsonReserveInfo>();
	private ListView listView;

	public static CoachReserveFragment newInstance(int index, int taskId) {
		CoachReserveFragment frg = new CoachReserveFragment();
		Bundle args = new Bundle();
		args.putInt("Index", index);
		args.putInt("mTaskId", taskId);
		frg.setArguments(args);
		return frg;
	}

	private void updateReserveState(String state, String param) {
		new ReserveStateTask(this).executeOnPool(state, param);
	}

	private void setupAdapter() {
		adapter = new ReserveListAdapter(getActivity(), index, this);
		AnimationAdapter animAdapter = new CardAnimationAdapter(adapter);
		animAdapter.setAbsListView(listView);
		listView.setAdapter(animAdapter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.frg_coach_myreserve_layout,
				container, false);
		listContainer = (PullToRefreshListView) root
				.findViewById(R.id.plv_dlg_coach_reserve_pulltofresh);
		listView = listContainer.getRefreshableView();
		listContainer.setOnRefreshListener(this);
		containerLayout = (FrameLayout) root
				.findViewById(R.id.frg_coach_reserve);

		loading = true;
		// Arguments take precedence over the saved state when both exist, so a fragment made by
		// newInstance restores from its arguments.
		Bundle bundle = savedInstanceState;
		if (getArguments() != null) {
			bundle = getArguments();
		}
		if (bundle != null) {
			index = bundle.getInt("Index");
			taskId = bundle.getInt("mTaskId", 0);
		}
		// Index 0 sends state "2" and index 1 sends "1"; any other index keeps the current
		// stateParam, while onRetry uses "0" for it.
		if (index == 0)
			// 判断传来的是哪一项然后传参数
			stateParam = "2";
		else if (index == 1) {
			stateParam = "1";
		}
		if (!loadingView.isLoading()) {
			loadingView.attach(getActivity(), containerLayout);
		}

		// The adapter must exist before reloadFirstPage, since the list task writes into it when
		// its reply arrives.
		setupAdapter();
		reloadFirstPage();
		loading = false;

		loadingView.setRetryListener(this);

		return root;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (activity instanceof CoachMyReserveActivity) {
			this.activity = (CoachMyReserveActivity) activity;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			Bundle args = savedInstanceState;
			index = args.getInt("Index");
			taskId = args.getInt("mTaskId");
		}

		prefStore = new PrefsHelper(getActivity(),
				PrefsHelper.coachLoginPrefsName);
	}

	@Override
	public void onRetry() {
		loadingView.attach(getActivity(), containerLayout);
		if (index == 0)
			stateParam = "2";
		else if (index == 1)
			stateParam = "1";
		else
			stateParam = "0";
		reloadFirstPage();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (savedInstanceState != null) {
			index = savedInstanceState.getInt("Index", 0);
			taskId = savedInstanceState.getInt("mTaskId", 0);
		}
	}

	/**
	 * Records the row and sends the state change; the activity is marked as changed right away,
	 * before the server has answered.
	 */
	@Override
	public void onReserveAction(String action, int pos, String param) {
		showProgress("请稍后…");
		clickedPos = pos;
		updateReserveState(action, param);
		if (activity != null) {
			activity.markResultChanged();
		}
	}

	@Override
	public void onPullDownToRefresh(PullRefreshEvent event) {
		reloadFirstPage();
	}

	@Override
	public void onPullUpToRefresh(PullRefreshEvent event) {
		// page is not reset here, so the request asks for the page after the last non-empty one.
		loadType = 2;
		new ReserveListTask(this).executeOnPool();
	}

	/**
	 * Example: after two successful pull-ups page is 3; a reload sets it back to 1 and marks the
	 * load as a reload.
	 */
	public void reloadFirstPage() {
		page = 1;
		loadType = 1;

		new ReserveListTask(this).executeOnPool();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}

	/**
	 * Ends the pull animation 100 ms later through RefreshRunnable and, while the loading view is
	 * showing, picks the final state. A reload clears reserveList and shows the no-data layout. A
	 * load-more with nothing loaded shows no-data and passes the empty list to the adapter.
	 * Otherwise the loading view is hidden.
	 */
	final void refreshList() {
		new Handler().postDelayed(new RefreshRunnable(this), 100);
		if (loadingView.isLoading()) {
			// 如果是第一页就清空列表
			if (loadType == 1) {
				reserveList.clear();
				loadingView.showNoData(
						R.layout.activity_common_nodata_layout,
						R.id.no_data_tv,
						null);
			} else if (reserveList.size() == 0) {
				loadingView.showNoData(R.layout.activity_common_nodata_layout,
						R.id.no_data_tv, null);
				adapter.updateReserves(reserveList, loadType);
			} else {
				loadingView.hideLoading();
			}
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		if (outState != null) {
			outState.putInt("Index", index);
			outState.putInt("mTaskId", taskId);
		}
	}
}
