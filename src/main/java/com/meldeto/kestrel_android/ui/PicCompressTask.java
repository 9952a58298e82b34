/*
 * Builds a reduced copy of the dialog's chosen picture and shows it. In the background it reads
 * the static UploadPicDialog.picPath and writes a decoded copy into ImageUtils.photoDirectory
 * under the same file name. It keeps the source orientation tag and records the new path in the
 * dialog's selectedPath. On the main thread it swaps the shown bitmap and labels the size of the
 * written file.
 */
package com.meldeto.kestrel_android.ui;

import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.meldeto.kestrel_android.async.BaseAsyncTask;
import com.meldeto.kestrel_android.util.ImageUtils;

import java.io.File;

/**
 * 裁剪图片的异步任务
 */
class PicCompressTask extends BaseAsyncTask<Void, Void, Void> {
	final UploadPicDialog dialog;
	private Bitmap compressed;
	/**
	 * Forwarded to ImageUtils.decodeSampledBitmap; the dialog passes its checked state here.
	 */
	private boolean useExif;

	public PicCompressTask(UploadPicDialog dialog, boolean original) {
		this.dialog = dialog;
		this.useExif = original;
	}

	@Override
	protected Void doInBackground(Void... params) {
		if (!TextUtils.isEmpty(UploadPicDialog.picPath)) {
			String picPath = UploadPicDialog.picPath;
			File photo = new File(picPath);
			File bitmapPath = new File(ImageUtils.photoDirectory);
			if (!bitmapPath.exists()) {
				bitmapPath.mkdirs();
			}

			String filename = new StringBuilder()
					.append(ImageUtils.photoDirectory).append(photo.getName())
					.toString();
			// 判断裁剪后的图片路径是否存在，如果存在则删除
			try {
				File filefile = new File(filename);
				if (filefile.exists() && photo.exists())
					filefile.delete();
			} catch (Exception e) {
				e.printStackTrace();
			}

			// The orientation is read from the source before writing and copied onto the new file
			// afterwards. Any failure returns at once, so selectedPath keeps its previous value.
			try {
				ExifInterface ex = new ExifInterface(picPath);
				String orentation = ex
						.getAttribute(ExifInterface.TAG_ORIENTATION);
				compressed = ImageUtils.decodeSampledBitmap(useExif, picPath,
						200);
				ImageUtils.saveBitmap(filename, compressed, 80);
				ex = new ExifInterface(filename);
				ex.setAttribute(ExifInterface.TAG_ORIENTATION, orentation);
				ex.saveAttributes();
			} catch (Exception e) {
				return null;
			}

			dialog.selectedPath = filename;
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		if (compressed != null && dialog.picView != null) {
			// The previous bitmap is recycled before the new one is shown, so the dialog holds
			// only one decoded picture.
			if (dialog.bitmap != null) {
				dialog.bitmap.recycle();
				dialog.bitmap = null;
				System.gc();
			}
			dialog.picView.setImageBitmap(compressed);
			dialog.bitmap = compressed;
			try {
				final File original = new File(dialog.selectedPath);
				if (original.exists()
						&& dialog.typeText != null) {
					String size = Formatter
							.formatFileSize(dialog.context, original.length());
					dialog.typeText.setText(String.format("原图大小(%s)", size));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

}
