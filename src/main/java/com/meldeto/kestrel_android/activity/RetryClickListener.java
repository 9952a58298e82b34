/*
 * Handles the first button of SavePlanTask's success dialog by clearing the plan form through
 * resetForm, so another plan can be entered without leaving the screen.
 */
package com.meldeto.kestrel_android.activity;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final SavePlanTask task;

    RetryClickListener(SavePlanTask savePlanTask) {
        this.task = savePlanTask;
    }

    @Override
    public void onClick(View v) {
        this.task.resetForm();
    }

}
