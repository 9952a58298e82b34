/*
 * Holds the four TextViews of one trainee assignment row for reuse.
 */
package com.meldeto.kestrel_android.adapter;

import android.widget.TextView;

class TraineeAllotViewHolder {

	TextView nameTv;
	TextView dateTv;
	TextView subjectTv;
	TextView phoneTv;
}
