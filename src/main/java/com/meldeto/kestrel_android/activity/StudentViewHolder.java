/*
 * Caches the five TextViews of one student row so that StudentListAdapter.getView can refill a
 * recycled row without repeating findViewById lookups.
 */
package com.meldeto.kestrel_android.activity;

import android.widget.TextView;

class StudentViewHolder {
    TextView letterView;
    TextView nameView;
    TextView statusView;
    TextView subjectView;
    TextView phoneView;

    final StudentListAdapter adapter;

    StudentViewHolder(StudentListAdapter adapter) {
        this.adapter = adapter;
    }
}
