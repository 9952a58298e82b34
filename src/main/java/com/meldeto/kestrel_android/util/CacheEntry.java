/*
 * A soft reference to a bitmap that keeps its cache key, so BitmapCache can remove the map entry
 * once the queue reports it cleared.
 */
package com.meldeto.kestrel_android.util;

import android.graphics.Bitmap;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;

class CacheEntry extends SoftReference<Bitmap> {

	final BitmapCache owner; //未使用
	Integer key = 0;

	public CacheEntry(BitmapCache bitmapCache, Bitmap bitmap, ReferenceQueue referenceQueue, int id) {
		super(bitmap, referenceQueue);
		this.owner = bitmapCache;
		this.key = id;
	}
}
