/*
 * Covers the coach's plans and their reservations as coach A. The first test edits one plan on
 * CoachPlanDetailActivity and deletes another. On CoachMyReserveActivity it then agrees to one
 * reservation and refuses another with a reason. The other tests page both lists, refresh them to
 * empty and rebind a plan row. Child screens' results are handed back with returnTo, and
 * reservation rows are found by walking the visible view tree for a trainee's name, so rows on
 * both pager pages count.
 */
package com.meldeto.kestrel_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.meldeto.kestrel_android.activity.CoachMyPlanActivity;
import com.meldeto.kestrel_android.activity.CoachMyReserveActivity;
import com.meldeto.kestrel_android.activity.CoachPlanDetailActivity;
import com.meldeto.kestrel_android.config.Constants;
import com.meldeto.kestrel_android.ui.CoachReserveFragment;
import com.meldeto.kestrel_android.widget.dialog.ConfirmDialog;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class PlansTest extends AppTest {
	/**
	 * Every test runs as coach A; coach B's plan is seeded as well and must stay hidden.
	 */
	@Before
	public void logIn() {
		// as CoachLoginTask keeps a login of coach A
		AppDriver.logInAsCoachA();
	}

	@Test
	public void planIsEditedAndDeletedAndItsReservationsAgreedOrRefused() {
		CoachMyPlanActivity plans = AppDriver.start(CoachMyPlanActivity.class, new Intent());
		AppDriver.idleUntil(() -> AppDriver.screen(plans).contains("科目三道路驾驶"));
		assertTrue(AppDriver.screen(plans).contains("科目二倒车入库练习"));
		assertFalse(AppDriver.screen(plans).contains("科目二侧方停车")); // coach B's

		// edit the first plan
		Constants.cachedTeachTypes.clear(); // as at the app's start
		// Position 1 is the first plan below the list header.
		CoachPlanDetailActivity detail = (CoachPlanDetailActivity) openPlan(plans, 1);
		assertEquals("2026-12-20", text(detail, R.id.plan_date_tv));
		// its teach type and subject are shown; the first tap on the type lists subject 2's five types
		AppDriver.idleUntil(() -> "倒车入库".equals(text(detail, R.id.plan_item_tv)));
		assertEquals("科目二", text(detail, R.id.plan_subject_tv));
		detail.findViewById(R.id.plan_item_tv).performClick();
		assertEquals(5, ShadowAlertDialog.getLatestAlertDialog().getListView().getCount());
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		detail.findViewById(R.id.plan_subject_tv).performClick();
		// Item 1 of the subject list is 科目三.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals("科目三", text(detail, R.id.plan_subject_tv));
		((EditText) detail.findViewById(R.id.plan_title_et)).setText("科目二倒车入库考前练习");
		((EditText) detail.findViewById(R.id.plan_count_et)).setText("5");
		detail.findViewById(R.id.plan_save_btn).performClick();
		// Waiting for a ConfirmDialog avoids reading the earlier type or subject alert.
		AppDriver.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() instanceof ConfirmDialog);
		assertEquals("保存成功", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // 下次再说
		// The plans list reloads once the result is handed back, showing the new title and count.
		returnTo(plans, detail);
		AppDriver.idleUntil(() -> AppDriver.screen(plans).contains("科目二倒车入库考前练习"));
		assertTrue(AppDriver.screen(plans).contains("5"));
		// The subject change is stored in the first plan's km field as 3.
		assertEquals("3", backend.store().table("plans").get(0).get("km").getAsString());

		// delete the second plan
		CoachPlanDetailActivity second = (CoachPlanDetailActivity) openPlan(plans, 2);
		// Deleting asks for confirmation, and the positive button confirms it.
		second.findViewById(R.id.plan_delete_btn).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		returnTo(plans, second);
		// The second plan's title is gone while the edited plan remains.
		AppDriver.idleUntil(() -> AppDriver.screen(plans).contains("科目二倒车入库考前练习") && !AppDriver.screen(plans).contains("科目三道路驾驶"));

		// reservations of the first plan: agree 张三, refuse 李四 (not without a reason)
		CoachMyReserveActivity reserves = openReserves(plans);
		// Both pager pages are laid out, so rows sees waiting and agreed rows at once, and an
		// agreed reservation shows the done button.
		AppDriver.idleUntil(() -> rows(reserves, "张三").size() == 1 && rows(reserves, "王五").size() == 1);
		assertFalse(agreed(rows(reserves, "张三").get(0)));
		assertTrue(agreed(rows(reserves, "王五").get(0)));
		// Agreeing removes the row from the waiting page; the agreed page is not reloaded yet, so
		// that trainee is found nowhere until it is shown again.
		rows(reserves, "张三").get(0).findViewById(R.id.reserve_agree_bt).performClick();
		AppDriver.idleUntil(() -> rows(reserves, "张三").isEmpty() && rows(reserves, "李四").size() == 1);

		rows(reserves, "李四").get(0).findViewById(R.id.reserve_disagree_bt).performClick();
		AppDriver.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.input_reason_et) != null);
		android.app.Dialog reason = ShadowDialog.getLatestDialog();
		// Confirming an empty reason is refused with an alert, whose positive button closes it so
		// the reason can then be typed.
		reason.findViewById(R.id.show_reason_confirm_bt).performClick();
		AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("请填写内容", shadowOf(refused).getMessage().toString());
		refused.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		((EditText) reason.findViewById(R.id.input_reason_et)).setText("当天车辆维修");
		reason.findViewById(R.id.show_reason_confirm_bt).performClick();
		AppDriver.idleUntil(() -> rows(reserves, "李四").isEmpty());
		// The reason is stored on the second reservation in the backend.
		assertEquals("当天车辆维修", backend.store().table("reserves").get(1).get("reason").getAsString());

		// the agreed page, shown again: 张三 is on it
		reserves.findViewById(R.id.have_reserve_tv).performClick();
		AppDriver.idleUntil(() -> rows(reserves, "张三").size() == 1 && rows(reserves, "王五").size() == 1);
		// The agreed trainee now has the done button, and the refused one appears on neither page.
		assertTrue(agreed(rows(reserves, "张三").get(0)));
		assertTrue(rows(reserves, "李四").isEmpty());
	}

	@Test
	public void rowsLoadedByPagingOpenTheirOwnPlanAndAnswerTheirOwnReservation() {
		// coach A's plans 4 to 13 and plan 1's waiting reservations 5 to 14: a second page of each
		for (int i = 4; i <= 13; i++) {
			// deepCopy leaves the seeded rows unchanged while each copy gets a new id and name.
			JsonObject plan = backend.store().table("plans").get(0).deepCopy();
			plan.addProperty("id", String.valueOf(i));
			plan.addProperty("title", "计划" + i);
			backend.store().table("plans").add(plan);
			JsonObject reserve = backend.store().table("reserves").get(0).deepCopy();
			reserve.addProperty("id", String.valueOf(i + 1));
			reserve.addProperty("userName", "学员" + (i + 1));
			backend.store().table("reserves").add(reserve);
		}
		CoachMyPlanActivity plans = AppDriver.start(CoachMyPlanActivity.class, new Intent());
		ListView list = (ListView) plans.findViewById(R.id.plv_dlg_anchored_pulltofresh);
		// 11 is the header plus a first page of ten plans.
		AppDriver.idleUntil(() -> list.getAdapter().getCount() == 11);
		plans.onFooterRefresh(null);
		// 13 is the header plus all twelve of coach A's plans once the second page has loaded.
		AppDriver.idleUntil(() -> list.getAdapter().getCount() == 13);
		// Rows keep insertion order, the two seeded plans first and then copies 4 to 13, so
		// position 11 is 计划12.
		assertEquals("计划12", text(openPlan(plans, 11), R.id.plan_title_et));

		CoachMyReserveActivity reserves = AppDriver.start(CoachMyReserveActivity.class, new Intent().putExtra("taskId", "1"));
		ViewPager pager = (ViewPager) reserves.findViewById(R.id.vp_show_coach_ReserveInfo);
		// instantiateItem returns the waiting page's fragment (position 0), so its list and
		// refresh handlers can be reached directly.
		CoachReserveFragment waiting = (CoachReserveFragment) ((FragmentStatePagerAdapter) pager.getAdapter()).instantiateItem(pager, 0);
		ListView rows = (ListView) waiting.getView().findViewById(R.id.plv_dlg_coach_reserve_pulltofresh);
		AppDriver.idleUntil(() -> rows.getAdapter().getCount() == 11);
		waiting.onPullUpToRefresh(null);
		AppDriver.idleUntil(() -> rows.getAdapter().getCount() == 13);
		// Row 11 is on the second page, and its agree button must answer that row's own
		// reservation.
		rows.getAdapter().getView(11, null, rows).findViewById(R.id.reserve_agree_bt).performClick();
		AppDriver.idleUntil(() -> "1".equals(backend.store().table("reserves").get(12).get("status").getAsString()));
		// With two seeded waiting rows first, position 11 is the copy made for i = 12, named 学员13,
		// which sits at index 12 in the table.
		assertEquals("学员13", backend.store().table("reserves").get(12).get("userName").getAsString());
	}

	@Test
	public void aPullDownThatFindsNothingLeftEmptiesTheList() {
		CoachMyPlanActivity plans = AppDriver.start(CoachMyPlanActivity.class, new Intent());
		ListView list = (ListView) plans.findViewById(R.id.plv_dlg_anchored_pulltofresh);
		// 3 is the header plus coach A's two plans.
		AppDriver.idleUntil(() -> list.getAdapter().getCount() == 3);
		CoachMyReserveActivity reserves = AppDriver.start(CoachMyReserveActivity.class, new Intent().putExtra("taskId", "1"));
		ViewPager pager = (ViewPager) reserves.findViewById(R.id.vp_show_coach_ReserveInfo);
		CoachReserveFragment waiting = (CoachReserveFragment) ((FragmentStatePagerAdapter) pager.getAdapter()).instantiateItem(pager, 0);
		ListView rows = (ListView) waiting.getView().findViewById(R.id.plv_dlg_coach_reserve_pulltofresh);
		AppDriver.idleUntil(() -> rows.getAdapter().getCount() == 3);

		// elsewhere the plans are withdrawn and the waiting reservations answered
		backend.store().table("plans").clear();
		for (JsonObject reserve : backend.store().table("reserves")) {
			// Status 1 marks a reservation as agreed, so none are left waiting.
			reserve.addProperty("status", "1");
		}
		// Both refreshes are called directly; an empty answer must clear the old rows and leave
		// only the header.
		plans.onHeaderRefresh(null);
		waiting.onPullDownToRefresh(null);
		AppDriver.idleUntil(() -> list.getAdapter().getCount() == 1 && rows.getAdapter().getCount() == 1);
	}

	@Test
	public void aRowReusedForAPlanWithPlacesLeftIsNotShownRed() {
		// The second plan gets no places left, which the list shows in red.
		backend.store().table("plans").get(1).addProperty("num", "0");
		CoachMyPlanActivity plans = AppDriver.start(CoachMyPlanActivity.class, new Intent());
		ListView list = (ListView) plans.findViewById(R.id.plv_dlg_anchored_pulltofresh);
		AppDriver.idleUntil(() -> list.getAdapter().getCount() == 3);
		View row = list.getAdapter().getView(2, null, list);
		TextView num = (TextView) row.findViewById(R.id.traineeReserveNumberTv);
		assertEquals(plans.getResources().getColor(R.color.red), num.getCurrentTextColor());
		// Rebinding the red row to the first plan, which has 3 places, must reset the colour to
		// the one a fresh row gets.
		list.getAdapter().getView(1, row, list);
		assertEquals("3", num.getText().toString());
		View fresh = list.getAdapter().getView(1, null, list);
		assertEquals(((TextView) fresh.findViewById(R.id.traineeReserveNumberTv)).getCurrentTextColor(), num.getCurrentTextColor());
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Clicks a list position with a null view and an id equal to the position, then returns the
	 * screen it started.
	 */
	private static Activity openPlan(CoachMyPlanActivity plans, int position) {
		ListView list = (ListView) plans.findViewById(R.id.plv_dlg_anchored_pulltofresh);
		list.performItemClick(null, position, position);
		return AppDriver.next(plans);
	}

	private static CoachMyReserveActivity openReserves(CoachMyPlanActivity plans) {
		ListView list = (ListView) plans.findViewById(R.id.plv_dlg_anchored_pulltofresh);
		// Waits for at least one plan row under the header, then taps that row's reserve link.
		AppDriver.idleUntil(() -> list.getChildCount() > 1);
		list.getChildAt(1).findViewById(R.id.onclick_reserve_tv).performClick();
		return (CoachMyReserveActivity) AppDriver.next(plans);
	}

	/** Hands the finished screen's result back to the one that started it. */
	private static void returnTo(Activity to, Activity from) {
		AppDriver.idleUntil(from::isFinishing);
		// from.getIntent() is passed as the request intent, and the result carries only a result
		// code with no data.
		shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), null);
	}

	/** The shown reservation rows (of both pages) naming this trainee. */
	private static List<View> rows(Activity activity, String name) {
		List<View> found = new ArrayList<View>();
		collect(activity.getWindow().getDecorView(), name, found);
		return found;
	}

	/**
	 * A view that is not VISIBLE is skipped together with its subtree, so hidden rows are never
	 * counted.
	 */
	private static void collect(View view, String name, List<View> found) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view.getId() == R.id.TraineeNameTv && name.equals(((TextView) view).getText().toString())) {
			// The row is the name TextView's grandparent in the reservation row layout.
			found.add((View) view.getParent().getParent());
		}
		if (view instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
				collect(((android.view.ViewGroup) view).getChildAt(i), name, found);
			}
		}
	}

	/**
	 * A row counts as agreed when its done button is visible.
	 */
	private static boolean agreed(View row) {
		return row.findViewById(R.id.reserve_done_bt).getVisibility() == View.VISIBLE;
	}
}
