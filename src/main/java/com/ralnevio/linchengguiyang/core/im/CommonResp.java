/*
 * Holds the outcome of one IM command as a Serializable value, so it can travel in an Intent
 * extra. Its fields are plain properties, set one by one after construction.
 */
package com.ralnevio.linchengguiyang.core.im;

import java.io.Serializable;

/**
 * What an IM answer broadcast carries: the command, the server's error code and the key of the
 * chat it acknowledges.
 */
public class CommonResp implements Serializable {
	/**
	 * Fixed at 1, so an instance written and read back by this class stays compatible while the
	 * fields are unchanged.
	 */
	private static final long serialVersionUID = 1L;
	private ProtoBasis.eCommand cmd;
	private int errorCode;
	private String msgKey;

	public ProtoBasis.eCommand getCmd() {
		return cmd;
	}

	public void setCmd(ProtoBasis.eCommand cmd) {
		this.cmd = cmd;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public String getMsgKey() {
		return msgKey;
	}

	public void setMsgKey(String msgKey) {
		this.msgKey = msgKey;
	}
}
