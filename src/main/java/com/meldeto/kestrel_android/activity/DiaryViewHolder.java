/*
 * Caches one diary row's name and phone text views, which DiaryListAdapter.getView fills.
 */
package com.meldeto.kestrel_android.activity;

import android.widget.TextView;

public class DiaryViewHolder {
	final DiaryListAdapter adapter;
	TextView nameView;
	TextView phoneView;

	public DiaryViewHolder(DiaryListAdapter adapter) {
		this.adapter = adapter;
	}
}
