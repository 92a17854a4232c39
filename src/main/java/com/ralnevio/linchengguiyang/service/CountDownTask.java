/*
 * Performs one countdown tick per call. The left counter runs down to zero first; after that, the
 * interval counter runs down and is reset to initialInterval when it reaches zero, so the interval
 * phase repeats without end.
 */
package com.ralnevio.linchengguiyang.service;

import com.ralnevio.linchengguiyang.base.BaseApplication;

import java.util.TimerTask;

class CountDownTask extends TimerTask {
    final CountDownService service;

    CountDownTask(CountDownService service) {
        this.service = service;
    }

    @Override
    public void run() {
        if (service.remainingCount > 0) {
            BaseApplication.getInstance().getHomeResult().getmPanicprodTime().setLeft(--service.remainingCount);

        } else if (service.intervalCount > 0) {
            BaseApplication.getInstance().getHomeResult().getmPanicprodTime().setInterval(--service.intervalCount);

        } else if (service.intervalCount == 0) {
            service.intervalCount = service.initialInterval;
            BaseApplication.getInstance().getHomeResult().getmPanicprodTime().setInterval(service.initialInterval);

        } else {
            // Reached only when intervalCount is negative; cancelling the shared static timer
            // stops every further tick.
            service.timer.cancel();
        }
    }
}
