package com.meldeto.kestrel_android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldeto.kestrel_android.config.Constants;
import com.meldeto.kestrel_android.util.PrefsHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Drives the app under Robolectric as a user would: starts screens, lets tasks finish, follows intents. */
public final class AppDriver {

	/**
	 * Only static helpers; no instance is ever made.
	 */
	private AppDriver() {
	}

	/** Runs the main looper (and waits for the background tasks) until the condition holds. */
	public static void idleUntil(BooleanSupplier condition) {
		// The 10 s limit is wall-clock time, not looper time. Background tasks run on real
		// threads, so only real waiting lets them finish.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// Idling before each check lets results that background threads posted back reach the
			// UI before the condition reads it.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not reached in 10 s");
			}
			try {
				// The short sleep gives background threads time to post their results, so the loop
				// does not spin.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Lets the app's clock run on, e.g. through animations and delayed posts. */
	public static void advance(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	public static <T extends Activity> T start(Class<T> screen, Intent intent) {
		// the device plays sounds (the toast's), whatever the file holds
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		// setup() takes the screen through create, start, resume and visible, so its views are
		// attached and laid out before the test touches them.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** The screen that the given one started last, built and shown; fails when it started none. */
	public static Activity next(Activity from) {
		// This removes the intent from the recorded list, so each started screen can be followed
		// only once.
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null) {
			throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
		}
		try {
			// Only explicit intents can be followed, because the class comes from the intent's
			// component.
			return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** The view with this id that the user sees (of several with the same id, the shown one). */
	public static View shown(Activity activity, int id) {
		View view = find(activity.getWindow().getDecorView(), id);
		if (view == null) {
			throw new AssertionError("no shown view " + activity.getResources().getResourceEntryName(id));
		}
		return view;
	}

	/**
	 * Depth-first in child order. A view that is not VISIBLE hides its whole subtree, so the first
	 * visible match wins.
	 */
	private static View find(View view, int id) {
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (view.getId() == id) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), id);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The texts a user sees on the screen, in layout order. */
	public static String screen(Activity activity) {
		StringBuilder text = new StringBuilder();
		collect(activity.getWindow().getDecorView(), text);
		// trim leaves the last separator as a bare "|", for example "A | B | " becomes "A | B |".
		return text.toString().trim();
	}

	private static void collect(View view, StringBuilder text) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			text.append(((TextView) view).getText()).append(" | ");
		}
		// An image counts only while the loader has a uri bound to the view.
		if (view instanceof ImageView && ImageLoader.getInstance().getLoadingUriForView((ImageView) view) != null) {
			// A trailing "_WIDTHxHEIGHT" is cut, for example "/a.jpg_480x320" becomes "/a.jpg", so
			// the text does not depend on the view's size.
			text.append("[image ").append(ImageLoader.getInstance().getLoadingUriForView((ImageView) view).replaceAll("_\\d+x\\d+$", "")).append("] | ");
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), text);
			}
		}
	}

	/** Logged in as coach A, as CoachLoginTask leaves it. */
	public static PrefsHelper logInAsCoachA() {
		PrefsHelper prefs = new PrefsHelper(RuntimeEnvironment.getApplication(), PrefsHelper.coachLoginPrefsName);
		String[][] values = { { "userName", "350102198001011234" }, { "ciIdentifyNum", "350102198001011234" }, { "coachId", "1" },
				{ "ciName", "王教练" }, { "ciSchoolName", "榕城驾校" }, { "ciSchool", "3501001" }, { "ciPermitCarType", "C1" },
				{ "ciPermitNum", "350102198001011234" }, { "ciTelephone", "13800000001" }, { "ciAddress", "福州市鼓楼区" },
				{ "ciDesc", "十年教龄" }, { "ciPhoto", "" }, { "headImg", "" } };
		for (String[] kv : values) {
			prefs.putString(kv[0], kv[1]);
		}
		// Besides the prefs, the login state is held in these static fields. Their values match
		// the prefs written above.
		Constants.isLoggedIn = true;
		Constants.userType = "2";
		Constants.coachId = "1";
		Constants.userName = "350102198001011234";
		return prefs;
	}
}
