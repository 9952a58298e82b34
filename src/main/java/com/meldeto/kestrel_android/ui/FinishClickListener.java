/*
 * Dialog button handler that finishes the activity hosting the first forgot-password fragment of
 * its FindUserTask.
 */
package com.meldeto.kestrel_android.ui;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
	final FindUserTask task;

	FinishClickListener(FindUserTask task) {
		this.task = task;
	}

	@Override
	public void onClick(View v) {
		task.fragment.getActivity().finish();
	}

}
