/*
 * Checks for a newer app version and prompts the user. checkForUpdate starts VersionCheckTask when
 * a network is connected and shows a toast otherwise. The task calls showUpdateDialog, whose
 * buttons hand off to UpdateConfirmListener and UpdateCancelListener. Those listeners read
 * checkBox and prefs directly, so this dialog must be shown before either button can be clicked.
 */
package com.meldeto.kestrel_android.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import com.meldeto.kestrel_android.R;
import com.meldeto.kestrel_android.util.CommonUtils;
import com.meldeto.kestrel_android.util.NewDataToast;
import com.meldeto.kestrel_android.util.PrefsHelper;

public class UpdateDialog {
	Context context;
	String fileName = null;
	PrefsHelper prefs;
	CheckBox checkBox;

	public UpdateDialog(Context context) {
		this.context = context;
		this.prefs = new PrefsHelper(context, PrefsHelper.updateAppPrefsName);
	}

	/**
	 * 检查更新
	 */
	public void checkForUpdate() {
		CommonUtils.getVersionName(context);
		if (CommonUtils.isNetworkConnected(context)) {
			new VersionCheckTask(this).executeOnPool();
		} else {
			// 网络连接失败
			NewDataToast.createToast(context, "网络连接失败！", true).show();
		}
	}

	/**
	 * 提示更新
	 * 
	 * @param content
	 */
	public void showUpdateDialog(String content, String path) {
		// context must be an Activity here, or the cast throws ClassCastException.
		Activity activity = (Activity) context;
		LayoutInflater inflater = activity.getLayoutInflater();
		View dialogView = inflater.inflate(R.layout.dialog_view_item, null);
		checkBox = (CheckBox) dialogView
				.findViewById(R.id.digcheckbox);
		checkBox.setVisibility(View.GONE);
		// Defaults to true, so the dialog appears unless "versionName" was stored as false.
		if (prefs.getBoolean("versionName", true)) {
			new AlertDialog.Builder(context)
					.setTitle("应用更新")
					.setMessage("发现新版本是否更新应用?\n" + content)
					.setView(dialogView)
					.setPositiveButton("是",
							new UpdateConfirmListener(this, path, activity))
					.setNegativeButton("否", new UpdateCancelListener(this))
					.show();
		}

	}

}
