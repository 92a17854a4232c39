/*
 * Base for pool tasks, each carrying the URL given at construction, readable through getURL.
 */
package com.ralnevio.linchengguiyang.cache;

public abstract class ThreadPoolTask implements Runnable {
	protected String url;
	
	public ThreadPoolTask(String url) {
		this.url = url;
	}
	
	public String getURL() {
		return this.url;
	}
	
	abstract public void run();
}
