/*
 * Shows a one-key share panel filled with a title, text, link and one image, through a lazily
 * created singleton. When a share completes on any platform except WechatFavorite, it reports the
 * share to the server through CommonRequestHelper.share and passes the singleton's mHandler. The
 * server's answer comes back to that handler, which toasts either the points gained or the
 * returned text. Error and cancel results are only toasted.
 */
package com.ralnevio.linchengguiyang.utils;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.base.BaseActivity;
import com.ralnevio.linchengguiyang.base.BaseApplication;
import com.ralnevio.linchengguiyang.config.Constant;
import com.ralnevio.linchengguiyang.core.ui.ViewInject;
import com.ralnevio.linchengguiyang.data.helper.CommonRequestHelper;
import com.ralnevio.linchengguiyang.data.helper.NetStatus;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分享的工具类
 */
public class ShareUtils {
	/**
	 * Holds the single instance created by getInstance, so one mHandler serves every share.
	 */
	private static ShareUtils shareUtils;
	private BaseActivity mBaseActivity;
	private PlatformActionListener listener;

	/**
	 * Built without a Looper argument, so it runs on the looper of the thread that first calls
	 * getInstance. Only what == 1 is handled, and its obj is cast to NetStatus.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				NetStatus netStatus = (NetStatus) msg.obj;
				// On "500" the response's "msg" field is itself a JSON string, and its add_jifen
				// points count is shown only when above zero; a missing count or a malformed
				// answer shows nothing.
				if ("500".equals(netStatus.info)) {
					JSONObject json = new JSONObject();
					try {
						json = new JSONObject(new JSONObject(netStatus.json).optString("msg"));
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// optString gives "" when the key is absent and optInt gives 0, so the toast
					// appears only for a positive count. For example, {"add_jifen":"5"} shows 5.
					String jifen=json.optString("add_jifen");
					if(json.optInt("add_jifen")>0){
						ViewInject.toast("分享成功，获得"+jifen+"个"+Constant.TypeLable.TYPE_LABLE_JIFEN);
					}
				} else {
					ViewInject.toast(netStatus.object.toString());
				}
				break;
			}
		}

	};

	/**
	 * Synchronized so that two threads making the first call at the same time cannot create two
	 * instances.
	 */
	public static synchronized ShareUtils getInstance() {
		if (shareUtils == null) {
			shareUtils = new ShareUtils();
		}
		return shareUtils;
	}

	public void setCallBackListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	/**
	 * Shares using the first URL of imgUrlList as the image. shareType, userId and shareId are not
	 * shown in the panel; they are sent to the server only after a successful share.
	 */
	public void showImgShare(final BaseActivity context, String title, String content,
			List<String> imgUrlList, final int shareType,final String userId,final String shareId,String shareUrl) {
		OnekeyShare oks = new OnekeyShare();
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();

		// title标题
		oks.setTitle(title);
		// titleUrl标题链接
		oks.setTitleUrl(shareUrl);
		// text是分享文本
		oks.setText(content);
		// url是分享链接
		oks.setUrl(shareUrl);
		// comment是分享的评论
		oks.setComment("我是测试评论文本");
		// site是分享此内容的网站名称
		oks.setSite(context.getString(R.string.app_name));
		// siteUrl是分享此内容的网站地址
		oks.setSiteUrl("http://sharesdk.cn");
		// With three URLs only the first is shared. A null or empty list falls back to the logo
		// from the application's home result, which must already be loaded.
		if (null != imgUrlList && imgUrlList.size() > 0) {
			oks.setImageUrl(imgUrlList.get(0));
		} else {
			String defaultImgUrl = BaseApplication.getInstance()
					.getHomeResult().getAbout().getLogoImageUrl();
			oks.setImageUrl(defaultImgUrl);
		}

		oks.show(context);
		// Each call installs a fresh callback that captures its own context and share identifiers.
		oks.setCallback(new PlatformActionListener() {
			
			@Override
			public void onError(Platform platform, int i, Throwable throwable) {
				Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
			}
			
			@Override
			public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
				//添加积分处理
				 if(!platform.getName().equals("WechatFavorite")){
					 // Reports the completed share so the server can award points. The outcome is
					 // delivered to mHandler rather than returned here.
					 CommonRequestHelper.share(context, userId, shareType, shareId, mHandler);
				 }
			}
			
			@Override
			public void onCancel(Platform platform, int i) {
				ViewInject.toast(context,"取消分享！");
			}
		});
	}
	
	/**
	 * Does the same as the list overload, but takes a single image URL. A null or empty string
	 * falls back to the same application logo.
	 */
	public void showImgShare(final BaseActivity context, String title, String content,
			String imgUrl, final int shareType,final String userId,final String shareId,String shareUrl) {
		OnekeyShare oks = new OnekeyShare();
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();

		// title标题
		oks.setTitle(title);
		// titleUrl标题链接
		oks.setTitleUrl(shareUrl);
		// text是分享文本
		oks.setText(content);
		// url是分享链接
		oks.setUrl(shareUrl);
		// comment是分享的评论
		oks.setComment("我是测试评论文本");
		// site是分享此内容的网站名称
		oks.setSite(context.getString(R.string.app_name));
		// siteUrl是分享此内容的网站地址
		oks.setSiteUrl("http://sharesdk.cn");
		if (null != imgUrl && imgUrl.length() > 0) {
			oks.setImageUrl(imgUrl);
		} else {
			String defaultImgUrl = BaseApplication.getInstance()
					.getHomeResult().getAbout().getLogoImageUrl();
			oks.setImageUrl(defaultImgUrl);
		}

		oks.show(context);
		oks.setCallback(new PlatformActionListener() {
			
			@Override
			public void onError(Platform platform, int i, Throwable throwable) {
				Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
			}
			
			@Override
			public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
				//添加积分处理
				 if(!platform.getName().equals("WechatFavorite")){
					 // Uses the same points reporting as the list overload, including the
					 // WechatFavorite exclusion.
					 CommonRequestHelper.share(context, userId, shareType, shareId, mHandler);
				 }
			}
			
			@Override
			public void onCancel(Platform platform, int i) {
				ViewInject.toast(context,"取消分享！");
			}
		});
	}
}
