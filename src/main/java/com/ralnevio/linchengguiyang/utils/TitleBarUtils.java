/*
 * Builds and configures the title bar for each screen through TitleBarBuilder, and every public
 * method returns a builder on which build() has already been called. Most screen methods delegate
 * to two shared helper families at the end of the class. showCommTitleBar gives a back image plus
 * a plain text title. showCommOperatorTitleBar adds a right-side operator, either as an image
 * resource or as text with a color resource. Each helper creates its builder from the Activity
 * alone or from the Activity plus a caller-supplied RelativeLayout, while a few screens (home,
 * menu list, forum, map) configure the builder inline. Titles come from string resources, literal
 * strings, constants or caller arguments.
 */
package com.ralnevio.linchengguiyang.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.widget.RelativeLayout;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.config.Constant;
import com.ralnevio.linchengguiyang.view.titlebar.TitleBarBuilder;

/**
 * 标题栏唯一工具类
 */
@SuppressLint("ResourceAsColor")
public class TitleBarUtils {
	
	public static final int mDefColor=R.color.csc_public_title_operator_text_selector;
			
	
	/**
	 * Binds the bar to the caller's RelativeLayout instead of the default one, shows only the left
	 * image (a scan drawable rather than the back arrow), and turns on the center action with
	 * SHOW_SEARCH_TEXT. Because of that, the center holds a search-style element carrying the home
	 * title string rather than a plain title. The right side gets an image operator, so all three
	 * areas have their actions enabled here, unlike every shared helper below, which disables the
	 * center action.
	 */
	public static TitleBarBuilder showHomeTitleBar(final Activity act,
			RelativeLayout titlebar) {
		TitleBarBuilder builder = new TitleBarBuilder(act, titlebar);
		builder.enableBackAction(true)
				.showBack(true)
				/**
				 * 设置左边为扫描
				 */
				.setLeftBtnResource(R.drawable.cs_pub_title_scann)
				.setLeftTextColor(R.drawable.public_color_black_green_selector)
				.showLeftOnly(TitleBarBuilder.ShowLeft.SHOW_LEFT_IMAGE)
				.enableCenterAction(true)
				.showTitle(true)
				/**
				 * 设置中部为搜索
				 */
				.setCenterType(TitleBarBuilder.ShowCenter.SHOW_SEARCH_TEXT)
				.setCenterTitle(act.getString(R.string.title_index_home))
				.enableRightAction(true).showOperator(true)
				.setRightOperatorImageResource(R.drawable.cs_pub_title_msg)
				.build();
		return builder;
	}
	
	/**
	 * Issues the same chain of calls, in the same order, as the two-argument showCommTitleBar,
	 * with the title read from a resource. The builder therefore uses the Activity-only
	 * constructor and ends up with a back image, a plain text title and no right operator.
	 */
	public static TitleBarBuilder showMenuListBar(
			Activity act) {
		TitleBarBuilder builder = new TitleBarBuilder(act);
		builder
				.showBack(true)
				.showTitle(true)
				.showLeftOnly(TitleBarBuilder.ShowLeft.SHOW_LEFT_IMAGE)
				.enableBackAction(true)
				.setLeftBtnResource(R.drawable.cs_pub_base_back)
				.enableCenterAction(false).showTitle(true)
				.setCenterType(TitleBarBuilder.ShowCenter.ONLY_TEXT)
				.setCenterTitle(
						act.getResources().getString(R.string.title_menu_list))
				.build();
		return builder;
	}
	public static TitleBarBuilder showMyUsedTitleBar(
			Activity act) {
		// The second-hand screens pass literal Chinese titles instead of string resources, so
		// these titles are not localized.
		return showCommTitleBar(act, "我的二手");
	}
	public static TitleBarBuilder showUsedSortListTitleBar(
			Activity act) {
		// Uses the image-operator overload. The int is a drawable id shown on the right with the
		// right action enabled, not a text color.
		return showCommOperatorTitleBar(act, "二手市场",R.drawable.cs_forum_sort_publish);
	}
	/**
	 * 二手详情
	 * @param act
	 * @return
	 */
	public static TitleBarBuilder showUsedDetailTitleBar(
			Activity act) {
		return showCommOperatorTitleBar(act, "二手详情",R.drawable.cs_forum_detail_share);
	}
	
