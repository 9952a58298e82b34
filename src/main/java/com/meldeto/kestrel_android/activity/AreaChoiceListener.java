/*
 * Applies a pick from the area list dialog on SearchWholeTraineeActivity: it shows the label and
 * sets the area and region codes that TraineeScoreQueryTask reads later.
 */
package com.meldeto.kestrel_android.activity;

import android.content.DialogInterface;

class AreaChoiceListener implements DialogInterface.OnClickListener {

    private final SearchWholeTraineeActivity activity;

    AreaChoiceListener(SearchWholeTraineeActivity activity,
                                     String[] items) {
        this.activity = activity;
        this.items = items;
    }

    private final String[] items;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        activity.areaView.setText(items[which]);
        // Indexes 0 and 1 map to fixed area/region pairs; any other index changes only the label
        // and keeps the previous codes. Region "1" makes the score query treat times as minutes.
        if (which == 0) {
            activity.area = "3502";
            activity.region = "1";
        }
        if (which == 1) {
            activity.area = "";
            activity.region = "2";
        }
    }
}
