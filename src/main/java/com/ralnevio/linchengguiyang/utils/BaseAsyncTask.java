/*
 * Posts a local file over HTTP on the AsyncTask worker thread and relays progress and the answer
 * to the two abstract callbacks, which AsyncTask calls on the main thread. The three execute
 * arguments give the file path and the server names; the names go into the query string and the
 * raw file bytes form the body.
 */
package com.ralnevio.linchengguiyang.utils;

import android.os.AsyncTask;

import com.ralnevio.linchengguiyang.config.AppConfig;
import com.ralnevio.linchengguiyang.config.ServerSetting;
import com.ralnevio.linchengguiyang.core.manager.HttpManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Uploads a file to the upload script: execute(localPic, serverPicUrl, serverThumbPicUrl) posts
 * the file's bytes under the server names, reports the percentage sent to onProgress and gives
 * onResult the script's answer ("1" when stored), or null when the upload could not be made.
 */
public abstract class BaseAsyncTask extends AsyncTask<String, Integer, String> {

	public abstract void onProgress(Integer progress);

	public abstract void onResult(String result);

	@Override
	protected String doInBackground(String... params) {
		// Any failure, from a missing argument to an I/O error or an HTTP error status
		// (getInputStream throws for those), ends in the catch and yields null.
		try {
			// Both names are URL-encoded; String.valueOf turns a null thumb name into the text
			// "null", while a null params[1] throws and the result is null.
			String url = ServerSetting.url(AppConfig.APP_IMG_UPLOAD_SERVER) + "?name="
					+ URLEncoder.encode(params[1], "UTF-8") + "&thumb=" + URLEncoder.encode(String.valueOf(params[2]), "UTF-8");
			File file = new File(params[0]);
			long total = file.length();
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			// The body length is fixed to the file's size up front, so the connection streams
			// without buffering; if the bytes written differ from it, the write or close throws.
			conn.setFixedLengthStreamingMode(total);
			try (InputStream in = new FileInputStream(file); OutputStream out = conn.getOutputStream()) {
				byte[] buf = new byte[8192];
				long sent = 0;
				for (int n; (n = in.read(buf)) > 0;) {
					out.write(buf, 0, n);
					sent += n;
					// E.g. a 20000-byte file reports 40, 81, then 100 after 8192, 16384 and 20000
					// bytes; Math.max keeps the divisor at least 1, and an empty file reports
					// nothing because its first read returns -1.
					publishProgress((int) (sent * 100 / Math.max(total, 1)));
				}
			}
			try {
				// disconnect runs whether reading the answer succeeds or throws.
				return HttpManager.read(conn.getInputStream()).trim();
			} finally {
				conn.disconnect();
			}
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		onProgress(values[0]);
	}

	@Override
	protected void onPostExecute(String result) {
		onResult(result);
	}
}
