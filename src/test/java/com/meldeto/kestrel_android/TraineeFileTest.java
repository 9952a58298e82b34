/*
 * Exercises the trainee file screen after a coach login. The first test checks the profile
 * details, then sends a suspension request through the follow-on screen: refused with an empty
 * reason, accepted with one. It then sees the request listed, lifts it, and checks that the
 * backend row is gone. The second test opens two trainees in turn and checks that each gets its
 * own gender icon and photo resource. The screen takes the trainee from intent extras, and
 * toastText reads the latest custom toast's message view.
 */
package com.meldeto.kestrel_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.meldeto.kestrel_android.activity.AnchoredTraineeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class TraineeFileTest extends AppTest {
	@Before
	public void logIn() {
		// 登录后的状态，同 CoachLoginTask
		AppDriver.logInAsCoachA();
	}

	@Test
	public void fileShowsTraineeAndSuspendRequestIsSentListedAndDeleted() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnchoredTraineeActivity.class);
		intent.putExtra("name", "张三");
		intent.putExtra("identity", "350102199901010011");
		intent.putExtra("coach_identity", "350102198001011234");
		intent.putExtra("xx_id", "");
		intent.putExtra("subject", "2");
		AnchoredTraineeActivity file = AppDriver.start(AnchoredTraineeActivity.class, intent);
		// Waits for the name before reading the whole screen text once. Passing that text as the
		// assertion message prints it on failure.
		AppDriver.idleUntil(() -> AppDriver.screen(file).contains("张三"));
		String shown = AppDriver.screen(file);
		assertTrue(shown, shown.contains("350102199901010011") && shown.contains("13900000011") && shown.contains("C1"));

		// 休学：原因为空被拒绝，填写后发送
		AppDriver.shown(file, R.id.suspend_school_bt).performClick();
		Activity send = AppDriver.next(file);
		AppDriver.shown(send, R.id.common_title_confirm_tv).performClick();
		// An empty reason is refused with a toast, and the send screen must stay open.
		AppDriver.idleUntil(() -> "请填写休学原因".equals(toastText()));
		assertTrue(!send.isFinishing());
		((EditText) send.findViewById(R.id.input_suspend_reason_et)).setText("家中有事");
		AppDriver.shown(send, R.id.common_title_confirm_tv).performClick();
		AppDriver.idleUntil(send::isFinishing);
		// Robolectric does not route a finished activity's result back by itself, so the send
		// screen's result code and intent are handed to the file screen by hand.
		shadowOf(file).receiveResult(send.getIntent(),
				shadowOf(send).getResultCode(), shadowOf(send).getResultIntent());
		ListView suspends = (ListView) file.findViewById(R.id.mlv_suspend_info);
		// After the result, the list must hold one suspension and the button must switch to 解除休学.
		AppDriver.idleUntil(() -> suspends.getAdapter().getCount() == 1);
		assertTrue(AppDriver.screen(file).contains("家中有事"));
		assertEquals("解除休学", ((TextView) file.findViewById(R.id.suspend_school_bt)).getText().toString());

		// 解除休学：删除该休学信息
		AppDriver.shown(file, R.id.suspend_school_bt).performClick();
		// Tapping the button again lifts the suspension. The label returns to 点击休学, and the
		// suspends table must then have no row for this trainee.
		AppDriver.idleUntil(() -> "点击休学".equals(((TextView) file.findViewById(R.id.suspend_school_bt)).getText().toString()));
		assertTrue(backend.store().table("suspends").stream().noneMatch(row -> "350102199901010011".equals(row.get("stuSfzhm").getAsString())));
	}

	@Test
	public void fileShowsTheTraineesOwnGenderIconAndPhoto() {
		// Each row holds the name, the identity and the subject extra.
		String[][] trainees = { { "张三", "350102199901010011", "2" }, { "李四", "350102199902020022", "3" } }; // 男, 女
		int[][] expected = { { R.drawable.male_icon, R.drawable.pic_male }, { R.drawable.female_icon, R.drawable.pic_female } };
		for (int i = 0; i < trainees.length; i++) {
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnchoredTraineeActivity.class);
			intent.putExtra("name", trainees[i][0]);
			intent.putExtra("identity", trainees[i][1]);
			intent.putExtra("coach_identity", "350102198001011234");
			intent.putExtra("xx_id", "");
			intent.putExtra("subject", trainees[i][2]);
			AnchoredTraineeActivity file = AppDriver.start(AnchoredTraineeActivity.class, intent);
			TextView name = (TextView) file.findViewById(R.id.TraineeNameTv);
			// Index 2 of getCompoundDrawables is the right-hand drawable, which is set after
			// loading, so the test waits for it.
			AppDriver.idleUntil(() -> name.getCompoundDrawables()[2] != null);
			// The trainee's name is the failure message, so a failing assertion shows which of the
			// two trainees broke.
			assertEquals(trainees[i][0], expected[i][0], shadowOf(name.getCompoundDrawables()[2]).getCreatedFromResId());
			assertEquals(trainees[i][0], expected[i][1],
					shadowOf(file.findViewById(R.id.trainee_head_iv).getBackground()).getCreatedFromResId());
		}
	}

	private static String toastText() {
		// Returns null while no toast exists, so idleUntil keeps polling instead of failing with a
		// NullPointerException.
		return ShadowToast.getLatestToast() == null ? null
				: ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.new_data_toast_message)).getText().toString();
	}
}
