/*
 * Picks a storage root, deletes file trees and checks for files. With external storage mounted,
 * the root is that storage with a trailing slash; otherwise it is the app's internal files
 * directory without one. Deletion is depth-first, and the existence check accepts regular files
 * only.
 */
package com.meldeto.kestrel_android.util;

import android.os.Environment;

import com.meldeto.kestrel_android.application.SysApplication;

import java.io.File;

public class FileUtils {
	private static final String TAG = FileUtils.class.getCanonicalName();

	public static String getStoragePath() {
		String cacheDir = "";
		boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);

		if (sdCardExist) {
			cacheDir = Environment.getExternalStorageDirectory().toString();
			if (!cacheDir.endsWith("/") && !cacheDir.endsWith("\\")) {
				cacheDir += '/';
			}
		} else {
			cacheDir = SysApplication.getAppContext().getFilesDir().getAbsolutePath();
		}

		return cacheDir;
	}

	public static void deleteRecursively(File file) {
		if (file.isDirectory()) {
			File[] files = file.listFiles();
			if (files != null && files.length > 0) {
				for (int i = 0; i < files.length; i++) {
					deleteRecursively(files[i]);
				}
			}
		}
		// Children are deleted before their directory because File.delete fails on a non-empty
		// directory; all delete results are ignored.
		file.delete();
	}

	public static boolean fileExists(String fileName) {
		try {
			File file = new File(fileName);
			return file.exists() && file.isFile();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
}
