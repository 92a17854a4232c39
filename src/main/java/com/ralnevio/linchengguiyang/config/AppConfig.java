/*
 * Holds fixed settings for the app's network layer: the SOAP endpoint and namespace, site, upload
 * and messaging addresses, public request parameters such as app id, device type and version, and
 * the short operation names for server methods, grouped by feature. Nothing here computes or
 * checks a value; the class only stores them. Most fields are final constants, but
 * PUBLIC_JP_DEVICE_ID, APP_IMG_SERVER and pointUnit are plain statics, so readers get whatever
 * value was last assigned anywhere in the process.
 */
package com.ralnevio.linchengguiyang.config;

public class AppConfig {
	/*--------------接口请求地址配置-------------*/
	public static final String APP_SOAP_URL = "https://www.citysvc.example/openapi/soap/apiserver_1city.php?wsdl";
	/**
	 * XML namespace for SOAP messages, with the same text as APP_WEBSITE_URL and APP_WEBSITE_URI
	 * but kept as its own field; APP_SOAP_URL above points at the service description through its
	 * wsdl query instead.
	 */
	public static final String APP_COMMON_NAMESPACE = "http://www.citysvc.example/";
	public static final String APP_SOAP_URI = "https://www.citysvc.example/";
	public static final String APP_WEBSITE_URL = "http://www.citysvc.example/";
	/**
	 * Same text as APP_WEBSITE_URL; the fields are independent, so editing one leaves the other
	 * unchanged.
	 */
	public static final String APP_WEBSITE_URI = "http://www.citysvc.example/";
	public static final String APP_NAME = "";
	/**
	 * The message action names in Constant.MsgConstant begin with this same package text, written
	 * out as literals rather than built from this field.
	 */
	public static final String APP_PACKAGE_NAME ="com.ralnevio.linchengguiyang";
	/*--------------公共参数配置-------------*/
	public static final String PUBLIC_APPID = "YOUR_APP_ID";
	/**
	 * Not final and empty at start, so code can fill it at run time; unlike PUBLIC_DEVICE_ID
	 * below, it is not a fixed literal.
	 */
	public static String PUBLIC_JP_DEVICE_ID = "";
	/**
	 * A final literal, so it is the same on every install and cannot be changed at run time.
	 */
	public static final String PUBLIC_DEVICE_ID = "1234569";
	/**
	 * Device type as the text "2"; Constant.CLIENT_TYPE holds the same number as an int, and the
	 * two are separate literals that have to be changed together.
	 */
	public static final String PUBLIC_DEVICE_TYPE = "2";
	public static final String PUBLIC_PROVINCEID = "0";
	public static final String PUBLIC_CITYID = "0";
	public static final String PUBLIC_USERID = ""; // 用户id
	/**
	 * Version is a tag with a leading v, held as text, so it is not ordered numerically.
	 */
	public static final String PUBLIC_VERSION = "v2.0";
	public static final String PUBLIC_KEYCODE = "YOUR_KEYCODE";

	/**
	 * Both upload fields hold the same address; they are separate fields, so a change to one does
	 * not carry to the other.
	 */
	public static final String APP_HEADER_UPLOAD_URL = "http://www.citysvc.example/uploadify.php";
	public static final String APP_IMG_UPLOAD_SERVER = "http://www.citysvc.example/uploadify.php";
	/**
	 * Relative path with no scheme or host, so it has to be joined to a base address before use,
	 * and not final, so it can be replaced at run time. Its 71 equals Constant.INDUSTRY_ID but is
	 * written out, so changing that field does not reach this path.
	 */
	public static String APP_IMG_SERVER = "upload/71/share/";

	/** The word shown after a number of points. */
	public static String pointUnit = "积分";

	public static final String App_SHARE_URL = "http://www.appsample.example/SampleDetail.php?id=40";

	/*--------------模块请求接口标识方法常量-------------*/

	public static final String IM_HOST = "citysvc.example";
	/**
	 * IM_HOST is a bare host name with no scheme or path, so it pairs with this port as host and
	 * port rather than forming a URL.
	 */
	public static final int IM_PORT = 8080;
	public static final String APP_WEIXIN_PAY_URL = "http://www.citysvc.example/alipay/notify_url.php";
	/**
	 * Not a full URL but a query fragment: it starts with & and the parameter name and an opening
	 * quote, so it is appended to an existing parameter string. The trailing 71 is a literal, not
	 * read from Constant.INDUSTRY_ID.
	 */
	public static final String APP_ALIPAY_NOTIFICATION_URL = "&notify_url=\"http://citysvc.example/alipay/notify_url_1city/71";
	/* 启动图片 */
	public static final String APP_INDEX_INFO = "getindex";

