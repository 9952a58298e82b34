/*
 * Exercises the older MainActivity home and the screens behind its grid as coach A: the grid's
 * eight tiles, the school and car screens, the hours search, and the old trainee list with its
 * detail screen. Other tests check each list row's gender icon, that a second page is appended
 * below the first, and that a failing pull-down refresh ends the refreshing state. Once the grid's
 * targets are checked, the screens are started directly with AppDriver.start. The last test uses
 * backend.on to make one backend call answer with a Failure.
 */
package com.meldeto.kestrel_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.meldeto.kestrel_android.activity.AnchoredCarActivity;
import com.meldeto.kestrel_android.activity.AnchoredSchoolActivity;
import com.meldeto.kestrel_android.activity.AnchoredTraineeActivity;
import com.meldeto.kestrel_android.activity.AnchoredTraineeOldActivity;
import com.meldeto.kestrel_android.activity.CoachMyMessageActivity;
import com.meldeto.kestrel_android.activity.CoachMyPlanActivity;
import com.meldeto.kestrel_android.activity.CoachPersonalDetailActivity;
import com.meldeto.kestrel_android.activity.MainActivity;
import com.meldeto.kestrel_android.activity.SearchWholeTraineeActivity;
import com.meldeto.kestrel_android.activity.SendNewAppointmentActivity;
import com.meldeto.kestrel_android.backend.Failure;
import com.meldeto.kestrel_android.model.CJsonStuInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class OldHomeTest extends AppTest {
	@Before
	public void logIn() {
		// 登录后的状态，同 CoachLoginTask
		AppDriver.logInAsCoachA();
	}

	@Test
	public void gridOpensScreensShowingSchoolCarsScoresAndOldTraineeList() {
		MainActivity home = AppDriver.start(MainActivity.class, new Intent());
		ViewPager pager = (ViewPager) home.findViewById(R.id.manager_pager);
		// The grid is built after loading; the wait needs a single pager page that holds all eight
		// tiles.
		AppDriver.idleUntil(() -> pager.getChildCount() == 1 && ((GridView) pager.getChildAt(0)).getChildCount() == 8);
		GridView grid = (GridView) pager.getChildAt(0);
		List<String> opened = new ArrayList<String>();
		// getNextStartedActivity removes the intent it returns, so each click's target is read
		// exactly once, in tile order.
		for (int i = 0; i < 8; i++) {
			grid.getChildAt(i).performClick();
			opened.add(shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
		List<String> expected = new ArrayList<String>();
		for (Class<?> screen : Arrays.asList(AnchoredTraineeActivity.class, AnchoredSchoolActivity.class, AnchoredCarActivity.class,
				SearchWholeTraineeActivity.class, CoachMyPlanActivity.class, SendNewAppointmentActivity.class,
				CoachMyMessageActivity.class, CoachPersonalDetailActivity.class)) {
			expected.add(screen.getName());
		}
		// Comparing whole lists checks both which screens open and the order of the tiles.
		assertEquals(expected, opened);
		// each tile names the screen it opens
		assertEquals("我的驾校", ((TextView) grid.getChildAt(1)).getText().toString());

		// Started directly because the tile's click was only recorded, never run.
		Activity school = AppDriver.start(AnchoredSchoolActivity.class, new Intent());
		AppDriver.idleUntil(() -> AppDriver.screen(school).contains("福州榕城驾校"));
		assertTrue(AppDriver.screen(school).contains("五一北路100号") && AppDriver.screen(school).contains("0591-87654321"));
		school.findViewById(R.id.schooltelephonetv).performClick();
		// Tapping the school's phone starts an intent whose data is a tel: URI of the shown
		// number.
		assertEquals("tel:0591-87654321", shadowOf(school).getNextStartedActivity().getDataString());

		Activity cars = AppDriver.start(AnchoredCarActivity.class, new Intent());
		AppDriver.idleUntil(() -> AppDriver.screen(cars).contains("闽A23456学"));
		// Only two of the seeded plates are listed; the third must be absent.
		assertTrue(AppDriver.screen(cars).contains("闽A12345学") && !AppDriver.screen(cars).contains("闽A34567学"));

		// 学时查询：信息不全被拒绝；厦门地区的学时按分钟换算
		SearchWholeTraineeActivity search = AppDriver.start(SearchWholeTraineeActivity.class, new Intent());
		AppDriver.shown(search, R.id.search_bt).performClick();
		assertEquals("填写信息不能为空", toastText());
		((EditText) search.findViewById(R.id.search_identity_et)).setText("350102199901010011");
		AppDriver.shown(search, R.id.search_area_et).performClick();
		// Item 0 is picked for both the area and the car type, and the expected hours and score
		// below depend on that choice.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		AppDriver.shown(search, R.id.search_cat_type_et).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		AppDriver.shown(search, R.id.search_bt).performClick();
		// The first subject's time, shown in hours, marks the answer's arrival; the second
		// subject, the score and the done box are read after it.
		AppDriver.idleUntil(() -> "12小时".equals(((TextView) search.findViewById(R.id.subone_done_time_tv)).getText().toString()));
		assertEquals("21小时", ((TextView) search.findViewById(R.id.subtwo_done_time_tv)).getText().toString());
		assertEquals("95", ((TextView) search.findViewById(R.id.subone_result_tv)).getText().toString());
		assertTrue(((CheckBox) search.findViewById(R.id.subone_state_one_cb1)).isChecked());

		// 旧版学员列表（科目二）及学员学时详细
		AnchoredTraineeOldActivity list = AppDriver.start(AnchoredTraineeOldActivity.class, new Intent());
		// One seeded trainee must be missing from this list.
		AppDriver.idleUntil(() -> AppDriver.screen(list).contains("王五"));
		assertTrue(AppDriver.screen(list).contains("张三") && !AppDriver.screen(list).contains("李四"));
		ListView rows = (ListView) list.findViewById(R.id.plv_dlg_anchored_pulltofresh);
		// Position 1 is the first trainee under the header; a null view is passed.
		rows.performItemClick(null, 1, 0);
		Activity detail = AppDriver.next(list);
		// The detail screen shows the time in minutes, where the search screen showed hours.
		AppDriver.idleUntil(() -> "720分钟".equals(((TextView) detail.findViewById(R.id.subone_done_time_tv)).getText().toString()));
	}

	@Test
	public void oldTraineeListShowsEachTraineesGenderIcon() {
		AnchoredTraineeOldActivity list = AppDriver.start(AnchoredTraineeOldActivity.class, new Intent());
		ListView rows = (ListView) list.findViewById(R.id.plv_dlg_anchored_pulltofresh);
		// 11 is one header view plus a first page of ten trainees.
		AppDriver.idleUntil(() -> rows.getAdapter().getCount() == 11);
		// Starting at getHeaderViewsCount skips the header, which has no trainee item.
		for (int i = rows.getHeaderViewsCount(); i < rows.getAdapter().getCount(); i++) {
			TextView name = (TextView) rows.getAdapter().getView(i, null, rows).findViewById(R.id.TraineeNameTv);
			String xb = ((CJsonStuInfo) rows.getAdapter().getItem(i)).getXB();
			// The icon is the right-hand compound drawable (index 2 of left, top, right, bottom)
			// and must match the row's own xb value.
			assertEquals(name.getText().toString(), "男".equals(xb) ? R.drawable.male_icon : R.drawable.female_icon,
					shadowOf(name.getCompoundDrawables()[2]).getCreatedFromResId());
		}
	}

	@Test
	public void oldTraineeListKeepsTheFirstPageBelowWhichTheNextLoads() {
		AnchoredTraineeOldActivity list = AppDriver.start(AnchoredTraineeOldActivity.class, new Intent());
		ListView rows = (ListView) list.findViewById(R.id.plv_dlg_anchored_pulltofresh);
		AppDriver.idleUntil(() -> rows.getAdapter().getCount() == 11);
		// The first item is kept to show that the next page is appended rather than replacing the
		// list.
		Object first = rows.getAdapter().getItem(1);
		// Calls the footer-refresh handler directly instead of performing a pull-up gesture.
		list.onFooterRefresh(null);
		AppDriver.idleUntil(() -> rows.getAdapter().getCount() > 11);
		assertEquals(first, rows.getAdapter().getItem(1));
		int last = rows.getAdapter().getCount() - 1;
		// The last row comes from the second page; clicking it must open the detail with that
		// row's identity number in the sfzhm extra.
		rows.performItemClick(null, last, 0);
		assertEquals(((CJsonStuInfo) rows.getAdapter().getItem(last)).getSFZMHM(), AppDriver.next(list).getIntent().getStringExtra("sfzhm"));
	}

	@Test
	public void carListPullDownEndsWhenThePlatformRefuses() {
		AnchoredCarActivity cars = AppDriver.start(AnchoredCarActivity.class, new Intent());
		AppDriver.idleUntil(() -> AppDriver.screen(cars).contains("闽A23456学"));
		// The first load's refresh state is allowed to end before the backend is set to fail.
		AppDriver.advance(200);
		// From here on getCarInfoListByJlybh answers with a Failure carrying 系统维护中, which the
		// screen shows as a toast.
		backend.on("getCarInfoListByJlybh", p -> {
			throw new Failure("系统维护中");
		});
		ListView list = (ListView) cars.findViewById(R.id.plv_dlg_anchored_pulltofresh);
		long now = SystemClock.uptimeMillis();
		// A down at y 10 and an up at y 400 at the same instant form a pull-down long enough to
		// start a refresh, shown as 正在刷新….
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 10, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 400, 0));
		assertTrue(AppDriver.screen(cars).contains("正在刷新…"));
		AppDriver.idleUntil(() -> ShadowToast.getLatestToast() != null && "系统维护中".equals(toastText()));
		// After the failure toast, advancing lets the header reset, so the refreshing label must
		// be gone.
		AppDriver.advance(200);
		assertFalse(AppDriver.screen(cars).contains("正在刷新…"));
	}

	/**
	 * Throws if no toast has been shown; the pull-down test checks getLatestToast first because it
	 * polls before any toast exists.
	 */
	private static String toastText() {
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.new_data_toast_message)).getText().toString();
	}
}
