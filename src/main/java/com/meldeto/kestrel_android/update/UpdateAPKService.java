/*
 * Downloads an APK named by the start intent's uriPath and fileName, shows progress in a custom
 * notification and opens the package installer when done. onStart prepares the notification,
 * deletes old APK files and starts a DownloadThread. downloadApk streams the file on that thread
 * and posts percentages through ProgressHandler, whose calls to updateProgress refresh the
 * notification. The finished flag, written by downloadApk and DownloadThread, ends the thread's
 * loop.
 */
package com.meldeto.kestrel_android.update;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.webkit.URLUtil;
import android.widget.RemoteViews;

import com.meldeto.kestrel_android.R;
import com.meldeto.kestrel_android.util.CommonUtils;
import com.meldeto.kestrel_android.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class UpdateAPKService extends Service {
	String className = UpdateAPKService.class.getName();
	private String fileName = "";
	String uriPath = "";
	private String updatePath = "";
	/**
	 * Set true when the stream ends, when the URL is not a network URL, or by DownloadThread after
	 * an error; onStart clears it.
	 */
	boolean finished;
	int progress;
	/**
	 * One Notification object is reused and always posted under id 0, so each update replaces the
	 * same entry.
	 */
	private Notification notification = new Notification();
	private NotificationManager notificationManager = null;
	private Intent installIntent = null;
	private PendingIntent installPendingIntent = null;
	private RemoteViews notificationViews = null;
	private final Handler handler = new ProgressHandler(this);

	/**
	 * Receives whole percentages from ProgressHandler. Any message reporting 100 marks the
	 * download complete and calls installApk at once.
	 */
	void updateProgress(double percent) {
		progress = (int) (Math.floor(percent));
		notificationViews.setProgressBar(R.id.pb, 100, progress, false);
		notificationViews.setTextViewText(R.id.tv, progress + "%");

		if (progress == 0) {
			notificationViews.setTextViewText(R.id.textInfo, "开始下载");
		} else if (progress != 100) {
			// percent is an int widened to double, so the text shows one decimal, for example 42
			// becomes "42.0%".
			notificationViews.setTextViewText(R.id.textInfo, "正在下载..."
					+ String.valueOf(percent) + "%");
		} else if (progress == 100) {
			notificationViews.setTextViewText(R.id.textInfo, "下载完成，请点击安装");
			installApk();//自动安装已下载更新包
		}

		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.contentView = notificationViews;
		notification.contentIntent = installPendingIntent;

		// 在通知栏上点击此通知后自动启动安装页面
		notificationManager.notify(0, notification);
	}

	void downloadApk(String uriPath) throws IOException {

		// Only network URLs are downloaded; any other value is logged, finished is set and the
		// service stops.
		if (URLUtil.isNetworkUrl(uriPath)) {
			installIntent = new Intent(Intent.ACTION_VIEW);
			installIntent.addCategory(Intent.CATEGORY_DEFAULT);
			installIntent.setComponent(new ComponentName(
					"com.android.packageinstaller",
					"com.android.packageinstaller.PackageInstallerActivity"));
			installIntent.setDataAndType(
					Uri.fromFile(new File(updatePath, fileName)),
					"application/vnd.android.package-archive");

			installIntent
					.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

			// Built before the download so every progress notification already links to the
			// installer; FLAG_CANCEL_CURRENT replaces an earlier PendingIntent with request code
			// 0.
			installPendingIntent = PendingIntent.getActivity(this, 0,
					installIntent, PendingIntent.FLAG_CANCEL_CURRENT);

			URL u = new URL(uriPath);
			InputStream is = null;
			URLConnection connection = u.openConnection();
			connection.connect();
			final int length = connection.getContentLength();
			is = connection.getInputStream();

			if (is == null) {
				throw new RuntimeException("Stream is NULL");
			}
			File file = new File(updatePath, fileName);
			FileOutputStream fos = new FileOutputStream(file);
			int readBytes = 0;
			int bytesIn = 0;
			byte[] buf;
			// The buffer grows with the size in whole MiB by integer division. For example,
			// 20,000,000 bytes gives 19, which is under 35, so the buffer is 14336 bytes. A length
			// of -1 (unknown) gives 0 and the 2048-byte buffer.
			if (length / 1024 / 1024 < 5) {
				buf = new byte[2048];
			} else if (length / 1024 / 1024 < 15) {
				buf = new byte[6144];
			} else if (length / 1024 / 1024 < 35) {
				buf = new byte[14336];
			} else if (length / 1024 / 1024 < 55) {
				buf = new byte[22528];
			} else if (length / 1024 / 1024 < 75) {
				buf = new byte[30720];
			} else {
				buf = new byte[1024 * 40];
			}
			long time = System.currentTimeMillis();
			try {
				while ((bytesIn = is.read(buf)) > 0) {
					// 进度条
					readBytes += bytesIn;
					fos.write(buf, 0, bytesIn);

					// Percentage of bytes read so far, for example 512000 of 2048000 bytes gives
					// 25.0.
					Double d = (new Double(Double.parseDouble(String
							.valueOf(readBytes))
							/ Double.parseDouble(String.valueOf(length)))) * 100;

					Message msg = new Message();
					Bundle b = new Bundle();
					// At most one progress message is sent per second, and the first only after a
					// full second has passed since the download started.
					if (1000 + time < System.currentTimeMillis()) {
						time = System.currentTimeMillis();
						b.putInt("Percent", (int) (Math.floor(d)));
						msg.setData(b);
						handler.sendMessage(msg);
					}
				}
			} catch (IOException e) {
				// 读写出错时也关闭下载流和文件
				fos.close();
				is.close();
				// Rethrowing lets DownloadThread log the error and set finished; stopSelf below is
				// not reached on this path.
				throw e;
			}
			// Set before the final 100 message so DownloadThread's loop ends once this call
			// returns.
			finished = true;
			// 下载完成
			Message msg = new Message();
			Bundle b = new Bundle();
			b.putInt("Percent", 100);
			msg.setData(b);
			handler.sendMessage(msg);

			try {
				fos.close();
				is.close();
			} catch (Exception ex) {
				Log.e(className, "error: " + ex.getMessage(), ex);
			}
		} else {
			Log.d(className, "URL error");
			finished = true;
		}
		if (finished) {
			stopSelf();
		}
	}

	private void installApk() {
		// Uses the same updatePath and fileName as the file written by downloadApk and the install
		// PendingIntent.
		File file = new File(updatePath, fileName);
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(Intent.ACTION_VIEW);// 动作，查看
		String type = "application/vnd.android.package-archive";
		// 声明intent的类型为可安装的应用程序
		intent.setDataAndType(Uri.fromFile(file), type);
		this.startActivity(intent);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);

		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		notificationViews = new RemoteViews(getPackageName(),
				R.layout.remote_update_apk_layout);
		notification.icon = R.drawable.ic_launcher; // 增加下载图标
		notificationViews.setImageViewResource(R.id.image, R.drawable.ic_launcher);
		finished = false;
		// Both extras must be present; otherwise only the notification views are prepared and no
		// download starts.
		if (intent != null && intent.getStringExtra("uriPath") != null
				&& intent.getStringExtra("fileName") != null) {
			// 先删除本地存在相同名称版本的文件
			String filePath = FileUtils.getStoragePath()
					+ "miaxis_android.apk";

			if (FileUtils.fileExists(filePath))
				FileUtils.deleteRecursively(new File(filePath));
			filePath = FileUtils.getStoragePath() + "miaxis_realupdate.apk";
			if (FileUtils.fileExists(filePath))
				FileUtils.deleteRecursively(new File(filePath));

			uriPath = intent.getStringExtra("uriPath");
			fileName = intent.getStringExtra("fileName");
			updatePath = CommonUtils.getDownloadPath();
			createDownloadDir();
			// With no external storage mounted, no thread starts and finished stays false.
			if (CommonUtils.isExternalStorageMounted()) {
				new DownloadThread(this).start();// 下载线程
			}
		}
	}

	/**
	 * mkdir creates only the last path level, so the parent of updatePath must already exist.
	 */
	private void createDownloadDir() {
		try {
			if (CommonUtils.isExternalStorageMounted()) {
				File dir = new File(updatePath);
				if (!dir.exists()) {
					dir.mkdir();
				}
			}
		} catch (Exception e) {
			Log.e(className + " createFile:", e.getStackTrace().toString());
		}
	}
}
