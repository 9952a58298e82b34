/*
 * Checks that a logged-out coach tapping the personal tile on MainNewActivity is sent to
 * LoginActivity, which refuses empty fields and a wrong password and accepts the right one. On
 * success the coach's id, name and identity number are saved under PrefsHelper.coachLoginPrefsName
 * and Constants.isLoggedIn turns true. After that, the same tile starts
 * CoachPersonalDetailActivity instead.
 */
package com.meldeto.kestrel_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

import com.meldeto.kestrel_android.activity.LoginActivity;
import com.meldeto.kestrel_android.activity.MainNewActivity;
import com.meldeto.kestrel_android.config.Constants;
import com.meldeto.kestrel_android.util.PrefsHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {
	@Test
	public void tileSendsLoggedOutCoachToLoginThenOpensItsScreen() {
		MainNewActivity home = AppDriver.start(MainNewActivity.class, new Intent());
		home.findViewById(R.id.coach_personal_rl).performClick();
		LoginActivity login = (LoginActivity) AppDriver.next(home);

		// empty fields are refused before any call
		AppDriver.shown(login, R.id.login_btn).performClick();
		assertEquals("请输入身份证号和密码", toast());

		// a wrong password: the server's message, and the coach stays
		login(login, "350102198001011234", "000000");
		// The message comes from the server; the screen stays open and the static login flag stays
		// false.
		AppDriver.idleUntil(() -> "用户名或密码错误".equals(toast()));
		assertFalse(login.isFinishing());
		assertFalse(Constants.isLoggedIn);

		login(login, "350102198001011234", "123456");
		AppDriver.idleUntil(login::isFinishing);
		assertEquals("登陆成功", toast());
		assertTrue(Constants.isLoggedIn);
		SharedPreferences prefs = login.getSharedPreferences(PrefsHelper.coachLoginPrefsName, Context.MODE_PRIVATE);
		// The saved values are coach A's backend record: id 1, name and identity number.
		assertEquals("1", prefs.getString("coachId", ""));
		assertEquals("王教练", prefs.getString("ciName", ""));
		assertEquals("350102198001011234", prefs.getString("ciIdentifyNum", ""));
		// the plain password is not kept on the device
		assertFalse(prefs.getAll().toString(), prefs.getAll().containsValue("123456"));

		// the same tile now opens its screen
		home.findViewById(R.id.coach_personal_rl).performClick();
		// Robolectric only records the started intent, so its target is checked by class name.
		assertEquals("com.meldeto.kestrel_android.activity.CoachPersonalDetailActivity",
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	private static void login(LoginActivity login, String account, String password) {
		((EditText) login.findViewById(R.id.login_account_et)).setText(account);
		((EditText) login.findViewById(R.id.login_password_et)).setText(password);
		AppDriver.shown(login, R.id.login_btn).performClick();
	}

	/**
	 * With no toast shown yet this returns null, so the polled comparison fails until the message
	 * arrives.
	 */
	private static String toast() {
		if (ShadowToast.getLatestToast() == null) {
			return null;
		}
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.new_data_toast_message)).getText().toString();
	}
}
