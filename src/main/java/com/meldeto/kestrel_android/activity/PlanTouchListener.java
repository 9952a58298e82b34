/*
 * Opens the teaching-type picker when the teach type field is touched on the plan detail screen.
 * It acts only on ACTION_DOWN and only when the activity's intent extra "km" is "2". It uses
 * Constants.cachedTeachTypes as choices and PlanSubjectPickListener to receive the result.
 */
package com.meldeto.kestrel_android.activity;

import android.view.MotionEvent;
import android.view.View;

import com.meldeto.kestrel_android.config.Constants;
import com.meldeto.kestrel_android.ui.SelectionPicker;

class PlanTouchListener implements View.OnTouchListener {
    final CoachPlanDetailActivity activity;

    PlanTouchListener(CoachPlanDetailActivity coachPlanDetailActivity) {
        this.activity = coachPlanDetailActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && "2".equals(this.activity.getIntent().getStringExtra("km"))) {
            // With no cached teaching types there is nothing to pick, so the field is made
            // focusable for typing instead.
            if (Constants.cachedTeachTypes.size() == 0) {
                this.activity.teachTypeEdit.setFocusable(true);
            } else {
                // teachTypeIndex preselects the last choice made through PlanSubjectPickListener.
                SelectionPicker.show(this.activity.getSupportFragmentManager(), new PlanSubjectPickListener(this), Constants.cachedTeachTypes, this.activity.teachTypeIndex);
            }
        }
        // Returning false leaves the touch unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
