/*
 * Receives the date/time picker result for SendNewAppointmentActivity and fills the publish date
 * field; cancelling does nothing.
 */
package com.meldeto.kestrel_android.activity;

import com.meldeto.kestrel_android.widget.timerpicker.TimePickListener;

class DateTimePickListener implements TimePickListener {

    private final SendNewAppointmentActivity activity;

    DateTimePickListener(SendNewAppointmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
    }

    // 日期
    @Override
    public void onTimeSelected(int year, int month, int day, int hour, int minute) {
        // Hour and minute are ignored; month and day are zero-padded to two digits and the year is
        // printed as is.
        String date = String.format("%d-%02d-%02d", year, month, day);
        // PlanTimeSelectListener later overwrites planRemark with a slot label, and
        // SaveAppointmentPlanTask clears it.
        activity.planRemark = String.format("%02d-%02d", month, day);
        activity.publishTimeView.setText(date);
    }

}
