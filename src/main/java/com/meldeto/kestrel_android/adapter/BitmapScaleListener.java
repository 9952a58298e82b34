/*
 * Stretches a bitmap finished by Universal Image Loader to the owning BannerPagerAdapter's screen
 * width and a fixed dimension height, then shows the scaled copy in the ImageView given at
 * construction rather than the callback's view. Only the completion callback acts; start, failure
 * and cancel leave the view as it was.
 */
package com.meldeto.kestrel_android.adapter;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;
import android.widget.ImageView;

import com.meldeto.kestrel_android.R;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class BitmapScaleListener implements ImageLoadingListener {
    final BannerPagerAdapter owner;

    BitmapScaleListener(BannerPagerAdapter adapter,
								ImageView imageView) {
        owner = adapter;
        mImageView = imageView;
    }

    private final ImageView mImageView;

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
		/* 图片宽度缩放到屏幕宽度，高度缩放到固定高度 */
        if (bitmap != null) {
            // bitmap.getWidth 获得原来图片宽度
            Matrix matrix = new Matrix();
            // Target height in pixels, resolved from the dimension resource through the owner's
            // context on every completed load.
            int height = owner.context.getResources().getDimensionPixelSize(R.dimen.dimen_120_dip);
            // The x and y factors are independent, so the aspect ratio is not kept: a 720x360
            // bitmap with screenWidth 1080 and a height of 240 gets factors 1.5 and about 0.67,
            // giving a 1080x240 result.
            matrix.postScale((float) owner.screenWidth / (float) bitmap.getWidth(), (float) height / (float) bitmap.getHeight());
            Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            mImageView.setImageBitmap(scaled);
        }
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }

}
