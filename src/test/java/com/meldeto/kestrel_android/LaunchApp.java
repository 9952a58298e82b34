/*
 * Starts the backend server, opens SplashActivity and prints the text of each screen reached. run
 * waits past the splash and prints the screen that follows. When that screen has the guide's start
 * button, the guide is moved to its third page, the button is pressed, the home screen is printed
 * and the app is launched a second time. The backend is stopped at the end.
 */
package com.meldeto.kestrel_android;

import android.app.Activity;
import android.content.Intent;

import com.meldeto.kestrel_android.activity.MainNewActivity;
import com.meldeto.kestrel_android.activity.SplashActivity;
import com.meldeto.kestrel_android.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start command: runs the app's launcher under Robolectric against the backend stand-in (not a test: no *Test suffix). */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
	@Test
	public void launch() throws Exception {
		BackendServer backend = BackendServer.start();
		System.out.println("backend stand-in at " + backend.baseUrl());
		Activity screen = run(SplashActivity.class);
		// Only the guide has this button, so its presence tells the first-launch path from the
		// direct one.
		if (screen.findViewById(R.id.guide_start_btn) != null) {
			System.out.println("tapping 立即体验 on the last guide page");
			((android.support.v4.view.ViewPager) screen.findViewById(R.id.guide_pager)).setCurrentItem(2);
			AppDriver.shown(screen, R.id.guide_start_btn).performClick();
			Activity home = AppDriver.next(screen);
			AppDriver.idleUntil(() -> AppDriver.screen(home).contains("[image"));
			show(home);
			System.out.println("starting the app again");
			run(SplashActivity.class);
		}
		backend.stop();
	}

	private static Activity run(Class<? extends Activity> launcher) {
		Activity screen = AppDriver.start(launcher, new Intent());
		show(screen);
		// Advancing 5000 lets the splash move on before its successor is read.
		AppDriver.advance(5000);
		Activity next = AppDriver.next(screen);
		if (next instanceof MainNewActivity) {
			// home: until its banner shows the ads' images
			AppDriver.idleUntil(() -> AppDriver.screen(next).contains("[image"));
		}
		show(next);
		return next;
	}

	private static void show(Activity screen) {
		System.out.println("SCREEN " + screen.getClass().getSimpleName() + ": " + AppDriver.screen(screen));
	}
}
