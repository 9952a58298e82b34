/*
 * Click handler for the success message that finishes the activity hosting the task's
 * ForgetPwdThirdFragment.
 */
package com.meldeto.kestrel_android.ui;

import android.view.View;
import android.view.View.OnClickListener;

class SavePwdFinishListener implements OnClickListener {
	final SavePwdTask task;
	SavePwdFinishListener(SavePwdTask task){
		this.task = task;
	}

	@Override
	public void onClick(View v) {
		task.fragment.getActivity().finish();
	}

}
