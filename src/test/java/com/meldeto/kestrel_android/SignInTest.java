/*
 * Checks the trainee sign-in history screen. Extra sign records are added to the backend's signs
 * table before the screen opens for one trainee, and the calendar card's marked days are compared
 * with days computed from that same table. marked and cell both walk the card's rows of day cells,
 * reading each cell's icon resource and day label. signDays filters the table by identity number
 * and month, and items reads the time texts from the per-day list.
 */
package com.meldeto.kestrel_android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.meldeto.kestrel_android.activity.LookUpMyStudentSignActivity;
import com.meldeto.kestrel_android.widget.calendarcard.CalendarCard;
import com.meldeto.kestrel_android.widget.calendarcard.CheckableLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

public class SignInTest extends AppTest {
	/**
	 * Identity of the trainee whose history is opened; signDays keeps only this trainee's records.
	 */
	private static final String ZHANGSAN = "350102199901010011";

	@Test
	public void calendarMarksTheTraineesSignDaysAndATappedDayListsItsTimes() {
		// the screen reads the last five months: add days this month and last month to the seed's
		Calendar month = Calendar.getInstance();
		// Both months are formatted as yyyy-MM from the current clock, so the added records always
		// fall in this month and last month. In the first month of a year, Calendar.add rolls back
		// to the twelfth month of the previous year.
		String thisMonth = new SimpleDateFormat("yyyy-MM").format(month.getTime());
		month.add(Calendar.MONTH, -1);
		String lastMonth = new SimpleDateFormat("yyyy-MM").format(month.getTime());
		// Two records on the same day, of types "1" and "2". The list assertion below shows type 1
		// under the 签到 label and type 2 under 签退.
		addSign(ZHANGSAN, thisMonth + "-03", "1", "08:00:05");
		addSign(ZHANGSAN, thisMonth + "-03", "2", "11:30:10");
		addSign(ZHANGSAN, lastMonth + "-15", "1", "14:00:00");
		// A record for another trainee on day 5. Day 5 must stay unmarked, and tapping it must
		// show no data, which checks that the screen filters by trainee.
		addSign("350102199902020022", thisMonth + "-05", "1", "09:00:00");

		Intent intent = new Intent().putExtra("identity", ZHANGSAN).putExtra("name", "张三");
		Activity screen = AppDriver.start(LookUpMyStudentSignActivity.class, intent);
		CalendarCard card = (CalendarCard) screen.findViewById(R.id.stu_sign_history);
		// The marks appear only after the data loads, so the test waits until any day is marked.
		AppDriver.idleUntil(() -> !marked(card).isEmpty());
		// signDays reads the whole table, so the expected set also includes the seed's own days
		// for this trainee, not just the added ones.
		assertEquals(signDays(thisMonth), marked(card));

		// The previous button must redraw the marks for last month. The next button then returns
		// to this month, so cell(card, "3") finds this month's day 3.
		screen.findViewById(R.id.btn_show_calendar_card_pre).performClick();
		assertEquals(signDays(lastMonth), marked(card));
		screen.findViewById(R.id.btn_show_calendar_card_next).performClick();

		cell(card, "3").performClick();
		ListView list = (ListView) screen.findViewById(R.id.plv_dlg_lookup_sign_pulltofresh);
		AppDriver.idleUntil(() -> items(list).size() == 2);
		assertEquals(Arrays.asList("签到时间:\n" + thisMonth + "-03 08:00:05", "签退时间:\n" + thisMonth + "-03 11:30:10"), items(list));

		// a day without records
		cell(card, "5").performClick();
		// shows turns the AssertionError thrown by AppDriver.shown into false, so the wait keeps
		// polling until the empty view appears.
		AppDriver.idleUntil(() -> shows(screen, R.id.no_data_tv));
	}

	private static List<String> items(ListView list) {
		List<String> times = new ArrayList<String>();
		// Adapter positions include the list's header views, so starting at getHeaderViewsCount()
		// skips them.
		for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
			// Passing a null convertView makes the adapter build a fresh row for each position,
			// independent of what is on screen.
			View item = list.getAdapter().getView(i, null, list);
			times.add(((TextView) item.findViewById(R.id.sign_trainee_time_tv)).getText().toString());
		}
		return times;
	}

	private void addSign(String sfzhm, String date, String type, String time) {
		JsonObject sign = new JsonObject();
		sign.addProperty("sfzhm", sfzhm);
		sign.addProperty("SS_NAME", "张三");
		sign.addProperty("SS_CRDATE", date);
		sign.addProperty("SS_TIME", time);
		sign.addProperty("SS_ADDRESS", "训练场");
		sign.addProperty("SS_TYPE", type);
		backend.store().table("signs").add(sign);
	}

	private Set<String> signDays(String month) {
		Set<String> days = new TreeSet<String>();
		for (JsonObject sign : backend.store().table("signs")) {
			String date = sign.get("SS_CRDATE").getAsString();
			if (ZHANGSAN.equals(sign.get("sfzhm").getAsString()) && date.startsWith(month)) {
				// substring(8) takes the day part of yyyy-MM-dd, and parseInt drops the leading
				// zero, e.g. "03" → 3 → "3", matching the card's labels. Both sides are TreeSets
				// of strings, so equality does not depend on their order.
				days.add(String.valueOf(Integer.parseInt(date.substring(8))));
			}
		}
		return days;
	}

	private static Set<String> marked(CalendarCard card) {
		Set<String> days = new TreeSet<String>();
		// Children 0 and 1 of the card are skipped; day rows start at index 2, as in cell.
		for (int i = 2; i < card.getChildCount(); i++) {
			ViewGroup row = (ViewGroup) card.getChildAt(i);
			for (int j = 0; j < row.getChildCount(); j++) {
				CheckableLayout cell = (CheckableLayout) row.getChildAt(j);
				// A day counts as marked when its first child's image was created from
				// ic_day_choice_state_select; the second child holds the day number.
				if (shadowOf(((ImageView) cell.getChildAt(0)).getDrawable()).getCreatedFromResId() == R.drawable.ic_day_choice_state_select) {
					days.add(((TextView) cell.getChildAt(1)).getText().toString());
				}
			}
		}
		return days;
	}

	static boolean shows(Activity screen, int id) {
		try {
			return AppDriver.shown(screen, id) != null;
		} catch (AssertionError e) {
			return false;
		}
	}

	/**
	 * Returns the first cell, in row order, whose label equals day. It throws AssertionError so
	 * that a missing day fails the test.
	 */
	static CheckableLayout cell(CalendarCard card, String day) {
		for (int i = 2; i < card.getChildCount(); i++) {
			ViewGroup row = (ViewGroup) card.getChildAt(i);
			for (int j = 0; j < row.getChildCount(); j++) {
				CheckableLayout cell = (CheckableLayout) row.getChildAt(j);
				if (day.equals(((TextView) cell.getChildAt(1)).getText().toString())) {
					return cell;
				}
			}
		}
		throw new AssertionError("no day " + day);
	}
}
