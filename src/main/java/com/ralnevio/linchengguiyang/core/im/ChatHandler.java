/*
 * Runs socket reconnects on the main thread. A RECONNECT message, sent from any thread, makes the
 * service's NettyClient connect again, and other message codes are ignored.
 */
package com.ralnevio.linchengguiyang.core.im;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The chat service's main-thread handler: RECONNECT connects the socket again.
 */
public class ChatHandler extends Handler {
	public static final int RECONNECT = 1;
	private final ChatService service;

	public ChatHandler(ChatService service) {
		// The handler is bound to the main looper, so handleMessage runs there whatever thread
		// posted; connect only starts an asynchronous connect and returns.
		super(Looper.getMainLooper());
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == RECONNECT) {
			service.socketClient.connect();
		}
	}
}
