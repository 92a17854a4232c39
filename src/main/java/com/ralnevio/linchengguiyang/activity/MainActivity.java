/*
 * In initWidget the activity puts the home fragment into main_content, registers for the two jump
 * actions, starts the upload service and initialises the IM manager. The receiver stays registered
 * from initWidget until onDestroy, so jump requests are acted on only while this activity exists.
 */
package com.ralnevio.linchengguiyang.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.activity.fragment.IndexHomeFragment;
import com.ralnevio.linchengguiyang.base.BaseActivity;
import com.ralnevio.linchengguiyang.config.Constant;
import com.ralnevio.linchengguiyang.core.im.IMManager;
import com.ralnevio.linchengguiyang.service.UploadImgService;

/**
 * The launcher: shows the home page, starts what the rest of the app needs and opens the detail
 * screens that MappingUtils asks for by local broadcast.
 */
public class MainActivity extends BaseActivity {

	/**
	 * Only the two registered actions reach this receiver, so any action other than the goods one
	 * is the shop one. The id travels under MAPPING_PARAM_DETAIL_ID for goods, but the shop detail
	 * screen gets it under shop_id.
	 */
	private final BroadcastReceiver mJumpReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String id = intent.getStringExtra(Constant.IntentConstant.MAPPING_PARAM_DETAIL_ID);
			if (Constant.BrodCast.MAIN_SHORTCART_GOOD_DETAIL_JUMP_ACTION.equals(intent.getAction())) {
				Intent open = new Intent(context, FindProdDetailsActivity.class);
				open.putExtra(Constant.IntentConstant.MAPPING_PARAM_DETAIL_ID, id);
				startActivity(open);
			} else {
				Intent open = new Intent(context, FindShopsDetailsActivity.class);
				open.putExtra("shop_id", id);
				startActivity(open);
			}
		}
	};

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_main);
	}

	@Override
	public void initWidget() {
		// replace rather than add, so if initWidget runs again on a recreated activity the
		// container holds one new home fragment instead of a second one stacked on the first.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.main_content, new IndexHomeFragment()).commit();
		IntentFilter filter = new IntentFilter(Constant.BrodCast.MAIN_SHORTCART_GOOD_DETAIL_JUMP_ACTION);
		filter.addAction(Constant.BrodCast.MAIN_SHORTCART_SHOP_DETAIL_JUMP_ACTION);
		LocalBroadcastManager.getInstance(this).registerReceiver(mJumpReceiver, filter);
		startService(new Intent(this, UploadImgService.class));
		IMManager.getInstance().init(this);
	}

	@Override
	protected void onDestroy() {
		LocalBroadcastManager.getInstance(this).unregisterReceiver(mJumpReceiver);
		super.onDestroy();
	}
}
