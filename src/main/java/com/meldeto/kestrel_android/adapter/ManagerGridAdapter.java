/*
 * Fills a grid with one cell per ManagerBeans item. Each cell is a centered TextView with the
 * item's icon above it and, as text, the manifest label of the activity class the item names, read
 * through PackageManager. Tapping a cell starts that activity. Every call to getView builds a new
 * TextView; convertView is never reused.
 */
package com.meldeto.kestrel_android.adapter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meldeto.kestrel_android.model.ManagerBeans;

import java.util.List;

/**
 * 旧首页的功能格子：每格一个图标和所开界面的名称，点击打开对应界面
 */
public class ManagerGridAdapter extends BaseAdapter {

	private List<ManagerBeans> items;
	private Context context;

	public ManagerGridAdapter(List<ManagerBeans> items, Context context) {
		this.items = items;
		this.context = context;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		TextView view = new TextView(context);
		view.setGravity(Gravity.CENTER);
		// The icon resource is passed in the top slot, so it sits above the label.
		view.setCompoundDrawablesWithIntrinsicBounds(0, items.get(position).getmIcon(), 0, 0);
		// If the class is not a registered activity, NameNotFoundException is printed and the cell
		// shows the icon with no text.
		try {
			PackageManager packageManager = context.getPackageManager();
			view.setText(packageManager.getActivityInfo(new ComponentName(context, items.get(position).getClz()), 0).loadLabel(packageManager));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// position is final and captured per cell, so each click opens its own item's
				// class.
				context.startActivity(new Intent(context, items.get(position).getClz()));
			}
		});
		return view;
	}
}
