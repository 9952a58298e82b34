/*
 * Static helpers used across the app. They cover comparing and reformatting yyyy-MM-dd date
 * strings, Chinese duration text, MD5 hex digests, app version lookup, screen width, connectivity,
 * external storage state and the download path. Several of them catch exceptions and return a
 * fallback value instead of throwing.
 */
package com.meldeto.kestrel_android.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.Display;
import android.view.WindowManager;

import java.io.File;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CommonUtils {
	/**
	 * 比较两个日期的先后，只能精确到天，并且返回倒序的标志 dateOneStr 第一个日期,dateTwoStr 第二个日期
	 */

	public static int compareDates(String dateOneStr, String dateTwoStr) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date dateOne, dateTwo;

		try {
			dateOne = sdf.parse(dateOneStr);
			dateTwo = sdf.parse(dateTwoStr);
			// Returns -1 only when the first date is strictly later; equal or earlier dates, and
			// unparseable input, give 0. For 2014-02-12 against 2014-02-10 the result is -1.
			return dateOne.getTime() > dateTwo.getTime() ? -1 : 0;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return 0;
	}

	/**
	 * 格式化课程时长（分钟）
	 */
	public static String formatDuration(int minutes){
		int hour = 60;
		String durationStr="";

		//不少于1个小时
		if(minutes/hour>0){
			if(minutes%hour>0){
				durationStr = (minutes/hour) +"小时"+ (minutes%hour) +"分钟";
			}else {
				durationStr = (minutes/hour) +"小时";
			}
		}else{
			durationStr = (minutes%hour) +"分钟";
		}

		return durationStr;
	}

	/**
	 * 将字符串转换成字节后, 再用md5加密 return null 一般是在异常情况下返回
	 */
	public static String md5(String passwordStr) {
	    // getBytes uses the platform default charset, so non-ASCII input is hashed in that
	    // encoding.
	    byte[] bData = passwordStr.getBytes();
	    char hexDigits[]={'0','1','2','3','4','5','6','7','8','9','a','b','c','d','e','f'};
	    char str[]; // 加密后的字符数组
	    try {
	        MessageDigest md = MessageDigest.getInstance("MD5");
	        md.update(bData);
	        byte[] digest = md.digest();
	        int len=digest.length;
	        // Each digest byte becomes two hex characters, high nibble first, so the 16-byte MD5
	        // digest becomes a 32-character lowercase string. For byte 0xA5 the sign-extended int
	        // shifted right and masked gives a, and the low nibble gives 5.
	        str=new char[len*2];
	        int k = 0;
	        for (int i = 0; i < len; i++) {
	            byte byte0 = digest[i];
	            str[k++] = hexDigits[byte0 >>> 4 & 0xf];//无符号右移4位，然后取4位，刚好是高4位
	            str[k++] = hexDigits[byte0 & 0xf] ;//取低4位
	        }
	        return new String(str);
	    } catch (Exception e) {
	        e.printStackTrace();
	        return null;
	    }
	}

	 /** 判断SD卡是否可用 */
    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState());
    }
    /**
	 * 获取APP版本名
	 */
	public static String getVersionName(Context context) {
		// Falls back to an empty string if the package info cannot be read.
		String appVersion = "";
		try {
			appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return appVersion;
	}
	
	/**
	 * 获取APP版本号
	 */
	public static int getVersionCode(Context context) {
		// Falls back to 1 if the package info cannot be read.
		int appVersion = 1;
		try {
			appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return appVersion;
	}

    public static final int getScreenWidth(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		// Width in pixels of the default display.
		int width = display.getWidth();
		return width;
	}


	/*
	 * format the string from 2014-02-12 to 2014.02.12
	 */
	public static String formatDate(String dateStr){
		SimpleDateFormat df_in = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat df_out = new SimpleDateFormat("yyyy.MM.dd");
		
		String dateFormated = "";
		
		// Input that does not parse as yyyy-MM-dd leaves the result empty; for example,
		// "2014/02/12" returns "".
		try {
			Date d = df_in.parse(dateStr);
			dateFormated = df_out.format(d);
		} catch (Exception e) {
			
		}
		
		return dateFormated;
	}
	
	 /**
     * 判断网络是否可用
     * @param context
     */
    public static boolean isNetworkConnected(Context context) {
    	try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo ni = cm.getActiveNetworkInfo();
                // True only when there is an active network that is both connected and in the
                // CONNECTED state. A missing manager or any exception yields false.
                if (ni != null && ni.isConnected() && ni.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }
	
	/**
	 * 获得SD卡下载目录
	 */
	public static String getDownloadPath() {
		File sdDir = Environment.getExternalStorageDirectory();// 获取根目录
		// Rebuilds the root path from its parent and name, then appends Download. A root of
		// /storage/emulated/0 yields /storage/emulated/0/Download.
		String fileDir = sdDir.getParent() + "/" + sdDir.getName();
		fileDir = fileDir + File.separator + "Download";
		return fileDir;
	}

}
