/*
 * Wraps one private SharedPreferences file chosen by name, such as the coach login, school login
 * or update files named by the static fields. Writes use commit, which saves synchronously and
 * returns whether it succeeded. Reads return the given default when a key is absent.
 */
package com.meldeto.kestrel_android.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {
	public static String coachLoginPrefsName = "Kestrel_Coach_LoginInfo";
	public static String schoolLoginPrefsName = "Kestrel_School_LoginInfo";

	public static String updateAppPrefsName = "updateapp";

	private SharedPreferences prefs;

	public PrefsHelper(Context context, String preferencesName) {
		prefs = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
	}

	public boolean putString(String key, String value) {
		SharedPreferences.Editor e = prefs.edit();
		e.putString(key, value);
		return e.commit();
	}

	public boolean putBoolean(String key, boolean value) {
		SharedPreferences.Editor e = prefs.edit();
		e.putBoolean(key, value);
		return e.commit();
	}

	public String getString(String key, String defValue) {
		return prefs.getString(key, defValue);
	}

	public boolean getBoolean(String key, boolean defValue) {
		return prefs.getBoolean(key, defValue);
	}
}
