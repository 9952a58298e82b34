/*
 * Implementers override whichever name they use; overriding an earlier link stops the call before
 * later ones, and both chains end in empty methods, so a listener overriding nothing ignores
 * refreshes.
 */
package com.meldeto.kestrel_android.widget.pulltorefresh;

import android.view.View;

/**
 * 下拉刷新、上拉加载更多的监听。各调用处用了三套名称（onPullDownToRefresh / onHeaderRefresh / onRefresh，
 * onPullUpToRefresh / onFooterRefresh / onLoadMore），视图只调第一个，默认实现依次转给下一个名称。
 */
public interface OnRefreshListener<V extends View> {

	default void onPullDownToRefresh(PullRefreshEvent<V> event) {
		onHeaderRefresh(event);
	}

	default void onHeaderRefresh(PullRefreshEvent<V> event) {
		onRefresh(event);
	}

	default void onRefresh(PullRefreshEvent<V> event) {
	}

	default void onPullUpToRefresh(PullRefreshEvent<V> event) {
		onFooterRefresh(event);
	}

	default void onFooterRefresh(PullRefreshEvent<V> event) {
		onLoadMore(event);
	}

	default void onLoadMore(PullRefreshEvent<V> event) {
	}
}
