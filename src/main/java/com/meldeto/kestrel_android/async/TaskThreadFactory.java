/*
 * Names threads "BaseAsyncTask #1", "#2" and so on, per factory; the atomic counter keeps numbers
 * unique across concurrent calls.
 */
package com.meldeto.kestrel_android.async;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

class TaskThreadFactory implements ThreadFactory {
	private final AtomicInteger count = new AtomicInteger(1);

	@Override
	public Thread newThread(Runnable runnable) {
		return new Thread(runnable, "BaseAsyncTask #" + count.getAndIncrement());
	}
}
