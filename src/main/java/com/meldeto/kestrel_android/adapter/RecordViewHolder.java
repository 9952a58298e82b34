/*
 * Holds the four TextViews of one record row for RecordListAdapter to reuse.
 */
package com.meldeto.kestrel_android.adapter;

import android.widget.TextView;

class RecordViewHolder {

	TextView traineeNameTv;
	TextView timeTv;
	TextView subjectTv;
	TextView recordContentTv;
}
