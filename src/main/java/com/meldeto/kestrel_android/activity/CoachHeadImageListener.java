/*
 * Takes the path of a photo picked for the coach's head image and starts its upload. It stores the
 * path on the activity, encodes the file through the activity's encodeFileToBase64, shows the
 * loader, then runs UploadHeadImageTask with the encoded data and a coach code.
 */
package com.meldeto.kestrel_android.activity;

import com.meldeto.kestrel_android.config.Constants;
import com.meldeto.kestrel_android.ui.PathSelectListener;
import com.meldeto.kestrel_android.util.PrefsHelper;

class CoachHeadImageListener implements PathSelectListener {
    final CoachPersonalDetailActivity activity;

    CoachHeadImageListener(CoachPersonalDetailActivity coachPersonalDetailActivity) {
        this.activity = coachPersonalDetailActivity;
    }

    @Override
    public void onPathSelected(String path) {
        this.activity.cameraPhotoPath = path;
        // From here on, path holds the encoded file contents, not the file path; the activity's
        // cameraPhotoPath keeps the original path.
        path = this.activity.encodeFileToBase64(this.activity.cameraPhotoPath);
        // Constants.coachId is used when set; otherwise the "ciCode" value from the coach login
        // preferences is used.
        String coachCode = Constants.coachId == null ? new PrefsHelper(this.activity, PrefsHelper.coachLoginPrefsName).getString("ciCode", "") : Constants.coachId;
        this.activity.getLoader().show("正在上传头像");
        new UploadHeadImageTask(this.activity).executeOnPool(path, coachCode);
    }
}
