/*
 * Implements press back twice to exit. The first back press sets exitPending and posts
 * ExitResetTask on the main looper for 2000 ms. A second press inside that window cancels the
 * task, cancels any toast and calls SysApplication to exit. ExitResetTask reads the
 * package-private fields directly.
 */
package com.meldeto.kestrel_android.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import com.meldeto.kestrel_android.application.SysApplication;

public class BackPressHandler {

	private final int DEFAULT_EXIT_DURATION = 2000;

	private final Activity activity;

	private Handler handler;

	private Runnable resetTask = new ExitResetTask(this);

	boolean exitPending;

	NewDataToast exitToast;

	public BackPressHandler(Activity activity) {
		this.activity = activity;
		handler = new Handler(Looper.getMainLooper());
	}

	/**
	 * Non-back keys return false so the caller keeps its default handling; every back press is
	 * consumed.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return false;
		}

		if (exitPending) {
			// 意味着等待期之内按了第二次back，app可以退出了
			handler.removeCallbacks(resetTask); // 取消等待期之后的延时任务
			if (exitToast != null) {
		    	exitToast.cancel();      		// 立即取消
			}
			SysApplication.getInstance().exitApp();
			return true;
		}

		// 首次按back
		exitPending = true;
		 // 2秒内等待再次按back退出
		handler.postDelayed(resetTask, DEFAULT_EXIT_DURATION);
		return true;
	}

}
