/*
 * Callback receiving the image path chosen in the upload dialog.
 */
package com.meldeto.kestrel_android.ui;

/**
 * 图片路径选择回调
 */
public interface PathSelectListener {
	void onPathSelected(String path);
}
