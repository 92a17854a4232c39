/*
 * Turns a tapped home-screen item into navigation, either by starting an activity directly or by
 * sending a local broadcast with an action string that a receiver handles. The shortcut, service
 * and ad entry points reduce their mapping to three values: a type string, a numeric detail id (0
 * when the id is absent or not all digits) and an optional int array of parent ids. All three then
 * pass these to jumpToBrower, which picks the target from the type "1" to "8" and from whether a
 * detail id or parent ids are present. The recommend entry point instead branches on the entity's
 * own int type, and its type 1 opens a URL in the in-app web view. Holds no state.
 */
package com.ralnevio.linchengguiyang.activity.item.home;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.ralnevio.linchengguiyang.activity.FindShopsDetailsActivity;
import com.ralnevio.linchengguiyang.activity.ForumDetailActivity;
import com.ralnevio.linchengguiyang.activity.ForumSortActivity;
import com.ralnevio.linchengguiyang.activity.HouseDetailActivity;
import com.ralnevio.linchengguiyang.activity.HouseListActivity;
import com.ralnevio.linchengguiyang.activity.IntegralShoppingMallActivity;
import com.ralnevio.linchengguiyang.activity.NewsLocalActivity;
import com.ralnevio.linchengguiyang.activity.NewsdetailsActivity;
import com.ralnevio.linchengguiyang.activity.FindProdDetailsActivity;
import com.ralnevio.linchengguiyang.activity.UsedDetailActivity;
import com.ralnevio.linchengguiyang.activity.UsedListActivity;
import com.ralnevio.linchengguiyang.activity.UsedSortListActivity;
import com.ralnevio.linchengguiyang.activity.WebViewActivity;
import com.ralnevio.linchengguiyang.activity.YellowPageDetailActivity;
import com.ralnevio.linchengguiyang.activity.YellowPageMainActivity;
import com.ralnevio.linchengguiyang.core.utils.OLog;
import com.ralnevio.linchengguiyang.core.utils.StringUtils;
import com.ralnevio.linchengguiyang.data.find.RecommendProdEntity;
import com.ralnevio.linchengguiyang.data.home.AppAdvEntity;
import com.ralnevio.linchengguiyang.data.home.AppServiceEntity;
import com.ralnevio.linchengguiyang.data.home.AppShortcutEntity;

import java.util.ArrayList;
import java.util.List;

public class MappingUtils {

	/**
	 * 推荐mapping 跳转
	 *
	 * @param recommendProdEntity
	 *            0，根据自己的类型转跳到不同的地方 1，跳转到浏览器
	 */
	public static void mappingJumByAdShow(Context mContext,
			RecommendProdEntity recommendProdEntity) {
		// A type of 0 routes inside the app by the nested mapping, and 1 opens the entity's url in
		// WebViewActivity. Any other value does nothing.
		int showType = recommendProdEntity.type;
		switch (showType) {
		case 0:// 跳转到自己 根据mapping来跳转
			RecommendProdEntity.Mapping mapping = recommendProdEntity.mapping;
			LocalBroadcastManager mLocalBroadcastManager = LocalBroadcastManager
					.getInstance(mContext);
			// Mapping type 1 means product and 2 means shop. Other values fall through with no
			// navigation.
			switch (mapping.type) {
			case 1:// 商品
				// An id of 1 or more opens the detail page. Otherwise the find receiver is told to
				// show its product tab ("0"), filtered by parent ids when there are any.
				if (mapping.id > 0) {// 有id 跳转到商品详情页
					Intent intent = new Intent(mContext,
							FindProdDetailsActivity.class);
					intent.putExtra("prod_id_key", mapping.id + "");
					mContext.startActivity(intent);
				} else {
					int[] parentId = mapping.parent_id;
					Intent mIntent = new Intent("csl.find.receive.broadcast");
					mIntent.putExtra("intent.showtype", "0");
					// A null or empty parent array is left out, so the receiver sees no parentId
					// extra at all.
					if (parentId != null && parentId.length > 0) {
						mIntent.putExtra("intent.parentId", parentId);
					}
					mLocalBroadcastManager.sendBroadcast(mIntent);
				}
				break;
			case 2:
				if (mapping.id > 0) {// 有id 跳转到商家详情页
					Intent intent = new Intent(mContext,
							FindShopsDetailsActivity.class);
					intent.putExtra("shop_id", mapping.id + "");
					mContext.startActivity(intent);
				} else {
					int[] parentId = mapping.parent_id;
					Intent mIntent = new Intent("csl.find.receive.broadcast");
					// Same as the product branch, but showtype "1" selects the shop tab.
					mIntent.putExtra("intent.showtype", "1");
					if (parentId != null && parentId.length > 0) {
						mIntent.putExtra("intent.parentId", parentId);
					}
					mLocalBroadcastManager.sendBroadcast(mIntent);
				}
				break;
			}
			break;
		case 1:// 跳转到浏览器，如果为空，或者为[]默认不跳转
			// The literal "[]" is treated like a missing url, so no page opens.
			if (recommendProdEntity.url != null
					&& !recommendProdEntity.url.equals("[]")) {
				mappingJumpTOWeb(mContext, recommendProdEntity.url,
						recommendProdEntity.name);
			}
			break;
		}
	}

