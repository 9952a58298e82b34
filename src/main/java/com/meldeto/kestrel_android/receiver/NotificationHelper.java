/*
 * Posts a custom-layout notification whose tap opens an activity chosen by a code. Code "4" uses
 * the message action, "6" uses the reserve action with a taskId extra, and any other code uses the
 * main action. A static counter gives each notification its own id.
 */
package com.meldeto.kestrel_android.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.meldeto.kestrel_android.R;

public class NotificationHelper {
	// Notification
	private NotificationManager notificationManager;
	private Context context;
	// 每条通知各用一个编号（也作 PendingIntent 的请求码），后来的不覆盖先前的
	private static int noticeId = (int) System.currentTimeMillis();

	public NotificationHelper(Context context) {
		notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		this.context = context;
	}

	/**
	 * 显示通知
	 * 
	 */
	public void showNotification(String code,String taskId, String title) {

		Notification.Builder builder = new Notification.Builder(context);

		builder.setAutoCancel(true);
		builder.setSmallIcon(R.drawable.ic_launcher);
		builder.setWhen(System.currentTimeMillis());
		builder.setTicker(title);

		RemoteViews rv = new RemoteViews(context.getPackageName(),
				R.layout.getui_notification);
		rv.setImageViewResource(R.id.getui_notification_icon,
				R.drawable.ic_launcher);
		rv.setTextViewText(R.id.getui_notification_style1_title,
				title);

		Intent intent = new Intent();
		// A null code, or any code other than "4" and "6", takes the main action; the three checks
		// exclude each other, so exactly one action is set.
		if(!"4".equals(code) && !"6".equals(code)) {
			intent.setAction("com.meldeto_coach_android.main");
		}
		if ("4".equals(code)) {
			intent.setAction("com.meldeto_coach_android.message");
		}
		if ("6".equals(code)) {
			intent.putExtra("taskId", taskId);
			intent.setAction("com.meldeto_coach_android.reserve");
		}
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		// The same number serves as the notify id and the request code. Under FLAG_UPDATE_CURRENT,
		// matching intents with one request code would share a PendingIntent, and a newer taskId
		// would overwrite an older notification's taskId.
		int id = ++noticeId;
		PendingIntent pendingIntent = PendingIntent.getActivity(context, id,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);

		builder.setContent(rv);
		builder.setDefaults(Notification.DEFAULT_SOUND);
		builder.setContentIntent(pendingIntent);
		Notification notice = builder.build();

		notificationManager.notify(id, notice);

	}

}
