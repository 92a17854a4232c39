package com.ralnevio.linchengguiyang.service;

import static com.ralnevio.linchengguiyang.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralnevio.linchengguiyang.TestSupport;
import com.ralnevio.linchengguiyang.activity.MainActivity;
import com.ralnevio.linchengguiyang.data.database.ImgUploadDB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class UploadRetryTest {

	private static long row(String local, String name, int status) {
		ContentValues v = new ContentValues();
		v.put("local_pic", local);
		v.put("server_pic_url", name);
		v.put("server_thumb_pic_url", "thumb_" + name);
		v.put("upload_status", status);
		return ImgUploadDB.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase().insert(ImgUploadDB.TABLE, null, v);
	}

	private static int status(long id) {
		SQLiteDatabase db = ImgUploadDB.getInstance(RuntimeEnvironment.getApplication()).getReadableDatabase();
		try (Cursor c = db.rawQuery("SELECT upload_status FROM img_upload WHERE _id = ?", new String[] {String.valueOf(id)})) {
			c.moveToFirst();
			return c.getInt(0);
		}
	}

	@Test
	public void theStartUploadsFailedImagesAgain() throws Exception {
		TestSupport.city();
		File local = File.createTempFile("pic", ".png");
		byte[] bytes = Files.readAllBytes(new File("stubs/data/img/shop.png").toPath());
		Files.write(local.toPath(), bytes);
		final long refused = row(local.getPath(), "", 0);       // uploads run in row order
		final long failed = row(local.getPath(), "retry_ok.png", 0);
		final long noFile = row("", "retry_nofile.png", 0);
		final long done = row(local.getPath(), "retry_done.png", 2);

		Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals(UploadImgService.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
		Robolectric.buildService(UploadImgService.class).create().startCommand(0, 1);

		waitFor(() -> status(failed) == 2);
		assertArrayEquals(bytes, Files.readAllBytes(new File("target/uploads/retry_ok.png").toPath()));
		assertEquals(0, status(refused));
		assertEquals(0, status(noFile));
		assertEquals(2, status(done));
		assertFalse(new File("target/uploads/retry_nofile.png").exists());
		assertFalse(new File("target/uploads/retry_done.png").exists());
	}
}
