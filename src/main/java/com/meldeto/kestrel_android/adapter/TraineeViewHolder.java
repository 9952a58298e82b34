/*
 * Holds a trainee row's views: name, state, car type, phone button, dates, address, training hours
 * and avatar.
 */
package com.meldeto.kestrel_android.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class TraineeViewHolder {
	TextView nameTv;
	TextView stateTv;
	TextView carTypeTv;
	Button phoneBt;
	TextView applyDateTv;
	TextView addressTv;
	TextView trainHoursTv;
	
	ImageView headImage;
	
	TextView startDateTv;
}
