/*
 * getType gives each state's fixed number, e.g. SENDFAILUR gives 2, independent of the constants'
 * order.
 */
package com.ralnevio.linchengguiyang.enums;

/**
 * A chat row's send state. The number is what the databases keep.
 */
public enum IMMsgSendStatus {
	SENDING(0), SENDSUCCESS(1), SENDFAILUR(2);

	private final int type;

	IMMsgSendStatus(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}
}
