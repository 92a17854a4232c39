/*
 * Keeps one process-wide Netty 3 TCP connection to the IM server and turns join, logout and chat
 * requests into framed protobuf writes. connect starts an asynchronous connect; its listener
 * stores the channel and then sends a join. Every send goes through write, which drops the frame
 * when no channel is connected. Outgoing Cocoons pass CocoonEncoder, and CocoonDecoder cuts
 * incoming bytes into Cocoons for ClientHandler. The channel and the connecting flag are shared
 * between callers and Netty's threads and are guarded by the instance lock.
 */
package com.ralnevio.linchengguiyang.core.im;

import android.content.Context;

import com.ralnevio.linchengguiyang.config.ServerSetting;
import com.ralnevio.linchengguiyang.data.im.ChatMsgEntity;

import org.jboss.netty.bootstrap.ClientBootstrap;
import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.buffer.ChannelBuffers;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelFuture;
import org.jboss.netty.channel.ChannelFutureListener;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.ChannelPipeline;
import org.jboss.netty.channel.ChannelPipelineFactory;
import org.jboss.netty.channel.Channels;
import org.jboss.netty.channel.socket.nio.NioClientSocketChannelFactory;
import org.jboss.netty.handler.codec.frame.FrameDecoder;
import org.jboss.netty.handler.codec.oneone.OneToOneEncoder;

import java.net.InetSocketAddress;
import java.util.concurrent.Executors;

/**
 * The IM socket client (Netty 3): connects to the IM host and port of the setting, frames Cocoons,
 * hands what arrives to ClientHandler, and joins as the stored user once connected.
 */
public class NettyClient {
	private static NettyClient instance;
	private final ClientBootstrap bootstrap;
	private Channel channel;
	/**
	 * True from the start of connect until its future completes, so a second connect in that
	 * window does nothing.
	 */
	private boolean connecting;

	private NettyClient() {
		// Two cached pools supply Netty's boss and worker threads, which run the codecs and the
		// connect listener.
		bootstrap = new ClientBootstrap(new NioClientSocketChannelFactory(
				Executors.newCachedThreadPool(), Executors.newCachedThreadPool()));
		// The factory is asked for a pipeline for each new channel, so every connection gets fresh
		// decoder, encoder and handler instances. The decoder works on upstream bytes, and the
		// encoder on downstream Cocoons.
		bootstrap.setPipelineFactory(new ChannelPipelineFactory() {
			@Override
			public ChannelPipeline getPipeline() {
				return Channels.pipeline(new CocoonDecoder(), new CocoonEncoder(), new ClientHandler());
			}
		});
		// Disables Nagle's algorithm, so small frames go out at once instead of waiting to be
		// merged.
		bootstrap.setOption("tcpNoDelay", true);
	}

	/**
	 * The context is not used; the first call creates the only instance.
	 */
	public static synchronized NettyClient getInstance(Context context) {
		if (instance == null) {
			instance = new NettyClient();
		}
		return instance;
	}

	public synchronized boolean isConnected() {
		return channel != null && channel.isConnected();
	}

	/** Connects unless connected or connecting; joins once the connection stands. */
	public synchronized void connect() {
		if (isConnected() || connecting) {
			return;
		}
		connecting = true;
		bootstrap.connect(new InetSocketAddress(ServerSetting.imHost(), ServerSetting.imPort()))
				.addListener(new ChannelFutureListener() {
					@Override
					public void operationComplete(ChannelFuture future) {
						// Runs on a Netty thread, and taking the instance lock keeps connecting
						// and channel consistent with isConnected and write. On failure channel
						// keeps its old value and connecting is cleared, so a later connect can
						// try again.
						synchronized (NettyClient.this) {
							connecting = false;
							if (future.isSuccess()) {
								channel = future.getChannel();
							}
						}
						// The join is sent after the lock is released; write takes the lock
						// itself.
						if (future.isSuccess()) {
							join(new BaseMsgReq());
						}
					}
				});
	}

