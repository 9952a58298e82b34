/*
 * Positive-button handler for the update dialog. It stores the checkbox choice as the cancel
 * listener does, takes the file name from the path and starts UpdateAPKService with uriPath and
 * fileName extras.
 */
package com.meldeto.kestrel_android.update;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

class UpdateConfirmListener implements DialogInterface.OnClickListener {
    final UpdateDialog updateDialog;
    private final String path;
    private final Activity activity;

    UpdateConfirmListener(UpdateDialog updateDialog, String path, Activity activity)
    {
        this.updateDialog = updateDialog;
        this.path = path;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        if(updateDialog.checkBox.isChecked())
            updateDialog.prefs.putBoolean("versionName", false);
        // Keeps the text after the last slash, for example "/a/b/app.apk" gives "app.apk"; a path
        // with no slash gives the whole string.
        updateDialog.fileName = path.substring(path.lastIndexOf("/") + 1, path.length());
        Intent intent = new Intent();
        intent.putExtra("uriPath", path);
        intent.putExtra("fileName", updateDialog.fileName);
        intent.setClass(updateDialog.context, UpdateAPKService.class);
        activity.startService(intent);
    }
}
