/*
 * Countdown that reports each tick to its service as broadcast type 2 with the time left, then
 * sends type 3 with zero on finish and stops the service.
 */
package com.meldeto.kestrel_android.service;

import android.os.CountDownTimer;

public class ServiceCountDownTimer extends CountDownTimer {
    private long remainingMillis;
    final VertifyCuontTimerService service;

    public ServiceCountDownTimer(VertifyCuontTimerService service, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.service = service;
    }

    @Override
    public void onFinish() {
        this.remainingMillis = 0;
        this.service.sendTimerBroadcast(3, remainingMillis);
        // Stopping the service runs its onDestroy, which cancels this timer.
        this.service.stopSelf();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.remainingMillis = millisUntilFinished;
        this.service.sendTimerBroadcast(2, remainingMillis);
    }
}
