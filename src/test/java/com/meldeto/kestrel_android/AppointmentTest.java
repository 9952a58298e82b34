/*
 * Robolectric tests of publishing a new appointment. The first test goes from the home screen to
 * the subject-two form and waits for the five teach types to load. It fills the text fields, picks
 * a teach type and the second time slot, and checks that publishing without a date is refused and
 * nothing is stored, since the seeded 3 plans remain. It then picks June 20 of this year,
 * publishes, closes the success dialog, and checks the stored plan's fields. The second test
 * recreates the screen while the teach type picker is open and again while the date picker is
 * open, and checks that the date picker still shows the current year.
 */
package com.meldeto.kestrel_android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.meldeto.kestrel_android.activity.MainNewActivity;
import com.meldeto.kestrel_android.activity.SendNewAppointmentActivity;
import com.meldeto.kestrel_android.config.Constants;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class AppointmentTest extends AppTest {
	@Test
	public void publishedAppointmentIsStoredWithTheChosenValuesAndAMissingDateIsRefused() {
		AppDriver.logInAsCoachA();
		// Emptying the cache forces the screen to load the teach types from the backend; the wait
		// below expects 5.
		Constants.cachedTeachTypes.clear();

		MainNewActivity home = AppDriver.start(MainNewActivity.class, new Intent());
		AppDriver.shown(home, R.id.stu_send_appoint_rl).performClick();
		AppDriver.advance(100);
		ShadowDialog.getLatestDialog().findViewById(R.id.subject_two_bt).performClick();
		SendNewAppointmentActivity screen = (SendNewAppointmentActivity) AppDriver.next(home);
		AppDriver.idleUntil(() -> Constants.cachedTeachTypes.size() == 5);

		((EditText) screen.findViewById(R.id.edt_title)).setText("倒车入库练习");
		((EditText) screen.findViewById(R.id.edt_content)).setText("请准时到场");
		((EditText) screen.findViewById(R.id.send_publish_number)).setText("3");
		// teach type: 侧方停车
		screen.findViewById(R.id.send_type_name).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		AppDriver.advance(100);
		AlertDialog types = (AlertDialog) ShadowDialog.getLatestDialog();
		// Position 1 must be the type stored later as teachId 3 with name 侧方停车.
		shadowOf(types.getListView()).performItemClick(1);
		AppDriver.advance(100);
		// time slot: the coach's second, 10:00-12:00
		screen.findViewById(R.id.send_publish_plantime).performClick();
		// Waits for a new list dialog that is neither the teach type dialog nor a loading
		// ProgressDialog, i.e. the loaded time slots.
		AppDriver.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != types
				&& ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);

		// no date yet: refused
		screen.findViewById(R.id.send_publish_btn).performClick();
		AppDriver.advance(100);
		assertEquals("请填写完整信息", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// Still only the seeded rows: the refused publish sent nothing.
		assertEquals(3, backend.store().table("plans").size());

		screen.findViewById(R.id.send_publish_time).performClick();
		AppDriver.advance(100);
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		int year = Calendar.getInstance().get(Calendar.YEAR); // a date of this year can be chosen
		// Month 5 is June (months count from 0), stored as year-06-20.
		date.updateDate(year, 5, 20);
		date.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
		AppDriver.advance(100);
		screen.findViewById(R.id.send_publish_btn).performClick();
		AppDriver.idleUntil(() -> "发布成功".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		// Closing the success dialog with its negative button is what finishes the screen.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		AppDriver.advance(100);
		assertEquals(true, screen.isFinishing());

		List<JsonObject> plans = backend.store().table("plans");
		// The new plan is appended as the last row.
		JsonObject plan = plans.get(plans.size() - 1);
		// User, title, date, slot, count, subject, teach type id, type name and the coach's phone,
		// joined in that order.
		assertEquals("350102198001011234|倒车入库练习|" + year + "-06-20|10:00-12:00|3|2|3|侧方停车|13800000001",
				String.join("|", field(plan, "user"), field(plan, "title"), field(plan, "taskTime"), field(plan, "times"),
						field(plan, "num"), field(plan, "km"), field(plan, "teachId"), field(plan, "jsAddress"), field(plan, "tel")));
	}

	@Test
	public void openPickersOutliveTheScreensRecreation() {
		AppDriver.logInAsCoachA();
		ActivityController<SendNewAppointmentActivity> controller = Robolectric.buildActivity(SendNewAppointmentActivity.class,
				new Intent().putExtra("type", "2")).setup();
		AppDriver.idleUntil(() -> Constants.cachedTeachTypes.size() == 5);
		// the teach type picker, open while the screen is recreated (rotation)
		controller.get().findViewById(R.id.send_type_name).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		AppDriver.advance(100);
		// Recreating with the picker open must not fail; nothing is asserted about that picker.
		controller.recreate();
		AppDriver.advance(100);
		// the date picker, open while the screen is recreated: it still offers its years
		controller.get().findViewById(R.id.send_publish_time).performClick();
		AppDriver.advance(100);
		controller.recreate();
		AppDriver.advance(100);
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// The picker opens on today, so its year must equal the current one.
		assertEquals(Calendar.getInstance().get(Calendar.YEAR), date.getDatePicker().getYear());
	}

	private static String field(JsonObject row, String name) {
		// getAsString throws if the field is missing, which fails the test.
		return row.get(name).getAsString();
	}
}
