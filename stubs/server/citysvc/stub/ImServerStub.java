/*
 * Stand-in for the IM server, which cannot be had here: a socket server on loopback that speaks
 * the app's frames (int32 length, int32 command, protobuf message) and messages. It answers
 * heartbeat, join, chat and logout with a CommonAnswer (a chat's key in arg3; error 2 for an empty
 * chat, which goes no further), relays a chat to its receiver when joined (PUSH_CHAT_CONTENT), and keeps it for the PUSH_MESSAGE batch it sends
 * every user who joins (empty when nothing waits). State lives in memory only.
 */
package citysvc.stub;

import com.google.protobuf.InvalidProtocolBufferException;
import com.ralnevio.linchengguiyang.core.im.ProtoBasis;
import com.ralnevio.linchengguiyang.core.im.ProtoPlayer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImServerStub {
	private final ServerSocket server;
	private final Map<String, DataOutputStream> joined = new HashMap<String, DataOutputStream>();
	private final Map<String, List<ProtoPlayer.ChatData>> waiting = new HashMap<String, List<ProtoPlayer.ChatData>>();

	private ImServerStub(int port) throws IOException {
		server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		Thread accept = new Thread(() -> {
			while (!server.isClosed()) {
				try {
					Socket s = server.accept();
					Thread t = new Thread(() -> serve(s), "im-stub-conn");
					t.setDaemon(true);
					t.start();
				} catch (IOException e) {
					return;
				}
			}
		}, "im-stub");
		accept.setDaemon(true);
		accept.start();
	}

	/** Starts on the port, 0 for any free one. */
	public static ImServerStub start(int port) throws IOException {
		return new ImServerStub(port);
	}

	public int port() {
		return server.getLocalPort();
	}

	public void stop() throws IOException {
		server.close();
	}

	private void serve(Socket socket) {
		String user = null;
		try (Socket s = socket) {
			DataInputStream in = new DataInputStream(s.getInputStream());
			DataOutputStream out = new DataOutputStream(s.getOutputStream());
			while (true) {
				int length = in.readInt();
				int cmd = in.readInt();
				byte[] dat = new byte[length - 4];
				in.readFully(dat);
				String who = handle(out, ProtoBasis.eCommand.forNumber(cmd), dat);
				user = who != null ? who : user;
			}
		} catch (IOException e) {
			synchronized (this) {
				if (user != null) {
					joined.remove(user);
				}
			}
		}
	}

	/** Answers one frame; gives the user id when the frame joined one. */
	private synchronized String handle(DataOutputStream out, ProtoBasis.eCommand cmd, byte[] dat) throws IOException {
		if (cmd == null) {
			return null;
		}
		switch (cmd) {
		case JOIN: {
			String user = ProtoPlayer.JoinReq.parseFrom(dat).getUserId();
			joined.put(user, out);
			send(out, cmd, answer(0, ""));
			List<ProtoPlayer.ChatData> batch = waiting.remove(user);
			send(out, ProtoBasis.eCommand.PUSH_MESSAGE, ProtoPlayer.pushChatData.newBuilder().setErrCode(0)
					.addAllChat(batch == null ? new ArrayList<ProtoPlayer.ChatData>() : batch).build().toByteArray());
			return user;
		}
		case CHAT: {
			ProtoPlayer.ChatData chat = parseChat(dat);
			boolean empty = chat != null && chat.getMsg().isEmpty();
			send(out, cmd, answer(chat == null ? 1 : empty ? 2 : 0, chat == null ? "" : chat.getMsgId()));
			if (chat != null && !empty) {
				String to = String.valueOf(chat.getTo());
				DataOutputStream receiver = joined.get(to);
				if (receiver != null) {
					send(receiver, ProtoBasis.eCommand.PUSH_CHAT_CONTENT, chat.toByteArray());
				} else {
					waiting.computeIfAbsent(to, k -> new ArrayList<ProtoPlayer.ChatData>()).add(chat);
				}
			}
			return null;
		}
		case LOGOUT:
			joined.values().remove(out);
			send(out, cmd, answer(0, ""));
			return null;
		default:
			send(out, cmd, answer(0, ""));
			return null;
		}
	}

	private static ProtoPlayer.ChatData parseChat(byte[] dat) {
		try {
			return ProtoPlayer.ChatData.parseFrom(dat);
		} catch (InvalidProtocolBufferException e) {
			return null;
		}
	}

	private static byte[] answer(int errCode, String arg3) {
		return ProtoBasis.CommonAnswer.newBuilder().setErrCode(errCode).setArg3(arg3).build().toByteArray();
	}

	private static void send(DataOutputStream out, ProtoBasis.eCommand cmd, byte[] dat) throws IOException {
		synchronized (out) {
			out.writeInt(4 + dat.length);
			out.writeInt(cmd.getNumber());
			out.write(dat);
			out.flush();
		}
	}
}
