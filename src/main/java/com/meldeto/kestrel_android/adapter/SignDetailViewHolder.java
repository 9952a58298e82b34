/*
 * Caches a sign row's name, address and time views for SignDetailListAdapter.
 */
package com.meldeto.kestrel_android.adapter;

import android.widget.TextView;

class SignDetailViewHolder {
	TextView nameTv;
	TextView addressTv;
	TextView timeTv;
}