	public static TitleBarBuilder showUsedChooseDisstritTitleBar(
			Activity act) {
		return showCommTitleBar(act, "区县选择");
	}
	public static TitleBarBuilder showUsedChooseNewOrOldTitleBar(
			Activity act) {
		return showCommTitleBar(act, "新旧程度");
	}
	public static TitleBarBuilder showUsedChooseTypeTitleBar(
			Activity act) {
		return showCommTitleBar(act, "分类选择");
	}
	
	//租房

	public static TitleBarBuilder showMyHouseTitleBar(
			Activity act) {
		return showCommTitleBar(act, "我的租房");
	}
	public static TitleBarBuilder showHouseListTitleBar(
			Activity act) {
		// Same image-operator layout as the second-hand list screen, with the same drawable on the
		// right.
		return showCommOperatorTitleBar(act, "租房信息",R.drawable.cs_forum_sort_publish);
	}
	public static TitleBarBuilder showHousePublishTitleBar(
			Activity act) {
		// The four-argument overload takes the operator as text ("发布") plus a color selector id.
		// It forwards with a null layout, so the bar is built on the Activity's default title
		// layout.
		return showCommOperatorTitleBar(act, "信息发布", "发布", R.color.csc_public_title_operator_text_selector);
	}
	public static TitleBarBuilder showHouseVillageTitleBar(
			Activity act) {
		return showCommTitleBar(act, "小区");
	}
	public static TitleBarBuilder showHouseOrientaionTitleBar(
			Activity act) {
		return showCommTitleBar(act, "朝向");
	}
	public static TitleBarBuilder showHouseRenovationTitleBar(
			Activity act) {
		return showCommTitleBar(act, "装修类型");
	}
	
	//论坛
	public static TitleBarBuilder showForumTitleBar(
			Activity act,RelativeLayout mTitleLay) {
		// Builds on the caller's layout, swaps the back arrow for a slide-menu image, and sets the
		// center title to an empty string. No right operator is configured here.
		TitleBarBuilder builder = new TitleBarBuilder(act,mTitleLay);
		builder.showBack(true)
				.showTitle(true)
				/**
				 * 设置为左边为侧滑栏
				 */.showLeftOnly(TitleBarBuilder.ShowLeft.SHOW_LEFT_IMAGE)
				.enableBackAction(true)
				.setLeftBtnResource(R.drawable.cs_forum_slidemenu)
				.enableCenterAction(false).showTitle(true)
				.setCenterType(TitleBarBuilder.ShowCenter.ONLY_TEXT)
				.setCenterTitle("").build();
		return builder;
	}
	/**
	 * 帖子发布
	 * @param act
	 * @return
	 */
	public static TitleBarBuilder showForumPublishTitleBar(
			Activity act) {
		return showCommOperatorTitleBar(act, "发帖内容", "确定", R.color.csc_public_title_operator_text_selector);
	}
	/**
	 * 申请吧主
	 * @param act
	 * @return
	 */
	public static TitleBarBuilder showForumApplyTitleBar(
			Activity act) {
		// Text-operator bar whose operator color is csc_forum_text_selector rather than the common
		// title operator selector used by the other text-operator screens.
		return showCommOperatorTitleBar(act, act.getString(R.string.title_forum_apply), act.getString(R.string.opeartor_save), R.color.csc_forum_text_selector);
	}
	public static TitleBarBuilder showMyForumTitleBar(
			Activity act) {
		return showCommTitleBar(act, act.getString(R.string.title_my_forum_index));
	}
	public static TitleBarBuilder showMyReplyForumTitleBar(
			Activity act) {
		return showCommTitleBar(act, act.getString(R.string.title_my_forum_reply_forum));
	}
	public static TitleBarBuilder showMyCollectionForumTitleBar(
			Activity act) {
		return showCommTitleBar(act, act.getString(R.string.title_my_forum_collect));
	}
	public static TitleBarBuilder showAdminForumTitleBar(
			Activity act) {
		// The right text opens record management. Both the title and the operator label come from
		// string resources.
		return showCommOperatorTitleBar(act, act.getString(R.string.title_admin_forum), act.getString(R.string.opeartor_record_manager), R.color.csc_public_title_operator_text_selector);
	}
	/**
	 * 登陆
	 * @param act
	 * @return
	 */
	public static TitleBarBuilder showLoginTitleBar(
			Activity act) {
		// On the login screen the right-side text operator carries the register label, so the
		// right action leads away from login.
		return showCommOperatorTitleBar(act, act.getString(R.string.title_login),
				act.getString(R.string.opeartor_register),R.color.csc_public_title_operator_text_selector);
	}
	/**
	 * 注册
	 * @param act
	 * @return
	 */
	public static TitleBarBuilder showRegisterTitleBar(
			Activity act) {
		return showCommTitleBar(act, act.getString(R.string.title_register));
	}
	/**
	 * 重置密码
	 * @param act
	 * @return
	 */
	public static TitleBarBuilder showForgetPassChangeTitleBar(
			Activity act) {
		return showCommOperatorTitleBar(act, act.getString(R.string.title_forget_change),act.getString(R.string.opeartor_ok) ,R.color.csc_public_title_operator_text_selector);
	}
	/**
	 * 忘记密码
	 * @param act
	 * @return
	 */
	public static TitleBarBuilder showForgetPassWordTitleBar(
			Activity act) {
		return showCommOperatorTitleBar(act, act.getString(R.string.title_forget),act.getString(R.string.opeartor_forget) , R.color.csc_public_title_operator_text_selector);
	}
	
