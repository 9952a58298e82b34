/*
 * Covers the update flow from the home screen. A newer version row in the backend's versions table
 * leads to a dialog showing its content text, and the dialog's positive button starts
 * UpdateAPKService. Running that service by hand downloads the file into the download folder and
 * starts an install activity for it. The other tests check that the service stops itself for a
 * non-http address, that the unchanged version shows no dialog, and that an empty versions table
 * shows the server's message as a toast.
 */
package com.meldeto.kestrel_android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.meldeto.kestrel_android.activity.MainNewActivity;
import com.meldeto.kestrel_android.update.UpdateAPKService;
import com.meldeto.kestrel_android.util.CommonUtils;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

public class UpdateTest extends AppTest {
	@Test
	public void newerVersionIsOfferedDownloadedAndInstalled() throws Exception {
		JsonObject version = new JsonObject();
		version.addProperty("type", "1");
		version.addProperty("kind", "2");
		// The test relies on this code being taken as newer than the installed one, so the dialog
		// appears.
		version.addProperty("versionCode", "2");
		version.addProperty("content", "新增签到日历");
		// The path is relative to the backend. The file is later looked up in the backend's files
		// under "/doc/apk/kestrel.apk" and saved locally under its last segment.
		version.addProperty("path", "doc/apk/kestrel.apk");
		backend.store().table("versions").add(version);
		// External storage is reported as mounted so that a download folder is available.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

		AppDriver.start(MainNewActivity.class, new Intent());
		AppDriver.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(dialog).getMessage().toString().contains("新增签到日历"));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		Application app = RuntimeEnvironment.getApplication();
		// Robolectric only records started services; the test takes that intent and runs the
		// service itself with startCommand.
		AppDriver.idleUntil(() -> shadowOf(app).peekNextStartedService() != null);
		Intent start = shadowOf(app).getNextStartedService();
		assertEquals(UpdateAPKService.class.getName(), start.getComponent().getClassName());
		Robolectric.buildService(UpdateAPKService.class, start).create().startCommand(0, 1);
		AppDriver.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);

		Intent install = shadowOf(app).getNextStartedActivity();
		File apk = new File(CommonUtils.getDownloadPath(), "kestrel.apk");
		// The install intent must carry the APK MIME type and point at the downloaded file, whose
		// bytes must equal those the backend serves.
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(apk.getPath(), install.getData().getPath());
		assertArrayEquals(backend.store().files.get("/doc/apk/kestrel.apk"), Files.readAllBytes(apk.toPath()));
	}

	@Test
	public void downloadFromAnAddressOtherThanHttpEnds() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// The service is started directly with an ftp address; the test passes once the service
		// stops itself.
		Intent start = new Intent().putExtra("uriPath", "ftp://portal.example/apk/kestrel.apk").putExtra("fileName", "kestrel.apk");
		UpdateAPKService service = Robolectric.buildService(UpdateAPKService.class, start).create().startCommand(0, 1).get();
		AppDriver.idleUntil(() -> shadowOf(service).isStoppedBySelf());
	}

	@Test
	public void sameVersionShowsNothing() {
		MainNewActivity home = AppDriver.start(MainNewActivity.class, new Intent());
		// the version check runs before the ads on the one task thread
		AppDriver.idleUntil(() -> ((ViewPager) home.findViewById(R.id.subject1_viewpager)).getAdapter().getCount() == 3);
		// No dialog must appear, since the ads loaded only after the version check had run.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void refusedCheckShowsTheServersMessage() {
		// With no version rows, the check is refused, and the server's 没有版本信息 message must appear
		// as a toast.
		backend.store().table("versions").clear();
		AppDriver.start(MainNewActivity.class, new Intent());
		AppDriver.idleUntil(() -> ShadowToast.getLatestToast() != null);
		assertEquals("没有版本信息", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.new_data_toast_message)).getText().toString());
	}
}
