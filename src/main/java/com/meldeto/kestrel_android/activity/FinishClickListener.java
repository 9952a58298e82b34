package com.meldeto.kestrel_android.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final SavePlanTask task;

    FinishClickListener(SavePlanTask savePlanTask) {
        this.task = savePlanTask;
    }

	@Override
	public void onClick(View view) {
        this.task.activity.setResult(-1);
        this.task.activity.finish();
	}
}
