/*
 * Drives the trainee diary screens through Robolectric as a logged-in coach: one test adds an
 * entry, edits it and counts it by date range, and the others check how a list row is rebound and
 * which gender picture the diary shows. Screens are opened with AppDriver. Robolectric only
 * records started activities, so each child screen's result is handed back to the diary by the
 * test with receiveResult. Dialog input goes through pick and date, which act on the latest dialog
 * Robolectric tracked.
 */
package com.meldeto.kestrel_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.meldeto.kestrel_android.activity.AddTraineeDiaryActivity;
import com.meldeto.kestrel_android.activity.LookUpCountDiaryActivity;
import com.meldeto.kestrel_android.activity.TraineeDiaryRecordActivity;
import com.meldeto.kestrel_android.model.CJsonRecordInfo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * backend comes from AppTest; a test changes its store before a screen starts, so the screen's
 * first load already sees the change.
 */
public class DiaryTest extends AppTest {
	/**
	 * Every test runs as coach A.
	 */
	@Before
	public void logIn() {
		AppDriver.logInAsCoachA();
	}

	@Test
	public void addedEntryIsListedEditedAndCountedInItsDateRange() {
		// The extras carry the trainee's name, phone, identity number, gender and the coach's
		// identity; xb holds the gender, as the photo test shows by switching it between 男 and 女.
		Intent intent = new Intent();
		intent.putExtra("name", "张三");
		intent.putExtra("phone", "13900000011");
		intent.putExtra("identity", "350102199901010011");
		intent.putExtra("xb", "男");
		intent.putExtra("coach_identity", "350102198001011234");
		TraineeDiaryRecordActivity diary = AppDriver.start(TraineeDiaryRecordActivity.class, intent);
		// The seeded remark appears once the first load has answered, so the date is checked only
		// after that and never against an empty list.
		AppDriver.idleUntil(() -> AppDriver.screen(diary).contains("交规题目还需多练"));
		// The list writes entry dates as month.day.year, while the edit screen shows the same date
		// as year-month-day.
		assertTrue(AppDriver.screen(diary), AppDriver.screen(diary).contains("03.20.2016"));

		// add: refused without a type, then type, date and remark
		AppDriver.shown(diary, R.id.add_record_tv).performClick();
		// The request intent is taken before the add screen opens because the diary receives the
		// add screen's result only when the test hands it over with receiveResult.
		Intent addIntent = shadowOf(diary).peekNextStartedActivityForResult().intent;
		AddTraineeDiaryActivity add = (AddTraineeDiaryActivity) AppDriver.next(diary);
		AppDriver.shown(add, R.id.add_diary_bt).performClick();
		assertEquals("日志信息不完整, 请填写完整", toast());
		AppDriver.shown(add, R.id.trainee_type_ll).performClick();
		// Index 0 is the first teach type in the list dialog; the statistics filter later picks
		// the same index, so the new entry matches it.
		pick(0);
		AppDriver.shown(add, R.id.trainee_schedule_ll).performClick();
		// The month is 1-based here; the date helper converts it for DatePickerDialog.
		date(2016, 6, 15);
		((EditText) add.findViewById(R.id.trainee_remark_et)).setText("第一次上课");
		AppDriver.shown(add, R.id.add_diary_bt).performClick();
		// Saving answers asynchronously, so the toast and result code are read only after the add
		// screen is finishing.
		AppDriver.idleUntil(add::isFinishing);
		assertEquals("添加成功", toast());
		// No data intent is passed: the diary has only the result code to act on when it reloads.
		shadowOf(diary).receiveResult(addIntent, shadowOf(add).getResultCode(), null);
		AppDriver.idleUntil(() -> AppDriver.screen(diary).contains("备注: 第一次上课"));
		assertTrue(AppDriver.screen(diary), AppDriver.screen(diary).contains("06.15.2016"));

		// edit the new entry (newest first: the first row under the header)
		ListView list = (ListView) diary.findViewById(R.id.plv_dlg_mystu_record_pulltofresh);
		// Both the position and the id are 1, and the row view passed is the list's second child.
		list.performItemClick(list.getChildAt(1), 1, 1);
		// The same hand-over as for adding: the edit intent is kept so its result can be delivered
		// to the diary.
		Intent editIntent = shadowOf(diary).peekNextStartedActivityForResult().intent;
		AddTraineeDiaryActivity edit = (AddTraineeDiaryActivity) AppDriver.next(diary);
		// The add screen opens in edit mode with its fields filled from the clicked entry.
		assertEquals("2016-06-15", ((TextView) edit.findViewById(R.id.trainee_schedule_tv)).getText().toString());
		((EditText) edit.findViewById(R.id.trainee_remark_et)).setText("倒车入库已掌握");
		AppDriver.shown(edit, R.id.add_diary_bt).performClick();
		AppDriver.idleUntil(edit::isFinishing);
		// A different toast from adding shows that the screen saved in edit mode.
		assertEquals("修改成功", toast());
		shadowOf(diary).receiveResult(editIntent, shadowOf(edit).getResultCode(), null);
		AppDriver.idleUntil(() -> AppDriver.screen(diary).contains("备注: 倒车入库已掌握"));
		// The old remark is gone, so the entry was changed in place rather than a second one
		// added.
		assertFalse(AppDriver.screen(diary).contains("第一次上课"));

		// statistics: an end before the start is refused; the entry counts in its range, not outside it
		AppDriver.shown(diary, R.id.look_count_tv).performClick();
		// The statistics screen is only inspected; no result is handed back from it.
		LookUpCountDiaryActivity count = (LookUpCountDiaryActivity) AppDriver.next(diary);
		AppDriver.shown(count, R.id.diary_start_date_tv).performClick();
		date(2016, 6, 1);
		AppDriver.shown(count, R.id.diary_end_date_tv).performClick();
		// An end date earlier than the chosen start is refused with a toast.
		date(2016, 5, 1);
		assertEquals("开始时间不能大于结束时间", toast());
		AppDriver.shown(count, R.id.diary_end_date_tv).performClick();
		// The range now covers the entry's date; the result is awaited only after the type is
		// picked as well.
		date(2016, 6, 30);
		AppDriver.shown(count, R.id.diary_type_tv).performClick();
		pick(0);
		// The result counts people (人), and each row shows the trainee's name and phone joined by
		// a bar.
		AppDriver.idleUntil(() -> AppDriver.screen(count).contains("当前条件下共有1人"));
		assertTrue(AppDriver.screen(count), AppDriver.screen(count).contains("张三 | 13900000011"));
		AppDriver.shown(count, R.id.diary_start_date_tv).performClick();
		// Moving the start one day past the entry's date leaves nothing in range, so 暂无数据 is
		// shown.
		date(2016, 6, 16);
		AppDriver.idleUntil(() -> AppDriver.screen(count).contains("暂无数据"));
		assertFalse(AppDriver.screen(count).contains("张三"));
	}

