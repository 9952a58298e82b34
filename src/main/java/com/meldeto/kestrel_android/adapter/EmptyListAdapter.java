/*
 * Adapter that always shows exactly one normal_nodata row: getCount is fixed at 1, getItem is
 * null, and isEnabled false keeps the row from being clicked or selected as a list item.
 */
package com.meldeto.kestrel_android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.meldeto.kestrel_android.R;

/**
 * 没有结果时显示一行"暂无数据"
 */
public class EmptyListAdapter extends BaseAdapter {

	Context context;

	public EmptyListAdapter(Context context) {
		this.context = context;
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
	public boolean isEnabled(int position) {
		return false;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so each call inflates a fresh row.
		return LayoutInflater.from(context).inflate(R.layout.normal_nodata, parent, false);
	}
}
