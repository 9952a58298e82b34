/*
 * Caches a plan row's text views, including the reserve button's view.
 */
package com.meldeto.kestrel_android.adapter;

import android.widget.TextView;

class PlanViewHolder {
	TextView nameTv;
	TextView timeTv;
	TextView titleTv;
	TextView contentTv;
	TextView numTv;
	TextView reserveBt;
}
