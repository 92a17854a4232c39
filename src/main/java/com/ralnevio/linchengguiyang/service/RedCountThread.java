/*
 * Loops while running and subtracts one from every value in the application's redCountTimes map
 * once per pass. Entries that reach zero are removed, the service's broadcastIntent is sent, and
 * the thread then sleeps one second before the next pass.
 */
package com.ralnevio.linchengguiyang.service;

import com.ralnevio.linchengguiyang.base.BaseApplication;

import java.util.HashMap;
import java.util.Iterator;

class RedCountThread extends Thread {
    final RedCountTimeService service;

    /**
     * Set to false through setRunning to end the loop; the current pass and its one-second sleep
     * finish first.
     */
    boolean running = true;

    RedCountThread(RedCountTimeService service) {
        this.service = service;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    @Override
    public void run() {
        while (running) {
            HashMap<String, Integer> maps = BaseApplication.getInstance().redCountTimes;
            Iterator<String> it = maps.keySet().iterator();

            while (it.hasNext()) {
                String key = it.next();
                Integer value = maps.get(key) - 1;

                synchronized (maps) {
                    // An entry holding 1 becomes 0 and is removed through the iterator, not the
                    // map, so the iteration can go on.
                    if (value == 0) {
                        it.remove();
                    } else {
                        maps.put(key, value);
                    }
                }
            }

            try {
                service.sendBroadcast(service.broadcastIntent);
                sleep(1000);

            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
