/*
 * The OK press reaches the listener as View.OnClickListener.onClick with the dialog's positive
 * Button as its view; the dialog closes by AlertDialog's own behaviour, not through this code.
 */
package com.meldeto.kestrel_android.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * 提示框：一段信息和一个"确定"按钮，点击后关闭并回调listener（可为null）
 */
public class MessageDialog extends AlertDialog {

	public MessageDialog(Context context, String message, final View.OnClickListener listener) {
		super(context);
		setMessage(message);
		setButton(BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (listener != null)
					listener.onClick(getButton(which));
			}
		});
	}
}
