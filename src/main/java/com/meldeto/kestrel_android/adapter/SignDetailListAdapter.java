/*
 * Lists sign records with name, address and a time line labelled by record type. updateSigns
 * replaces the owned list or appends to it, then refreshes. Rows cache their three text views in a
 * SignDetailViewHolder tag.
 */
package com.meldeto.kestrel_android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meldeto.kestrel_android.R;
import com.meldeto.kestrel_android.model.CJsonSignInfo;

import java.util.ArrayList;
import java.util.List;

public class SignDetailListAdapter extends BaseAdapter {
	
	private List<CJsonSignInfo> signs = new ArrayList<CJsonSignInfo>();
	private LayoutInflater inflater = null;
	private Context context;
	
	public SignDetailListAdapter(Context context) {
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
	}
	
	public CJsonSignInfo getSign(int position) {
		return signs.get(position);
	}
	
	/**
	 * Mode 1 replaces the list even when the new one is empty; mode 2 appends only a non-empty
	 * batch not already wholly contained. A null list or any other mode just refreshes.
	 */
	public void updateSigns(List<CJsonSignInfo> signs, int mode) {
		if (signs != null && (mode == 1 || !this.signs.containsAll(signs) && signs.size() > 0)) {
			switch (mode) {
			case 1:
				this.signs.clear();
				this.signs.addAll(signs);
				break;
			
			case 2:
				this.signs.addAll(signs);
				break;
			
			default:
				break;
			}
		}
		this.notifyDataSetChanged();
	}
	
	public int getCount() {
		return signs.size();
	}
	
	public Object getItem(int position) {
		return getSign(position);
	}
	
	public long getItemId(int position) {
		return position;
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		SignDetailViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new SignDetailViewHolder();
			convertView = inflater.inflate(R.layout.activity_stu_sign_detail_listitem, null);
			viewHolder.nameTv = (TextView) convertView.findViewById(R.id.sign_trainee_name_tv);
			viewHolder.addressTv = (TextView) convertView.findViewById(R.id.sign_trainee_address_tv);
			viewHolder.timeTv = (TextView) convertView.findViewById(R.id.sign_trainee_time_tv);
			
			convertView.setTag(viewHolder);
			
		} else {
			viewHolder = (SignDetailViewHolder) convertView.getTag();
		}
		viewHolder.nameTv.setText(signs.get(position).getSS_NAME());
		viewHolder.addressTv.setText(signs.get(position).getSS_ADDRESS());
		// Type "1" gets the sign-in label and type "2" the sign-out label, each followed on the
		// next line by the date and time; for example, date D and time T give the label, a
		// newline, then "D T". Any other type leaves the time text as the recycled row had it.
		if("1".equals(signs.get(position).getSS_TYPE())){
			viewHolder.timeTv.setText("签到时间:\n" + signs.get(position).getSS_CRDATE() + " " + signs.get(position).getSS_TIME());
		}
		if("2".equals(signs.get(position).getSS_TYPE())){
			viewHolder.timeTv.setText("签退时间:\n" + signs.get(position).getSS_CRDATE() + " " + signs.get(position).getSS_TIME());
		}
		return convertView;
	}
}
