package com.ralnevio.linchengguiyang;

import static com.ralnevio.linchengguiyang.TestSupport.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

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

	@Test
	public void run() throws Exception {
		TestSupport.city();
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		@SuppressWarnings("unchecked")
		Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
		final ViewGroup content = activity.findViewById(R.id.home_content);
		waitFor(() -> content.getChildCount() > 0);
		final android.widget.ImageView shop = activity.findViewById(R.id.Business_img_1);
		waitFor(() -> shop.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
				&& ((android.graphics.drawable.BitmapDrawable) shop.getDrawable()).getBitmap().getWidth() == 64);
		Thread.sleep(1500);
		ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(2));
		System.out.println("== home screen ==");
		for (String text : TestSupport.texts(content)) {
			if (!text.isEmpty()) {
				System.out.println(text);
			}
		}
		View decor = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		File out = new File("target/home.png");
		try (FileOutputStream stream = new FileOutputStream(out)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
		}
		System.out.println("screenshot: " + out.getAbsolutePath());
	}
}
