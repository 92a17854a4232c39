/*
 * Starts one city service server and one IM server per test JVM, each on a free port and made
 * known to the app through system properties. It also gives tests a polling wait that drives the
 * main looper and a collector of visible texts in a view tree.
 */
package com.ralnevio.linchengguiyang;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import citysvc.stub.CityServiceStub;
import citysvc.stub.ImServerStub;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Starts the stand-ins once per test JVM and waits for the app's background work. */
public final class TestSupport {
	private static CityServiceStub city;
	private static ImServerStub im;

	public static synchronized CityServiceStub city() throws Exception {
		if (city == null) {
			// Port 0 asks for any free port. The property is set only on first start, so a test
			// that points it elsewhere must restore it itself.
			city = CityServiceStub.start(0, new File("stubs/data"), new File("target/uploads"));
			System.setProperty("citysvc.server", "127.0.0.1:" + city.port());
		}
		return city;
	}

	public static synchronized ImServerStub im() throws Exception {
		if (im == null) {
			im = ImServerStub.start(0);
		}
		// Unlike city(), this sets the property on every call, so calling im() again restores the
		// address after a test has pointed it at a closed port.
		System.setProperty("citysvc.im", "127.0.0.1:" + im.port());
		return im;
	}

	/** Runs the main looper until the condition holds; fails after 15 s. */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			// Idling runs main-thread callbacks that background work has posted, and the 50 ms
			// sleep lets that work advance between checks.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not met in time");
			}
			Thread.sleep(50);
		}
	}

	/** Every text shown below the view, in layout order. */
	public static List<String> texts(View view) {
		List<String> out = new ArrayList<String>();
		if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
			out.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				out.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return out;
	}
}
