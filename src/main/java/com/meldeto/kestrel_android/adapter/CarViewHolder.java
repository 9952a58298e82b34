/*
 * Holds a car row's child views so CarListAdapter looks them up once per inflated row.
 */
package com.meldeto.kestrel_android.adapter;

import android.widget.TextView;

import com.meldeto.kestrel_android.widget.circleimage.CircleImageView;

class CarViewHolder {
	TextView carNumTv;
	TextView engineNumTv;
	TextView schoolTv;
	TextView carTypeTv;
	CircleImageView headImage;
}