	/**
	 * 快捷键mapping 跳转
	 *
	 * @param mContext
	 * @param map
	 *            传递过来的参数类
	 */
	public static void mappingJumpByShortCart(Context mContext,
			AppShortcutEntity.Mapping map) {
		if (map != null) {
			// Nothing happens unless the mapping and its type are non-empty.
			String type = map.getType();
			ArrayList<Integer> parntList = map.getParent_id();
			if (!StringUtils.isEmpty(type)) {
				int detailId = 0;
				// The id is used only when it is all digits. For example, "42" becomes 42, while
				// "" or "a1" stays 0, which jumpToBrower reads as "no detail item".
				if (!TextUtils.isEmpty(map.getId())
						&& TextUtils.isDigitsOnly(map.getId())) {
					detailId = Integer.valueOf(map.getId());
				}
				int[] parent_id = null;
				// Copies the boxed list into an int array. A null or empty list leaves parent_id
				// null, so every "has parents" check in jumpToBrower fails.
				if (parntList != null && parntList.size() > 0) {
					parent_id = new int[parntList.size()];
					for (int i = 0; i < parntList.size(); i++) {
						parent_id[i] = parntList.get(i);
					}
				}
				jumpToBrower(mContext, type, detailId, parent_id);
			}
		}
	}

