package com.meldeto.kestrel_android.activity;

import android.content.DialogInterface;

/**
 * Handles the subject choice dialog. It cancels the dialog, shows the chosen subject text, and
 * maps the tapped position to the subjectCode that SavePlanTask sends.
 */
class SubjectChoiceListener implements DialogInterface.OnClickListener {
    final CoachPlanDetailActivity activity;
    private final String[] subjects;

    SubjectChoiceListener(CoachPlanDetailActivity coachPlanDetailActivity, String[] subjects) {
        this.activity = coachPlanDetailActivity;
        this.subjects = subjects;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        activity.subjectText.setText(subjects[which]);
        // The first entry maps to code "2" and every other entry to "3".
        if (which == 0) {
        	activity.subjectCode = "2";
        } else {
        	activity.subjectCode = "3";
        }
    }
}
