package com.meldeto.kestrel_android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.meldeto.kestrel_android.R;

/**
 * 没有日志时显示的列表，点击重新加载
 */
public class DiaryRecordAdapter extends BaseAdapter {
	Context context;

	private LayoutInflater inflater;

	public DiaryRecordAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return 1;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = inflater.inflate(R.layout.diary_record_nodata_item, null);
		view.setOnClickListener(new DiaryRecordClickListener(this));
		return view;
	}
}
