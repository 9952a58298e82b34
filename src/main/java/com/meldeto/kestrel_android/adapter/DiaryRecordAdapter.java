/*
 * One-row placeholder list reusing EmptyListAdapter's count and disabled row, but with the diary
 * no-data layout.
 */
package com.meldeto.kestrel_android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldeto.kestrel_android.R;

/**
 * 没有日志时显示的列表，点击重新加载
 */
public class DiaryRecordAdapter extends EmptyListAdapter {

	public DiaryRecordAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(R.layout.diary_record_nodata_item, null);
		// The inherited isEnabled returns false, so the ListView reports no item click; the row's
		// own click listener handles the tap instead.
		view.setOnClickListener(new DiaryRecordClickListener(this));
		return view;
	}
}
