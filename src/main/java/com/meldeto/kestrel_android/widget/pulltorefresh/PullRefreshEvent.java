/*
 * PullToRefreshListView implements this and passes itself as the event.
 */
package com.meldeto.kestrel_android.widget.pulltorefresh;

import android.view.View;

/**
 * 刷新事件：发出刷新的下拉刷新视图本身
 */
public interface PullRefreshEvent<V extends View> {

	V getRefreshableView();
}
