package com.meldeto.kestrel_android.activity;

class OldTraineeRefreshRunnable implements Runnable {
    final AnchoredTraineeOldActivity activity;

    OldTraineeRefreshRunnable(AnchoredTraineeOldActivity paramAnchoredTraineeOldActivity) {
        this.activity = paramAnchoredTraineeOldActivity;
    }

    @Override
    public void run() {
        this.activity.refreshListView.onRefreshComplete();
    }
}
