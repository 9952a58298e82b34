package com.meldeto.kestrel_android.activity;

import com.meldeto.kestrel_android.application.SysApplication;
import com.meldeto.kestrel_android.net.WebServiceClient;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Same photo-then-headimg fallback as the female loader, but with the male display options.
 */
class LoadMalePhotoRunnable implements Runnable {
    final TraineeDiaryRecordActivity activity;

    LoadMalePhotoRunnable(TraineeDiaryRecordActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        if(!"".equals(this.activity.getIntent().getStringExtra("photo")) && this.activity.getIntent().getStringExtra("photo") != null) {
            ImageLoader.getInstance().displayImage(WebServiceClient.hostUrl + (this.activity.getIntent().getStringExtra("photo")), this.activity.traineeHeadIv, SysApplication.getInstance().getMaleOptions());
        }
        else if(!"".equals(this.activity.getIntent().getStringExtra("headimg")) && this.activity.getIntent().getStringExtra("headimg") != null) {
            // The head image resolves against docBaseUrl, not hostUrl like the photo.
            ImageLoader.getInstance().displayImage(WebServiceClient.docBaseUrl + (this.activity.getIntent().getStringExtra("headimg")), this.activity.traineeHeadIv, SysApplication.getInstance().getMaleOptions());
        }
    }
}
