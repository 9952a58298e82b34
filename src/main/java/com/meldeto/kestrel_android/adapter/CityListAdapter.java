/*
 * Shows City names in a list. The adapter keeps the caller's list reference rather than a copy,
 * and setCities swaps that reference and refreshes. Each row's text view is cached in a
 * CityViewHolder tag, so recycled rows skip the lookup.
 */
package com.meldeto.kestrel_android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meldeto.kestrel_android.R;
import com.meldeto.kestrel_android.search.City;

import java.util.List;

public class CityListAdapter extends BaseAdapter {

	/**
	 * Must be non-null: getCount, getCity and getView use it without a null check.
	 */
	private List<City> cities;
	private Context context;

	public CityListAdapter(List<City> cities, Context context) {
		this.cities = cities;
		this.context = context;
	}

	public City getCity(int position) {
		return cities.get(position);
	}

	public void setCities(List<City> cities) {
		this.cities = cities;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return cities.size();
	}

	@Override
	public Object getItem(int position) {
		return getCity(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the item id, so ids shift whenever the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CityViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.city_search_list_item, null);
			viewHolder = new CityViewHolder(this);
			viewHolder.areaTv = (TextView) convertView
					.findViewById(R.id.area);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (CityViewHolder) convertView.getTag();
		}
		
		City city = cities.get(position);
		viewHolder.areaTv.setText(city.getName());
		return convertView;
	}
	
}
