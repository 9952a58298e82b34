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

	protected Result request(Params... paramArrayofParams) {
		return null;
	}

	protected void onResult(Result result) {
	}

	protected void onError(String errorString) {

	}

	public void executeOnPool(Params... paramArrayOfParams) {
		executeOnExecutor(threadPool, paramArrayOfParams);
	}

	@Override
	protected Result doInBackground(Params... paramArrayOfParams) {
		Object obj = null;
		try {
			obj = request(paramArrayOfParams);
		} catch (Exception exception) {
			exception.printStackTrace();
			errorMessage = exception.getMessage();
		}
		return (Result) obj;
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
