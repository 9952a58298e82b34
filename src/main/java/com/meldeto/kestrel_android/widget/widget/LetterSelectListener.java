/*
 * Gets each newly touched letter from MyLetterListView's index bar.
 */
package com.meldeto.kestrel_android.widget.widget;

public interface LetterSelectListener {
	void onLetterSelected(String letter);
}
