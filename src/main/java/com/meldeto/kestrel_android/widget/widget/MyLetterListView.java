/*
 * Splits its height into 27 equal bands for "#" and A to Z, and draws the touched band's letter in
 * red. A letter is reported only when a touch moves into a different band, and lifting or
 * cancelling the touch clears the highlight.
 */
package com.meldeto.kestrel_android.widget.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 右侧字母索引条，触摸到的字母交给LetterSelectListener
 */
public class MyLetterListView extends View {

	private LetterSelectListener listener;
	private String[] letters = { "#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O",
			"P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };
	private int chosen = -1;
	private Paint paint = new Paint();

	public MyLetterListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Integer division, e.g. a height of 550 gives 20px bands, leaving 10px unused at the
		// bottom.
		int singleHeight = getHeight() / letters.length;
		for (int i = 0; i < letters.length; i++) {
			paint.setColor(i == chosen ? Color.RED : Color.GRAY);
			paint.setTextSize(getResources().getDisplayMetrics().density * 12);
			paint.setAntiAlias(true);
			float x = getWidth() / 2 - paint.measureText(letters[i]) / 2;
			canvas.drawText(letters[i], x, singleHeight * i + singleHeight, paint);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// E.g. y 270 on height 540 gives 13.5, truncated to 13, which is "M"; out-of-range values
		// are skipped below.
		int c = (int) (event.getY() / getHeight() * letters.length);
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			chosen = -1;
		} else if (c != chosen && c >= 0 && c < letters.length) {
			chosen = c;
			if (listener != null) {
				listener.onLetterSelected(letters[c]);
			}
		}
		invalidate();
		// Consumes every touch so the rest of the gesture keeps arriving here.
		return true;
	}

	public void setOnTouchingLetterChangedListener(LetterSelectListener listener) {
		this.listener = listener;
	}
}
