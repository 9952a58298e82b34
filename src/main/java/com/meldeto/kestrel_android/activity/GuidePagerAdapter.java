/*
 * Serves the guide screen's prebuilt page views from the activity's pageViews list to a ViewPager,
 * adding and removing them as pages come and go.
 */
package com.meldeto.kestrel_android.activity;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

class GuidePagerAdapter extends PagerAdapter {

	final GuideViewDemoActivity activity;
	
	 GuidePagerAdapter(GuideViewDemoActivity activity){
		 this.activity = activity;
	 }
	 
    //将不再显示的页面从ViewPager中移除 
    @Override 
    public void destroyItem(View container, int position, Object object) { 
         ((ViewPager) container).removeView(activity.pageViews.get(position)); 
    } 
  
     //将要显示的页面加入到ViewPager中，并作为返回值返回 
    @Override 
    public Object instantiateItem(View container, int position) { 
         ((ViewPager) container).addView(activity.pageViews.get(position)); 
         // The view itself is the key object, which is why isViewFromObject can compare by
         // identity.
         return activity.pageViews.get(position);
    } 
  
    @Override 
    public int getCount() { 
         return activity.pageViews.size(); 
    } 
     
    //判断页面视图是否与该对象对应 
    @Override 
    public boolean isViewFromObject(View view, Object object) { 
         return view==object; 
    } 
    
    @Override 
    public int getItemPosition(Object object) {   
        // The default PagerAdapter behaviour reports positions as unchanged, so
        // notifyDataSetChanged does not rebuild existing pages.
        return super.getItemPosition(object);
    } 

    //不保存ViewPager的状态 
	@Override
	public Parcelable saveState() {
		return null;
	}

	
 
	/**
	 * Nothing was saved, so there is nothing to restore.
	 */
	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	 
	}

	@Override
	public void finishUpdate(View container) {
	}

	@Override
	public void startUpdate(View container) {
	}
}
