package com.meldeto.kestrel_android.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import com.e.a.a.a.a.b;
import com.e.a.a.a.b.c;
import com.e.a.b.d_2;
import com.e.a.b.f_2;
import com.e.a.b.g_2;
import com.e.a.b.j;
import com.e.a.c.h;
import com.meldeto.kestrel_android.R;
import com.meldeto.kestrel_android.config.Constants;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

public class SysApplication extends Application {
	private List<Activity> activities;
	private d_2 netErrorOptions;
	private d_2 bannerOptions;
	private d_2 femaleOptions;
	private d_2 maleOptions;
	private d_2 splashOptions;
	private static SysApplication instance;
	public SysApplication() {
		activities = new LinkedList<Activity>();
	}
	public static synchronized SysApplication getInstance() {
		if (instance == null) {
			instance = new SysApplication();
		}
		return instance;
	}
	private void initImageLoader(Context context) {
		File cacheDir = h.a(getApplicationContext(), Constants.uploadImagePath);
		com.e.a.b.h config = new j(context).a(3)
				.a().a(new b(cacheDir)).a(new c())
				.b(50 * 1024 * 1024).a(com.e.a.b.a.h.LIFO).b().c();
		g_2.a().a(config);
	}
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
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(0);
		}

	}
	public d_2 getNetErrorOptions() {
		if (netErrorOptions == null) {
			netErrorOptions = new f_2().a(R.drawable.hint_net_error)
					.b(R.drawable.hint_net_error).c(R.drawable.hint_net_error)
					.a(true).b(true).c(true).a(Bitmap.Config.RGB_565).a();
		}
		return netErrorOptions;
	}
	public d_2 getBannerOptions() {
		if (bannerOptions == null) {
			bannerOptions = new f_2().a(R.drawable.default_bannar_img)
					.b(R.drawable.default_bannar_img)
					.c(R.drawable.default_bannar_img).a(true).b(true)
					.c(true).a(Bitmap.Config.RGB_565).a();
		}
		return bannerOptions;
	}
	public d_2 getFemaleOptions() {
		if (femaleOptions == null) {
			femaleOptions = new f_2().a(R.drawable.pic_female)
					.b(R.drawable.pic_female).c(R.drawable.pic_female)
					.a(true).b(true).c(true).a(Bitmap.Config.RGB_565).a();
		}
		return femaleOptions;
	}
	public d_2 getMaleOptions() {
		if (maleOptions == null) {
			maleOptions = new f_2().a(R.drawable.pic_male)
					.b(R.drawable.pic_male).c(R.drawable.pic_male).a(true)
					.b(true).c(true).a(Bitmap.Config.RGB_565).a();
		}
		return maleOptions;
	}
	public d_2 getSplashOptions() {
		if (splashOptions == null) {
			splashOptions = new f_2().a(R.drawable.splash_layout)
					.b(R.drawable.splash_layout).c(R.drawable.splash_layout)
					.a(true).b(true).c(true).a(Bitmap.Config.RGB_565).a();
		}
		return splashOptions;
	}
	public void onCreate() {
		super.onCreate();
		// 初始化图片加载器及其缓存目录
		initImageLoader(getApplicationContext());
	}

	public void onLowMemory() {
		super.onLowMemory();
		System.gc();

	}
}
