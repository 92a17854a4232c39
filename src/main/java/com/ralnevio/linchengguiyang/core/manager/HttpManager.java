/*
 * Runs each GET on its own daemon thread and calls the HttpCallBack on that thread, in order:
 * onPreStart, then onSuccess or onFailure, then onFinish. Answers with status 200 are kept in a
 * static map keyed by the full url for the life of the process, and useCache reads from that map.
 */
package com.ralnevio.linchengguiyang.core.manager;

import com.ralnevio.linchengguiyang.core.http.HttpCallBack;
import com.ralnevio.linchengguiyang.core.http.HttpParams;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends GET requests on a background thread and reports there through an HttpCallBack. With
 * useCache, an answer already fetched for the same url is given again without a request.
 */
public class HttpManager {
	private static final Map<String, String> CACHE = new HashMap<String, String>();

	public void get(final String url, final HttpParams params, final boolean useCache, final HttpCallBack callBack) {
		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				request(url, params, useCache, callBack);
			}
		}, "http");
		t.setDaemon(true);
		t.start();
	}

	private void request(String url, HttpParams params, boolean useCache, HttpCallBack callBack) {
		String full = url;
		if (params != null) {
			// Joins the query with "&" when the url already has one, e.g. "a?x=1" becomes "a?x=1&"
			// followed by the params' query.
			full = url + (url.contains("?") ? "&" : "?") + params.toQuery();
		}
		callBack.onPreStart();
		String cached;
		synchronized (CACHE) {
			// Every 200 answer is stored even when useCache is false, so a later call with
			// useCache can get it without a request.
			cached = useCache ? CACHE.get(full) : null;
		}
		// A cache hit skips the request but still calls onPreStart, onSuccess and onFinish.
		if (cached != null) {
			callBack.onSuccess(cached);
			callBack.onFinish();
			return;
		}
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(full).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(20000);
			int code = conn.getResponseCode();
			// Any status other than 200, redirects included, goes to onFailure with the status and
			// its message, and nothing is cached.
			if (code != HttpURLConnection.HTTP_OK) {
				callBack.onFailure(code, conn.getResponseMessage());
			} else {
				String body = read(conn.getInputStream());
				synchronized (CACHE) {
					CACHE.put(full, body);
				}
				callBack.onSuccess(body);
			}
			conn.disconnect();
		} catch (Exception e) {
			// A thrown exception reports the code -1, and a null exception message becomes "null".
			callBack.onFailure(-1, String.valueOf(e.getMessage()));
		}
		callBack.onFinish();
	}

	/** The stream's text (UTF-8), read to its end and closed. */
	public static String read(InputStream in) throws java.io.IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		// read returns -1 at the end of the stream, which ends the loop.
		for (int n; (n = in.read(buf)) > 0;) {
			out.write(buf, 0, n);
		}
		in.close();
		return out.toString("UTF-8");
	}
}
