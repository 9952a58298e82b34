/*
 * Lists reservations with user name, phone and time, and shows either the agree and refuse buttons
 * or the done button according to the role passed in. Clicks go out through one
 * ReserveActionListener: agree reports action "1" directly, while refuse first asks for a reason
 * in a dialog and then reports "0". The listener and context are package-visible so those click
 * classes can reach them.
 */
package com.meldeto.kestrel_android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldeto.kestrel_android.R;
import com.meldeto.kestrel_android.model.CJsonReserveInfo;

import java.util.ArrayList;
import java.util.List;

public class ReserveListAdapter extends BaseAdapter {
	
	private List<CJsonReserveInfo> reserves = new ArrayList<CJsonReserveInfo>();
	private LayoutInflater inflater = null;
	/**
	 * Role 0 shows the agree/refuse layout and hides the done button; role 1 does the reverse.
	 */
	private int role = 0;
	
	Context context;
	
	/**
	 * May be null; both click paths check it before calling.
	 */
	ReserveActionListener listener;
	
	public ReserveListAdapter(Context context, int role, ReserveActionListener listener) {
		this.context = context;
		this.role = role;
		this.listener = listener;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public CJsonReserveInfo getReserve(int position) {
		return reserves.get(position);
	}
	
	/**
	 * Mode 1 always replaces the list; mode 2 appends only a non-empty batch that is not already
	 * wholly contained. A null list or any other mode leaves the data as it is, and the list is
	 * refreshed either way.
	 */
	public void updateReserves(List<CJsonReserveInfo> reserves, int mode) {
		if (reserves != null && (mode == 1 || !this.reserves.containsAll(reserves) && reserves.size() > 0)) {
			switch (mode) {
			case 1:
				this.reserves.clear();
				this.reserves.addAll(reserves);
				break;
			
			case 2:
				this.reserves.addAll(reserves);
				break;
			
			default:
				break;
			}
		}
		notifyDataSetChanged();
	}
	
	public int getCount() {
		return reserves.size();
	}
	
	public Object getItem(int position) {
		return getReserve(position);
	}
	
	public long getItemId(int position) {
		return position;
	}
	
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ReserveViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ReserveViewHolder();
			convertView = inflater.inflate(R.layout.activity_trainee_reserve_listitem, null);
			viewHolder.nameTv = (TextView) convertView.findViewById(R.id.TraineeNameTv);
			viewHolder.telTv = (TextView) convertView.findViewById(R.id.TraineeTelTv);
			viewHolder.timeTv = (TextView) convertView.findViewById(R.id.TraineeTimeTv);
			
			viewHolder.goingLayout = (LinearLayout) convertView.findViewById(R.id.element_going_rl);
			viewHolder.agreeBt = (Button) convertView.findViewById(R.id.reserve_agree_bt);
			viewHolder.disagreeBt = (Button) convertView.findViewById(R.id.reserve_disagree_bt);
			viewHolder.doneBt = (Button) convertView.findViewById(R.id.reserve_done_bt);
			
			convertView.setTag(viewHolder);
			
		} else {
			viewHolder = (ReserveViewHolder) convertView.getTag();
		}
		
		viewHolder.nameTv.setText(reserves.get(position).getUserName());
		viewHolder.telTv.setText(reserves.get(position).getUserTel());
		viewHolder.timeTv.setText(reserves.get(position).getReserveTime() + "\n" + reserves.get(position).getTime());
		
		// For any other role neither branch runs, and a recycled view keeps its earlier
		// visibility.
		if (role == 0) {
			viewHolder.goingLayout.setVisibility(View.VISIBLE);
			viewHolder.doneBt.setVisibility(View.GONE);
		}
		
		if (role == 1) {
			viewHolder.goingLayout.setVisibility(View.GONE);
			viewHolder.doneBt.setVisibility(View.VISIBLE);
		}
		// Fresh listeners bind this row's position, and the action listener receives that
		// position, so it must index this adapter's list, for example through getReserve.
		viewHolder.agreeBt.setOnClickListener(new ReserveAgreeListener(this, position));
		viewHolder.disagreeBt.setOnClickListener(new ReserveDisagreeListener(this, position));

		return convertView;
	}
	
}
