/*
 * Caches a reservation row's text views, the agree/refuse layout with its buttons, and the done
 * button.
 */
package com.meldeto.kestrel_android.adapter;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

class ReserveViewHolder {
	
	TextView nameTv;
	TextView telTv;
	TextView timeTv;
	
	LinearLayout goingLayout;
	Button agreeBt;
	Button disagreeBt;
	Button doneBt;
	
}
