/*
 * Builds the first-launch guide: initView inflates one page per entry of R.array.guide_pages, each
 * with a matching dot in guide_indicator, shows the first dot focused, and reveals the start
 * button on the last page only. The pager gets GuidePagerAdapter and GuidePageChangeListener, both
 * built with this activity, which keeps pages and dots in the package-visible pageViews and
 * indicatorViews. The start button opens MainNewActivity and finishes the guide.
 */
package com.meldeto.kestrel_android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldeto.kestrel_android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 首次启动的引导页，最后一页进入首页
 */
public class GuideViewDemoActivity extends BaseActivity {

	List<View> pageViews;
	ImageView[] indicatorViews;
	private ViewPager guidePager;

	@Override
	protected void initBundle(Bundle bundle) {
		setContentView(R.layout.activity_guide_layout);
	}

	@Override
	protected void initView() {
		guidePager = (ViewPager) findViewById(R.id.guide_pager);
		LinearLayout indicatorLayout = (LinearLayout) findViewById(R.id.guide_indicator);
		String[] pageTexts = getResources().getStringArray(R.array.guide_pages);
		pageViews = new ArrayList<View>();
		// Same length as the string array, so indicatorViews[i] is the dot for page i.
		indicatorViews = new ImageView[pageTexts.length];
		for (int i = 0; i < pageTexts.length; i++) {
			View page = getLayoutInflater().inflate(R.layout.guide_page_item, null);
			((TextView) page.findViewById(R.id.guide_page_text)).setText(pageTexts[i]);
			pageViews.add(page);
			indicatorViews[i] = new ImageView(this);
			indicatorViews[i].setBackgroundResource(i == 0 ? R.drawable.page_indicator_focused : R.drawable.page_indicator);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// Margins are raw pixels: 10 on each side leaves 20 between neighbouring dots.
			params.setMargins(10, 0, 10, 0);
			indicatorLayout.addView(indicatorViews[i], params);
		}
		// guide_pages must have at least one entry; with none, size() - 1 is -1 and get throws.
		View startButton = pageViews.get(pageViews.size() - 1).findViewById(R.id.guide_start_btn);
		startButton.setVisibility(View.VISIBLE);
		startButton.setOnClickListener(this);
	}

	@Override
	protected void initEvents() {
		guidePager.setOnPageChangeListener(new GuidePageChangeListener(this));
	}

	@Override
	protected void initData() {
		guidePager.setAdapter(new GuidePagerAdapter(this));
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.guide_start_btn) {
			startActivity(new Intent(this, MainNewActivity.class));
			finish();
		}
	}
}
