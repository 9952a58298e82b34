/*
 * Implements every ImageLoadingListener callback with an empty body, so an image load it is
 * attached to gets no extra reaction at start, completion, failure or cancellation.
 */
package com.meldeto.kestrel_android.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class SplashImageListener implements ImageLoadingListener {
    final SplashActivity activity;

    SplashImageListener(SplashActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }
}
