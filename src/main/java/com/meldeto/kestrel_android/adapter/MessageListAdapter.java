/*
 * Shows messages with sender name, date, text and avatar. updateMessages either replaces the owned
 * list or appends a page to it, then refreshes, and getView binds one message into a recycled row.
 * Avatars are fetched through the shared ImageLoader with the network-error display options, using
 * the message's image path appended to the document base URL.
 */
package com.meldeto.kestrel_android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meldeto.kestrel_android.R;
import com.meldeto.kestrel_android.application.SysApplication;
import com.meldeto.kestrel_android.model.CJsonMessageInfo;
import com.meldeto.kestrel_android.net.WebServiceClient;
import com.meldeto.kestrel_android.widget.circleimage.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends BaseAdapter {
	
	private List<CJsonMessageInfo> messages = new ArrayList<CJsonMessageInfo>();
	private Context context;
	
	private LayoutInflater inflater = null;
	private DisplayImageOptions displayOptions;
	
	public MessageListAdapter(Context context) {
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		displayOptions = SysApplication.getInstance().getNetErrorOptions();
	}
	
	public CJsonMessageInfo getMessage(int position) {
		return messages == null ? null : messages.get(position);
	}
	
	/**
	 * Mode 1 replaces everything, even with an empty list. Mode 2 appends only a non-empty batch
	 * that is not already wholly contained, judged by CJsonMessageInfo's equals; for example,
	 * holding [a,b], mode 2 with [a] adds nothing, while [c] gives [a,b,c]. A null list or any
	 * other mode changes nothing, but the list is redrawn every time.
	 */
	public void updateMessages(List<CJsonMessageInfo> messages, int mode) {
		if (messages != null && (mode == 1 || !this.messages.containsAll(messages) && messages.size() > 0)) {
			switch (mode) {
			case 1:
				this.messages.clear();
				this.messages.addAll(messages);
				break;
			
			case 2:
				this.messages.addAll(messages);
				break;
			
			default:
				break;
			}
		}
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return messages == null ? 0 : messages.size();
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public Object getItem(int position) {
		return messages == null ? null : messages.get(position);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MessageViewHolder viewHolder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.activity_message_listitem, null);
			viewHolder = new MessageViewHolder();
			viewHolder.dateTv = (TextView) convertView.findViewById(R.id.user_date_tv);
			viewHolder.nameTv = (TextView) convertView.findViewById(R.id.user_head_name_tv);
			viewHolder.contentTv = (TextView) convertView.findViewById(R.id.user_content_tv);
			viewHolder.headImage = (CircleImageView) convertView.findViewById(R.id.user_head_iv);
			convertView.setTag(viewHolder);
			
		} else {
			viewHolder = (MessageViewHolder) convertView.getTag();
		}
		
		// Missing date and name show placeholder text and missing content shows blank, so recycled
		// rows never show the previous message's text.
		if (("").equals(messages.get(position).getCRDATE()) || messages.get(position).getCRDATE() == null) {
			viewHolder.dateTv.setText("暂无时间");
		} else {
			viewHolder.dateTv.setText(messages.get(position).getCRDATE());
		}
		if (("").equals(messages.get(position).getXM()) || messages.get(position).getXM() == null) {
			viewHolder.nameTv.setText("暂无信息");
		} else {
			viewHolder.nameTv.setText(messages.get(position).getXM());
		}
		if (("").equals(messages.get(position).getCONTENT()) || messages.get(position).getCONTENT() == null) {
			viewHolder.contentTv.setText("");
		} else {
			viewHolder.contentTv.setText(messages.get(position).getCONTENT());
		}
		if (("").equals(messages.get(position).getHEADIMG()) || messages.get(position).getHEADIMG() == null) {
			// Cancelling the pending load stops an earlier request for this recycled view from
			// finishing later and replacing the error background with another sender's avatar.
			ImageLoader.getInstance().cancelDisplayTask(viewHolder.headImage);
			viewHolder.headImage.setImageDrawable(null);
			viewHolder.headImage.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.hint_net_error));
		} else {
			// The base URL and the relative path are joined by plain concatenation, with no
			// separator added.
			ImageLoader.getInstance().displayImage(WebServiceClient.docBaseUrl + messages.get(position).getHEADIMG(), viewHolder.headImage, displayOptions);
		}
		
		return convertView;
	}

}
