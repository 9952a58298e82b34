/*
 * Handles picks in the photo dialog opened by BaseActivity.showPicDialog, by item position.
 * Position 0 starts the camera, 1 opens the gallery picker and 2 closes the dialog; any other
 * position does nothing.
 */
package com.meldeto.kestrel_android.activity;

import android.content.DialogInterface;

import com.meldeto.kestrel_android.util.ImageUtils;

class PicDialogListener implements DialogInterface.OnClickListener {
	PicDialogListener(BaseActivity baseActivity) {
		super();
		this.baseActivity = baseActivity;

	}

	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case 0:// 拍照
			ImageUtils.startCamera(baseActivity);
			break;
		case 1:// 手机相册
			ImageUtils.startGalleryPicker(baseActivity);
			break;
		case 2:// 取消
			dialog.dismiss();
			break;
		}
	}

	final BaseActivity baseActivity;
}
