/*
 * Serializable holder of one logo image URL; with no setter or constructor argument, only
 * reflection-based parsing or deserialization fills the field.
 */
package com.ralnevio.linchengguiyang.data.home;

import java.io.Serializable;

public class AppAboutEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	private String logoImageUrl;

	public String getLogoImageUrl() {
		return logoImageUrl;
	}
}
