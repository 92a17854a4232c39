/*
 * getType gives the fixed number, e.g. TEXT_IMG gives 1, set explicitly so reordering the
 * constants can't change it.
 */
package com.ralnevio.linchengguiyang.enums;

/**
 * What a chat holds: text, or text with a picture. The number is what the databases keep.
 */
public enum IMMsgContentType {
	TEXT(0), TEXT_IMG(1);

	private final int type;

	IMMsgContentType(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}
}
