/*
 * Draws one dot per ViewPager page, white for the current page and gray for the others.
 * setViewPager makes this view the pager's page-change listener and redraws it. Each page
 * selection redraws the dots. All three page events are passed on to the listener given to
 * setOnPageChangeListener, if any.
 */
package com.meldeto.kestrel_android.widget.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * ViewPager 的圆点分页指示
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private ViewPager viewPager;
	private ViewPager.OnPageChangeListener listener;

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setViewPager(ViewPager viewPager) {
		this.viewPager = viewPager;
		// This replaces any page-change listener already on the pager, so other code must register
		// through this indicator.
		viewPager.setOnPageChangeListener(this);
		invalidate();
	}

	/** 翻页监听: 指示器占用了 ViewPager 的监听, 翻页事件由此转给页面 */
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.listener = listener;
	}

	@Override
	public void onPageSelected(int position) {
		invalidate();
		if (listener != null) {
			listener.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
		if (listener != null) {
			listener.onPageScrolled(position, offset, offsetPixels);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (listener != null) {
			listener.onPageScrollStateChanged(state);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Draws nothing until a pager with an adapter is attached.
		if (viewPager == null || viewPager.getAdapter() == null) {
			return;
		}
		int count = viewPager.getAdapter().getCount();
		// The radius is a quarter of the height, so dots are half the view's height across.
		float radius = getHeight() / 4f;
		// Dots sit 4 radii apart centre to centre, spanning (2 × count − 1) diameters. For
		// example, 3 dots in a 300x40 view give r = 10, a span of 100, left = 100 and centres at
		// 110, 150 and 190.
		float left = (getWidth() - (count * 2 - 1) * radius * 2) / 2f;
		for (int i = 0; i < count; i++) {
			paint.setColor(i == viewPager.getCurrentItem() ? Color.WHITE : Color.GRAY);
			canvas.drawCircle(left + radius + i * radius * 4, getHeight() / 2f, radius, paint);
		}
	}
}
