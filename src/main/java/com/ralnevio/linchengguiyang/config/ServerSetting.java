/*
 * Reads the system properties on every call, so a change takes effect at the next lookup.
 */
package com.ralnevio.linchengguiyang.config;

/**
 * The one setting that points the app at its servers, read here only: the system property
 * "citysvc.server" (host:port of the city service and its upload script) and "citysvc.im"
 * (host:port of the IM server). Unset, the AppConfig addresses stand.
 */
public final class ServerSetting {

	/** url with its scheme and host replaced by the city service setting, when it is set. */
	public static String url(String appConfigUrl) {
		String server = System.getProperty("citysvc.server");
		return server == null ? appConfigUrl : appConfigUrl.replaceFirst("^https?://[^/]+", "http://" + server);
	}

	public static String imHost() {
		String im = System.getProperty("citysvc.im");
		// The value is split at its last colon, so "imhost:5222" gives host imhost and port 5222.
		// A value without a colon makes imHost throw StringIndexOutOfBoundsException.
		return im == null ? AppConfig.IM_HOST : im.substring(0, im.lastIndexOf(':'));
	}

	public static int imPort() {
		String im = System.getProperty("citysvc.im");
		return im == null ? AppConfig.IM_PORT : Integer.parseInt(im.substring(im.lastIndexOf(':') + 1));
	}
}
