package com.meldeto.kestrel_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import org.junit.Before;
import org.junit.Test;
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
		assertTrue(shown, shown.matches(".*L \\| 李四 .*W \\| 王五 .*Z \\| 张三 .*"));
		assertFalse(shown, shown.contains("赵六"));

		// the letter index jumps to the first trainee of the letter and shows it large
		View letters = list.findViewById(R.id.studentLetterListView);
		float y = letters.getHeight() * 23.5f / 27; // "W"
		letters.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, y, 0));
		AppDriver.advance(100);
		assertEquals(8, listView.getSelectedItemPosition());
		TextView overlay = null;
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
		results.performItemClick(results.getChildAt(0), 0, 0);
		Intent opened = shadowOf(search).getNextStartedActivity();
		assertEquals(AnchoredTraineeActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("350102199901010011", opened.getStringExtra("identity"));

		// the filter: incomplete is refused, complete reloads with the narrowed list
		list.findViewById(R.id.common_title_more_choice_tv).performClick();
		AppDriver.advance(100);
		Dialog filter = ShadowDialog.getLatestDialog();
		filter.findViewById(R.id.confirm_tv).performClick();
		assertEquals("请您完善信息", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.new_data_toast_message)).getText().toString());
		filter.findViewById(R.id.choose_subject_tv).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // 科目二
		filter.findViewById(R.id.choose_start_time_tv).performClick();
		AppDriver.advance(100);
		pickDate(2019, 0, 1);
		filter.findViewById(R.id.choose_end_time_tv).performClick();
		AppDriver.advance(100);
		pickDate(2019, 5, 30);
		filter.findViewById(R.id.confirm_tv).performClick();
		AppDriver.idleUntil(() -> !AppDriver.screen(list).contains("王五") && AppDriver.screen(list).contains("张三"));
		shown = AppDriver.screen(list);
		assertTrue(shown, shown.contains("张三") && !shown.contains("李四"));
	}

	private static void pickDate(int year, int month, int day) {
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(year, month, day);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppDriver.advance(100);
	}
}
