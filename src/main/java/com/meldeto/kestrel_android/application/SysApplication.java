/*
 * Application object that stores itself for global access and sets up Universal Image Loader with
 * a disk cache under Constants.uploadImagePath. It also hands out reusable display-option sets:
 * each getter builds its set on first call and returns the same object afterwards. exitApp
 * finishes every non-null activity in activities and then kills the process.
 */
package com.meldeto.kestrel_android.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.meldeto.kestrel_android.R;
import com.meldeto.kestrel_android.config.Constants;

import java.io.File;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

public class SysApplication extends Application {
	/**
	 * Walked by exitApp, which skips null entries.
	 */
	private List<Activity> activities;
	private DisplayImageOptions netErrorOptions;
	private DisplayImageOptions bannerOptions;
	private DisplayImageOptions femaleOptions;
	private DisplayImageOptions maleOptions;
	private DisplayImageOptions splashOptions;
	/**
	 * Set in onCreate; getInstance and getAppContext read it.
	 */
	private static SysApplication instance;
	public SysApplication() {
		activities = new LinkedList<Activity>();
	}
	/**
	 * Returns the object stored by onCreate; only while instance is still null does it construct
	 * one itself, and synchronized keeps two callers from both doing so.
	 */
	public static synchronized SysApplication getInstance() {
		if (instance == null) {
			instance = new SysApplication();
		}
		return instance;
	}
	private void initImageLoader(Context context) {
		File cacheDir = StorageUtils.getOwnCacheDirectory(getApplicationContext(), Constants.uploadImagePath);
		// 给定 diskCache 时 diskCacheSize 不起作用，50M 的上限由缓存本身来限
		DiskCache diskCache;
		try {
			// 50 * 1024 * 1024 = 52,428,800 bytes; if the LRU cache cannot be opened and throws
			// IOException, an unbounded cache in the same folder is used instead.
			diskCache = new LruDiskCache(cacheDir, new Md5FileNameGenerator(), 50 * 1024 * 1024);
		} catch (IOException e) {
			diskCache = new UnlimitedDiskCache(cacheDir);
		}
		// Three loader threads; LIFO makes the most recently requested image load first, and only
		// one decoded size per image is kept in memory.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).threadPoolSize(3)
				.denyCacheImageMultipleSizesInMemory().diskCache(diskCache).diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.diskCacheSize(50 * 1024 * 1024).tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs().build();
		ImageLoader.getInstance().init(config);
	}
	/**
	 * Null until onCreate has run.
	 */
	public static Context getAppContext() {
		return instance;
	}
	public void exitApp() {
		try {
			for (Activity activity : activities) {
				if (activity != null)
					activity.finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Inside finally, so the process is killed even if finishing an activity throws.
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(0);
		}

	}
	/**
	 * Uses the same drawable for loading, empty URI and failure. resetViewBeforeLoading clears a
	 * reused view before loading, and RGB_565 takes 2 bytes per pixel instead of ARGB_8888's 4.
	 * The other getters below differ only in their drawable.
	 */
	public DisplayImageOptions getNetErrorOptions() {
		if (netErrorOptions == null) {
			netErrorOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.hint_net_error)
					.showImageForEmptyUri(R.drawable.hint_net_error).showImageOnFail(R.drawable.hint_net_error)
					.resetViewBeforeLoading(true).cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
		}
		return netErrorOptions;
	}
	public DisplayImageOptions getBannerOptions() {
		if (bannerOptions == null) {
			bannerOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_bannar_img)
					.showImageForEmptyUri(R.drawable.default_bannar_img)
					.showImageOnFail(R.drawable.default_bannar_img).resetViewBeforeLoading(true).cacheInMemory(true)
					.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
		}
		return bannerOptions;
	}
	public DisplayImageOptions getFemaleOptions() {
		if (femaleOptions == null) {
			femaleOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.pic_female)
					.showImageForEmptyUri(R.drawable.pic_female).showImageOnFail(R.drawable.pic_female)
					.resetViewBeforeLoading(true).cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
		}
		return femaleOptions;
	}
	public DisplayImageOptions getMaleOptions() {
		if (maleOptions == null) {
			maleOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.pic_male)
					.showImageForEmptyUri(R.drawable.pic_male).showImageOnFail(R.drawable.pic_male).resetViewBeforeLoading(true)
					.cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
		}
		return maleOptions;
	}
	public DisplayImageOptions getSplashOptions() {
		if (splashOptions == null) {
			splashOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.splash_layout)
					.showImageForEmptyUri(R.drawable.splash_layout).showImageOnFail(R.drawable.splash_layout)
					.resetViewBeforeLoading(true).cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
		}
		return splashOptions;
	}
	public void onCreate() {
		super.onCreate();
		// Stored before anything else, so the static accessors return the framework-created object
		// from here on.
		instance = this;
		// 初始化图片加载器及其缓存目录
		initImageLoader(getApplicationContext());
	}

	public void onLowMemory() {
		super.onLowMemory();
		// Only a hint to the runtime; it may not collect at once.
		System.gc();

	}
}
