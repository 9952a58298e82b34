/*
 * Adapts the activity's recordList to list rows, each showing a record's name and phone number.
 * The list is read live from the activity on every call, so callers must notify the adapter after
 * changing it.
 */
package com.meldeto.kestrel_android.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meldeto.kestrel_android.R;

class DiaryListAdapter extends BaseAdapter {
	final LookUpCountDiaryActivity activity;
	private LayoutInflater inflater;
    public DiaryListAdapter(LookUpCountDiaryActivity activity, Context context) {
    	 super();
    	 this.activity = activity;
    	this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return activity.recordList.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.recordList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DiaryViewHolder holder;
		// Rows are inflated once and their two text views cached in a DiaryViewHolder tag, so
		// recycled views skip findViewById.
		if (convertView == null) {
			holder = new DiaryViewHolder(this);
			convertView = inflater.inflate(R.layout.activity_query_diary_listitem, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.suspend_status_tv);
			holder.phoneView = (TextView) convertView.findViewById(R.id.suspend_reason_tv);
			convertView.setTag(holder);
		} else {
			holder = (DiaryViewHolder) convertView.getTag();
		}


		// An empty name shows a placeholder label. An empty phone clears the field, so a recycled
		// row keeps no old number.
		if (!"".equals(activity.recordList.get(position).getTL_NAME())) {
			holder.nameView.setText(activity.recordList.get(position).getTL_NAME());		
		} else {
			holder.nameView.setText("无姓名");
		}
		if (!"".equals(activity.recordList.get(position).getSJHM())) {
			holder.phoneView.setText(activity.recordList.get(position).getSJHM());
		} else {
			holder.phoneView.setText("");
		}
		return convertView;
	}

}