	/**
	 * 更多
	 * 
	 * @param act
	 * @return
	 */
	public static TitleBarBuilder showMoreTitleBar(
			Activity act) {
		return showCommTitleBar(act, act.getString(R.string.title_more));
	}
	/**
	 * 收藏
	 * 
	 * @param act
	 * @return
	 */
	public static TitleBarBuilder showCollectTitleBar(
			Activity act) {
		return showCommTitleBar(act, act.getString(R.string.title_mine_collect));
	}

	/**
	 * 地图
	 * 
	 * @param act
	 * @return
	 */
	public static TitleBarBuilder showMapTitleBar(
			Activity act) {
		TitleBarBuilder builder = new TitleBarBuilder(act);
		builder
				.showBack(true)
				.showTitle(true)
				.showLeftOnly(TitleBarBuilder.ShowLeft.SHOW_LEFT_IMAGE)
				.enableBackAction(true)
				.setLeftBtnResource(R.drawable.cs_pub_base_back)
				.enableCenterAction(false).showTitle(true)
				.setCenterType(TitleBarBuilder.ShowCenter.ONLY_TEXT)
				.setCenterTitle(act.getString(R.string.title_location))
				.enableRightAction(true)
				.showOperator(true)
				.setRightOperatorImageResource(R.drawable.cs_about_intent)
				.build();
		return builder;
	}

	/**
	 * 通知
	 * 
	 * @param act
	 * @return
	 */
	public static TitleBarBuilder showNotificationTitleBar(
			Activity act) {
		return showCommTitleBar(act, act.getString(R.string.title_more_notification));
	}
	
	/**
	 * 资讯主页
	 * 
	 * @param act
	 * @return
	 */
	public static TitleBarBuilder showNewsTitleBar(
			Activity act) {
		return showCommTitleBar(act, act.getString(R.string.title_news_index));
	}
	/**
	 * 资讯详情
	 * 
	 * @param act
	 * @return
	 */
	public static TitleBarBuilder showNewsDetilsTitleBar(
			Activity act,RelativeLayout titleBarLay) {
		// Uses the layout overload, so the caller's RelativeLayout is passed straight to
		// TitleBarBuilder instead of the default title layout.
		return showCommTitleBar(act,titleBarLay, act.getString(R.string.title_news_detail));
	}
	/**
	 * 关于我们
	 * 
	 * @param act
	 * @return
	 */
	public static TitleBarBuilder showAboutUsTitleBar(
			Activity act) {
		return showCommTitleBar(act, act.getString(R.string.title_about_us));
	}
	
	/**
	 * 搜索
	 * 
	 * @param act
	 * @return
	 */
	public static TitleBarBuilder showSearchTitleBar(
			Activity act) {
		return showCommTitleBar(act, act.getString(R.string.title_search));
	}
	/**
	 * 抢购商品详情
	 * 
	 * @param act
	 * @return
	 */
	public static TitleBarBuilder showPanicByuyProductTitleBar(
			Activity act) {
		return showCommTitleBar(act, act.getString(R.string.title_panic_byuy_product));
	}
	
