/*
 * Handles a tap on a list dialog item for the plan detail form. It copies the chosen label and its
 * numeric id onto the activity, shows the label in itemText, and closes the dialog.
 */
package com.meldeto.kestrel_android.activity;

import android.content.DialogInterface;

class ItemChoiceListener implements DialogInterface.OnClickListener {
    final CoachPlanDetailActivity activity;
    private final String[] items;

    ItemChoiceListener(CoachPlanDetailActivity coachPlanDetailActivity, String[] items) {
        this.activity = coachPlanDetailActivity;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.selectedLabel = this.items[which];
        // itemIds must line up index by index with items; the id string at the tapped position is
        // parsed, so a non-numeric id throws NumberFormatException.
        activity.selectedId = Integer.parseInt(activity.itemIds.get(which));
        activity.itemText.setText(activity.selectedLabel);
        dialog.dismiss();
    }
}
