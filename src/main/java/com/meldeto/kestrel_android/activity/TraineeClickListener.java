/*
 * Click handler whose only action is to call loadTraineeInfo on the AnchoredTraineeActivity it was
 * built with.
 */
package com.meldeto.kestrel_android.activity;

import android.view.View;

class TraineeClickListener implements View.OnClickListener {
    final AnchoredTraineeActivity activity;

    TraineeClickListener(AnchoredTraineeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.loadTraineeInfo();
    }
}
