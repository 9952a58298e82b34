/*
 * Lists car records in a ListView: setCars copies a caller's list into an owned one and refreshes,
 * and getView binds each record's plate number, engine number, school and permitted car type into
 * a row. Rows cache their views in a CarViewHolder stored as the view tag, so inflation and
 * lookups happen only when no recycled view is supplied.
 */
package com.meldeto.kestrel_android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meldeto.kestrel_android.R;
import com.meldeto.kestrel_android.model.CJsonCarInfo;
import com.meldeto.kestrel_android.widget.circleimage.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CarListAdapter extends BaseAdapter {
	
	/**
	 * Owned copy that is only cleared and refilled, never reassigned, so it is never null.
	 */
	private List<CJsonCarInfo> cars = new ArrayList<CJsonCarInfo>();
	private Context context;
	
	private LayoutInflater inflater = null;
	
	public CarListAdapter(Context context) {
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	/**
	 * A null argument keeps the current cars but still redraws; a non-null one replaces all of
	 * them, so an empty list clears the rows.
	 */
	public void setCars(List<CJsonCarInfo> cars) {
		if (cars != null) {
			this.cars.clear();
			this.cars.addAll(cars);
		}
		this.notifyDataSetChanged();
		
	}
	
	@Override
	public int getCount() {
		return cars == null ? 0 : cars.size();
	}
	
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public Object getItem(int position) {
		return cars == null ? null : cars.get(position);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CarViewHolder viewHolder;
		if (convertView == null) {
			// Inflating with a null parent ignores the layout root's own layout parameters and
			// lets the list supply its own.
			convertView = inflater.inflate(R.layout.activity_car_list_item, null);
			viewHolder = new CarViewHolder();
			viewHolder.carNumTv = (TextView) convertView.findViewById(R.id.TraineeCarNumTv);
			viewHolder.engineNumTv = (TextView) convertView.findViewById(R.id.TraineeEngineNumTv);
			viewHolder.schoolTv = (TextView) convertView.findViewById(R.id.TraineeBeSchoolTv);
			viewHolder.carTypeTv = (TextView) convertView.findViewById(R.id.TraineeCarTypeTv);
			viewHolder.headImage = (CircleImageView) convertView.findViewById(R.id.car_head_iv);
			convertView.setTag(viewHolder);
			
		} else {
			viewHolder = (CarViewHolder) convertView.getTag();
		}
		
		// Empty or null fields show the placeholder text, so a recycled row never keeps the
		// previous car's value; the same rule applies to the three fields below.
		if (("").equals(cars.get(position).getCI_CAR_NUM()) || cars.get(position).getCI_CAR_NUM() == null) {
			viewHolder.carNumTv.setText("暂无信息");
		} else {
			viewHolder.carNumTv.setText(cars.get(position).getCI_CAR_NUM());
		}
		if (("").equals(cars.get(position).getCI_ENGINE_NUM()) || cars.get(position).getCI_ENGINE_NUM() == null) {
			viewHolder.engineNumTv.setText("暂无信息");
		} else {
			viewHolder.engineNumTv.setText(cars.get(position).getCI_ENGINE_NUM());
		}
		if (("").equals(cars.get(position).getCI_SCHOOL_NAME()) || cars.get(position).getCI_SCHOOL_NAME() == null) {
			viewHolder.schoolTv.setText("暂无信息");
		} else {
			viewHolder.schoolTv.setText(cars.get(position).getCI_SCHOOL_NAME());
		}
		if (("").equals(cars.get(position).getCI_PERMIT_DRIVE_CAR_TYPE()) || cars.get(position).getCI_PERMIT_DRIVE_CAR_TYPE() == null) {
			viewHolder.carTypeTv.setText("暂无信息");
		} else {
			viewHolder.carTypeTv.setText(cars.get(position).getCI_PERMIT_DRIVE_CAR_TYPE());
		}
		return convertView;
	}
}
