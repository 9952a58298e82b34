package com.meldeto.kestrel_android.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class TraineeViewHolder {
	TextView nameTv;
	TextView telTv;
	TextView timeTv;
	Button agreeBt;
	TextView disagreeTv;
	TextView goingTv;
	TextView doneTv;
	
	ImageView headImage;
	
	TextView remarkTv;
}
