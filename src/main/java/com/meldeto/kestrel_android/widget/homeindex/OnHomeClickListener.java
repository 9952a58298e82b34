/*
 * Gets the tile number HomeIndexRelativeLayout parses from its tag.
 */
package com.meldeto.kestrel_android.widget.homeindex;

public interface OnHomeClickListener {
	void onHomeClick(int pos);
}