	/**
	 * 服务mapping 跳转
	 *
	 * @param mContext
	 * @param map
	 *            传递过来的参数类
	 */
	public static void mappingJumpByOS(Context mContext,
			AppServiceEntity.Mapping map) {
		// Same normalisation as mappingJumpByShortCart, applied to a service mapping.
		if (map != null) {
			String type = map.getType();
			ArrayList<Integer> parntList = map.getParent_id();
			if (!StringUtils.isEmpty(type)) {
				int detailId = 0;
				if (!TextUtils.isEmpty(map.getId())
						&& TextUtils.isDigitsOnly(map.getId())) {
					detailId = Integer.valueOf(map.getId());
				}
				int[] parent_id = null;
				if (parntList != null && parntList.size() > 0) {
					parent_id = new int[parntList.size()];
					for (int i = 0; i < parntList.size(); i++) {
						parent_id[i] = parntList.get(i);
					}
				}
				jumpToBrower(mContext, type, detailId, parent_id);
			}
		}
	}
	/**
	 * Same normalisation for an ad mapping, whose parent ids arrive as a List rather than an
	 * ArrayList.
	 */
	public static void mappingJumpByAd(Context mContext,
			AppAdvEntity.Mapping map) {
		if (map != null) {
			String type = map.getType();
			List<Integer> parntList = map.getParent_id();
			if (!StringUtils.isEmpty(type)) {
				int detailId = 0;
				if (!TextUtils.isEmpty(map.getId())
						&& TextUtils.isDigitsOnly(map.getId())) {
					detailId = Integer.valueOf(map.getId());
				}
				int[] parent_id = null;
				if (parntList != null && parntList.size() > 0) {
					parent_id = new int[parntList.size()];
					for (int i = 0; i < parntList.size(); i++) {
						parent_id[i] = parntList.get(i);
					}
				}
				jumpToBrower(mContext, type, detailId, parent_id);
			}
		}
	}
	/**
	 * Types are compared ignoring case, and an unknown type does nothing. detailId is never
	 * negative here, because callers parse only digit strings, so each else branch after the
	 * detailId == 0 tests means detailId > 0.
	 */
	private static void jumpToBrower(Context mContext, String type, int detailId,int... parent_id) {

		Intent intent = new Intent();
		// Mall: a positive id broadcasts a goods-detail jump with the id as a string. Otherwise it
		// broadcasts a find jump on the product tab ("0").
		if (type.equalsIgnoreCase("1")) {// 跳转商城
			if (detailId > 0) {
				intent.setAction("csl.shortcuts.good.detail.jump.broadcast");
				intent.putExtra("intent.detailId", detailId + "");

			} else {
				intent.setAction("csl.shortcuts.find.jump.broadcast");
				intent.putExtra("intent.showtype", "0");
				if (parent_id != null) {
					intent.putExtra("intent.parentId", parent_id);
				}
			}
			LocalBroadcastManager.getInstance(mContext)
					.sendBroadcast(intent);
		} else if (type.equalsIgnoreCase("2")) {// 跳转到发现
			intent.setAction("csl.shortcuts.find.jump.broadcast");
			// Shop: the find action set above is replaced by the shop-detail action when an id
			// exists. For example, detailId 7 sends the shop-detail broadcast with detailId "7"
			// and no showtype.
			if (detailId == 0 && parent_id != null && parent_id.length > 0) {
				intent.putExtra("intent.showtype", "1");
				intent.putExtra("intent.parentId", parent_id);
			} else if ( detailId == 0) {
				intent.putExtra("intent.showtype", "1");
			} else {
				intent.setAction("csl.shortcuts.shop.detail.jump.broadcast");
				intent.putExtra("intent.detailId", detailId + "");
			}
			LocalBroadcastManager.getInstance(mContext)
					.sendBroadcast(intent);
		} else if (type.equalsIgnoreCase("3")) {// 黄页类型
			// Yellow pages: only the first parent id is passed, as a string. For example,
			// parent_id {12, 30} sends "12".
			if (detailId == 0 && parent_id != null && parent_id.length > 0) {
				intent.setClass(mContext, YellowPageMainActivity.class);
				intent.putExtra("intent.parentId", parent_id[0] + "");
			} else if ( detailId == 0 ) {
				intent.setClass(mContext, YellowPageMainActivity.class);
			} else {
				intent.setClass(mContext, YellowPageDetailActivity.class);
				intent.putExtra("intent.detailId", detailId + "");
			}
			mContext.startActivity(intent);
		}else if(type.equalsIgnoreCase("4")){//资讯
			// News follows the same three-way pattern as yellow pages: the first parent id goes to
			// the local list, and an id goes to the detail page.
			if (detailId == 0 && parent_id != null && parent_id.length > 0) {
				intent.setClass(mContext, NewsLocalActivity.class);
				intent.putExtra("intent.parentId", parent_id[0] + "");
			} else if ( detailId == 0) {
				intent.setClass(mContext, NewsLocalActivity.class);
			} else {
				intent.setClass(mContext, NewsdetailsActivity.class);
				intent.putExtra("intent.detailId", detailId + "");
			}
			mContext.startActivity(intent);
		}else if(type.equalsIgnoreCase("5")){//论坛
			// Forum: an id opens the thread and parent ids open the category with the first one.
			// With neither, a broadcast asks a receiver to switch to the forum.
			if(detailId>0){//有id，直接跳转到详情中
				intent.setClass(mContext, ForumDetailActivity.class);
				intent.putExtra("intent.detailId", detailId + "");
				mContext.startActivity(intent);
			}else if ( detailId == 0 && parent_id != null && parent_id.length > 0) {
				intent.setClass(mContext, ForumSortActivity.class);
				intent.putExtra("intent.parentId", parent_id[0] + "");
				mContext.startActivity(intent);
			} else {
				intent.setAction("csl.shortcuts.forum.jump.broadcast");
				LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
			}

		}else if(type.equalsIgnoreCase("6")){//积分商城
			// Points mall detail uses FindProdDetailsActivity with the "intent.detailId" key plus
			// a come_in marker, not the "prod_id_key" used by mappingJumByAdShow.
			if(detailId>0){//有id，直接跳转到详情中
				intent.setClass(mContext, FindProdDetailsActivity.class);
				intent.putExtra("intent.detailId", detailId + "");
				intent.putExtra("come_in", "jifen_come");
				mContext.startActivity(intent);
			}else if ( detailId == 0 && parent_id != null && parent_id.length > 0) {
				intent.setClass(mContext, IntegralShoppingMallActivity.class);
				// showtype is an int 0 here, unlike the string "0" sent in broadcasts, so the
				// reader must fetch it as an int.
				intent.putExtra("intent.showtype", 0);
				intent.putExtra("intent.parentId", parent_id);
				mContext.startActivity(intent);
			}else{
				intent.setClass(mContext, IntegralShoppingMallActivity.class);
				// With no parent ids, the mall still receives an array, a single element holding
				// 0.
				intent.putExtra("intent.parentId", new int[1]);
				mContext.startActivity(intent);
			}
		}else if(type.equalsIgnoreCase("7")){//房产
			// Property: the last two branches both open HouseListActivity, and in the last one
			// parent_id may be null.
			if (detailId > 0) {
				intent.setClass(mContext, HouseDetailActivity.class);
				intent.putExtra("intent.detailId", detailId + "");
				mContext.startActivity(intent);
			} else if (detailId == 0 && parent_id != null && parent_id.length > 0) {
				intent.setClass(mContext, HouseListActivity.class);
				intent.putExtra("intent.parentId", parent_id);
				mContext.startActivity(intent);
			}else{
				intent.setClass(mContext, HouseListActivity.class);
				intent.putExtra("intent.parentId", parent_id);
				mContext.startActivity(intent);
			}
		}else if(type.equalsIgnoreCase("8")){//二手市场

			OLog.d("TAG", "二手市场: "+detailId +" , "+parent_id);
			// Second-hand market: with neither an id nor parent ids, it opens the category list
			// instead of the item list.
			if (detailId > 0) {
				intent.setClass(mContext, UsedDetailActivity.class);
				intent.putExtra("intent.detailId", detailId + "");
				mContext.startActivity(intent);
			} else if (detailId == 0 && parent_id != null && parent_id.length > 0) {
				intent.setClass(mContext, UsedListActivity.class);
				intent.putExtra("intent.parentId", parent_id);
				mContext.startActivity(intent);
			}else{
				intent.setClass(mContext, UsedSortListActivity.class);
				mContext.startActivity(intent);
			}
		}
	}

	/**
	 * Opens the in-app web view with the url, a title and sharing turned on.
	 */
	public static void mappingJumpTOWeb(Context context, String mUrl, String name) {
		Intent mIntent = new Intent(context, WebViewActivity.class);
		mIntent.putExtra("uri_key", mUrl);
		mIntent.putExtra("name", name);
		mIntent.putExtra("shareflag", true);
		context.startActivity(mIntent);
	}

	/**
	 * Broadcasts the network on/off state locally so a receiver listening on the main_network
	 * action can react.
	 */
	public static void sendNetBro(Context context, boolean isOpen) {
		Intent mIntent = new Intent();
		mIntent.setAction("csl.main.receiver.main_network");
		mIntent.putExtra("intent.network", isOpen);
		LocalBroadcastManager.getInstance(context).sendBroadcast(mIntent);
	}
}
