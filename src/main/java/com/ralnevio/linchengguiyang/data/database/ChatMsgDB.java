/*
 * Opens chat.db at version 1 and creates two tables with the same column list: chat_msg, used
 * here, and chat_group, used by ChatGroupMsgDB. values turns a ChatMsgEntity into a row for either
 * table. All writes here are synchronized on the single instance, and ChatGroupMsgDB locks the
 * same object.
 */
package com.ralnevio.linchengguiyang.data.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ralnevio.linchengguiyang.data.im.ChatMsgEntity;
import com.ralnevio.linchengguiyang.enums.IMMsgSendStatus;

/**
 * The chat messages (table chat_msg of chat.db) and their send state.
 */
public class ChatMsgDB extends SQLiteOpenHelper {
	public static final String DB_NAME = "chat.db";
	public static final String TABLE = "chat_msg";
	/**
	 * Both tables use this list, so a column added here must also be put by values.
	 */
	static final String COLUMNS = "content TEXT, sender_id TEXT, sender_name TEXT, sender_type INTEGER, sender_icon TEXT,"
			+ " recver_id TEXT, recver_name TEXT, recver_type INTEGER, time INTEGER, msg_flag INTEGER, msg_key TEXT,"
			+ " msg_send_status INTEGER, user_id TEXT, url TEXT, mapping TEXT, picture TEXT, content_type INTEGER";
	private static ChatMsgDB instance;

	private ChatMsgDB(Context context) {
		super(context, DB_NAME, null, 1);
	}

	public static synchronized ChatMsgDB getInstance(Context context) {
		if (instance == null) {
			// The application context keeps the singleton from holding on to an activity.
			instance = new ChatMsgDB(context.getApplicationContext());
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + COLUMNS + ")");
		db.execSQL("CREATE TABLE " + ChatGroupMsgDB.TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + COLUMNS + ")");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Keys must match the names in COLUMNS; time is stored as the entity's value, without
	 * conversion.
	 */
	static ContentValues values(ChatMsgEntity e) {
		ContentValues v = new ContentValues();
		v.put("content", e.getContent());
		v.put("sender_id", e.getSenderId());
		v.put("sender_name", e.getSenderName());
		v.put("sender_type", e.getSenderType());
		v.put("sender_icon", e.getSenderIcon());
		v.put("recver_id", e.getRecverId());
		v.put("recver_name", e.getRecverName());
		v.put("recver_type", e.getRecverType());
		v.put("time", e.getTime());
		v.put("msg_flag", e.getMsgFlag());
		v.put("msg_key", e.getMsgKey());
		v.put("msg_send_status", e.getMsgSendStatus());
		v.put("user_id", e.getUserId());
		v.put("url", e.getUrl());
		v.put("mapping", e.getMapping());
		v.put("picture", e.getPicture());
		v.put("content_type", e.getContentType());
		return v;
	}

	/**
	 * Appends a new row on every call, so saving the same message twice gives two rows.
	 */
	public synchronized void save(ChatMsgEntity entity) {
		getWritableDatabase().insert(TABLE, null, values(entity));
	}

	/** Sets the send state of the message with this key. */
	public synchronized void updateSendStatusByMsgKey(String msgKey, IMMsgSendStatus status) {
		ContentValues v = new ContentValues();
		v.put("msg_send_status", status.getType());
		getWritableDatabase().update(TABLE, v, "msg_key = ?", new String[] {msgKey});
	}

	/** Marks every message still sending as failed. */
	public synchronized void updateSendStatusToFailure() {
		// Only rows in SENDING change; rows already sent or already failed are left as they are.
		ContentValues v = new ContentValues();
		v.put("msg_send_status", IMMsgSendStatus.SENDFAILUR.getType());
		getWritableDatabase().update(TABLE, v, "msg_send_status = ?",
				new String[] {String.valueOf(IMMsgSendStatus.SENDING.getType())});
	}
}
