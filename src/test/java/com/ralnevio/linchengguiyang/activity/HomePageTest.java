/*
 * Checks the home page in two ways. The main screen is launched against the city server and the
 * home sections it renders are read back. Single sections are also built onto a detached layout
 * from hand-written JSON, to test show modes, empty lists, updates in place and the sale
 * countdown.
 */
package com.ralnevio.linchengguiyang.activity;

import static com.ralnevio.linchengguiyang.TestSupport.texts;
import static com.ralnevio.linchengguiyang.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.TestSupport;
import com.ralnevio.linchengguiyang.activity.fragment.IndexHomeFragment;
import com.ralnevio.linchengguiyang.activity.item.home.HomeActivity_Ad;
import com.ralnevio.linchengguiyang.activity.item.home.HomeActivity_Business;
import com.ralnevio.linchengguiyang.activity.item.home.HomeActivity_OsService;
import com.ralnevio.linchengguiyang.activity.item.home.HomeActivity_Panicbuying;
import com.ralnevio.linchengguiyang.base.BaseApplication;
import com.ralnevio.linchengguiyang.data.HomeResultBean;
import com.ralnevio.linchengguiyang.data.home.AppPanicProdTimeEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

	@Before
	public void startStandIn() throws Exception {
		TestSupport.city();
	}

	@Test
	public void startShowsEverySectionOfTheHomeData() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		final ViewGroup content = activity.findViewById(R.id.home_content);
		// Children appear only after the home data has been fetched and parsed, so this wait marks
		// the end of loading.
		waitFor(() -> content.getChildCount() > 0);
		AppPanicProdTimeEntity sale = BaseApplication.getInstance().getHomeResult().getmPanicprodTime();
		assertTrue(sale.getLeft() > 0 || sale.getInterval() > 0);   // in a sale, or waiting for the next

		List<String> shown = texts(content);
		assertTrue(shown.contains("商城"));
		assertTrue(shown.contains("本地好货"));          // service mode 2 shows descriptions
		assertTrue(shown.contains("粮油店"));            // flash sale mode 2 shows shop names
		assertTrue(shown.contains("￥59.00"));
		assertTrue(shown.contains("300 积分"));
		assertTrue(shown.contains("贵州老干妈"));
		assertTrue(shown.contains("￥19.90"));
		assertTrue(shown.contains("已售321件"));
		GridView grid = content.findViewById(R.id.recommend_gridView);
		// Two recommended products in the grid and two indicator dots are expected from the
		// server's home data.
		assertEquals(2, grid.getAdapter().getCount());
		LinearLayout dots = content.findViewById(R.id.vb);
		assertEquals(2, dots.getChildCount());

		final TextView sec = content.findViewById(R.id.countdowm_sec);
		final String first = sec.getText().toString();
		// A changed seconds field proves the countdown timer is ticking, not just drawn once.
		waitFor(() -> !sec.getText().toString().equals(first));

		final ImageView shop = content.findViewById(R.id.Business_img_1);
		// The shop image loads in the background, and a 64-pixel-wide bitmap shows that the
		// server's image has reached the view.
		waitFor(() -> shop.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) shop.getDrawable()).getBitmap().getWidth() == 64);
		assertTrue(IndexHomeFragment.getInstance().isNetwork());
	}

	/**
	 * Parses a JSON fragment into a HomeResultBean, so each test can supply only the section lists
	 * it cares about.
	 */
	private static HomeResultBean home(String json) {
		return new Gson().fromJson(json, HomeResultBean.class);
	}

	private static final String SERVICES = "{\"mServiceList\":[{\"title\":\"A\",\"description\":\"a\"},{\"title\":\"B\",\"description\":\"b\"}]}";

	@Test
	public void sectionsFollowShowModeEmptyListsAndUpdates() {
		// The activity serves only as a Context for inflating sections; root is never attached to
		// a window.
		CartActivity context = Robolectric.buildActivity(CartActivity.class).setup().get();
		LinearLayout root = new LinearLayout(context);

		// Mode 1 shows titles only, so the first description view is absent while the first title
		// reads A.
		HomeActivity_OsService services = new HomeActivity_OsService(context, root, 1, home(SERVICES));
		assertNull(services.mView.findViewById(R.id.os_info_index_1));
		assertEquals("A", ((TextView) services.mView.findViewById(R.id.os_txt_index_1)).getText());

		// An empty shop list makes the section add nothing to root and leaves mView null.
		HomeActivity_Business shops = new HomeActivity_Business(context, root, 1, home("{\"mRecommendedShopLists\":[]}"));
		assertNull(shops.mView);
		assertEquals(2, root.getChildCount());        // the services and their spacer only

		// A second services section adds another view and spacer, so root grows to four children.
		new HomeActivity_OsService(context, root, 1, home(SERVICES));
		// Updating to mode 2 rebuilds the first section in place: it stays at index 0, gains
		// descriptions, and root keeps four children.
		services.update(home(SERVICES), 2);
		assertEquals(0, root.indexOfChild(services.mView));
		assertEquals("b", ((TextView) services.mView.findViewById(R.id.os_info_index_2)).getText());
		assertEquals(4, root.getChildCount());
		services.update(home("{}"), 1);                // emptied, then filled again: same place
		services.update(home(SERVICES), 1);
		assertEquals(0, root.indexOfChild(services.mView));
		assertEquals(4, root.getChildCount());

		// An ad list with one entry is followed by an update with none, and refreshResourse must
		// then run without throwing.
		HomeActivity_Ad ads = new HomeActivity_Ad(context, root, home("{\"mAdvList\":[{\"imageUrl\":\"\"}]}"));
		ads.update(home("{}"));
		ads.refreshResourse();                        // after an update without ads
	}

	@Test
	public void countdownShowsTheSaleThenTheInterval() throws Exception {
		CartActivity context = Robolectric.buildActivity(CartActivity.class).setup().get();
		LinearLayout root = new LinearLayout(context);
		// With left 1 and interval 3725, the sale counts its last second down to 00. The interval
		// then starts at 3725 s, which is 1 h 2 min 5 s, so hour and minute show 01 and 02.
		HomeResultBean result = home("{\"mPanicProductList\":[{\"name\":\"x\",\"price\":\"2\",\"panic_buy_price\":\"1\"}],"
				+ "\"mPanicprodTime\":{\"left\":1,\"interval\":3725}}");
		// Keeps the application's home result equal to the one passed to the section.
		BaseApplication.getInstance().setHomeResult(result);
		HomeActivity_Panicbuying panic = new HomeActivity_Panicbuying(context, root, 1, result);
		final TextView hour = panic.mView.findViewById(R.id.countdown_hour);
		final TextView min = panic.mView.findViewById(R.id.countdown_min);
		final TextView sec = panic.mView.findViewById(R.id.countdowm_sec);
		waitFor(() -> "00".equals(sec.getText().toString()));          // the sale's last second
		waitFor(() -> "01".equals(hour.getText().toString()));         // then the interval, 1:02:04
		assertEquals("02", min.getText().toString());
		assertNotEquals("", sec.getText().toString());
		// Stops the section's countdown before the test ends.
		panic.cancelTimer();
	}
}
