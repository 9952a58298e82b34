/*
 * Negative-button handler for the update dialog: when the dialog's checkbox is ticked, it stores
 * false under "versionName", the flag that showUpdateDialog reads.
 */
package com.meldeto.kestrel_android.update;

import android.content.DialogInterface;

class UpdateCancelListener implements DialogInterface.OnClickListener {
    final UpdateDialog updateDialog;

    UpdateCancelListener(UpdateDialog updateDialog)
    {
        this.updateDialog = updateDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        if(updateDialog.checkBox.isChecked())
            updateDialog.prefs.putBoolean("versionName", false);
    }
}
