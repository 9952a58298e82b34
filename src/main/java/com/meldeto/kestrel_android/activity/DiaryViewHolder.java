package com.meldeto.kestrel_android.activity;

import android.widget.TextView;

public class DiaryViewHolder {
	final DiaryListAdapter adapter;
	TextView statusView;
	TextView reasonView;

	public DiaryViewHolder(DiaryListAdapter adapter) {
		this.adapter = adapter;
	}
}
