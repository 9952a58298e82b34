/*
 * Caches a city row's text view and the adapter that created it.
 */
package com.meldeto.kestrel_android.adapter;

import android.widget.TextView;

class CityViewHolder {

	TextView areaTv;

	final CityListAdapter adapter;

	CityViewHolder(CityListAdapter adapter) {
		this.adapter = adapter;
	}
}
