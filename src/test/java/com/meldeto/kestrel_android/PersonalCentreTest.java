/*
 * Checks the coach's personal centre as coach A: profile values, a head photo picked from the
 * gallery, compressed and uploaded, the call intent, and the message and comment lists. The second
 * test rebinds a message row to check that its avatar is cleared. It also gives comments a missing
 * or non-numeric star to check that the rating falls back to zero. Robolectric only records
 * started activities, so the gallery result is delivered with receiveResult. The upload's outcome
 * is read from the headImg preference and the backend's file store.
 */
package com.meldeto.kestrel_android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.meldeto.kestrel_android.activity.CoachMyMessageActivity;
import com.meldeto.kestrel_android.activity.CoachPersonalDetailActivity;
import com.meldeto.kestrel_android.activity.TraineeCommentListActivity;
import com.meldeto.kestrel_android.model.CJsonMessageInfo;
import com.meldeto.kestrel_android.net.WebServiceClient;
import com.meldeto.kestrel_android.util.ImageUtils;
import com.meldeto.kestrel_android.util.PrefsHelper;
import com.meldeto.kestrel_android.widget.widget.ColoredRatingBar;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class PersonalCentreTest extends AppTest {
	@Test
	public void profileHeadPhotoUploadCallMessagesAndComments() throws Exception {
		// The returned PrefsHelper is read later for headImg, which the upload sets.
		PrefsHelper prefs = AppDriver.logInAsCoachA();
		CoachPersonalDetailActivity centre = AppDriver.start(CoachPersonalDetailActivity.class,
				new Intent().putExtra("type", "8"));
		String shown = AppDriver.screen(centre);
		// Each value is a profile field seeded in the backend for coach A; the whole screen text
		// is the failure message.
		for (String value : new String[] { "王教练", "榕城驾校", "C1", "13800000001", "福州市鼓楼区", "十年教龄" }) {
			assertTrue(value + " in " + shown, shown.contains(value));
		}

		// head photo from the gallery: shown, compressed, uploaded
		AppDriver.shown(centre, R.id.headcoach_iv).performClick();
		AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
		// Item 1 is the gallery choice, as the request code checked next confirms.
		shadowOf(choice).clickOnItem(1);
		assertEquals(ImageUtils.REQUEST_CHOOSE_GALLERY, shadowOf(centre).getNextStartedActivityForResult().requestCode);
		// A real 600 by 400 JPEG is written to external storage, so the returned file URI points
		// at a readable image.
		File picture = new File(Environment.getExternalStorageDirectory(), "head.jpg");
		Bitmap bitmap = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.BLUE);
		try (FileOutputStream out = new FileOutputStream(picture)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		}
		// The gallery result is a file URI for that picture, delivered against the intent the
		// centre started.
		shadowOf(centre).receiveResult(shadowOf(centre).peekNextStartedActivity(), Activity.RESULT_OK,
				new Intent().setData(Uri.parse("file:///sdcard/head.jpg")));
		Dialog upload = ShadowDialog.getLatestDialog();
		// The compressed copy lands in ImageUtils.photoDirectory under the same file name, and it
		// is this copy's bytes that are uploaded.
		File compressed = new File(ImageUtils.photoDirectory, "head.jpg");
		// The upload dialog shows a preview before it is confirmed.
		AppDriver.idleUntil(() -> ((ImageView) upload.findViewById(R.id.iv_upload_type_pic)).getDrawable() != null);
		upload.findViewById(R.id.btn_confirm_dlg_ok).performClick();
		// headImg stays empty until the upload answers, then holds the path the backend returned.
		AppDriver.idleUntil(() -> !"".equals(prefs.getString("headImg", "")));
		String path = prefs.getString("headImg", "");
		// The backend keeps uploads under /doc/ plus that path, and the stored bytes must equal
		// the compressed copy.
		assertArrayEquals(Files.readAllBytes(compressed.toPath()), backend.store().files.get("/doc/" + path));
		// AppDriver.screen writes images as [image url], and the head now loads from
		// WebServiceClient.docBaseUrl plus the path.
		assertTrue(AppDriver.screen(centre).contains("[image " + WebServiceClient.docBaseUrl + path + "]"));

		// the phone row calls the coach
		AppDriver.shown(centre, R.id.coachtelephonetv).performClick();
		Intent call = shadowOf(centre).getNextStartedActivity();
		// ACTION_CALL places the call itself, unlike a dial intent, which only fills in the
		// dialer.
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:13800000001", call.getDataString());

		// messages and comments: this coach's only
		AppDriver.shown(centre, R.id.coachmymessgerl).performClick();
		Activity messages = AppDriver.next(centre);
		AppDriver.idleUntil(() -> AppDriver.screen(messages).contains("请问周六还有预约名额吗？"));
		shown = AppDriver.screen(messages);
		assertTrue(shown, shown.contains("本周五下午全体教练开会。"));
		// This message belongs to another coach, so its absence shows the list is limited to coach
		// A.
		assertFalse(shown, shown.contains("李教练，我想改约到下周。"));

		AppDriver.shown(centre, R.id.coachfeebackrl).performClick();
		Activity comments = AppDriver.next(centre);
		AppDriver.idleUntil(() -> AppDriver.screen(comments).contains("练车时间安排合理"));
		shown = AppDriver.screen(comments);
		assertTrue(shown, shown.contains("教练讲解很耐心"));
		assertFalse(shown, shown.contains("有时迟到"));
	}

	@Test
	public void aReusedMessageRowDropsTheLastAvatarAndACommentWithoutANumericStarShowsNone() {
		AppDriver.logInAsCoachA();
		// Gives the first seeded message an avatar path, so at least one row loads an image.
		backend.store().table("messages").get(0).addProperty("HEADIMG", "ads/banner1.png");
		CoachMyMessageActivity messages = AppDriver.start(CoachMyMessageActivity.class, new Intent());
		ListView list = (ListView) messages.findViewById(R.id.plv_dlg_message_pulltofresh);
		// 4 is the header plus this coach's three messages.
		AppDriver.idleUntil(() -> list.getAdapter().getCount() == 4);
		int withHead = 1;
		// Finds the first position after the header whose message has an avatar, without assuming
		// where that message lands.
		while (((CJsonMessageInfo) list.getAdapter().getItem(withHead)).getHEADIMG().isEmpty()) {
			withHead++;
		}
		View row = list.getAdapter().getView(withHead, null, list);
		ImageView head = (ImageView) row.findViewById(R.id.user_head_iv);
		// Waits until the avatar has loaded as a bitmap.
		AppDriver.idleUntil(() -> head.getDrawable() instanceof BitmapDrawable);
		// Rebinds the same row to another message, using position 2 when the avatar is at 1 and
		// position 1 otherwise, with the row passed as convertView.
		list.getAdapter().getView(withHead == 1 ? 2 : 1, row, list);
		AppDriver.advance(1000);
		// After any late image work has run, the reused row must not keep the earlier avatar.
		assertNull(head.getDrawable());

		// One comment loses its STAR and another gets a non-numeric one, and both must show a
		// rating of 0.
		backend.store().table("evaluates").get(0).remove("STAR");
		backend.store().table("evaluates").get(1).addProperty("STAR", "好");
		Activity comments = AppDriver.start(TraineeCommentListActivity.class, new Intent());
		AppDriver.idleUntil(() -> AppDriver.screen(comments).contains("练车时间安排合理"));
		ListView rows = (ListView) comments.findViewById(R.id.plv_dlg_comment_school_pulltofresh);
		// Positions 1 and 2 are the two comments below the header.
		for (int i = 1; i <= 2; i++) {
			View comment = rows.getAdapter().getView(i, null, rows);
			assertEquals(0f, ((ColoredRatingBar) comment.findViewById(R.id.trainee_comment_rating_bar)).getRating(), 0f);
		}
	}
}