	/** 注册登陆 */
	public static final String METHOD_REGISTER_INFO = "memberregister";
	/**
	 * Values are operation names for the server, not field names; a field can be renamed freely,
	 * but changing the text changes which operation is named.
	 */
	public static final String METHOD_LOGIN_INFO = "memberlogin";
	public static final String METHOD_SIGN_INFO = "sign";
	public static final String METHOD_PROFILE_QUERY = "memberprofilequery";
	public static final String METHOD_PROFILE_UPDATE = "memberprofilechange";
	public static final String METHOD_REQUEST_MSG_CODE = "requestmsgcode";
	public static final String METHOD_VALIDATE_MSG_CODE = "validatemsgcode";
	public static final String METHOD_RESET_PASSWORD = "resetpassword";
	/** 收藏相关 */
	public static final String METHOD_COLLECT_ADD = "collection";
	public static final String METHOD_COLLECT_FORUM_DELETE = "deletecollection";
	public static final String METHOD_COLLECT_FORUM_LIST = "collectionlist";
	
	/** 报告 */
	public static final String METHOD_REPORT_ADD = "badreport";
	public static final String METHOD_FEEDBACK_ADD = "feedback";
	public static final String METHOD_SHARE = "share";
	/** 版本号 */
	
	public static final String METHOD_VERSION_CHECK = "checkversion";
	// 地址列表
	public static final String METHOD_ADDRESS_LIST = "addresslist";
	public static final String METHOD_ADDRESS_ADD = "addaddress";
	public static final String METHOD_ADDRESS_DELETE = "deleteaddress";
	public static final String METHOD_ADDRESS_UPDATE = "changeaddress";
	// 设置默认地址
	public static final String METHOD_DEFAULT_ADDRESS_SET = "setdefaultaddress";
	// 获取所有地址列表集合接口
	public static final String METHOD_PCD_LIST = "PcdJson";
	// 商城模块
	public static final String SHOP_CAR_ORDER = "ShopCarOrder";
	/**
	 * Operation names here keep mixed case (ShopCarOrder, Upgradeorders) beside all-lower-case
	 * ones; nothing in this class normalises case, so keep each string exactly as written.
	 */
	public static final String COMM_GET_PAY_ACCOUNT = "getpayaccount";
	/**
	 * Same text as METHOD_ORDER_UPDATE; both name one operation, so editing only one of them would
	 * send their callers to two different names.
	 */
	public static final String UPDATE_ORDER_STATUS = "Upgradeorders";
	
	/*************************************************** 个人中心模块 *************************************************************/
	public static final String METHOD_MY_COUNT = "mycount";
	public static final String METHOD_PWD_CHANGE = "changepassword";
	/*************************************************** 个人中心模块 *************************************************************/

	/*************************************************** 论坛模块 *************************************************************/
	public static final String APP_FORUM_LIST = "bbsforumlist";
	/**
	 * Same text as APP_FORUM_LIST above, so the two fields are interchangeable when requesting the
	 * forum list.
	 */
	public static final String METHOD_FORUM_HOTBBS_LIST = "hotbbsforumlist";
	public static final String METHOD_FORUM_LIST = "bbsforumlist";
	public static final String METHOD_FORUM_DETAIL = "bbsforumdetail";
	public static final String METHOD_FORUM_CREATE = "bbsforumcreate";
	public static final String METHOD_FORUM_PUBLISH = "bbsforumpublish";
	public static final String METHOD_FORUM_MY_LIST = "mythreadlist";
	public static final String METHOD_FORUM_MY_DELETE = "deletethread";

	// 版主认管理证接口
	public static final String METHOD_FORUM_APPLY_ADMIN = "moderatorrequest";
	// 版主认管理证接口：查询审核是否通过
	public static final String METHOD_FORUM_APPLY_ADMIN_QUERY = "moderatorquery";
	// 删除帖子接口：拥有该版块版主权限时
	public static final String METHOD_FORUM_ADMIN_DELETE = "admindeletethread";
	// 置帖、加精等管理功能接口 ：拥有该版块版主权限时
	public static final String METHOD_FORUM_ADMIN_CONFIG = "admincfgthread";

