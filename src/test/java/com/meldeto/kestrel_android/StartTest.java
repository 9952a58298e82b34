/*
 * Covers start-up. After five seconds of advanced clock, the splash screen leads to the guide on a
 * first run and straight home on later runs. Home's banner pager fills with the served ads, and
 * its indicator redraws when the page changes. A destroyed home stops turning the banner. shown
 * looks in the image loader's memory cache for a key starting with the image URL followed by an
 * underscore.
 */
package com.meldeto.kestrel_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.meldeto.kestrel_android.activity.GuideViewDemoActivity;
import com.meldeto.kestrel_android.activity.MainNewActivity;
import com.meldeto.kestrel_android.activity.SplashActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class StartTest extends AppTest {
	@Test
	public void firstRunShowsGuideThenHomeWithServedBanners() {
		Activity splash = AppDriver.start(SplashActivity.class, new Intent());
		// Advancing the clock 5000 ms lets the splash screen's delayed switch fire; next then
		// returns the activity it started.
		AppDriver.advance(5000);
		Activity guide = AppDriver.next(splash);
		assertTrue(guide instanceof GuideViewDemoActivity);
		((ViewPager) guide.findViewById(R.id.guide_pager)).setCurrentItem(2);
		AppDriver.shown(guide, R.id.guide_start_btn).performClick();
		MainNewActivity home = (MainNewActivity) AppDriver.next(guide);

		ViewPager banner = (ViewPager) home.findViewById(R.id.subject1_viewpager);
		// the pages show the images of the ads the platform served
		AppDriver.idleUntil(() -> banner.getAdapter().getCount() == 3
				&& shown(backend.url("doc/ads/banner1.png")) && shown(backend.url("doc/ads/banner2.png")));

		// a swipe to the next banner redraws the indicator's dots
		View indicator = home.findViewById(R.id.ad_pager_indicator);
		// The flag is cleared first so that wasInvalidated reflects only the page change below.
		shadowOf(indicator).clearWasInvalidated();
		banner.setCurrentItem(1);
		assertTrue(shadowOf(indicator).wasInvalidated());

		// a later start goes straight home
		Activity again = AppDriver.start(SplashActivity.class, new Intent());
		AppDriver.advance(5000);
		assertEquals(MainNewActivity.class, AppDriver.next(again).getClass());
	}

	@Test
	public void homeBannerStopsTurningWhenHomeIsDestroyed() {
		ActivityController<MainNewActivity> controller = Robolectric.buildActivity(MainNewActivity.class, new Intent()).setup();
		ViewPager banner = (ViewPager) controller.get().findViewById(R.id.subject1_viewpager);
		AppDriver.idleUntil(() -> banner.getAdapter().getCount() == 3);
		controller.pause().stop().destroy();
		// The page is captured after destroy. 6000 ms of clock then passes, and an unchanged page
		// shows that no turn fired.
		int page = banner.getCurrentItem();
		AppDriver.advance(6000);
		assertEquals(page, banner.getCurrentItem());
	}

	private static boolean shown(String uri) {
		// Cache keys are the URI plus "_" and a suffix; a prefix match accepts an entry of any
		// suffix.
		return ImageLoader.getInstance().getMemoryCache().keys().stream().anyMatch(key -> key.startsWith(uri + "_"));
	}
}
