/*
 * Clicks reach the listener only after setOnHomeClick, which also registers this view as its own
 * click handler.
 */
package com.meldeto.kestrel_android.widget.homeindex;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * 首页功能块，点击时以布局中 android:tag 给出的编号（1..8）回调
 */
public class HomeIndexRelativeLayout extends RelativeLayout implements View.OnClickListener {

	private OnHomeClickListener onHomeClickListener;

	public HomeIndexRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnHomeClick(OnHomeClickListener listener) {
		onHomeClickListener = listener;
		setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The tag's text must parse as an int; a missing tag becomes "null" and throws
		// NumberFormatException.
		onHomeClickListener.onHomeClick(Integer.parseInt(String.valueOf(getTag())));
	}
}