	public void join(BaseMsgReq req) {
		write(ProtoBasis.eCommand.JOIN, joinReq(req).toByteArray());
	}

	/**
	 * Logout carries the same JoinReq body as join, only under the LOGOUT command.
	 */
	public void logout(BaseMsgReq req) {
		write(ProtoBasis.eCommand.LOGOUT, joinReq(req).toByteArray());
	}

	/** Sends the request's chat; its key comes back in the server's ack. */
	public void sendMsg(SendMsgReq req) {
		ChatMsgEntity e = req.getEntity();
		// Sender and receiver ids must be decimal numbers, since Long.parseLong throws
		// NumberFormatException otherwise. The time is divided by 1000 before sending, e.g.
		// 1500000 becomes 1500.
		ProtoPlayer.ChatData.Builder chat = ProtoPlayer.ChatData.newBuilder()
				.setFrom(Long.parseLong(e.getSenderId())).setTo(Long.parseLong(e.getRecverId()))
				.setMsg(e.getContent()).setMsgId(e.getMsgKey()).setTime(e.getTime() / 1000)
				.setObject(ProtoPlayer.eChatObject.forNumber(e.getSenderType()));
		// The optional names and picture are set only when present, because protobuf builder
		// setters throw on null.
		if (e.getSenderName() != null) chat.setFromName(e.getSenderName());
		if (e.getRecverName() != null) chat.setToName(e.getRecverName());
		if (e.getPicture() != null) chat.setPicture(e.getPicture());
		write(ProtoBasis.eCommand.CHAT, chat.build().toByteArray());
	}

	private static ProtoPlayer.JoinReq joinReq(BaseMsgReq req) {
		return ProtoPlayer.JoinReq.newBuilder().setUserId(req.getUserId()).setClientType(req.getClientType()).build();
	}

	/**
	 * Synchronized with connect's listener, so channel cannot be replaced between the check and
	 * the write. A frame written while disconnected is lost, not queued.
	 */
	private synchronized void write(ProtoBasis.eCommand cmd, byte[] dat) {
		if (isConnected()) {
			channel.write(new Cocoon(cmd.getNumber(), dat));
		}
	}

	/** Cuts the stream into frames: int32 length, int32 command, message. */
	static class CocoonDecoder extends FrameDecoder {
		@Override
		protected Object decode(ChannelHandlerContext ctx, Channel channel, ChannelBuffer buf) {
			// Fewer than four bytes cannot hold the length field yet; returning null makes
			// FrameDecoder wait for more data and call decode again.
			if (buf.readableBytes() < 4) {
				return null;
			}
			// If the rest of the frame has not arrived, the reader index goes back to the length
			// field, so a later call reads the whole frame from its start.
			buf.markReaderIndex();
			int length = buf.readInt();
			if (buf.readableBytes() < length) {
				buf.resetReaderIndex();
				return null;
			}
			int cmd = buf.readInt();
			// length counts the command and the message, e.g. a length of 14 is a 4-byte command
			// followed by 10 message bytes.
			byte[] dat = new byte[length - 4];
			buf.readBytes(dat);
			return new Cocoon(cmd, dat);
		}
	}

	static class CocoonEncoder extends OneToOneEncoder {
		@Override
		protected Object encode(ChannelHandlerContext ctx, Channel channel, Object msg) {
			// Anything other than a Cocoon passes through unchanged.
			if (!(msg instanceof Cocoon)) {
				return msg;
			}
			Cocoon c = (Cocoon) msg;
			// Eight header bytes plus the message. For a 10-byte message the buffer is 18 bytes
			// and the length field holds 14, since it counts everything but itself.
			ChannelBuffer buf = ChannelBuffers.buffer(8 + c.dat.length);
			buf.writeInt(4 + c.dat.length);
			buf.writeInt(c.cmdType);
			buf.writeBytes(c.dat);
			return buf;
		}
	}
}
