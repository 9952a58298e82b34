package com.meldeto.kestrel_android.activity;

import android.view.View;

class TraineeClickListener implements View.OnClickListener {
    final AnchoredTraineeActivity activity;

    TraineeClickListener(AnchoredTraineeActivity paramAnchoredTraineeActivity) {
        this.activity = paramAnchoredTraineeActivity;
    }

    @Override
    public void onClick(View paramView) {
        this.activity.loadTraineeInfo();
    }
}
