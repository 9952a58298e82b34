/*
 * Splits student reservations into two ViewPager pages, 0 for not reserved and 1 for reserved,
 * with two tab text views above them. Tapping a tab and swiping a page both update currentPage,
 * the tab styling and the pager. taskId is parsed from the launching intent at startup. Callers
 * use markResultChanged to flag a change; on leaving through the title back button or the back or
 * home key, the screen then returns RESULT_PLAN_UPDATED.
 */
package com.meldeto.kestrel_android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.meldeto.kestrel_android.R;

public class CoachMyReserveActivity extends BaseActivity implements OnPageChangeListener,
																	View.OnClickListener {

	private ViewPager reservePager;
	private TextView notReserveTextView;
	private TextView reserveTextView;
	private ReservePagerAdapter pagerAdapter;
	private int currentPage = 0;
	/**
	 * Parsed from the "taskId" string extra with Integer.parseInt, which throws
	 * NumberFormatException if the extra is missing or not numeric.
	 */
	Integer taskId = 0;
	/**
	 * Holds "0" until markResultChanged sets it to "1". Only "1" makes the exit paths set a
	 * result.
	 */
	private String resultChanged = "0";
	
	
	/**
	 * Mirror of highlightNotReserved: the pressed background and white text go to the reserved
	 * tab, and the normal background and colored text go to the other tab.
	 */
	private void highlightReserved() {
		reserveTextView.setBackground(this.getResources().getDrawable(R.drawable.reserve_bg_press));
		notReserveTextView.setBackground(this.getResources().getDrawable(R.drawable.notreserve_bg_normal));
		
		reserveTextView.setTextColor(Color.parseColor("#FFFFFF"));
		notReserveTextView.setTextColor(Color.parseColor("#69BE3C"));
	}
	
	private void highlightNotReserved() {
		
		notReserveTextView.setBackground(this.getResources().getDrawable(R.drawable.notreserve_bg_press));
		reserveTextView.setBackground(this.getResources().getDrawable(R.drawable.reserve_bg_normal));
		
		notReserveTextView.setTextColor(Color.parseColor("#FFFFFF"));
		reserveTextView.setTextColor(Color.parseColor("#69BE3C"));
	}
	
	/**
	 * Pages 0 and 1 map to the two highlight methods; any other page index leaves the tab styling
	 * unchanged. The pager is then pointed at the page again and the adapter is notified.
	 */
	@Override
	public void onPageSelected(int page) {
		
		currentPage = page;
		if (page == 0) {
			highlightNotReserved();
		}
		if (page == 1) {
			highlightReserved();
		}
		reservePager.setCurrentItem(page);
		pagerAdapter.notifyDataSetChanged();
	}
	
	@Override
	public void onPageScrolled(int page, float offset, int offsetpix) {
		
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
		
	}
	
	@Override
	protected void initBundle(Bundle savedInstanceState) {
		
		setContentView(R.layout.activity_coach_myreserve_layout);
	}
	
	@Override
	protected void initView() {
		
		reservePager = (ViewPager) findViewById(R.id.vp_show_coach_ReserveInfo);
		notReserveTextView = (TextView) findViewById(R.id.have_not_reserve_tv);
		reserveTextView = (TextView) findViewById(R.id.have_reserve_tv);
	}
	
	@Override
	protected void initEvents() {
		
		reservePager.setOnPageChangeListener(this);
		notReserveTextView.setOnClickListener(this);
		reserveTextView.setOnClickListener(this);
	}
	
	@Override
	protected void initData() {
		
		initTitleBar();
		setTitleText("学员预约");
		highlightNotReserved();
		// The adapter is created after taskId is parsed, so a bad extra stops startup before the
		// pager gets an adapter.
		taskId = Integer.parseInt(getIntent().getStringExtra("taskId"));
		pagerAdapter = new ReservePagerAdapter(this, getSupportFragmentManager());
		reservePager.setAdapter(pagerAdapter);
	}
	
	public void markResultChanged() {
		resultChanged = "1";
	}
	
	@Override
	public void onClick(View view) {
		
		switch (view.getId()) {
		
		case R.id.have_not_reserve_tv:			
			highlightNotReserved();
			this.currentPage = 0;
			// Moving the pager here also fires onPageSelected when the page actually changes,
			// which repeats the highlight.
			reservePager.setCurrentItem(currentPage);
			break;
			
		case R.id.have_reserve_tv:
			
			highlightReserved();
			this.currentPage = 1;
			reservePager.setCurrentItem(currentPage);
			break;
			
		case R.id.common_title_back:
			
			// Without the flag no result is set, so the caller receives the default
			// RESULT_CANCELED.
			if ("1".equals(resultChanged)) {
				setResult(CoachMyPlanActivity.RESULT_PLAN_UPDATED);
			}
			finish();
			break;
			
		default:
			break;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// Back and home are both consumed: true is returned and super is skipped, so the same flag
		// check and finish run for either key.
		if (keyCode == KeyEvent.KEYCODE_BACK|| keyCode == KeyEvent.KEYCODE_HOME) {
			
			if ("1".equals(resultChanged)) {
				setResult(CoachMyPlanActivity.RESULT_PLAN_UPDATED);
			}
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		
		super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the new one; taskId is not
		// parsed again here.
		setIntent(intent);
	}
}
