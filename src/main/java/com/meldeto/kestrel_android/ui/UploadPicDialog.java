/*
 * Dialog that previews a picture before upload and reports the chosen path. showUploadDialog
 * stores the callback and source path in static fields before showing. PicCompressTask reads
 * picPath and fills selectedPath and the preview, and confirm passes selectedPath to the callback.
 * dismiss and cancel both clear the static fields, free the bitmap and cancel the running
 * compression.
 */
package com.meldeto.kestrel_android.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldeto.kestrel_android.R;

public class UploadPicDialog extends Dialog implements DialogInterface.OnKeyListener,
		View.OnClickListener {

	Context context;
	/**
	 * Path of the last file PicCompressTask wrote; null until one has finished, and that is what
	 * confirm passes on.
	 */
	String selectedPath;
	/**
	 * Static, so the source path is shared with every other instance and with PicCompressTask;
	 * release clears it.
	 */
	static String picPath;
	private static PathSelectListener callback;
	private PicCompressTask compressTask;

	TextView typeText;
	ImageView picView;
	Bitmap bitmap;

	private boolean checked;

	public UploadPicDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
		// Width is 90% of the display width; for example, a 1080 px wide display gives 972 px.
		getWindow().getAttributes().width = (int) (((WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
				.getWidth() * 0.9f);
		setCanceledOnTouchOutside(false);
		setOnKeyListener(this);
	}

	/**
	 * Static fields must be set before the dialog is shown, because onCreate starts compression
	 * right away from picPath.
	 */
	public static Dialog showUploadDialog(Context ctx,
			PathSelectListener callback, String picPath) {
		UploadPicDialog.callback = callback;
		UploadPicDialog.picPath = picPath;
		UploadPicDialog dlg = new UploadPicDialog(ctx, R.style.custom_dlg);
		dlg.show();
		return dlg;
	}

	@Override
	public void cancel() {
		super.cancel();
		release();
	}

	@Override
	public void dismiss() {
		super.dismiss();
		release();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_upload_type_big:
			// Each tap flips the checked state and recompresses with the new value.
			boolean isChecked = !checked;
			if (isChecked) {
				setChecked(true);
				compressPic(true);
			} else {
				setChecked(false);
				compressPic(false);
			}
			break;

		case R.id.btn_confirm_dlg_cancel:
			dismiss();
			break;

		case R.id.btn_confirm_dlg_ok:
			if (callback != null) {
				callback.onPathSelected(selectedPath);
			}
			dismiss();
			break;

		default:
			break;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frg_show_upload_pic_layout);
		findViewById(R.id.btn_confirm_dlg_cancel).setOnClickListener(this);
		findViewById(R.id.btn_confirm_dlg_ok).setOnClickListener(this);

		typeText = (TextView) findViewById(R.id.tv_upload_type_big);
		picView = (ImageView) findViewById(R.id.iv_upload_type_pic);

		typeText.setOnClickListener(this);

		compressPic(true);
		setChecked(true);
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		boolean ret = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			break;

		default:
			ret = false;
			break;
		}
		return ret;
	}

	private void compressPic(boolean original) {
		if (!TextUtils.isEmpty(picPath)) {
			compressTask = new PicCompressTask(this, original);
			compressTask.executeOnPool();
		}
	}

	/**
	 * 释放内存
	 */
	private void release() {
		callback = null;
		picPath = null;
		if (bitmap != null) {
			bitmap.recycle();
			bitmap = null;
			System.gc();
		}
		if (compressTask != null) {
			compressTask.cancel(true);
		}
	}

	/**
	 * 设置大图是否选中
	 */
	private void setChecked(boolean checked) {
		if (checked) {
			typeText.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.ic_day_choice_state_default, 0, 0, 0);
		} else {
			typeText.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.ic_day_choice_state_select, 0, 0, 0);
		}
		this.checked = checked;
	}

}
