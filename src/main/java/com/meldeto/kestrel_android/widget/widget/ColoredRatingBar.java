/*
 * Adds no behaviour to RatingBar and has only the XML-inflation constructor taking Context and
 * AttributeSet.
 */
package com.meldeto.kestrel_android.widget.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * 评分星条(学员评价)
 */
public class ColoredRatingBar extends RatingBar {

	public ColoredRatingBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
