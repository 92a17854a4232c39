/*
 * Runs a once-per-second countdown over the panic-product time in the application's home result.
 * Each new service cancels the shared static Timer, schedules a fresh CountDownTask, and seeds its
 * counters from getmPanicprodTime(). The task then reads and decrements those counters on the
 * timer thread and writes each new value back to the same object.
 */
package com.ralnevio.linchengguiyang.service;

import android.app.IntentService;
import android.content.Intent;

import com.ralnevio.linchengguiyang.base.BaseApplication;

import java.util.Timer;
import java.util.TimerTask;

public class CountDownService extends IntentService {

    /**
     * Seconds left in the first phase; CountDownTask counts this down before it touches
     * intervalCount.
     */
    int remainingCount;
    int intervalCount;
    /**
     * Kept separately from intervalCount so the interval phase can be restored to its starting
     * length each time it reaches zero.
     */
    int initialInterval;

    /**
     * Static, so only one timer ticks across all service instances; the constructor cancels the
     * previous timer before replacing it.
     */
    static Timer timer;

    /**
     * An IntentService must always have a constructor that calls the super constructor. The
     * string supplied to the super constructor is used to give a name to the IntentService's
     * background thread.
     */
    public CountDownService() {
        super("CountDownService");
        // 重新开始时取消上一次的倒计时, 只留一个计时器
        if (timer != null) timer.cancel();
        timer = new Timer();
        countDownTask = new CountDownTask(this);
        timer.schedule(countDownTask, 1000, 1000);
        remainingCount = BaseApplication.getInstance().getHomeResult().getmPanicprodTime().getLeft();
        intervalCount = BaseApplication.getInstance().getHomeResult().getmPanicprodTime().getInterval();
        initialInterval = BaseApplication.getInstance().getHomeResult().getmPanicprodTime().getInterval();
    }

    private TimerTask countDownTask;

    @Override
    protected void onHandleIntent(Intent workIntent) {

        countDownTask = new CountDownTask(this);
    }
}
