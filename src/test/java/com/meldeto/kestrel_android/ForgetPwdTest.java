/*
 * Walks the three-step password reset started from the login screen, then proves the change by
 * logging in again. Step one takes the account and moves to ForgetPwdSecondFragment; step two
 * sends a code and checks it; step three sets the new password and closes ForgetPwdActivity. Each
 * step is found by its fragment tag. The sent code is read from the backend's state, and the final
 * logins reuse the LoginActivity the reset was started from.
 */
package com.meldeto.kestrel_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.meldeto.kestrel_android.activity.ForgetPwdActivity;
import com.meldeto.kestrel_android.activity.LoginActivity;
import com.meldeto.kestrel_android.config.Constants;
import com.meldeto.kestrel_android.service.VertifyCuontTimerService;
import com.meldeto.kestrel_android.ui.ForgetPwdSecondFragment;
import com.meldeto.kestrel_android.ui.ForgetPwdThirdFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ForgetPwdTest extends AppTest {
	/**
	 * Serves as the account to reset, the account to log in with, and part of the backend key
	 * under which the sent code is kept.
	 */
	private static final String ACCOUNT = "350102198001011234";

	@Test
	public void codeByPhoneThenNewPasswordLogsIn() {
		LoginActivity login = AppDriver.start(LoginActivity.class, new Intent());
		AppDriver.shown(login, R.id.login_forget_pwd_tv).performClick();
		ForgetPwdActivity forget = (ForgetPwdActivity) AppDriver.next(login);

		// step 1: an empty account is refused on the step
		AppDriver.shown(forget, R.id.forget_next).performClick();
		// An empty account is answered with an alert dialog rather than a toast; it is dismissed
		// so later dialogMessage checks do not find it still showing.
		assertEquals("请填写完整信息", dialogMessage());
		ShadowDialog.getLatestDialog().dismiss();
		((EditText) AppDriver.shown(forget, R.id.forget_pwd_et)).setText(ACCOUNT);
		AppDriver.shown(forget, R.id.forget_next).performClick();
		AppDriver.idleUntil(() -> forget.getSupportFragmentManager().findFragmentByTag(ForgetPwdSecondFragment.TAG) != null);
		// Advancing after the fragment appears lets it finish showing before its fields are read.
		AppDriver.advance(600);
		// The phone is masked: its first three and last three digits stay, and five asterisks
		// replace the middle.
		assertEquals("138*****001", ((TextView) AppDriver.shown(forget, R.id.forget_pwd_phone_et)).getText().toString());

		// step 2: the code is sent and the resend button counts down
		AppDriver.shown(forget, R.id.forget_get_vetify_btn).performClick();
		// Robolectric records startService without running the service, so the test builds
		// VertifyCuontTimerService from the recorded intent and creates it, which sets the
		// countdown on the button.
		AppDriver.idleUntil(() -> shadowOf(forget).peekNextStartedService() != null);
		Robolectric.buildService(VertifyCuontTimerService.class, shadowOf(forget).getNextStartedService()).create();
		Button getCode = (Button) AppDriver.shown(forget, R.id.forget_get_vetify_btn);
		assertEquals("等待(10分)", getCode.getText().toString());
		// Advancing 2000 lowers the label by one, from 10 to 9.
		AppDriver.advance(2000);
		assertEquals("等待(9分)", getCode.getText().toString());
		// The backend keeps the code it sent under randCode: followed by the account.
		String code = (String) backend.store().state.get("randCode:" + ACCOUNT);
		assertNotNull(code);

		// a wrong code is refused with the server's message
		((EditText) AppDriver.shown(forget, R.id.forget_vetify_et)).setText(code.equals("000000") ? "111111" : "000000");
		AppDriver.shown(forget, R.id.forget_submit).performClick();
		// The refusal is the server's message, shown in an alert dialog.
		AppDriver.idleUntil(() -> "验证码错误".equals(dialogMessage()));
		ShadowDialog.getLatestDialog().dismiss();
		((EditText) AppDriver.shown(forget, R.id.forget_vetify_et)).setText(code);
		AppDriver.shown(forget, R.id.forget_submit).performClick();
		AppDriver.idleUntil(() -> forget.getSupportFragmentManager().findFragmentByTag(ForgetPwdThirdFragment.TAG) != null);
		// The third fragment needs this advance before its fields can be typed into.
		AppDriver.advance(100);

		// step 3: the new password, then back to login
		((EditText) AppDriver.shown(forget, R.id.forget_new_pwd_et)).setText("888888");
		((EditText) AppDriver.shown(forget, R.id.forget_re_new_pwd_et)).setText("888888");
		AppDriver.shown(forget, R.id.forget_submit_newPwd_btn).performClick();
		// Pressing the success dialog's positive button is what finishes the reset screen.
		AppDriver.idleUntil(() -> "密码修改成功".equals(dialogMessage()));
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppDriver.idleUntil(forget::isFinishing);

		// the old password fails, the new one logs in
		login(login, "123456");
		AppDriver.idleUntil(() -> "用户名或密码错误".equals(toast()));
		// Constants.isLoggedIn is static, so it shows the login outcome without inspecting any
		// screen.
		assertFalse(Constants.isLoggedIn);
		login(login, "888888");
		AppDriver.idleUntil(login::isFinishing);
		assertTrue(Constants.isLoggedIn);
	}

	private static void login(LoginActivity login, String password) {
		((EditText) login.findViewById(R.id.login_account_et)).setText(ACCOUNT);
		((EditText) login.findViewById(R.id.login_password_et)).setText(password);
		AppDriver.shown(login, R.id.login_btn).performClick();
	}

	/**
	 * Returns null unless the latest dialog is a showing AlertDialog, so a polled comparison is
	 * false before a dialog appears and after one is dismissed.
	 */
	private static String dialogMessage() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog instanceof AlertDialog && dialog.isShowing()
				? shadowOf((AlertDialog) dialog).getMessage().toString() : null;
	}

	/**
	 * With no toast shown yet this returns null, so a polled comparison simply fails until one
	 * appears.
	 */
	private static String toast() {
		if (ShadowToast.getLatestToast() == null) {
			return null;
		}
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.new_data_toast_message)).getText().toString();
	}
}
