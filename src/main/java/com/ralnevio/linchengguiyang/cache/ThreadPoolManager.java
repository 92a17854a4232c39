/*
 * Owns one executor that start or addAsyncTask make lazily and stop discards. All three are
 * synchronized, so none sees it half-made.
 */
package com.ralnevio.linchengguiyang.cache;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs ThreadPoolTasks on a pool of daemon threads, in the order they were added.
 */
public class ThreadPoolManager {
	private final int coreSize;
	private final int maxSize;
	private ExecutorService executor;

	public ThreadPoolManager(int coreSize, int maxSize) {
		this.coreSize = coreSize;
		this.maxSize = maxSize;
	}

	public synchronized void start() {
		if (executor == null || executor.isShutdown()) {
			// The queue is unbounded, so extra threads are never added: at most coreSize tasks run
			// at once, or one when coreSize is 0. Invalid sizes throw IllegalArgumentException
			// here, not in the constructor.
			executor = new ThreadPoolExecutor(coreSize, maxSize, 30, TimeUnit.SECONDS,
					new LinkedBlockingQueue<Runnable>(), r -> {
						Thread t = new Thread(r, "img-loader");
						t.setDaemon(true);
						return t;
					});
		}
	}

	public synchronized void stop() {
		if (executor != null) {
			// shutdownNow interrupts running tasks and drops queued ones. The next addAsyncTask
			// starts a new executor.
			executor.shutdownNow();
			executor = null;
		}
	}

	public synchronized void addAsyncTask(ThreadPoolTask task) {
		start();
		executor.execute(task);
	}
}
