/*
 * Shows teach types as a single-choice list in a DialogFragment. The static show method puts the
 * listener, items and preselected index straight into a new instance, then shows it.
 * onCreateDialog lists each item's TC_TEACH_TYPE. A tap reports that item's id, name, position and
 * subject to the listener and dismisses the dialog. These values are kept only in fields, not in
 * arguments, so a copy recreated by the system has none and closes itself in onCreate.
 */
package com.meldeto.kestrel_android.ui;

import java.util.List;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.meldeto.kestrel_android.model.CJsonTeachTypeInfo;

/**
 * 培训类型单选对话框
 */
public class SelectionPicker extends DialogFragment implements DialogInterface.OnClickListener {

	private PickResultListener listener;
	private List<CJsonTeachTypeInfo> items;
	private int index;

	public static SelectionPicker show(FragmentManager fm, PickResultListener listener,
			List<CJsonTeachTypeInfo> items, int index) {
		SelectionPicker picker = new SelectionPicker();
		picker.listener = listener;
		picker.items = items;
		picker.index = index;
		picker.show(fm, null);
		return picker;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (items == null) { // 由系统重建时选项与回调已不在: 不再显示
			// Turning off showsDialog first keeps onCreateDialog, which reads items, from being
			// called on the recreated copy.
			setShowsDialog(false);
			dismiss();
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		String[] names = new String[items.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = items.get(i).getTC_TEACH_TYPE();
		}
		// An index of -1 leaves nothing checked; there are no buttons, so the dialog closes on a
		// tap or on back.
		return new AlertDialog.Builder(getActivity()).setSingleChoiceItems(names, index, this).create();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which indexes names, built in the same order as items.
		CJsonTeachTypeInfo item = items.get(which);
		listener.onPicked(item.getTC_ID(), item.getTC_TEACH_TYPE(), which, item.getTC_SUBJECT());
		dismiss();
	}
}
