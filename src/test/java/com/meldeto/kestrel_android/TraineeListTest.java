/*
 * Covers the coach's trainee list screen: rows grouped under letter headers, a side letter index
 * that selects a position and shows a large letter overlay, a search screen whose results open a
 * trainee file, and a filter dialog that refuses incomplete choices and narrows the list. The
 * second test checks that a recycled row does not keep another row's subject text, and that one
 * touch sequence starts one search screen. It also checks that the filter dialog survives
 * recreation and that destroying the screen removes its overlay window. pickDate sets and confirms
 * the latest date picker.
 */
package com.meldeto.kestrel_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.meldeto.kestrel_android.activity.AnchoredTraineeActivity;
import com.meldeto.kestrel_android.activity.LookUpMyStudentActivity;
import com.meldeto.kestrel_android.activity.MainNewActivity;
import com.meldeto.kestrel_android.widget.pulltorefresh.PullToRefreshListView;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class TraineeListTest extends AppTest {
	@Before
	public void logIn() {
		AppDriver.logInAsCoachA();
	}

	@Test
	@Config(qualifiers = "h1200dp") // all twelve rows on the screen
	public void tileTwoListsCoachsTraineesWithLetterIndexFilterAndSearch() {
		MainNewActivity home = AppDriver.start(MainNewActivity.class, new Intent());
		home.findViewById(R.id.teach_subject_two_rl).performClick();
		Activity list = AppDriver.next(home);
		assertTrue(list instanceof LookUpMyStudentActivity);
		ListView listView = ((PullToRefreshListView) list.findViewById(R.id.plv_dlg_mystu_pulltofresh)).getRefreshableView();
		AppDriver.idleUntil(() -> AppDriver.screen(list).contains("张三"));
		String shown = AppDriver.screen(list);
		// Rows read as "letter | name", with groups in letter order L, W, Z.
		assertTrue(shown, shown.matches(".*L \\| 李四 .*W \\| 王五 .*Z \\| 张三 .*"));
		assertFalse(shown, shown.contains("赵六"));

		// the letter index jumps to the first trainee of the letter and shows it large
		View letters = list.findViewById(R.id.studentLetterListView);
		// The y value is the midpoint of the 24th of 27 equal slots of the index strip; the strip
		// maps that slot to W.
		float y = letters.getHeight() * 23.5f / 27; // "W"
		letters.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, y, 0));
		AppDriver.advance(100);
		// The touch must select position 8, the row the list assigns to W's first trainee.
		assertEquals(8, listView.getSelectedItemPosition());
		TextView overlay = null;
		// The overlay is its own window, so it is found as the last visible TextView among the
		// window root views.
		for (View v : WindowManagerGlobal.getInstance().getWindowViews()) {
			if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
				overlay = (TextView) v;
			}
		}
		assertEquals("W", overlay.getText().toString());

		// search by part of the name, then the picked trainee opens the trainee's file
		list.findViewById(R.id.student_search_edittext).dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, 5, 0));
		Activity search = AppDriver.next(list);
		EditText input = (EditText) search.findViewById(R.id.input);
		// Each edit filters the results; advancing the clock lets the queued handlers run before
		// the screen is read.
		input.setText("王");
		AppDriver.advance(100);
		shown = AppDriver.screen(search);
		assertTrue(shown, shown.contains("王五") && !shown.contains("张三"));
		input.setText("马");
		AppDriver.advance(100);
		assertTrue(AppDriver.screen(search).contains("暂无数据"));
		input.setText("张");
		AppDriver.advance(100);
		ListView results = (ListView) search.findViewById(R.id.searchresult);
		// Clicking the first result must start the file screen with that trainee's identity extra.
		results.performItemClick(results.getChildAt(0), 0, 0);
		Intent opened = shadowOf(search).getNextStartedActivity();
		assertEquals(AnchoredTraineeActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("350102199901010011", opened.getStringExtra("identity"));

		// the filter: incomplete is refused, complete reloads with the narrowed list
		list.findViewById(R.id.common_title_more_choice_tv).performClick();
		AppDriver.advance(100);
		Dialog filter = ShadowDialog.getLatestDialog();
		// Confirming before anything is chosen must show the 请您完善信息 toast and keep the dialog
		// open.
		filter.findViewById(R.id.confirm_tv).performClick();
		assertEquals("请您完善信息", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.new_data_toast_message)).getText().toString());
		filter.findViewById(R.id.choose_subject_tv).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // 科目二
		filter.findViewById(R.id.choose_start_time_tv).performClick();
		AppDriver.advance(100);
		// Month arguments are zero-based as in Calendar, so 0 and 5 are the first and sixth
		// months.
		pickDate(2019, 0, 1);
		filter.findViewById(R.id.choose_end_time_tv).performClick();
		AppDriver.advance(100);
		pickDate(2019, 5, 30);
		filter.findViewById(R.id.confirm_tv).performClick();
		// The wait ends only when the reload has dropped rows outside the filter and kept a
		// matching one.
		AppDriver.idleUntil(() -> !AppDriver.screen(list).contains("王五") && AppDriver.screen(list).contains("张三"));
		shown = AppDriver.screen(list);
		assertTrue(shown, shown.contains("张三") && !shown.contains("李四"));
	}

	@Test
	public void rowShowsItsOwnSubjectOneTapOpensOneSearchFilterSurvivesRecreationNoOverlayLeft() {
		// One student's SUBJECT is changed to "1" before the screen loads, so the last row differs
		// in subject from the rows before it.
		for (JsonObject row : backend.store().table("students")) {
			if ("郑十".equals(row.get("STU_NAME").getAsString())) {
				row.addProperty("SUBJECT", "1");
			}
		}
		// Window count before the screen opens; the end of the test expects the same count again.
		int windows = WindowManagerGlobal.getInstance().getWindowViews().size();
		Intent intent = new Intent();
		intent.putExtra("subject", 2);
		intent.putExtra("type", "2");
		ActivityController<LookUpMyStudentActivity> controller = Robolectric.buildActivity(LookUpMyStudentActivity.class, intent).setup();
		LookUpMyStudentActivity list = controller.get();
		AppDriver.idleUntil(() -> AppDriver.screen(list).contains("陈二"));

		// scrolled down, the last row (郑十, subject one) takes a recycled row of subject two and shows no subject
		ListView listView = ((PullToRefreshListView) list.findViewById(R.id.plv_dlg_mystu_pulltofresh)).getRefreshableView();
		// Ten scrolls of 100 px bring the last row into view in a reused row view.
		for (int i = 0; i < 10; i++) {
			listView.scrollListBy(100);
		}
		String subject = null;
		for (int i = 0; i < listView.getChildCount(); i++) {
			View row = listView.getChildAt(i);
			TextView name = (TextView) row.findViewById(R.id.public_stu_item_textview);
			if (name != null && "郑十".equals(name.getText().toString())) {
				subject = ((TextView) row.findViewById(R.id.public_stu_subject_item_textview)).getText().toString();
			}
		}
		// An empty string means the row was found and cleared; null would mean the row was never
		// found.
		assertEquals("", subject);

		// one tap (down, move, up) on the search field opens the search screen once
		View field = list.findViewById(R.id.student_search_edittext);
		long now = SystemClock.uptimeMillis();
		// Down, move and up share one timestamp, forming one tap. The first getNextStartedActivity
		// must be non-null and the second null, so exactly one start was made.
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP }) {
			field.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 5, 5, 0));
		}
		assertNotNull(shadowOf(list).getNextStartedActivity());
		assertNull(shadowOf(list).getNextStartedActivity());

		// the filter dialog comes back when the screen is recreated (rotation)
		list.findViewById(R.id.common_title_more_choice_tv).performClick();
		AppDriver.advance(100);
		// recreate destroys and re-creates the activity with saved state, as a rotation would; the
		// dialog must be showing again afterwards.
		controller.recreate();
		AppDriver.advance(100);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv));

		// leaving the screen takes its letter overlay off the window
		controller.pause().stop().destroy();
		AppDriver.advance(100);
		assertEquals(windows, WindowManagerGlobal.getInstance().getWindowViews().size());
	}

	private static void pickDate(int year, int month, int day) {
		// Assumes the latest dialog is the date picker opened by the previous click. It sets the
		// date and confirms it with the positive button.
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(year, month, day);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppDriver.advance(100);
	}
}
