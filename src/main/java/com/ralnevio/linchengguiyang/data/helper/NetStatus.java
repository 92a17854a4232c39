/*
 * A plain holder with public, mutable fields; the constructor stores the three values as given,
 * without copying or checking them.
 */
package com.ralnevio.linchengguiyang.data.helper;

/**
 * A request's answer as a Handler message carries it: info is the code, json the whole answer,
 * object its "msg".
 */
public class NetStatus {
	public String info;
	public String json;
	public Object object;

	public NetStatus(String info, String json, Object object) {
		this.info = info;
		this.json = json;
		this.object = object;
	}
}
