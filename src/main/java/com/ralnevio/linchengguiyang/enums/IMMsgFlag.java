/*
 * getType gives each flag's fixed number, e.g. OTHER gives 1, independent of the constants' order.
 */
package com.ralnevio.linchengguiyang.enums;

/**
 * Whether a chat was sent by this user (MYSELF) or received (OTHER). The number is what the databases keep.
 */
public enum IMMsgFlag {
	MYSELF(0), OTHER(1);

	private final int type;

	IMMsgFlag(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}
}
