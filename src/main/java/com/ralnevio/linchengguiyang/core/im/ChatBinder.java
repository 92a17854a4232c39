/*
 * Hands a bound component the running ChatService instance, which is set at construction and never
 * replaced.
 */
package com.ralnevio.linchengguiyang.core.im;

import android.os.Binder;

/**
 * What a component bound to the chat service gets: the service.
 */
public class ChatBinder extends Binder {
	private final ChatService service;

	public ChatBinder(ChatService service) {
		this.service = service;
	}

	public ChatService getService() {
		return service;
	}
}