	@Test
	public void aRowReusedForAnEntryOfAnUnknownTypeDropsTheLastTypeName() {
		// Points the second seeded log at teach type 99, which no listed type has, so one row has
		// an unknown type.
		backend.store().table("teachlogs").get(1).addProperty("TL_TEACH_ID", "99");
		Intent intent = new Intent();
		intent.putExtra("name", "张三");
		intent.putExtra("identity", "350102199901010011");
		intent.putExtra("coach_identity", "350102198001011234");
		TraineeDiaryRecordActivity diary = AppDriver.start(TraineeDiaryRecordActivity.class, intent);
		AppDriver.idleUntil(() -> AppDriver.screen(diary).contains("交通法规"));
		ListView list = (ListView) diary.findViewById(R.id.plv_dlg_mystu_record_pulltofresh);
		// The two entries may load in either order: known is the position of the type 1 entry and
		// 3 - known is the other one, e.g. 1 gives 2 and 2 gives 1.
		int known = "1".equals(((CJsonRecordInfo) list.getAdapter().getItem(1)).getTL_TEACH_ID()) ? 1 : 2;
		// A null convertView makes the adapter build a fresh row.
		View row = list.getAdapter().getView(known, null, list);
		TextView type = (TextView) row.findViewById(R.id.trainee_name_tv);
		assertEquals("交通法规", type.getText().toString());
		// Rebinding the same row view to the unknown-type entry must replace the type name with
		// 暂无名称 instead of keeping the previous one.
		list.getAdapter().getView(3 - known, row, list);
		assertEquals("暂无名称", type.getText().toString());
	}

	@Test
	public void diaryShowsTheTraineesOwnGenderPhoto() {
		String[] genders = { "男", "女" };
		int[] expected = { R.drawable.pic_male, R.drawable.pic_female };
		for (int i = 0; i < genders.length; i++) {
			Intent intent = new Intent();
			intent.putExtra("name", "张三");
			intent.putExtra("identity", "350102199901010011");
			intent.putExtra("xb", genders[i]);
			// Even with a photo path in the extras, the head must end up showing the drawable for
			// the trainee's gender.
			intent.putExtra("photo", "/doc/photo/none.jpg");
			intent.putExtra("coach_identity", "350102198001011234");
			// A new diary is started for each gender, so neither run reads the other's head view.
			TraineeDiaryRecordActivity diary = AppDriver.start(TraineeDiaryRecordActivity.class, intent);
			ImageView head = (ImageView) diary.findViewById(R.id.trainee_head_iv);
			AppDriver.idleUntil(() -> head.getDrawable() != null && shadowOf(head.getDrawable()).getCreatedFromResId() != 0);
			// The gender is the failure message, so a mismatch names the run that failed.
			assertEquals(genders[i], expected[i], shadowOf(head.getDrawable()).getCreatedFromResId());
		}
	}

	/**
	 * Reads the message TextView inside the latest toast's view; before any toast is shown
	 * getLatestToast returns null and this throws.
	 */
	private static String toast() {
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.new_data_toast_message)).getText().toString();
	}

	/**
	 * Chooses an item of the latest AlertDialog's list by index; the advances around the click let
	 * the dialog appear and the click's posted work run before the caller checks the screen.
	 */
	private static void pick(int index) {
		AppDriver.advance(100);
		shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(index);
		AppDriver.advance(100);
	}

	/**
	 * Sets the latest DatePickerDialog and presses its positive button, which fires the date
	 * listener as a user's tap would.
	 */
	private static void date(int year, int month, int day) {
		AppDriver.advance(100);
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePickerDialog months are 0-based, so month 6 becomes index 5.
		dialog.updateDate(year, month - 1, day);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppDriver.advance(100);
	}
}
