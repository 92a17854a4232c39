/*
 * An immutable target size. DiskLruCache.decode treats 0 or below on either side as no limit for
 * that side.
 */
package com.ralnevio.linchengguiyang.core.bitmap;

/**
 * The size a bitmap is wanted at: it is decoded no larger than needed for it; 0 keeps the image's
 * own size.
 */
public class BitmapParam {
	private final int desWidth;
	private final int desHeight;

	public BitmapParam(int desWidth, int desHeight) {
		this.desWidth = desWidth;
		this.desHeight = desHeight;
	}

	public int getDesWidth() {
		return desWidth;
	}

	public int getDesHeight() {
		return desHeight;
	}
}