	/**
	 * 推荐网点
	 * 
	 * @param act
	 * @return
	 */
	public static TitleBarBuilder showRecommendShopTitleBar(
			Activity act) {
		return showCommTitleBar(act, act.getString(R.string.title_recommend_shop));
	}
	
	/**
	 * 收货地址管理
	 * 
	 * @param act
	 * @return
	 */
	public static TitleBarBuilder showAddressManagerTitleBar(
			Activity act) {
		return showCommTitleBar(act, act.getString(R.string.title_address_manager));
	}
	/**
	 * 二级页面公用设计返回标题
	 * 
	 * @param act
	 * @return
	 */
	public static TitleBarBuilder showWebViewTitleBar(
			Activity act,RelativeLayout titleBar,String title) {
		// Pure pass-through to showCommTitleBar with the caller's layout and title. The result is
		// identical to calling that helper directly.
		return showCommTitleBar(act,titleBar, title);
	}
	
	
	/**
	 * 选择支付
	 * 
	 * @param act
	 * @return
	 */
	public static TitleBarBuilder showOrderOkTitleBar(
			Activity act,RelativeLayout titleBar,String title) {
		// Same pass-through as showWebViewTitleBar. Only the method name differs.
		return showCommTitleBar(act,titleBar, title);
	}
	/**
	 * 举报
	 * 
	 * @param act
	 * @return
	 */
	public static TitleBarBuilder showReportTitleBar(
			Activity act) {
		// The image-operator overload is given css_submit_btn, so the submit control appears as a
		// right-side image rather than text.
		return showCommOperatorTitleBar(act, act.getString(R.string.title_report),
				 R.drawable.css_submit_btn);
	}
	
	public static TitleBarBuilder showFeedBackTitleBar(
			Activity act) {
		// Same submit-image operator as the report screen, with the feedback title.
		return showCommOperatorTitleBar(act, act.getString(R.string.title_feedback),
				R.drawable.css_submit_btn);
	}
	/**
	 * 个人信息
	 */
	public static TitleBarBuilder showUserInfoTitleBar(
			Activity act) {
		return showCommOperatorTitleBar(act, act.getString(R.string.title_person_info),
				act.getString(R.string.opeartor_save),
				R.color.csc_public_title_operator_text_selector);
	}
	/**
	 * 图片选择
	 * @param act
	 * @param titleName
	 * @return
	 */
	public static TitleBarBuilder showSelectPicTitleBar(
			Activity act,RelativeLayout titleLay,String titleName,String operator) {
		// An empty title picks the plain bar with the default picture-select title and ignores
		// operator. For example, titleName "" gives a back button and the resource title only. Any
		// non-empty titleName instead builds a text-operator bar on titleLay with that title and
		// the operator text. Both branches use the caller's layout.
		return StringUtils.isEmpty(titleName)?
				showCommTitleBar(act,titleLay, act.getString(R.string.title_pic_select)):
				showCommOperatorTitleBar(act,titleLay, titleName,operator,
				R.color.csc_public_title_operator_text_selector);
	}
	
	/**
	 * 地址添加
	 */
	public static TitleBarBuilder showAddressAddTitleBar(
			Activity act) {
		return showCommOperatorTitleBar(act, act.getString(R.string.title_address_add),
				act.getString(R.string.opeartor_save),
				R.color.csc_public_title_operator_text_selector);
	}
	
