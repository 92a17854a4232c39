/*
 * Writes conversation rows to the chat_group table in ChatMsgDB's database, using the same columns
 * and row values as chat_msg.
 */
package com.ralnevio.linchengguiyang.data.database;

import android.content.Context;

import com.ralnevio.linchengguiyang.data.im.ChatGroupMsgEntity;

/**
 * The conversations (table chat_group of chat.db): one row per user and chat partner, holding the
 * last message.
 */
public class ChatGroupMsgDB {
	public static final String TABLE = "chat_group";
	private static ChatGroupMsgDB instance;
	private final ChatMsgDB db;

	private ChatGroupMsgDB(Context context) {
		db = ChatMsgDB.getInstance(context);
	}

	public static synchronized ChatGroupMsgDB getInstance(Context context) {
		if (instance == null) {
			instance = new ChatGroupMsgDB(context);
		}
		return instance;
	}

	/** Replaces the conversation's last message, or starts the conversation. */
	public void saveOrUpdate(ChatGroupMsgEntity entity) {
		// Locks the ChatMsgDB instance, which its synchronized methods also use, so two threads
		// cannot both find no row and both insert one.
		synchronized (db) {
			String[] key = {String.valueOf(entity.getUserId()), String.valueOf(entity.getSenderId())};
			// The row is matched on user id and sender id; when the update changes no row, a new
			// row is inserted.
			if (db.getWritableDatabase().update(TABLE, ChatMsgDB.values(entity), "user_id = ? AND sender_id = ?", key) == 0) {
				db.getWritableDatabase().insert(TABLE, null, ChatMsgDB.values(entity));
			}
		}
	}
}
