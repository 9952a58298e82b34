/*
 * Caches a message row's date, name, content and avatar views for MessageListAdapter.
 */
package com.meldeto.kestrel_android.adapter;

import android.widget.TextView;

import com.meldeto.kestrel_android.widget.circleimage.CircleImageView;

class MessageViewHolder {
	TextView dateTv;
	TextView nameTv;
	TextView contentTv;
	CircleImageView headImage;
}
