/*
 * Drives the product detail screen against the city server. It opens the screen by product id and
 * entry mode, taps its controls, and checks the toasts, popups, dialogs and started activities
 * that result. Each click idles the main looper so posted work runs, and each server round trip is
 * awaited through waitFor. Login goes through the real login screen and leaves the user in the
 * app's preferences, which start() clears so every test begins logged out.
 */
package com.ralnevio.linchengguiyang.activity;

import static com.ralnevio.linchengguiyang.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.TestSupport;
import com.ralnevio.linchengguiyang.base.BaseApplication;
import com.ralnevio.linchengguiyang.data.LoginBean;
import com.ralnevio.linchengguiyang.data.helper.FindRequestHelper;
import com.ralnevio.linchengguiyang.utils.DialogUtils;
import com.ralnevio.linchengguiyang.utils.ShareUtils;
import com.ralnevio.linchengguiyang.view.CollapsibleTextView;
import com.ralnevio.linchengguiyang.view.IListView;
import com.ralnevio.linchengguiyang.view.NewLineViewGroup;

import cn.sharesdk.onekeyshare.OnekeyShare;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest {

	@Before
	public void start() throws Exception {
		TestSupport.city();
		BaseApplication.getInstance().getUserPreferenceHelper(RuntimeEnvironment.getApplication()).clean();
	}

	/**
	 * prod_id_key selects the product and come_in the entry mode. The picture count is filled only
	 * once the detail has arrived, so its text marks the end of loading.
	 */
	private FindProdDetailsActivity open(String id, String comeIn) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FindProdDetailsActivity.class);
		intent.putExtra("prod_id_key", id);
		intent.putExtra("come_in", comeIn);
		final FindProdDetailsActivity screen = Robolectric.buildActivity(FindProdDetailsActivity.class, intent).setup().get();
		waitFor(() -> ((TextView) screen.findViewById(R.id.pictureCount)).getText().length() > 0);
		return screen;
	}

	private static void click(View root, int id) {
		root.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void waitForToast(String text) throws InterruptedException {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	private static View popup() {
		// The shadow application remembers the last shown popup window, which after the cart or
		// buy button is the purchase popup.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		return popup.getContentView();
	}

	private static void login(String user, String password) throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.login_username)).setText(user);
		((EditText) login.findViewById(R.id.login_password)).setText(password);
		click(login.getWindow().getDecorView(), R.id.login_btn);
		// A successful login finishes the activity and a refused one shows a toast, so either ends
		// the wait.
		waitFor(() -> login.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
	}

	@Test
	public void detailLoadsAndEachActionGivesItsResult() throws Exception {
		FindProdDetailsActivity screen = open("101", "normal_come");
		View root = screen.getWindow().getDecorView();
		assertEquals("特产店", ((TextView) root.findViewById(R.id.shopTitleName)).getText());
		assertEquals("￥19.90", ((TextView) root.findViewById(R.id.display_price_text)).getText());
		assertEquals("库存5件", ((TextView) root.findViewById(R.id.display_sumcount_text)).getText());
		assertEquals("2", ((TextView) root.findViewById(R.id.pictureCount)).getText());
		assertEquals(1, ((IListView) root.findViewById(R.id.prod_new_discuss)).getAdapter().getCount());
		CollapsibleTextView description = root.findViewById(R.id.prod_info_introduce);
		assertTrue(TestSupport.texts(description).contains("展开全部"));
		// The second child is the expand toggle; clicking it switches its label from 展开全部 to 收起介绍.
		description.getChildAt(1).performClick();
		assertTrue(TestSupport.texts(description).contains("收起介绍"));

		click(root, R.id.display_collect_img);                       // the login guard
		// Without a user, collecting starts the login screen.
		assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		login("zhangsan", "123456");
		// The stored user id 1001 shows that the login reached the server and its answer was
		// saved.
		assertEquals("1001", ((LoginBean) BaseApplication.getInstance().getUserPreferenceHelper(screen).getObject("APP_USER_KEY")).id);

		click(root, R.id.display_collect_img);
		waitForToast("收藏成功");
		ImageView collect = root.findViewById(R.id.display_collect_img);
		assertNull(collect.getDrawable());                           // nothing hides the collected look
		assertEquals(R.drawable.cs_pro_collection_collected, shadowOf(collect.getBackground()).getCreatedFromResId());
		click(root, R.id.display_collect_img);
		assertEquals("您已收藏过该商品", ShadowToast.getTextOfLatestToast());

		click(root, R.id.addToCatView);
		// The popup builds one row per attribute in dynamicAddLayout. Picking the second value of
		// the first row passes the attribute check that the second test hits when nothing is
		// chosen.
		ViewGroup attrs = (ViewGroup) ((ViewGroup) popup().findViewById(R.id.dynamicAddLayout)).getChildAt(0);
		((NewLineViewGroup) attrs.findViewById(R.id.displayChildViewGroup)).getChildAt(1).performClick();
		click(popup(), R.id.submit_tv);
		waitForToast("添加购物车成功!");

		click(root, R.id.buyItNowView);
		// One tap on the plus button raises the quantity from 1 to 2, which the order screen
		// receives as buyCount.
		click(popup(), R.id.addImageView);
		click(popup(), R.id.submit_tv);
		Bundle order = shadowOf(screen).getNextStartedActivity().getExtras();
		assertEquals(2, order.getInt("buyCount"));
		// The price extra carries the number without the currency sign shown on screen.
		assertEquals("19.90", order.getString("price"));

		click(root, R.id.display_share_img);
		waitForToast("分享成功，获得5个积分");
		// The share title is the shop name, read from the record of the last share shown.
		assertEquals("特产店", OnekeyShare.lastShown.get("title"));

		click(root, R.id.display_online_img);
		AlertDialog call = ShadowAlertDialog.getLatestAlertDialog();
		// Confirming the call dialog dials the shop's number with ACTION_CALL.
		call.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent dial = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, dial.getAction());
		assertEquals("tel:085112345678", dial.getDataString());
		boolean[] exited = {false};
		// The exit dialog runs its callback only when its positive button, android.R.id.button1,
		// is clicked.
		AlertDialog exit = (AlertDialog) DialogUtils.ComfirmDialog.showExitsDialog(screen, () -> exited[0] = true);
		assertEquals("取消", exit.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
		click(exit.getWindow().getDecorView(), android.R.id.button1);  // 确定
		assertTrue(exited[0]);

		click(root, R.id.prod_new_discuss_rl);
		Intent discussIntent = shadowOf(screen).getNextStartedActivity();
		// The discussion screen is built from the very intent the detail screen started, so it
		// carries the product's extras.
		YellowPageDiscussActivity discuss = Robolectric.buildActivity(YellowPageDiscussActivity.class, discussIntent).setup().get();
		((EditText) discuss.findViewById(R.id.discuss_content)).setText("好评");
		click(discuss.getWindow().getDecorView(), R.id.discuss_send);
		waitFor(discuss::isFinishing);
		assertEquals(202, shadowOf(discuss).getResultCode());
		// Result code 202 is delivered back by hand, after which the detail screen lists two
		// discussions.
		shadowOf(screen).receiveResult(discussIntent, 202, shadowOf(discuss).getResultIntent());
		assertEquals(2, ((IListView) root.findViewById(R.id.prod_new_discuss)).getAdapter().getCount());

		click(root, R.id.returnBtn);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void popupRulesAttributesQuantityStockAndPoints() throws Exception {
		login("lisi", "654321");
		View root = open("101", "normal_come").getWindow().getDecorView();
		click(root, R.id.addToCatView);
		click(popup(), R.id.submit_tv);
		// Submitting with no attribute chosen only shows a toast.
		assertEquals("请选择要购买的商品属性!", ShadowToast.getTextOfLatestToast());
		// Minus at quantity 1 keeps it at 1, the lower bound.
		click(popup(), R.id.redImageView);
		assertEquals("1", ((TextView) popup().findViewById(R.id.buy_Number)).getText());
		// Six taps from 1 would reach 7, but the count stops at 5, the stock shown on the detail.
		for (int i = 0; i < 6; i++) {
			click(popup(), R.id.addImageView);
		}
		assertEquals("5", ((TextView) popup().findViewById(R.id.buy_Number)).getText());

		// Product 102 has no stock, so buying now is refused at submit.
		click(open("102", "normal_come").getWindow().getDecorView(), R.id.buyItNowView);
		click(popup(), R.id.submit_tv);
		assertEquals("该商品已售完!", ShadowToast.getTextOfLatestToast());

		// Opened in the jifen_come mode, product 103 shows its price as 积分300 and cannot go to the
		// cart.
		click(open("103", "jifen_come").getWindow().getDecorView(), R.id.addToCatView);
		assertEquals("积分300", ((TextView) popup().findViewById(R.id.prod_money_tv)).getText());
		click(popup(), R.id.submit_tv);
		assertEquals("积分商品与抢购商品不能添加至购物车!", ShadowToast.getTextOfLatestToast());

		Intent unknown = new Intent(RuntimeEnvironment.getApplication(), FindProdDetailsActivity.class).putExtra("prod_id_key", "999");
		// Built without open(), because for an unknown id the picture count never fills and that
		// wait would time out.
		FindProdDetailsActivity empty = Robolectric.buildActivity(FindProdDetailsActivity.class, unknown).setup().get();
		for (int id : new int[] {R.id.display_collect_img, R.id.display_online_img, R.id.buyItNowView, R.id.prod_new_discuss_rl}) {
			click(empty.getWindow().getDecorView(), id);       // no detail yet: the taps wait for it
		}
		assertNull(shadowOf(empty).getNextStartedActivity());
	}

	@Test
	public void serverAnswersOfCartCollectShareAndLogin() throws Exception {
		login("lisi", "wrong");
		assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
		assertNull(BaseApplication.getInstance().getUserPreferenceHelper(RuntimeEnvironment.getApplication()).getObject("APP_USER_KEY"));

		login("lisi", "654321");
		FindProdDetailsActivity screen = open("103", "normal_come");
		View root = screen.getWindow().getDecorView();
		// Calls the cart request directly to get server answers the popup can't produce. The first
		// call asks for more than the stock; the second, with 4040 as its first argument, gets an
		// error answer.
		FindRequestHelper.addShopCar(screen, "1002", "8", "101", "x", "1", "9",
				new JSONObject());
		waitForToast("库存数量不够!");
		FindRequestHelper.addShopCar(screen, "4040", "8", "103", "x", "1", "1",
				new JSONObject());
		waitForToast("接口异常!");

		click(root, R.id.display_share_img);
		waitForToast("分享成功，获得5个积分");
		// Clears the last toast so the next wait sees a new share toast instead of returning at
		// once on the old one.
		ShadowToast.reset();
		click(root, R.id.display_share_img);
		waitForToast("分享成功，获得5个积分");
		click(root, R.id.display_share_img);
		// The third share of the day reaches the server's daily cap.
		waitForToast("今日分享积分已达上限");
		ShareUtils.getInstance().showImgShare(screen, "百货店", "", Collections.singletonList("x"), 2, "1002", "8", "u");
		// A shop share ends with no toast to wait for, so the test waits until no thread named
		// http is left running.
		waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> "http".equals(t.getName())));
		assertEquals("今日分享积分已达上限", ShadowToast.getTextOfLatestToast());   // a shop share earns no points
		// Makes the next share report itself as cancelled.
		OnekeyShare.cancelNext();
		click(root, R.id.display_share_img);
		waitForToast("取消分享！");

		LoginBean stranger = new LoginBean();
		stranger.id = "4040";
		// Stores a user the server doesn't know, so collecting fails with the unknown-account
		// toast.
		BaseApplication.getInstance().getUserPreferenceHelper(screen).putObject(stranger, "APP_USER_KEY");
		View other = open("102", "normal_come").getWindow().getDecorView();
		click(other, R.id.display_collect_img);
		waitForToast("会员账号不存在");
		int closed;
		// Binding port 0 and then closing the socket yields a port nothing listens on, so
		// connections to it are refused.
		try (ServerSocket s = new ServerSocket(0)) {
			closed = s.getLocalPort();
		}
		System.setProperty("citysvc.server", "127.0.0.1:" + closed);   // the city service can't be reached
		try {
			click(other, R.id.display_collect_img);
			// Any toast other than the unknown-account one shows that the connection failure was
			// reported.
			waitFor(() -> !"会员账号不存在".equals(ShadowToast.getTextOfLatestToast()));
		} finally {
			// city() won't reset the property once the server runs, so it is restored here by hand
			// for later tests.
			System.setProperty("citysvc.server", "127.0.0.1:" + TestSupport.city().port());
		}
	}
}
