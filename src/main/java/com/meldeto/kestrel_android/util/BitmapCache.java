/*
 * Caches bitmaps decoded from raw resources, keyed by resource id and held through soft references
 * so the garbage collector can reclaim them under memory pressure. Each CacheEntry is registered
 * with one shared ReferenceQueue. When a bitmap is collected, its entry is enqueued, and
 * removeClearedEntries drains the queue to drop stale keys before each insert and on clear.
 * getBitmap decodes again whenever the key is missing or its referent is gone.
 */
package com.meldeto.kestrel_android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.ReferenceQueue;
import java.util.Hashtable;

public class BitmapCache {

	private Hashtable<Integer, CacheEntry> cache;
	private ReferenceQueue<Bitmap> referenceQueue;

	private static BitmapCache instance;

	private BitmapCache() {
		cache = new Hashtable<Integer, CacheEntry>();
		referenceQueue = new ReferenceQueue<Bitmap>();
	}

	public static BitmapCache getInstance() {
		if (instance == null) {
			instance = new BitmapCache();
		}
		return instance;
	}

	private void put(Bitmap bitmap, Integer key) {
		removeClearedEntries(); //清除已经被系统gc的item
		cache.put(key, new CacheEntry(this, bitmap, referenceQueue, key));
	}

	private void removeClearedEntries() {
		while (true) {
			CacheEntry entry = (CacheEntry) referenceQueue.poll();
			if (entry == null) {
				break;
			}
			cache.remove(entry.key);
		}
	}

	public Bitmap getBitmap(int resId, Context context) {
		Bitmap bitmap = null;
		if (cache.containsKey(resId)) {
			// get() returns null once the bitmap has been collected, which falls through to
			// decoding it again.
			bitmap = cache.get(resId).get();
		}

		if (bitmap == null) {
			InputStream in = context.getResources().openRawResource(resId);
			bitmap = BitmapFactory.decodeStream(in);
			try {
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			put(bitmap, resId);
		}

		return bitmap;
	}

	public void clear() {
		removeClearedEntries();
		cache.clear();
		System.gc();
		System.runFinalization();
	}

}
