/*
 * Runs a ten-minute countdown that starts in onCreate and ticks each second through
 * ServiceCountDownTimer. Each step goes out as a broadcast on Constants.forgetPwdCountdownAction
 * carrying a type (1 start, 2 tick, 3 finish) and the milliseconds left.
 */
package com.meldeto.kestrel_android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.meldeto.kestrel_android.config.Constants;

public class VertifyCuontTimerService extends Service {
    /**
     * 倒计时时长（毫秒）
     */
    private final int timeoutMillis = 10 * 60 * 1000;
    private ServiceCountDownTimer timer;
    private Intent broadcastIntent;


    private void startTimer() {
        timer = new ServiceCountDownTimer(this, timeoutMillis, 1000);
        timer.start();
        sendTimerBroadcast(1, timeoutMillis);
    }


    final void sendTimerBroadcast(int type, long timeLeft) {
        // A single Intent is reused, so each broadcast overwrites the previous extras. onCreate
        // must create it before startTimer calls this method.
        broadcastIntent.setAction(Constants.forgetPwdCountdownAction);
        broadcastIntent.putExtra("type", type);
        broadcastIntent.putExtra("time", timeLeft);
        sendBroadcast(broadcastIntent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        broadcastIntent = new Intent();
        //每一次创建都是从头开始
        startTimer();
    }

    @Override
    public void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }
}
