package com.meldeto.kestrel_android.ui;

/**
 * SelectionPicker 的回调: 选中项的 id、名称、位置、科目
 */
public interface PickResultListener {
	void onPicked(String id, String name, int index, String subject);
}
