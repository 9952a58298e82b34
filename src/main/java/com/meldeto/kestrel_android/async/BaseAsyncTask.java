/*
 * Base for background tasks: subclasses override request, which runs off the UI thread, and get
 * onResult or onError back on it. doInBackground catches any exception from request and keeps its
 * message. onPostExecute then calls onError if a message was kept, otherwise onResult, and neither
 * if the task was cancelled.
 */
package com.meldeto.kestrel_android.async;

import android.os.AsyncTask;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public abstract class BaseAsyncTask<Params, Progress, Result> extends
		AsyncTask<Params, Progress, Result> {

	private static final ThreadFactory threadFactory = new TaskThreadFactory();
	// single worker thread: tasks run one after another
	private static final Executor threadPool = Executors.newFixedThreadPool(1,
			threadFactory);
	private String errorMessage;
	
	public BaseAsyncTask() {

	}

	protected Result request(Params... params) {
		return null;
	}

	protected void onResult(Result result) {
	}

	protected void onError(String errorString) {

	}

	/**
	 * All tasks started this way share one static single-thread pool, so they run one at a time in
	 * start order.
	 */
	public void executeOnPool(Params... params) {
		executeOnExecutor(threadPool, params);
	}

	@Override
	protected Result doInBackground(Params... params) {
		Result result = null;
		try {
			result = request(params);
		} catch (Exception exception) {
			exception.printStackTrace();
			// An exception with a null message leaves errorMessage null, so onResult then runs
			// with a null result.
			errorMessage = exception.getMessage();
		}
		return result;
	}

	@Override
	protected void onPostExecute(Result result) {
		if (!isCancelled())
			if (errorMessage != null)
				onError(errorMessage);
			else
				onResult(result);
	}

}
