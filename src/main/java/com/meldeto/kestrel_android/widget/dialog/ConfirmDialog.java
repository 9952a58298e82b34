/*
 * Each button press reaches its View.OnClickListener with the matching Button from
 * getButton(which) as the view; the dialog closes by AlertDialog's own behaviour, not through this
 * code.
 */
package com.meldeto.kestrel_android.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * 确认框：一段信息和两个按钮，点击后关闭并回调对应的listener
 */
public class ConfirmDialog extends AlertDialog {

	public ConfirmDialog(Context context, String message, String okText, String cancelText,
			final View.OnClickListener okListener, final View.OnClickListener cancelListener) {
		super(context);
		setMessage(message);
		setButton(BUTTON_POSITIVE, okText, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Both listeners are required: a null one throws NullPointerException when its
				// button is pressed.
				okListener.onClick(getButton(which));
			}
		});
		setButton(BUTTON_NEGATIVE, cancelText, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				cancelListener.onClick(getButton(which));
			}
		});
	}
}
