/*
 * Handles the second button of SavePlanTask's success dialog by setting RESULT_OK on the plan
 * detail activity and finishing it.
 */
package com.meldeto.kestrel_android.activity;

import android.app.Activity;
import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final SavePlanTask task;

    FinishClickListener(SavePlanTask savePlanTask) {
        this.task = savePlanTask;
    }

	@Override
	public void onClick(View view) {
        this.task.activity.setResult(Activity.RESULT_OK);
        this.task.activity.finish();
	}
}
