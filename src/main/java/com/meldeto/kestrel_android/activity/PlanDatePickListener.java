package com.meldeto.kestrel_android.activity;

import com.meldeto.kestrel_android.widget.timerpicker.TimePickListener;

/**
 * Receives the date picked for a plan and writes it into the plan detail activity in two formats.
 * hour and minute are ignored, and onCancel leaves the form unchanged.
 */
class PlanDatePickListener implements TimePickListener {
    final CoachPlanDetailActivity activity;

    PlanDatePickListener(CoachPlanDetailActivity coachPlanDetailActivity) {
        this.activity = coachPlanDetailActivity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onTimeSelected(int year, int month, int day, int hour, int minute) {
        // month and day are padded to two digits, so month 3, day 5 shows as "-03-05" after the
        // year; the month is used exactly as the picker delivers it.
        this.activity.dateText.setText(String.format("%d-%02d-%02d", year, month, day));
        // selectedLabel is overwritten with the short month-day form, for example "03-05".
        this.activity.selectedLabel = String.format("%02d-%02d", month, day);
    }

}