	/**
	 * 手机号码设置
	 * @param act
	 * @return
	 */
	public static TitleBarBuilder showPhoneSettingTitleBar(
			Activity act,String titleName) {
		TitleBarBuilder titleBar = showCommOperatorTitleBar(act, titleName,
				act.getString(R.string.opeartor_ok),
				R.color.csc_public_title_operator_text_selector);
		// Called on the builder after the helper has run build(), so the returned builder keeps
		// the "ok" operator text but has its right action flag turned off.
		titleBar.enableRightAction(false);
		return titleBar;
	}
	/**
	 * 设置个性签名
	 * @param act
	 * @return
	 */
	public static TitleBarBuilder showSignSettingTitleBar(
			Activity act) {
		TitleBarBuilder titleBar = showCommOperatorTitleBar(act, act.getString(R.string.title_person_sign),
				act.getString(R.string.opeartor_ok),
				R.color.csc_public_title_operator_text_selector);
		// Same post-build disabling of the right action as the phone setting bar, with the
		// signature title.
		titleBar.enableRightAction(false);
		return titleBar;
	}
	/**
	 * 修改生日
	 * @param act
	 * @return
	 */
	public static TitleBarBuilder showBirthdayTitleBar(
			Activity act) {
		return showCommTitleBar(act, act.getString(R.string.title_person_birthday));
	}
	/**
	 * 修改性别
	 * @param act
	 * @return
	 */
	public static TitleBarBuilder showSexSelectedTitleBar(
			Activity act) {
		return showCommTitleBar(act, act.getString(R.string.title_person_sex));
	}
	/**
	 * 更新密码
	 * @param act
	 * @return
	 */
	public static TitleBarBuilder showUpdatePwdTitleBar(
			Activity act) {
		return showCommTitleBar(act, act.getString(R.string.title_person_pwd_update));
	}
	/**
	 * 城市选择
	 * @param act
	 * @param title
	 * @return
	 */
	public static TitleBarBuilder showCitysTitleBar(
			Activity act,String title) {
		// The title comes straight from the caller rather than from a resource, so whatever string
		// the caller passes is shown unchanged.
		return showCommTitleBar(act, title);
	}
	/**
	 * 订单选择商品属性名称
	 * @param act
	 * @param mTitleContent
	 * @return
	 */
	public static TitleBarBuilder showOrderTitleBar(
			Activity act,String mTitleContent) {
		return showCommTitleBar(act, mTitleContent);
	}
	/**
	 * 优惠劵
	 * @param act
	 * @return
	 */
	public static TitleBarBuilder showCouponTitleBar(
			Activity act) {
		return showCommTitleBar(act, act.getString(R.string.title_mine_coupon));
	}
		
	/**
	 * 分类节点
	 * 
	 * @param act
	 * @return
	 */
	public static TitleBarBuilder showYellowPageCategoryTitleBar(
			Activity act) {
		return showCommOperatorTitleBar(act, act.getString(R.string.title_yellow_page_index), R.drawable.cs_yellowpage_item);
	}
	/**
	 * 全部评论
	 * @param act
	 * @return
	 */
	public static TitleBarBuilder showAllCommentsTitleBar(
			Activity act) {
		return showCommTitleBar(act, act.getString(R.string.title_yellow_page_all_comments));
	}
	
	/**
	 * 购物车
	 * @param act
	 * @return
	 */
	public static TitleBarBuilder showCartTitleBar(
			Activity act) {
		return showCommTitleBar(act, act.getString(R.string.title_shop_cart));
	}

	
	/**
	 * 商品介绍
	 * 
	 * @param act
	 * @return
	 */
	public static TitleBarBuilder showProdIntroduceTitleBar(
			Activity act) {
		return showCommTitleBar(act, act.getString(R.string.title_good_detail));
	}

	
	/**
	 * 二维码
	 * 
	 * @param act
	 * @return
	 */
	public static TitleBarBuilder showQRCordTitleBar(
			Activity act) {
		return showCommTitleBar(act, act.getString(R.string.title_qrcord_bar));
	}
	
	/**
	 * 商品详情
	 * 
	 * @param act
	 * @return
	 */
	public static TitleBarBuilder showProdGraphicDetailsTitleBar(
			Activity act) {
		return showCommTitleBar(act, act.getString(R.string.title_prod_graphic_details));
	}
	/**
	 * 全部评论
	 * 
	 * @param act
	 * @return
	 */
	public static TitleBarBuilder showProdCommentListTitleBar(
			Activity act) {
		return showCommTitleBar(act,  "全部评论");
	}
	
