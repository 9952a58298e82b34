/*
 * Applies the slot picked in the plan-time dialog. items and activity.timeSlotIds share indexes,
 * so which selects both the label and its id.
 */
package com.meldeto.kestrel_android.activity;

import android.content.DialogInterface;

class PlanTimeSelectListener implements DialogInterface.OnClickListener {

    private final SendNewAppointmentActivity activity;

    PlanTimeSelectListener(SendNewAppointmentActivity activity,
                           String[] items) {
        this.activity = activity;
        this.items = items;
    }

    private final String[] items;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.planRemark = items[which];
        // timeId holds the numeric id that SaveAppointmentPlanTask sends; the id string is parsed
        // with Integer.parseInt.
        activity.timeId = Integer
                .parseInt(activity.timeSlotIds.get(which));
        activity.planTimeView.setText(activity.planRemark);
        dialog.dismiss();
    }
}
