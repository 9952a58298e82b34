/*
 * Drives the app's push receiver under Robolectric. The first test logs in, waits for the backend
 * to record a client-id binding for the coach's account, and then feeds payloads through notice to
 * read each posted title. The second test posts two reservation payloads and checks that each
 * notification's content intent carries its own taskId. push builds the broadcast that the
 * receiver is expected to catch, and notice clears the notification manager first so that the
 * single notification it waits for comes from its own payload.
 */
package com.meldeto.kestrel_android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meldeto.kestrel_android.activity.LoginActivity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PushTest extends AppTest {
	/**
	 * The application shared by push and notice, used both for the NotificationManager and for
	 * sending broadcasts.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void clientIdIsBoundToTheLoggedInCoachAndNoticesAreShown() {
		// the login hands the push stand-in's client id to the receiver
		LoginActivity login = AppDriver.start(LoginActivity.class, new Intent());
		((EditText) login.findViewById(R.id.login_account_et)).setText("350102198001011234");
		((EditText) login.findViewById(R.id.login_password_et)).setText("123456");
		login.findViewById(R.id.login_btn).performClick();
		// The binding is written after the click returns, so the test idles until the imeibindings
		// table has a row rather than asserting at once.
		AppDriver.idleUntil(() -> !backend.store().table("imeibindings").isEmpty());
		assertEquals("350102198001011234", backend.store().table("imeibindings").get(0).get("userName").getAsString());

		assertEquals("新的预约", notice("{\"code\":\"6\",\"id\":\"12\",\"title\":\"新的预约\"}"));
		// A payload that is not JSON still yields a notification; its title is empty.
		assertEquals("", notice("not json"));
	}

	@Test
	public void twoReservationNoticesEachOpenTheirOwnTask() {
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		push("{\"code\":\"6\",\"id\":\"12\",\"title\":\"新的预约\"}");
		push("{\"code\":\"6\",\"id\":\"13\",\"title\":\"新的预约\"}");
		// If the second notice replaced the first, the count would stay at 1 and this wait would
		// never succeed.
		AppDriver.idleUntil(() -> shadowOf(manager).size() == 2);
		Set<String> taskIds = new HashSet<>();
		for (Notification notification : shadowOf(manager).getAllNotifications()) {
			// Collecting into a set means that if both pending intents carried the same taskId,
			// the set would hold one value and the comparison below would fail.
			taskIds.add(shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("taskId"));
		}
		assertEquals(new HashSet<>(Arrays.asList("12", "13")), taskIds);
	}

	/** Delivers a Getui payload and answers the title the posted notification shows. */
	private String notice(String payload) {
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// Clearing earlier notices makes size() == 1 and get(0) refer to this payload's notice.
		// The second notice call in the first test depends on this.
		manager.cancelAll();
		push(payload);
		AppDriver.idleUntil(() -> shadowOf(manager).size() == 1);
		// The title is read by inflating the notification's RemoteViews into a throwaway
		// FrameLayout and finding the title TextView by id.
		Notification notification = shadowOf(manager).getAllNotifications().get(0);
		return ((TextView) notification.contentView.apply(app, new FrameLayout(app))
				.findViewById(R.id.getui_notification_style1_title)).getText().toString();
	}

	private void push(String payload) {
		// The action name is built from the package name. The payload travels as raw bytes from
		// getBytes(), which uses the platform default charset.
		Intent intent = new Intent("com.igexin.sdk.action." + app.getPackageName());
		intent.putExtra("action", 10001);
		intent.putExtra("payload", payload.getBytes());
		app.sendBroadcast(intent);
	}
}
