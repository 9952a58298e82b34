/*
 * Shares one lazily created, cancelable ProgressDialog among overlapping requests through a
 * counter. Each show increments the count and replaces the message; each dismiss decrements it and
 * closes the dialog once the count reaches zero. Extra dismiss calls leave the count at zero.
 */
package com.meldeto.kestrel_android.util;

import android.app.ProgressDialog;
import android.content.Context;

public class ProgressDialogHelper {

	private Context context;
	private ProgressDialog dialog;
	private int count;

	public ProgressDialogHelper(Context context) {
		this.context = context;
	}

	private void createDialog() {
		dialog = new ProgressDialog(context);
		dialog.setCancelable(true);
	}

	/**
	 * 每次调用show后须调用一次，计数归零时关闭ProgressDialog
	 */
	public void dismiss() {
		count --;
		if (count <= 0 && dialog != null) {
			dialog.cancel();
			count = 0;
		}
		if (count < 0) count = 0;
	}

	/**
	 * String 为null或是"",则显示默认文字
	 * 每次调用后须对应调用一次dismiss
	 */
	public void show(String str) {

		count++;

		if (dialog == null) {
			createDialog();
		}
		if (str == null || "".equals(str)) {
			str = "正在加载...";
		}
		dialog.setMessage(str);
		dialog.show();

	}
}
