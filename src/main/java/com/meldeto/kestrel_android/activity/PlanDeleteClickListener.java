/*
 * Starts deleting the current plan by showing a loading message and running DeletePlanTask for the
 * plan detail activity.
 */
package com.meldeto.kestrel_android.activity;

import android.view.View;

class PlanDeleteClickListener implements View.OnClickListener {
    final CoachPlanDetailActivity activity;

    PlanDeleteClickListener(CoachPlanDetailActivity coachPlanDetailActivity) {
        this.activity = coachPlanDetailActivity;
    }

    @Override
    public void onClick(View v) {
        // The loader may be absent; the delete task still runs without it.
        if (activity.getLoader() != null) {
            activity.getLoader().show("正在加载数据, 请稍后…");
        }
        new DeletePlanTask(activity).executeOnPool();
    }
}
