/*
 * Lists coach plans with title, content, user name, time and count, and gives each row a reserve
 * button. updatePlans replaces the owned list or appends to it, then refreshes. Each button click
 * opens the plan's reservation details through PlanReserveClickListener, which reads plans and
 * context directly from this adapter.
 */
package com.meldeto.kestrel_android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meldeto.kestrel_android.R;
import com.meldeto.kestrel_android.model.CJsonPlanInfo;

import java.util.ArrayList;
import java.util.List;

public class PlanListAdapter extends BaseAdapter {
	
	/**
	 * Package-visible so PlanReserveClickListener can read the plan at the clicked position.
	 */
	List<CJsonPlanInfo> plans = new ArrayList<CJsonPlanInfo>();
	
	Context context;
	
	private LayoutInflater inflater = null;
	
	public PlanListAdapter(Context context) {
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public CJsonPlanInfo getPlan(int position) {
		return plans.get(position);
	}
	
	/**
	 * Mode 1 replaces the list; mode 2 appends a non-empty batch not already fully contained. For
	 * example, holding [p1], mode 2 with [p1] is ignored. A null list still triggers a refresh.
	 */
	public void updatePlans(List<CJsonPlanInfo> plans, int mode) {
		if (plans != null && (mode == 1 || !this.plans.containsAll(plans) && plans.size() > 0)) {
			switch (mode) {
			case 1:
				this.plans.clear();
				this.plans.addAll(plans);
				break;
			
			case 2:
				this.plans.addAll(plans);
				break;
			
			default:
				break;
			}
		}
		notifyDataSetChanged();
	}
	
	public int getCount() {
		return plans.size();
	}
	
	public Object getItem(int position) {
		return getPlan(position);
	}
	
	public long getItemId(int position) {
		return position;
	}
	
	public View getView(final int position, View convertView, ViewGroup parent) {
		// 预约列表
		PlanViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new PlanViewHolder();
			convertView = inflater.inflate(R.layout.activity_trainee_myreserve_listitem, null);
			
			viewHolder.titleTv = (TextView) convertView.findViewById(R.id.traineeReserveTitle);
			viewHolder.contentTv = (TextView) convertView.findViewById(R.id.traineeReserveContent);
			viewHolder.nameTv = (TextView) convertView.findViewById(R.id.traineeReserveName);
			viewHolder.timeTv = (TextView) convertView.findViewById(R.id.traineeReserveTimeTv);
			viewHolder.numTv = (TextView) convertView.findViewById(R.id.traineeReserveNumberTv);
			
			viewHolder.reserveBt = (TextView) convertView.findViewById(R.id.onclick_reserve_tv);
			
			convertView.setTag(viewHolder);
			
		} else {
			viewHolder = (PlanViewHolder) convertView.getTag();
		}
		
		viewHolder.titleTv.setText(plans.get(position).getTitle());
		viewHolder.contentTv.setText(plans.get(position).getContent());
		viewHolder.nameTv.setText(plans.get(position).getUserName());
		// Task time and times appear on two lines in one view.
		viewHolder.timeTv.setText(plans.get(position).getTaskTime() + "\n" + plans.get(position).getTimes());
		viewHolder.numTv.setText(plans.get(position).getNum());
		
		// A count of "0" turns red; any other count copies its color from the time view, so a
		// recycled row that was red is reset.
		if ("0".equals(plans.get(position).getNum())) {
			viewHolder.numTv.setTextColor(context.getResources().getColor(R.color.red));
		} else {
			viewHolder.numTv.setTextColor(viewHolder.timeTv.getTextColors());
		}
		// A new listener on each bind captures this row's position and replaces the one left over
		// from the view's earlier use.
		viewHolder.reserveBt.setOnClickListener(new PlanReserveClickListener(this, position));

		return convertView;
	}
	
}
