/*
 * getType gives each kind's fixed number, e.g. SYSTEM gives 2, independent of the constants'
 * order.
 */
package com.ralnevio.linchengguiyang.enums;

/**
 * Who a chat comes from or goes to. The number is what the databases keep.
 */
public enum IMMsgFromType {
	PERSON(0), Platform(1), SYSTEM(2);

	private final int type;

	IMMsgFromType(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}
}
