/*
 * Click listener whose onClick does nothing; it keeps the plan detail activity in a field but
 * never reads it.
 */
package com.meldeto.kestrel_android.activity;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final CoachPlanDetailActivity activity;

    NoOpClickListener(CoachPlanDetailActivity coachPlanDetailActivity) {
        this.activity = coachPlanDetailActivity;
    }

    @Override
    public void onClick(View v) {
    }
}
