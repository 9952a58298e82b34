/*
 * Dispatches push broadcasts by the integer extra "action". For 10001 it sends a feedback receipt
 * through the push SDK and turns the JSON payload into a notification through NotificationHelper.
 * For 10002 it uploads the client id through ImeiSaveTask when a user is logged in.
 */
package com.meldeto.kestrel_android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.meldeto.kestrel_android.config.Constants;
import com.meldeto.kestrel_android.model.CJsonPushBean;

/**
 * 个推接收类
 *
 */
public class KestrelPushReceiver extends BroadcastReceiver {
	
	public static StringBuilder logBuilder = new StringBuilder();

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		boolean result = false;
		// A missing "action" key reads as 0 and falls to default, so nothing happens.
		switch (bundle.getInt("action")) {

		case 10001:
			// 获取透传数据
			byte[] payload = bundle.getByteArray("payload");

			String taskid = bundle.getString("taskid");
			String messageid = bundle.getString("messageid");

			// 第三方回执调用接口
			result = PushManager.getInstance().sendFeedbackMessage(context,
					taskid, messageid, 90001);
			System.out.println("第三方回执接口调用" + (result ? "成功" : "失败"));

			if (payload != null) {
				NotificationHelper notificationHelper = new NotificationHelper(
						context);
				String data = new String(payload);
				Gson gson = new Gson();
				// If the payload is not JSON for CJsonPushBean, or parsing yields null, the catch
				// still posts a fallback notification with code "0" and an empty id and title,
				// which opens the main action.
				try {
					CJsonPushBean cJsonPushBean = gson.fromJson(data,
							CJsonPushBean.class);
					notificationHelper.showNotification(cJsonPushBean.getCode(), cJsonPushBean.getId(),cJsonPushBean.getTitle());
				} catch (Exception e) {
					notificationHelper.showNotification("0","","");
				}

			}

			break;

		case 10002:
			// 获取ClientID(CID)
			// 将CID上传到服务器
			String cid = bundle.getString("clientid");
			context.getApplicationContext().getPackageName();
			// The upload is skipped unless someone is logged in with a non-empty user name; the
			// array order of user name, client id and "2" matches ImeiSaveTask's params.
			if (Constants.isLoggedIn && !"".equals(Constants.userName)) {
				new ImeiSaveTask(this).executeOnPool(new String[] {
						Constants.userName, cid, "2" });
			}
			break;
			
		default:
			break;
		}

	}

}