	/** 搜索商铺或商品 */
	public static final String METHOD_SEARCH_SHOPORPRO = "searchlist";

	public static final String METHOD_COMMENT_COMMIT = "submitcomments";
	public static final String METHOD_COMMENT_LIST = "commentlist";

	// 小区
	public static final String METHOD_VILLAGE_LIST = "villagelist";
	
	/*************************************************** 论坛模块 *************************************************************/
	/*************************************************** 二手模块 *************************************************************/
	public static final String METHOD_USED_LIST = "usedlist";
	public static final String METHOD_USED_CREATE = "usedcreate";
	public static final String METHOD_USED_DETAIL = "useddetail";
	public static final String METHOD_USED_DELETE = "useddelete";
	/*************************************************** 二手详情发布模块 *************************************************************/

	/*************************************************** 房屋模块 *************************************************************/
	public static final String METHOD_HOUSE_LIST = "houselist";
	public static final String METHOD_HOUSE_CREATE = "housecreate";
	public static final String METHOD_HOUSE_DETAIL = "housedetail";
	public static final String METHOD_HOUSE_DELETE = "housedelete";
	/*************************************************** 房屋模块 *************************************************************/

	/** 通知中心 */
	public static final String METHOD_NOTIFICATION_LIST = "notificationlist";

	/*************************************************** 黄页模块 *************************************************************/
	// 黄页拨打次数提交接口
	public static final String METHOD_YELLOWPAGE_CALL_TOTAL = "submitcallcount";
	/** 黄页-----> 黄页分类列表+详情 */
	public static final String APP_YELLOW_LIST = "yellowlist";
	/** 查询黄页详情的方法请求常量 */
	public static final String METHOD_YELLOWPAGE_DETAIL = "yellowdetail";
	/*************************************************** 黄页模块 *************************************************************/

	public static final String METHOD_COUPON_LIST = "couponlist";
	public static final String METHOD_COUPON_GANT = "couponrequest";
	public static final String METHOD_COUPON_DELETE = "coupondelete";

	/**
	 * Order and cart operation names are capitalised, while ORDER_PRODS_SUBMIT_COMMENT and the
	 * red-packet names are all lower case.
	 */
	public static final String METHOD_ORDER_LIST = "OrderLists";
	public static final String METHOD_ORDER_DELETE = "DelOrder";
	public static final String METHOD_ORDER_UPDATE = "Upgradeorders";
	public static final String ORDER_PRODS_SUBMIT_COMMENT = "prodsubmitcomment";

	public static final String METHOD_SHOP_CART_LIST = "ShopCarList";
	public static final String METHOD_SHOP_CART_GOOD_DEL = "DelShopCar";
	public static final String FIND_SHOP_ADD_ORDER = "AddOrder";

	// 获取二维码
	public static final String ORDER_GET_QRCODE = "createorderqrcode";

	// 发现模块
	public static final String FIND_FIND_LIST = "findlist";
	// 商铺列表接口
	public static final String FIND_SHOP_LIST = "shoplist";
	// 商户产品
	public static final String FIND_PRODUCT_LIST = "prodlist";
	// 产品详情
	public static final String FIND_PRODUCT_DETAIL = "proddetail";
	// 商铺详情
	public static final String FIND_SHOP_DETAIL = "shopdetail";
	// 添加商品到购物车
	public static final String FIND_PRODUCT_ADDCART = "AddShopCar";
	// 产品评论列表
	public static final String FIND_COMMENT_LIST = "prodcommentlist";

	public static final String REDPACKET_GET_OTHRE_LUCK = "luckymoneylist";// 逛一逛列表接口
	public static final String REDPACKET_DETAIL = "luckymoneydetail";// 红包领取详情接口
	public static final String REDPACKET_GET_INDEX = "luckymoneyindex";// 红包首页接口
	public static final String REDPACKET_MY_COUNT = "luckymoneymycount";// 我的红包统计接口
	public static final String REDPACKET_MY_LIST = "luckymoneymylist";// 我的红包列表接口
	public static final String REDPACKET_GET_MONEY_GET = "luckymoneyget";// 领取红包接口
	public static final String REDPACKET_DETAIL_LIST = "luckymoneygetlist";// 领取详情列表接口

}
