/*
 * Keeps a one-table database of local images and their server urls. Rows start with upload_status
 * 0 through the column default, so a row inserted without a status counts as failed and is
 * returned by queryAllWithLoadFailure. update writes back only the status. Both methods are
 * synchronized on the single instance.
 */
package com.ralnevio.linchengguiyang.data.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ralnevio.linchengguiyang.data.entity.UploadImgEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The images waiting for upload (table img_upload of img_upload.db) and their upload state.
 */
public class ImgUploadDB extends SQLiteOpenHelper {
	public static final String DB_NAME = "img_upload.db";
	public static final String TABLE = "img_upload";
	private static ImgUploadDB instance;

	private ImgUploadDB(Context context) {
		super(context, DB_NAME, null, 1);
	}

	public static synchronized ImgUploadDB getInstance(Context context) {
		if (instance == null) {
			instance = new ImgUploadDB(context.getApplicationContext());
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, local_pic TEXT,"
				+ " server_pic_url TEXT, server_thumb_pic_url TEXT, upload_status INTEGER NOT NULL DEFAULT 0)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** The rows whose upload failed (status 0). */
	public synchronized List<UploadImgEntity> queryAllWithLoadFailure() {
		List<UploadImgEntity> list = new ArrayList<UploadImgEntity>();
		// Returns the oldest rows first, ordered by _id.
		Cursor c = getReadableDatabase().query(TABLE, null, "upload_status = ?", new String[] {"0"}, null, null, "_id");
		try {
			while (c.moveToNext()) {
				// getColumnIndexOrThrow throws IllegalArgumentException for a missing column, and
				// the finally block still closes the cursor.
				list.add(new UploadImgEntity(c.getLong(c.getColumnIndexOrThrow("_id")),
						c.getString(c.getColumnIndexOrThrow("local_pic")),
						c.getString(c.getColumnIndexOrThrow("server_pic_url")),
						c.getString(c.getColumnIndexOrThrow("server_thumb_pic_url")),
						c.getInt(c.getColumnIndexOrThrow("upload_status"))));
			}
		} finally {
			c.close();
		}
		return list;
	}

	/** Writes the entity's upload state to its row. */
	public synchronized void update(UploadImgEntity entity) {
		ContentValues values = new ContentValues();
		values.put("upload_status", entity.getUploadStatus());
		// The row is matched by _id; the path and urls in it stay as they were.
		getWritableDatabase().update(TABLE, values, "_id = ?", new String[] {String.valueOf(entity.getId())});
	}
}
