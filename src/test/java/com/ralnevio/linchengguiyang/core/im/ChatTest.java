/*
 * Tests the chat service and IMManager end to end against the IM server. It covers sending with
 * acknowledgements and failures, reconnecting after a network change, receiving chats from a peer,
 * and the offline batch delivered on join. A receiver on the application collects every response,
 * online and offline broadcast, and the tests count them by action. Peer speaks the server's
 * framed protocol over a socket to play the other user, while row() reads single columns from the
 * chat_msg table to check what the app stored.
 */
package com.ralnevio.linchengguiyang.core.im;

import static com.ralnevio.linchengguiyang.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.ralnevio.linchengguiyang.TestSupport;
import com.ralnevio.linchengguiyang.activity.MainActivity;
import com.ralnevio.linchengguiyang.base.BaseApplication;
import com.ralnevio.linchengguiyang.config.Constant;
import com.ralnevio.linchengguiyang.data.LoginBean;
import com.ralnevio.linchengguiyang.data.database.ChatMsgDB;
import com.ralnevio.linchengguiyang.data.im.ChatMsgEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
	/**
	 * Filled on the main thread by the receiver in arrival order, so the last element is the
	 * newest broadcast.
	 */
	private final List<Intent> received = new ArrayList<Intent>();
	private Context app;

	@Before
	public void listen() throws Exception {
		TestSupport.city();
		app = RuntimeEnvironment.getApplication();
		IntentFilter filter = new IntentFilter(Constant.MsgConstant.MSG_ACTION_RESP);
		filter.addAction(Constant.MsgConstant.MSG_ACTION_ONLINE);
		filter.addAction(Constant.MsgConstant.MSG_ACTION_OFFLINE);
		// RECEIVER_NOT_EXPORTED limits the receiver to broadcasts sent from within the app.
		app.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				received.add(intent);
			}
		}, filter, Context.RECEIVER_NOT_EXPORTED);
	}

	/** A user of the IM stand-in other than the app: frames over a plain socket. */
	static class Peer {
		final Socket socket;
		final DataInputStream in;
		final DataOutputStream out;

		Peer(String userId) throws Exception {
			socket = new Socket("127.0.0.1", TestSupport.im().port());
			socket.setSoTimeout(10000);
			in = new DataInputStream(socket.getInputStream());
			out = new DataOutputStream(socket.getOutputStream());
			// Joining yields two frames, the join answer and then a pushed message. Both are read
			// here so later reads start at fresh traffic.
			send(ProtoBasis.eCommand.JOIN, ProtoPlayer.JoinReq.newBuilder().setUserId(userId).build().toByteArray());
			assertEquals(ProtoBasis.eCommand.JOIN, read().getKey());
			assertEquals(ProtoBasis.eCommand.PUSH_MESSAGE, read().getKey());
		}

		void send(ProtoBasis.eCommand cmd, byte[] dat) throws Exception {
			// A frame is a 4-byte big-endian length covering the command and payload, then the
			// 4-byte command number, then the protobuf bytes. For a 10-byte payload the length is
			// 14.
			out.writeInt(4 + dat.length);
			out.writeInt(cmd.getNumber());
			out.write(dat);
			out.flush();
		}

		void chat(long from, long to, String msg, String key) throws Exception {
			send(ProtoBasis.eCommand.CHAT, ProtoPlayer.ChatData.newBuilder().setFrom(from).setTo(to).setMsg(msg)
					.setMsgId(key).setFromName("peer").setTime(1700000000L).setPicture("p.png").build().toByteArray());
			// The server answers each chat with a CommonAnswer whose arg3 echoes the message key,
			// which confirms this chat was accepted.
			assertEquals(key, ProtoBasis.CommonAnswer.parseFrom(read().getValue()).getArg3());
		}

		java.util.Map.Entry<ProtoBasis.eCommand, byte[]> read() throws Exception {
			int length = in.readInt();
			ProtoBasis.eCommand cmd = ProtoBasis.eCommand.forNumber(in.readInt());
			// The length includes the 4-byte command already read, so the payload is the length
			// minus 4.
			byte[] dat = new byte[length - 4];
			in.readFully(dat);
			return new java.util.AbstractMap.SimpleEntry<ProtoBasis.eCommand, byte[]>(cmd, dat);
		}
	}

	private void loginAs(String id) {
		LoginBean user = new LoginBean();
		user.id = id;
		BaseApplication.getInstance().getUserPreferenceHelper(app).putObject(user, "APP_USER_KEY");
	}

	private static ChatMsgEntity mine(String from, String to, String key) {
		ChatMsgEntity e = new ChatMsgEntity();
		e.setSenderId(from);
		e.setRecverId(to);
		e.setUserId(from);
		e.setContent("hello " + to);
		e.setMsgKey(key);
		e.setTime(1700000000000L);
		ChatMsgDB.getInstance(RuntimeEnvironment.getApplication()).save(e);     // status 0: sending
		return e;
	}

	private static String row(String key, String column) {
		try (Cursor c = ChatMsgDB.getInstance(RuntimeEnvironment.getApplication()).getReadableDatabase()
				.rawQuery("SELECT " + column + " FROM chat_msg WHERE msg_key = ?", new String[] {key})) {
			// Returns none when no row has the key, so a missing row can be told apart from a null
			// column.
			return c.moveToFirst() ? c.getString(0) : "none";
		}
	}

	private int count(String action) {
		int n = 0;
		for (Intent i : received) {
			n += action.equals(i.getAction()) ? 1 : 0;
		}
		return n;
	}

	@Test
	public void chatGoesOutIsAckedAndChatFromOthersIsSavedAndAnnounced() throws Exception {
		loginAs("1001");
		Peer b = new Peer("1002");
		Robolectric.buildActivity(MainActivity.class).setup();
		// The first service the main screen starts is skipped; the second must be ChatService.
		shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(ChatService.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());

		mine("1001", "1002", "early");                       // a channel error fails what is sending
		int closed;
		try (ServerSocket s = new ServerSocket(0)) {
			closed = s.getLocalPort();
		}
		// The closed port makes the service's connect fail, and that failure marks the
		// still-sending early message as failed, status 2.
		System.setProperty("citysvc.im", "127.0.0.1:" + closed);
		Robolectric.buildService(ChatService.class).create().startCommand(0, 1);
		waitFor(() -> "2".equals(row("early", "msg_send_status")));

		TestSupport.im();                                    // the network comes back
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		// The first response broadcast comes from the join made on reconnect.
		waitFor(() -> IMManager.getInstance().isConnected() && count(Constant.MsgConstant.MSG_ACTION_RESP) == 1);

		SendMsgReq req = new SendMsgReq();
		req.setEntity(mine("1001", "1002", "k1"));
		IMManager.getInstance().sendMsg(req);
		shadowOf(Looper.getMainLooper()).idle();          // the broadcast reaches the service
		// Peer b receives the message as ChatData relayed by the server.
		ProtoPlayer.ChatData relayed = ProtoPlayer.ChatData.parseFrom(b.read().getValue());
		assertEquals("hello 1002", relayed.getMsg());
		// Status 1 and a second response broadcast carrying the key k1 mark the acknowledgement.
		waitFor(() -> "1".equals(row("k1", "msg_send_status")) && count(Constant.MsgConstant.MSG_ACTION_RESP) == 2);
		assertEquals("k1", ((CommonResp) received.get(received.size() - 1).getSerializableExtra(Constant.MsgConstant.MSG_EXTRAS_DATA)).getMsgKey());
		ChatMsgEntity empty = mine("1001", "1002", "k2");
		empty.setContent("");
		req.setEntity(empty);                                // the server refuses an empty chat
		IMManager.getInstance().sendMsg(req);
		waitFor(() -> "2".equals(row("k2", "msg_send_status")));

		b.chat(1002, 1001, "hi A", "b1");
		waitFor(() -> count(Constant.MsgConstant.MSG_ACTION_ONLINE) == 1);
		assertEquals("hi A", ((OnLineResp) received.get(received.size() - 1)
				.getSerializableExtra(Constant.MsgConstant.MSG_EXTRAS_DATA)).getMessage().getContent());
		// A received chat is stored under the recipient, 1001, with the peer's picture as its
		// sender icon.
		assertEquals("1001", row("b1", "user_id"));
		assertEquals("p.png", row("b1", "sender_icon"));
		b.socket.close();
	}

	@Test
	public void offlineBatchOnJoinAndChatsFromThePlatform() throws Exception {
		TestSupport.im();
		// startCommand(0, 1) passes no flags and start id 1. The service then runs in the
		// foreground and connects on its own.
		ChatService service = Robolectric.buildService(ChatService.class).create().startCommand(0, 1).get();
		assertNotNull(shadowOf(service).getLastForegroundNotification());
		waitFor(() -> IMManager.getInstance().isConnected());
		// Joined as -1, this peer sends chats with any sender id, including -1 itself.
		Peer platform = new Peer("-1");
		platform.chat(1002, 1003, "while you were away", "off1");
		platform.chat(-1, 1003, "from the platform", "plat1");

		// off2 waits for user 1005 and must stay out of the batch for 1003.
		platform.chat(1002, 1005, "for another user", "off2");
		loginAs("1003");
		IMManager.getInstance().join(new BaseMsgReq());
		waitFor(() -> count(Constant.MsgConstant.MSG_ACTION_OFFLINE) == 1);
		OffLineResp batch = (OffLineResp) received.get(received.size() - 1).getSerializableExtra(Constant.MsgConstant.MSG_EXTRAS_DATA);
		// The batch holds only off1 and plat1.
		assertEquals(2, batch.getMessages().size());
		assertEquals("1003", row("off1", "user_id"));
		assertEquals("1", row("plat1", "content_type"));       // a negative sender: text with image
		assertNull(row("plat1", "sender_icon"));

		int answers = count(Constant.MsgConstant.MSG_ACTION_RESP);
		BaseMsgReq again = new BaseMsgReq();
		loginAs("1005");                                       // the request keeps the user it was made for
		IMManager.getInstance().join(again);                   // nothing waits: an empty batch
		waitFor(() -> count(Constant.MsgConstant.MSG_ACTION_RESP) == answers + 1);
		// The sleep and idle give a late offline broadcast time to arrive, so the count below
		// would catch it.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, count(Constant.MsgConstant.MSG_ACTION_OFFLINE));
		platform.socket.close();
	}
}
