package com.meldeto.kestrel_android.activity;

class CarInfoLoadRunnable implements Runnable {
    final CarInfoLoadTask task;

    CarInfoLoadRunnable(CarInfoLoadTask paramCarInfoLoadTask) {
        this.task = paramCarInfoLoadTask;
    }

    @Override
    public void run() {
        this.task.activity.refreshListView.onRefreshComplete();
    }
}
