/*
 * Holder that caches a suspend row's date and reason TextViews; SuspendInfoAdapter stores it as
 * the row view's tag.
 */
package com.meldeto.kestrel_android.activity;

import android.widget.TextView;

public class SuspendViewHolder {
    TextView dateView;
    TextView reasonView;
    final SuspendInfoAdapter adapter;

    public SuspendViewHolder(SuspendInfoAdapter adapter) {
        this.adapter = adapter;
    }
}
