/*
 * Robolectric tests of the trainee allotment screen, run as coach A against the backend that
 * AppTest starts. Each test logs in, opens the screen, and steps its calendar to November 2026. It
 * then taps day cells and compares the listed names with the "allotments" rows for coach A, that
 * date and subject 2, in table order. The first test checks a first page of 10 followed by the
 * rest after load-more, that tapping a trainee opens AnchoredTraineeActivity with their identity,
 * and that a day with no coach-A rows shows the empty view. The second checks each row's gender
 * icon.
 */
package com.meldeto.kestrel_android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.meldeto.kestrel_android.activity.AnchoredTraineeActivity;
import com.meldeto.kestrel_android.activity.LookUpTraineeAllotActivity;
import com.meldeto.kestrel_android.model.CJsonStuInfo;
import com.meldeto.kestrel_android.widget.calendarcard.CalendarCard;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;

public class AllotTest extends AppTest {
	/**
	 * Must equal the coach identity that logInAsCoachA stores, since allotted() matches it against
	 * the rows' coaSfzhm.
	 */
	private static final String COACH_A = "350102198001011234";

	@Test
	public void aDayListsItsAllottedTraineesPagedAndAnEmptyDayShowsTheEmptyView() {
		AppDriver.logInAsCoachA();

		LookUpTraineeAllotActivity screen = openNovember2026();
		CalendarCard card = (CalendarCard) screen.findViewById(R.id.stu_allot_calendarcard);
		ListView list = (ListView) screen.findViewById(R.id.plv_dlg_anchored_pulltofresh);

		// 11 allotted for subject 2 on the 20th: a page of 10, then the rest
		SignInTest.cell(card, "20").performClick();
		List<String> allotted = allotted("2026-11-20");
		// Waits for exactly the first 10 names; onLoadMore(null) then fetches the remaining one.
		AppDriver.idleUntil(() -> names(list).equals(allotted.subList(0, 10)));
		screen.onLoadMore(null);
		AppDriver.idleUntil(() -> names(list).equals(allotted));

		SignInTest.cell(card, "5").performClick();
		AppDriver.idleUntil(() -> names(list).equals(allotted("2026-11-05")));
		// The expected identity below belongs to the seeded trainee at this position on the 5th.
		list.performItemClick(null, 1, 1);
		Intent file = shadowOf(screen).getNextStartedActivity();
		assertEquals(AnchoredTraineeActivity.class.getName(), file.getComponent().getClassName());
		assertEquals("350102199901010011", file.getStringExtra("identity"));

		// the 21st has only coach B's allotment
		SignInTest.cell(card, "21").performClick();
		// No rows for coach A on this day, so only the no-data view can satisfy the wait.
		AppDriver.idleUntil(() -> SignInTest.shows(screen, R.id.no_data_tv));
	}

	@Test
	public void eachTraineeShowsTheIconOfTheirGender() {
		AppDriver.logInAsCoachA();
		LookUpTraineeAllotActivity screen = openNovember2026();
		ListView list = (ListView) screen.findViewById(R.id.plv_dlg_anchored_pulltofresh);
		SignInTest.cell((CalendarCard) screen.findViewById(R.id.stu_allot_calendarcard), "20").performClick();
		AppDriver.idleUntil(() -> names(list).size() == 10);
		// Compound drawable index 2 is the one to the right of the name. The expected resource is
		// male_icon when XB is "男" and female_icon otherwise, with the name as the failure
		// message.
		for (int i = 1; i <= 10; i++) {
			TextView name = (TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.TraineeNameTv);
			String xb = ((CJsonStuInfo) list.getAdapter().getItem(i)).getXB();
			assertEquals(name.getText().toString(), "男".equals(xb) ? R.drawable.male_icon : R.drawable.female_icon,
					shadowOf(name.getCompoundDrawables()[2]).getCreatedFromResId());
		}
	}

	/** The allotment screen, at the seed's month, November 2026. */
	private static LookUpTraineeAllotActivity openNovember2026() {
		LookUpTraineeAllotActivity screen = AppDriver.start(LookUpTraineeAllotActivity.class, new Intent());
		// Waits for the first load to finish before paging the calendar, so that month changes do
		// not overlap it.
		AppDriver.idleUntil(() -> !screen.pageHelper.isLoading());
		Calendar now = Calendar.getInstance();
		// Month distance from now to November (Calendar.NOVEMBER is 10). For example, from March
		// 2025: 24322 − 24302 = 20 clicks on next.
		int offset = 2026 * 12 + Calendar.NOVEMBER - (now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH));
		// signum steps toward zero from either side, clicking previous for a negative offset; an
		// offset of 0 clicks nothing.
		for (int i = 0; i != offset; i += Integer.signum(offset)) {
			screen.findViewById(offset < 0 ? R.id.btn_show_calendar_card_pre : R.id.btn_show_calendar_card_next).performClick();
		}
		return screen;
	}

	/** The coach's trainees allotted for subject 2 (the screen's) on that day. */
	private List<String> allotted(String date) {
		List<String> names = new ArrayList<String>();
		// Row order in the table is taken as the order the screen lists them.
		for (JsonObject row : backend.store().table("allotments")) {
			if (COACH_A.equals(row.get("coaSfzhm").getAsString()) && date.equals(row.get("CRDATE").getAsString())
					&& "2".equals(row.get("SUBJECT").getAsString())) {
				names.add(row.get("XM").getAsString());
			}
		}
		return names;
	}

	private static List<String> names(ListView list) {
		List<String> names = new ArrayList<String>();
		// Starts after the header rows, so only trainee items are read.
		for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
			names.add(((CJsonStuInfo) list.getAdapter().getItem(i)).getXM());
		}
		return names;
	}
}
