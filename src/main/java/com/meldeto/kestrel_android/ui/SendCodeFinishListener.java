/*
 * Click handler for the code-request message that finishes the activity hosting the task's
 * ForgetPwdSecondFragment.
 */
package com.meldeto.kestrel_android.ui;

import android.view.View;
import android.view.View.OnClickListener;

class SendCodeFinishListener implements OnClickListener {
	final SendCodeTask task;
	SendCodeFinishListener(SendCodeTask task){
		this.task = task;
	}
	@Override
	public void onClick(View v) {
		task.fragment.getActivity().finish();
	}
	
}