	/**
	 * 积分商城列表
	 * 
	 * @param act
	 * @return
	 */
	public static TitleBarBuilder shoIntegralShoppingMallTitleBar(
			Activity act) {
		// The title is assembled at runtime by appending "商城" to the label constant
		// Constant.TypeLable.TYPE_LABLE_JIFEN.
		return showCommTitleBar(act, Constant.TypeLable.TYPE_LABLE_JIFEN+"商城");
	}
	/**
	 * 返回按钮、文字标题和右侧图片操作按钮的标题栏
	 * 
	 * @param act
	 */
	public static TitleBarBuilder showCommOperatorTitleBar(
			Activity act,String title,int operator) {
		// Common layout with an image operator. Back image on the left, the center action disabled
		// with ONLY_TEXT, and the right action enabled showing the drawable given as operator. The
		// builder always uses the Activity-only constructor.
		final TitleBarBuilder builder = new TitleBarBuilder(act);
		builder.showBack(true)
				.showTitle(true)
				.showLeftOnly(TitleBarBuilder.ShowLeft.SHOW_LEFT_IMAGE)
				.enableBackAction(true)
				.setLeftBtnResource(R.drawable.cs_pub_base_back)
				.enableCenterAction(false)
				.showTitle(true)
				.setCenterType(TitleBarBuilder.ShowCenter.ONLY_TEXT)
				.setCenterTitle(title)
				.enableRightAction(true)
				.showOperator(true)
				.setRightOperatorImageResource(operator)
				.build();
		return builder;
	}
	
	public static  TitleBarBuilder showCommOperatorTitleBar(
			Activity act,String title,String operatorText,int operator){
		// Delegates with a null layout, which makes the five-argument overload fall back to the
		// Activity-only constructor.
		return showCommOperatorTitleBar(act, null, title, operatorText, operator);
	}
	
	/**
	 * 返回按钮、文字标题和右侧文字操作按钮的标题栏，titleLay为空时使用默认布局
	 * 
	 * @param act
	 */
	public static TitleBarBuilder showCommOperatorTitleBar(
			Activity act,RelativeLayout titleLay,String title,String operatorText,int operator) {
		// The constructor depends on titleLay. Null keeps the default title layout found through
		// the Activity, while a non-null value binds the bar to that layout, as
		// showSelectPicTitleBar does.
		TitleBarBuilder builder;
		if (titleLay==null) {
		builder = new TitleBarBuilder(act);
		}else {
		builder = new TitleBarBuilder(act,titleLay);
		}
		// Back image on the left, a plain text center with its action disabled, and right-side
		// text from operatorText. The int named operator is passed to setRightTextColor, so
		// callers supply a color selector id here, not a drawable.
		builder.showBack(true)
				.showTitle(true)
				.showLeftOnly(TitleBarBuilder.ShowLeft.SHOW_LEFT_IMAGE)
				.enableBackAction(true)
				.setLeftBtnResource(R.drawable.cs_pub_base_back)
				.enableCenterAction(false)
				.showTitle(true)
				.setCenterType(TitleBarBuilder.ShowCenter.ONLY_TEXT)
				.setCenterTitle(title)
				.enableRightAction(true)
				.showOperator(true)
				.setUseRightTitle(operatorText)
				.setRightTextColor(operator)
				.build();
		return builder;
	}
	
	/**
	 * 只有返回按钮和文字标题的标题栏
	 * 
	 * @param act
	 */
	public static TitleBarBuilder showCommTitleBar(
			Activity act,String title) {
		// The bare shared bar: back image, non-clickable text title, and no right operator because
		// enableRightAction and showOperator are never called. Most screen methods in this class
		// end up here.
		TitleBarBuilder builder = new TitleBarBuilder(act);
		builder.showBack(true)
				.showTitle(true)
				.showLeftOnly(TitleBarBuilder.ShowLeft.SHOW_LEFT_IMAGE)
				.enableBackAction(true)
				.setLeftBtnResource(R.drawable.cs_pub_base_back)
				.enableCenterAction(false)
				.showTitle(true)
				.setCenterType(TitleBarBuilder.ShowCenter.ONLY_TEXT)
				.setCenterTitle(title)
				.build();
		return builder;
	}
	public static TitleBarBuilder showCommTitleBar(
			Activity act,RelativeLayout titleBar,String title) {
		// Unlike the five-argument operator overload, this one hands titleBar to the two-argument
		// constructor without checking for null. The configuration calls that follow are identical
		// to the Activity-only version.
		TitleBarBuilder builder = new TitleBarBuilder(act,titleBar);
		builder.showBack(true)
				.showTitle(true)
				.showLeftOnly(TitleBarBuilder.ShowLeft.SHOW_LEFT_IMAGE)
				.enableBackAction(true)
				.setLeftBtnResource(R.drawable.cs_pub_base_back)
				.enableCenterAction(false)
				.showTitle(true)
				.setCenterType(TitleBarBuilder.ShowCenter.ONLY_TEXT)
				.setCenterTitle(title)
				.build();
		return builder;
	}
}
