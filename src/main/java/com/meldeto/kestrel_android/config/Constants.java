/*
 * Holds app-wide mutable state and paths as public statics, set once when the class loads: cleared
 * login and user fields, empty teach-type lists and a folder on external storage.
 */
package com.meldeto.kestrel_android.config;

import android.os.Environment;

import com.meldeto.kestrel_android.model.CJsonTeachTypeInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Constants {
	public static final String rootDir;
	public static String uploadImagePath;
	public static boolean isLoggedIn;
	public static boolean isRefreshing;
	public static String coachId;
	public static String userName;
	public static String userType;
	public static List<CJsonTeachTypeInfo> teachTypes;
	public static List<CJsonTeachTypeInfo> cachedTeachTypes;
	public static String forgetPwdCountdownAction;
	
	static {
		// rootDir ends with a separator, so uploadImagePath becomes the subfolder "upload/image/"
		// inside it.
		rootDir = Environment.getExternalStorageDirectory() + File.separator + "教练管家" + File.separator;
		uploadImagePath = rootDir + "upload/image/";
		isLoggedIn = false;
		isRefreshing = false;
		coachId = "";
		userName = "";
		userType = "";
		teachTypes = new ArrayList<CJsonTeachTypeInfo>();
		cachedTeachTypes = new ArrayList<CJsonTeachTypeInfo>();
		forgetPwdCountdownAction = "FORGETPWDACTIVITY_COUNTDOWN_ACTION";
	}
}
