/*
 * Carries one IM frame between NettyClient's codec and its handlers; both fields are public and
 * stored exactly as given.
 */
package com.ralnevio.linchengguiyang.core.im;

/**
 * One IM frame: the command (a ProtoBasis.eCommand number) and its protobuf message. On the wire:
 * an int32 length of what follows, the int32 command, then the message bytes.
 */
public class Cocoon {
	public int cmdType;
	public byte[] dat;

	public Cocoon(int cmdType, byte[] dat) {
		this.cmdType = cmdType;
		this.dat = dat;
	}
}
