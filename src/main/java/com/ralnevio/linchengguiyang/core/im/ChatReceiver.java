/*
 * Turns broadcasts into socket actions on the service's NettyClient. A connectivity change posts a
 * reconnect through the service's handler. The three send actions forward the Serializable request
 * stored under EXTRA_DATA to sendMsg, join or logout.
 */
package com.ralnevio.linchengguiyang.core.im;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The chat service's receiver: sends a chat, a join or a logout over the socket, and reconnects
 * when the network comes back.
 */
public class ChatReceiver extends BroadcastReceiver {
	static final String EXTRA_DATA = "com.ralnevio.linchengguiyang.SOCKET_SEND_MSG_DATA";
	private final ChatService service;

	public ChatReceiver(ChatService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// String.valueOf turns a missing action into "null", which matches no branch, so such an
		// intent is ignored without an exception.
		String action = String.valueOf(intent.getAction());
		NettyClient client = service.socketClient;
		if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = cm.getActiveNetworkInfo();
			// Reconnects only when a network is up and the socket is down; NettyClient.connect
			// also returns early while a connect is still under way.
			if (info != null && info.isConnected() && !client.isConnected()) {
				service.handler.sendEmptyMessage(ChatHandler.RECONNECT);
			}
		} else if (action.endsWith("SOCKET_SEND_MSG")) {
			client.sendMsg((SendMsgReq) intent.getSerializableExtra(EXTRA_DATA));
		} else if (action.endsWith("SOCKET_SEND_MSG_JOIN")) {
			BaseMsgReq req = (BaseMsgReq) intent.getSerializableExtra(EXTRA_DATA);
			// With no extra, a fresh BaseMsgReq is sent in its place.
			client.join(req != null ? req : new BaseMsgReq());
		} else if (action.endsWith("SOCKET_SEND_MSG_LOGOUT")) {
			BaseMsgReq req = (BaseMsgReq) intent.getSerializableExtra(EXTRA_DATA);
			client.logout(req != null ? req : new BaseMsgReq());
		}
	}
}
