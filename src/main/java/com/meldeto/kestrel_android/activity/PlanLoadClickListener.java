package com.meldeto.kestrel_android.activity;

import android.view.View;

class PlanLoadClickListener implements View.OnClickListener {
    final CoachPlanDetailActivity activity;

    PlanLoadClickListener(CoachPlanDetailActivity coachPlanDetailActivity) {
        this.activity = coachPlanDetailActivity;
    }

    @Override
    public void onClick(View v) {
        if (activity.getLoader() != null) {
            activity.getLoader().show("正在加载数据, 请稍后…");
        }
        new DeletePlanTask(activity).executeOnPool();
    }
}
