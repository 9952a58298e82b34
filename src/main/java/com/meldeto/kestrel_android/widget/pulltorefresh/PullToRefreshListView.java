/*
 * onTouchEvent compares the y position at ACTION_DOWN with the one at ACTION_UP; a drag of more
 * than 60dp at the matching end of the list, with no refresh running, sets refreshing and calls
 * the listener with this view as the event. Only a pull-down shows the header hint.
 */
package com.meldeto.kestrel_android.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新的ListView：列表顶部加一个提示头（故列表项的position从1开始），
 * 在顶部下拉松手时回调 onPullDownToRefresh，在底部上拉松手时回调 onPullUpToRefresh，
 * 数据加载完调用 onRefreshComplete
 */
public class PullToRefreshListView extends ListView implements PullRefreshEvent<ListView> {

	private TextView headerHint;
	private OnRefreshListener<ListView> listener;
	private float downY;
	/**
	 * Set on either trigger and cleared only by onRefreshComplete, so a caller that never calls it
	 * blocks every later pull.
	 */
	private boolean refreshing;

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LinearLayout header = new LinearLayout(context);
		headerHint = new TextView(context);
		headerHint.setGravity(Gravity.CENTER);
		headerHint.setPadding(0, 20, 0, 20);
		headerHint.setText("正在刷新…");
		headerHint.setVisibility(View.GONE);
		header.addView(headerHint, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		// isSelectable is false, so the header cannot be clicked or selected as an item.
		addHeaderView(header, null, false);
	}

	public ListView getRefreshableView() {
		return this;
	}

	public void setOnRefreshListener(OnRefreshListener<ListView> listener) {
		this.listener = listener;
	}

	public void onRefreshComplete() {
		refreshing = false;
		headerHint.setVisibility(View.GONE);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_UP && !refreshing && listener != null) {
			float distance = ev.getY() - downY;
			// 60dp in pixels, e.g. density 2.0 gives 120px.
			float pull = 60 * getResources().getDisplayMetrics().density;
			if (distance > pull && getFirstVisiblePosition() == 0) {
				refreshing = true;
				headerHint.setVisibility(View.VISIBLE);
				listener.onPullDownToRefresh(this);
			} else if (distance < -pull && getLastVisiblePosition() == getCount() - 1) {
				refreshing = true;
				listener.onPullUpToRefresh(this);
			}
		}
		return super.onTouchEvent(ev);
	}
}
