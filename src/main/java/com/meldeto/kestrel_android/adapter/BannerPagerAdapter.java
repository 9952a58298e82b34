/*
 * Supplies banner pages to a ViewPager: setImageUrls stores the URL array, getCount reports its
 * length, and each instantiateItem inflates one image page and asks the shared ImageLoader to fill
 * it using the banner display options. Each page is identified by its own root view, so
 * isViewFromObject compares by identity and destroyItem just removes that view from the container.
 */
package com.meldeto.kestrel_android.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.meldeto.kestrel_android.R;
import com.meldeto.kestrel_android.application.SysApplication;
import com.meldeto.kestrel_android.util.CommonUtils;

public class BannerPagerAdapter extends PagerAdapter {

	Context context;

	/**
	 * Screen width, read once at construction through CommonUtils.
	 */
	int screenWidth = 0;
	private LayoutInflater inflater;

	private String[] imageUrls;

	private DisplayImageOptions displayOptions;

	public BannerPagerAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		displayOptions = SysApplication.getInstance().getBannerOptions();
		screenWidth = CommonUtils.getScreenWidth(context);
	}

	@Override
	public int getCount() {
		// Zero until setImageUrls supplies a non-null array, so the pager shows no pages before
		// then.
		return imageUrls == null ? 0 : imageUrls.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View myImageLayout = inflater.inflate(R.layout.activity_banner_pic_item,
				container, false);
		ImageView myImageView = (ImageView) myImageLayout
				.findViewById(R.id.image_show);
		// Loading is asynchronous; BitmapScaleListener receives this adapter and the target view
		// to act on when the bitmap arrives.
		ImageLoader.getInstance().displayImage(imageUrls[position], myImageView, displayOptions,
				new BitmapScaleListener(this, myImageView));
		container.addView(myImageLayout, 0);
		// The inflated view itself is the page key that isViewFromObject and destroyItem later
		// receive.
		return myImageLayout;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	public void setImageUrls(String[] imageUrls) {
		this.imageUrls = imageUrls;
	}

}
