/*
 * Keeps the guide screen's page indicators in step with the pager by highlighting the selected
 * page's dot.
 */
package com.meldeto.kestrel_android.activity;

import android.support.v4.view.ViewPager;

import com.meldeto.kestrel_android.R;

class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
	
	
	final GuideViewDemoActivity activity;
	
	GuidePageChangeListener(GuideViewDemoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int position) {
		// The selected dot gets the focused drawable and every other dot the normal one. position
		// must be a valid index into indicatorViews.
		for(int i=0; i< activity.indicatorViews.length; i++){
			activity.indicatorViews[position].setBackgroundResource(R.drawable.page_indicator_focused);
        	
        	if(position != i){
        		activity.indicatorViews[i].setBackgroundResource(R.drawable.page_indicator);
        	}
		}
	}

}
