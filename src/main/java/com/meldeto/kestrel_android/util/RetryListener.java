/*
 * Callback that StatusViewManager invokes when its default no-data view is clicked.
 */
package com.meldeto.kestrel_android.util;

/**
 * 监听点击事件，在无数据时，会执行点击操作
 */
public interface RetryListener{
	void onRetry();
}
