/*
 * Base fragment holding a StatusViewManager and a progress dialog helper; the helper is created in
 * onAttach from the host activity, so showProgress and dismissProgress work only after the
 * fragment has been attached.
 */
package com.meldeto.kestrel_android.ui;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.meldeto.kestrel_android.util.ProgressDialogHelper;
import com.meldeto.kestrel_android.util.StatusViewManager;

/**
 * Fragment基类：加载状态视图 loadingView 和进度框
 */
public class BaseFragment extends Fragment {

	public StatusViewManager loadingView = new StatusViewManager();
	private ProgressDialogHelper loader;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		loader = new ProgressDialogHelper(activity);
	}

	public void showProgress(String message) {
		loader.show(message);
	}

	public void dismissProgress() {
		loader.dismiss();
	}
}
