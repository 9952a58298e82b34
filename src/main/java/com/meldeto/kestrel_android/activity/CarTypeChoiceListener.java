/*
 * Closes the car-type list dialog and shows the chosen entry in catTypeView, whose text
 * TraineeScoreQueryTask sends as the car type.
 */
package com.meldeto.kestrel_android.activity;

import android.content.DialogInterface;

class CarTypeChoiceListener implements DialogInterface.OnClickListener {

    private final SearchWholeTraineeActivity activity;

    CarTypeChoiceListener(SearchWholeTraineeActivity activity,
                                    String[] items) {
        this.activity = activity;
        this.items = items;
    }

    private final String[] items;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        // The label text itself is the value that gets sent; no separate code is kept.
        activity.catTypeView.setText(items[which]);
    }
}
