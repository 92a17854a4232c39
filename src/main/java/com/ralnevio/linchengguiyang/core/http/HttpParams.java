/*
 * Collects string parameters in insertion order and renders them as a UTF-8 url-encoded query.
 */
package com.ralnevio.linchengguiyang.core.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The query parameters of one request, in the order they were put.
 */
public class HttpParams {
	private final Map<String, String> params = new LinkedHashMap<String, String>();

	public void put(String key, String value) {
		// Null is stored as an empty string, so toQuery never encodes null. Putting a key again
		// replaces its value but keeps its first position.
		params.put(key, value == null ? "" : value);
	}

	public void put(String key, int value) {
		put(key, String.valueOf(value));
	}

	/** The url-encoded query string, without a leading "?". */
	public String toQuery() {
		StringBuilder sb = new StringBuilder();
		try {
			for (Map.Entry<String, String> e : params.entrySet()) {
				if (sb.length() > 0) sb.append('&');
				// URLEncoder writes a space as '+'. Example: name="a b" then n=3 gives
				// name=a+b&n=3.
				sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(e.getValue(), "UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {
			// Java always supports UTF-8, so this branch is not reached in practice.
			throw new IllegalStateException(e);
		}
		return sb.toString();
	}
}
