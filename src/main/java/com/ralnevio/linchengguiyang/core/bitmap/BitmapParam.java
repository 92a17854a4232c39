package com.ralnevio.linchengguiyang.core.bitmap;

/**
 * The largest size a bitmap is decoded at; 0 keeps the image's own size.
 */
public class BitmapParam {
	public int maxWidth;
	public int maxHeight;

	public BitmapParam(int maxWidth, int maxHeight) {
		this.maxWidth = maxWidth;
		this.maxHeight = maxHeight;
	}
}
