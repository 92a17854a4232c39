/*
 * Checks where taps and mapping records lead: clicks on the home sections, MappingUtils jumps for
 * each mapping type, and ad records. Every check takes the next activity the main screen started.
 * A jump routed by broadcast therefore counts only while the main screen is alive to receive it,
 * which the last test shows by destroying it.
 */
package com.ralnevio.linchengguiyang.activity;

import static com.ralnevio.linchengguiyang.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.GridView;

import com.google.gson.Gson;
import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.TestSupport;
import com.ralnevio.linchengguiyang.activity.item.home.MappingUtils;
import com.ralnevio.linchengguiyang.data.find.RecommendProdEntity;
import com.ralnevio.linchengguiyang.data.home.AppShortcutEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class RoutingTest {
	/**
	 * Kept so the last test can drive the main screen through pause, stop and destroy.
	 */
	private ActivityController<MainActivity> controller;
	private MainActivity main;
	private ShadowActivity shadow;

	@Before
	public void start() throws Exception {
		TestSupport.city();
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		main = controller.get();
		shadow = shadowOf(main);
	}

	private Intent next() {
		// Idling first lets routing done through broadcasts or posted work start its activity; the
		// result is null when nothing was started.
		shadowOf(Looper.getMainLooper()).idle();
		return shadow.getNextStartedActivity();
	}

	private void assertOpened(Class<?> screen, Intent intent) {
		assertEquals(screen.getName(), intent.getComponent().getClassName());
	}

	@Test
	public void sectionClicksOpenTheirScreens() throws Exception {
		final ViewGroup content = main.findViewById(R.id.home_content);
		waitFor(() -> content.getChildCount() > 0);

		GridView grid = content.findViewById(R.id.recommend_gridView);
		// Tapping the first recommended product opens its detail with id 101.
		grid.performItemClick(null, 0, 0);
		Intent product = next();
		assertOpened(FindProdDetailsActivity.class, product);
		assertEquals("101", product.getStringExtra(FindProdDetailsActivity.PROD_ID_KEY));

		content.findViewById(R.id.os_layout_1).performClick();      // mapping type 1, id 101
		// This click travels through a broadcast to the main screen, which starts the detail under
		// a different extra key than the grid uses.
		Intent viaBroadcast = next();
		assertOpened(FindProdDetailsActivity.class, viaBroadcast);
		assertEquals("101", viaBroadcast.getStringExtra("intent.detailId"));

		ViewPager ads = content.findViewById(R.id.myvp);
		// The pager gets its pages asynchronously, so the test waits for one before clicking.
		waitFor(() -> ads.getChildCount() > 0);
		ads.getChildAt(0).performClick();
		Intent web = next();
		assertOpened(WebViewActivity.class, web);
		assertEquals("城市新闻", web.getStringExtra("name"));

		content.findViewById(R.id.Business_img_2).performClick();
		assertEquals("8", next().getStringExtra("shop_id"));
		content.findViewById(R.id.more_btn).performClick();
		assertOpened(RecommendShopListActivity.class, next());
		content.findViewById(R.id.panicbuying_layout_1).performClick();
		assertOpened(PanicbuyingProListActivity.class, next());
	}

	private void jump(String json) {
		// Gson's fromJson on a string reads leniently, which lets these calls use single quotes
		// and unquoted keys.
		MappingUtils.mappingJumpByShortCart(main, new Gson().fromJson(json, AppShortcutEntity.Mapping.class));
	}

	@Test
	public void mappingTypesWithIdParentsOrNeither() {
		jump("{type:'3',id:'5'}");
		Intent detail = next();
		assertOpened(YellowPageDetailActivity.class, detail);
		assertEquals("5", detail.getStringExtra("intent.detailId"));
		jump("{type:'3',parent_id:[12,13]}");
		// With parent ids and no id, the first parent id, 12, is passed on as a string.
		assertEquals("12", next().getStringExtra("intent.parentId"));
		jump("{type:'3'}");
		Intent neither = next();
		assertOpened(YellowPageMainActivity.class, neither);
		// With neither id nor parent ids, the main yellow-page screen opens with no extras at all.
		assertNull(neither.getExtras());

		jump("{type:'6',id:'9'}");
		assertEquals("jifen_come", next().getStringExtra("come_in"));
		jump("{type:'6'}");
		// Type 6 without ids passes an int array holding a single 0.
		assertArrayEquals(new int[1], next().getIntArrayExtra("intent.parentId"));
		jump("{type:'7',parent_id:[4]}");
		Intent houses = next();
		assertOpened(HouseListActivity.class, houses);
		assertArrayEquals(new int[] {4}, houses.getIntArrayExtra("intent.parentId"));
		jump("{type:'8',id:'12a'}");                                   // not all digits: no detail id
		assertOpened(UsedSortListActivity.class, next());
		jump("{type:'5',parent_id:[2]}");
		assertOpened(ForumSortActivity.class, next());
		jump("{type:'4',id:'3'}");
		assertOpened(NewsdetailsActivity.class, next());
	}

	@Test
	public void broadcastTypesReachTheStartAndUnknownTypesDoNothing() {
		jump("{type:'2',id:'7'}");
		Intent shop = next();
		assertOpened(FindShopsDetailsActivity.class, shop);
		assertEquals("7", shop.getStringExtra("shop_id"));
		jump("{type:'1'}");              // the find tab is out of this build: nothing opens
		jump("{type:'5'}");
		jump("{type:'9',id:'1'}");
		// Type 1 without an id, type 5 without parent ids and the unknown type 9 start nothing.
		assertNull(next());

		RecommendProdEntity web = new Gson().fromJson("{type:1,url:'[]',name:'x'}", RecommendProdEntity.class);
		// A type 1 ad whose url is [] opens nothing; with a real url the web screen opens with it
		// under uri_key.
		MappingUtils.mappingJumByAdShow(main, web);
		assertNull(next());
		web.url = "http://127.0.0.1/p";
		MappingUtils.mappingJumByAdShow(main, web);
		assertEquals("http://127.0.0.1/p", next().getStringExtra("uri_key"));
		RecommendProdEntity own = new Gson().fromJson("{type:0,mapping:{type:1,id:42}}", RecommendProdEntity.class);
		// Type 0 ads follow their embedded mapping, so mapping type 1 with id 42 opens the product
		// detail with 42 as a string.
		MappingUtils.mappingJumByAdShow(main, own);
		assertEquals("42", next().getStringExtra("prod_id_key"));

		controller.pause().stop().destroy();        // the start unregisters its receivers
		jump("{type:'1',id:'3'}");
		// Type 1 with an id goes by broadcast, and with the main screen destroyed nothing starts
		// the detail.
		assertNull(next());
	}
}
