/*
 * Drives a Robolectric run of the whole app: it calls TestSupport's two setups, stores one
 * image-upload row, launches the package's launcher activity and starts by hand every service that
 * launch asked for. It then waits for the home screen to fill, prints its texts, saves a
 * screenshot, and waits until the chat connection is up and no failed uploads remain.
 */
package com.ralnevio.linchengguiyang;

import static com.ralnevio.linchengguiyang.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.ralnevio.linchengguiyang.core.im.IMManager;
import com.ralnevio.linchengguiyang.data.database.ImgUploadDB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

/**
 * Runs the app as a person would start it (README): the stand-ins, then the launcher activity;
 * prints what the home screen shows and writes target/home.png. Not a test: its name keeps it out
 * of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1100dp")
public class AppRun {

	/**
	 * NATIVE graphics mode makes views draw real pixels, and the 360 by 1100 dp qualifier gives a
	 * tall window, so more of the home screen is laid out and drawn.
	 */
	@Test
	@SuppressWarnings("unchecked")
	public void run() throws Exception {
		TestSupport.city();
		TestSupport.im();
		// The upload reads a temporary copy rather than the file under stubs.
		File picture = File.createTempFile("upload", ".png");
		Files.copy(new File("stubs/data/img/ad2.png").toPath(), picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
		ContentValues failed = new ContentValues();                 // one image whose upload failed before
		failed.put("local_pic", picture.getPath());
		failed.put("server_pic_url", "apprun_retry.png");
		failed.put("upload_status", 0);
		// The final wait needs queryAllWithLoadFailure to come back empty, so the running app has
		// to handle this row before the run can end.
		ImgUploadDB.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase().insert(ImgUploadDB.TABLE, null, failed);
		// The launcher activity is read from the manifest through the package manager, so the run
		// follows whatever activity the app declares.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		// setup() takes the activity through create, start, resume and visible, as a launch would.
		Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
		// Robolectric only records startService calls; this loop takes each recorded intent in
		// turn and creates and starts that service, and services started along the way are
		// recorded too and picked up by the same loop.
		for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null;) {
			Robolectric.buildService((Class<? extends Service>) Class.forName(started.getComponent().getClassName()), started)
					.create().startCommand(0, 1);                      // the host runs the services the start asked for
		}
		final ViewGroup content = activity.findViewById(R.id.home_content);
		waitFor(() -> content.getChildCount() > 0);
		final android.widget.ImageView shop = activity.findViewById(R.id.Business_img_1);
		// Requires the shop image to hold a bitmap 64 pixels wide before going on, so the
		// screenshot comes after that image is set.
		waitFor(() -> shop.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
				&& ((android.graphics.drawable.BitmapDrawable) shop.getDrawable()).getBitmap().getWidth() == 64);
		// The sleep gives background threads real time; idleFor then moves the main looper's clock
		// two seconds so that delayed main-thread posts run.
		Thread.sleep(1500);
		ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(2));
		System.out.println("== home screen ==");
		for (String text : TestSupport.texts(content)) {
			if (!text.isEmpty()) {
				System.out.println(text);
			}
		}
		View decor = activity.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		File out = new File("target/home.png");
		// The target directory must already exist, or FileOutputStream throws
		// FileNotFoundException; quality 100 has no effect because PNG is lossless.
		try (FileOutputStream stream = new FileOutputStream(out)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
		}
		System.out.println("screenshot: " + out.getAbsolutePath());
		// Both conditions must hold at once: the IM connection is up and no row with a load
		// failure is left.
		waitFor(() -> IMManager.getInstance().isConnected()
				&& ImgUploadDB.getInstance(RuntimeEnvironment.getApplication()).queryAllWithLoadFailure().isEmpty());
		System.out.println("chat service connected to the IM stand-in: " + IMManager.getInstance().isConnected());
		// The retried upload counts as arrived when its server name shows up as a file under
		// target/uploads.
		System.out.println("failed upload sent again: " + new File("target/uploads/apprun_retry.png").isFile());
	}
}
