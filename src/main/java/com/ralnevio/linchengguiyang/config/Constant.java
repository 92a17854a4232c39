/*
 * Collects the app's shared keys and codes into nested static classes by use: activity result
 * codes, broadcast actions, handler message codes, intent, map and request parameter keys, paging
 * size and request outcomes, in-memory cache keys, message ids and actions, storage paths,
 * per-request response codes and shared-preference keys. INDUSTRY_ID, sdataTime, the two Location
 * coordinates, TakePhotoImages.SELECTED_IMAGS and TypeLable.TYPE_LABLE_JIFEN are plain statics
 * shared across the process, so each reader sees whatever was last written; every other member is
 * final. The same int can appear in more than one set (0x101 is both a result code and a
 * request-success code), so each set is read on its own.
 */
package com.ralnevio.linchengguiyang.config;

/**
 * Final with only static members; each nested class is static too, reached as Constant.Name.FIELD
 * without creating anything.
 */
public final class Constant {

    
	/**
	 * Not final, so it can change at run time; AppConfig writes the same 71 as a literal in its
	 * image path and Alipay fragment, and those do not follow such a change.
	 */
	public static  int INDUSTRY_ID = 71;
    //最后存储时间
    public static long sdataTime = 0L;
    /** The client type the IM join names: Android, as AppConfig.PUBLIC_DEVICE_TYPE. */
    public static final int CLIENT_TYPE = 2;
   

    /**
     * [页面返回结果码]
     */
    public static final class ActivityResult {
        /**
         * Custom result codes 0x101 to 0x104 (257 to 260), distinct from each other and from
         * Android's RESULT_OK (-1) and RESULT_CANCELED (0), so a receiver can tell which result
         * came back.
         */
        public static final int RESULT_COUPON_CODE = 0x101;
        public static final int RESULT_ADDRESS_BY_SELF_CODE = 0x102;
        public static final int RESULT_ADDRESS_BY_ORDER_CODE = 0x103;
        public static final int RESULT_ADDRESS_UPDATE_CODE = 0x104;
    }

    /**
     * [消息广播]
     */
    public static final class BrodCast {
        /**
         * 消息接收广播
         */
        public static final String FIND_RECEIVE_ACTION = "csl.find.receive.broadcast";
        /**
         * 发现页刷新店铺和商品Tab
         */
        public static final String FIND_SHOPEANDPRO_ACTION = "csl.find.shopandpro.receive.broadcast";
        /**
         * 网络改变广播
         */
        public static final String MAIN_NETWORK = "csl.main.receiver.main_network";
        /**
         * 跳转到发现模块的广播
         */
        public static final String MAIN_SHORTCART_FIND_JUMP_ACTION = "csl.shortcuts.find.jump.broadcast";
        /**
         * 跳转到我的模块的广播
         */
        public static final String MAIN_SHORTCART_MINE_JUMP_ACTION = "csl.shortcuts.mine.jump.broadcast";
        /**
         * 我的页面-用户登录状态变更的广播
         */
        public static final String MINE_REFRESH_USER_ACTION = "csl.loginchangstate.broadcast";
        
        /**
         * 跳转到论坛模块的广播
         */
        public static final String MAIN_SHORTCART_FORUM_JUMP_ACTION = "csl.shortcuts.forum.jump.broadcast";
        
        /**
         * 跳转到发现门店的广播
         */
        public static final String MAIN_SHORTCART_SHOP_DETAIL_JUMP_ACTION = "csl.shortcuts.shop.detail.jump.broadcast";
        
        /**
         * 跳转到发现商品详情的广播
         */
        public static final String MAIN_SHORTCART_GOOD_DETAIL_JUMP_ACTION = "csl.shortcuts.good.detail.jump.broadcast";
        
        /**
         * 跳转到首页的广播
         */
        public static final String MAIN_SHORTCART_HOME_JUMP_ACTION = "csl.shortcuts.home.jump.broadcast";
        
        /**
         * 订单支付状态刷新的广播
         */
        public static final String ORDER_IS_PAY_ACTION = "csl.order.pay.refresh.action";

        /**
         * 订单评价状态刷新的广播
         */
        public static final String ORDER_IS_DISCUSS_ACTION = "csl.order.discuss.refresh.action";
       
    }

    /**
     * [从服务器获取数据状态]
     */
    public static final class HandlerConstant {

        /**
         * 开始获取网络成功后的数据
         */
        public static final int NET_GET_DATA_FOR_REMOTE_SUCCESS = 0x01;
        /**
         * 获取网络失败后的数据
         */
        public static final int NET_GET_DATA_FOR_REMOTE_FAILURE = 0x02;
        /**
         * 列表刷新
         */
        public static final int LIST_REFRESH = 0x1001;

    }

    /**
     * 地理位置
     */
    public static final class Location {
		
        /**
         * Both coordinates start at 0.0 and are written at run time; until then readers get 0.0,
         * itself a valid coordinate, so the value alone does not show whether a position has been
         * set.
         */
        public static double LBS_LATITUDE = 0.0D;
        public static double LBS_LONGITUDE = 0.0D;
    }

    /**
     * [Intent跳转参数key]
     */
    public static final class IntentConstant {

        /**
         * Intent extra keys share an intent. prefix except INTENT_USER_PHONE_KEY; sender and
         * receiver must use the same constant, since an extra is found only by its exact key.
         */
        public static final String IS_SHOW_NETWORK = "intent.network";

        public static final String MAPPING_JUMP_TYPE_TO_BACK = "intent.jumptoback";

        public static final String MAPPING_PARAM_SHOWTYPE = "intent.showtype";

        // 黄页跳转参数
        public static final String MAPPING_PARAM_PARENT_ID = "intent.parentId";
        public static final String MAPPING_PARAM_DETAIL_ID = "intent.detailId";
        
        public static final String INTENT_USER_PHONE_KEY = "INTENT_USER_PHONE_KEY";
    }

    /**
     * 地图参数key
     */
    public static final class Map {
        /**
         * Map keys carry a csl.map. prefix like the csl. broadcast actions; keys put in one Bundle
         * must differ, as a second put under the same key replaces the first.
         */
        public static final String MAP_LAT = "csl.map.lat";
        public static final String MAP_LNG = "csl.map.lng";
        public static final String MAP_LBS = "csl.map.lbs";
    }

    /** [请求参数常量]
     *
     */
    public static final class RequestParamConstant {

        /** 接口方法参数 */
        public static final String METHOD_KEY = "operate";
        /** 用户id */
        public static final String USER_ID_KEY = "userid";
        /** 黄页二级分类ID */
        public static final String YELLOW_FORUM_TYPE_KEY = "ytype";
        /** 页面参数 */
        public static final String PAGE_KEY = "page";
        /**
         * 接口参数：经纬度
         */
        public static final String LATITUDE = "latitude";
        public static final String LONGGITUDE = "longitude";

    }

    /**
     * 数据获取的默认常量
     */
    public static final class PullToConstant {
        /**
         * 页面显示默认的列表条数
         */
        public static final int REQUEST_DATA_SIZE = 10;
        /**
         * 请求数据的结果：成功
         */
        public static final int REQUEST_DATA_SUCCESS = 0x101;
        /**
         * 请求数据的结果：接口返回失败
         */
        public static final int REQUEST_DATA_ERROR = 0x102;
        /**
         * 请求数据的结果：网络错误
         */
        public static final int REQUEST_DATA_FAIL = 0x103;
        /**
         * 请求数据的结果：网络错误
         */
        public static final int REQUEST_NETWORK_ERROR = 0x104;

    }

    /**
     * 内存缓存
     */
    public static final class Memcache {
        /**
         * Values are cache key names; two differ from their field names, CAHCE_NOPAY_ORDER_FERESH
         * storing CAHCE_NO_PAY_ORDER_FERESH and CAHCE_JP_DEVICE_ID storing CACHE_JP_DEVICE_ID, so
         * search by value when tracing cached data.
         */
        public static final String CAHCE_NOPAY_ORDER_FERESH = "CAHCE_NO_PAY_ORDER_FERESH";
        public static final String CAHCE_JP_DEVICE_ID = "CACHE_JP_DEVICE_ID";
        /**
         * 用于标记支付成功后是否刷新相关数据-discovery模块(发现店铺详情)
         */
        public static final String CAHCE_BTN_PAY_SUCCESS = "CAHCE_BTN_PAY_SUCCESS";
        /**
         * 用于标记支付成功后是否刷新相关数据-cart界面(购物车)
         */
        public static final String CACHE_CART_PAY_SUCCESS = "CACHE_CART_PAY_SUCCESS";
        /**
         * 用于标记我的订单-评价后是否刷新
         */
        public static final String CAHCE_DISCUSS_ORDER_FERESH = "CAHCE_DISCUSS_ORDER_FERESH";

        public static final String CAHCE_EVALUATE_SUCCESS = "CAHCE_EVALUATE_SUCCESS";
        
        public static final String CAHCE_DISCUSS_ORDER_CHILD_FERESH = "CAHCE_DISCUSS_ORDER_CHILD_FERESH";
        
        public static final String CACHE_NO_NET_ISCANCEL = "CACHE_NO_NET_ISCANCEL";
    }

    /**
     * Ids, party types and broadcast action names for messages; the action names are full
     * package-qualified strings, unlike the short csl. names in BrodCast.
     */
    public static final class MsgConstant {

        /**
         * Default uid, sender type and receiver type are all 0, so a value of 0 alone cannot tell
         * sender from receiver or a default from a real zero.
         */
        public static final int MSG_DEFAULT_UID = 0;
        public static final int MSG_SENDER_TYPE = 0;
        public static final int MSG_RECEIVER_TYPE = 0;
        /**
         * 平台统一用户id
         */
        public static final int CHATOBJ_PALFORM_ID = -1;
        /**
         * The two special ids are negative, -1 and -2, which keeps them apart from the default uid
         * 0 and from any positive id.
         */
        public static final int CHATOBJ_SYSTEM_ID = -2;

        /**
         * Each action begins with the same text as AppConfig.APP_PACKAGE_NAME, written out as a
         * literal, so renaming the package does not update these strings.
         */
        public static final String MSG_ACTION_ONLINE = "com.ralnevio.linchengguiyang.MSG_ACTION_ONLINE";
        
        public static final String MSG_ACTION_OFFLINE = "com.ralnevio.linchengguiyang.MSG_ACTION_OFFLINE";
        
        public static final String MSG_ACTION_RESP = "com.ralnevio.linchengguiyang.MSG_ACTION_RESP";
        public static final String MSG_EXTRAS_DATA = "com.ralnevio.linchengguiyang.MSG_EXTRAS_DATA";
    }

    /**
     * Every path is relative and built by joining SAVE_FOLDER, so changing that one value moves
     * all six derived paths together.
     */
    public static final class Path {

        /**
         * Folder name with no leading slash, so it only becomes a location once joined to a root
         * directory.
         */
        public static final String SAVE_FOLDER = "onecity2.0";
        public static final String FILE_DOWNLOAD_PATH = SAVE_FOLDER + "/Download";// 文件下载存储路径
        /**
         * Only FILE_CACHE_PATH ends in a slash; for the other paths a caller joining a file name
         * has to add the separator itself.
         */
        public static final String FILE_CACHE_PATH = SAVE_FOLDER + "/file/Cache/";// 文件缓存
        public static final String IMAGE_DOWNLOAD_PAHT = SAVE_FOLDER + "/images";// 图片保持路径
        public static final String imgCachePath = SAVE_FOLDER + "/ImageCache";
        public static final String audioPath = SAVE_FOLDER + "/Audio";
        public static final String httpCachePath = SAVE_FOLDER + "/HttpCache";
    }

    /**
     * One int per response kind, grouped by feature in hex blocks: 0x11xx address, 0x12xx order,
     * 0x13xx coupon, 0x14xx red packet, 0x8000x house and village, 0x9000x used goods. Forum codes
     * are not one run: 0x4001 to 0x4009 end at 16393, while 0x40010 to 0x40012 are 262160 to
     * 262162.
     */
    public static final class ResponseConstant {
        /**
         * 启动图片 *
         */
        public static final int APP_INDEX_INFO = 0x03;
        /**
         * 黄页三级列表
         */
        public static final int APP_YELLOW_CATEGORY_LIST = 0x04;
        /**
         * 黄页详情
         */
        public static final int APP_YELLOWPAGE_DETAIL = 0x05;
        /**
         * 黄页拨打次数
         */
        public static final int APP_YELLOWPAGE_CALL_TOTAL = 0x06;
        /**
         * 点评模块----> 点评 商户列表
         **/
        public static final int APP_COMMENT_COMMIT = 0x07;
        public static final int APP_COMMENT_LIST = 0x08;
        /**
         * 收藏相关
         */
        public static final int APP_COLLECT_LIST = 0x701;
        public static final int APP_COLLECT_DELETE = 0x702;
        public static final int APP_COLLECT_ADD = 0x703;
        /**
         * 个人中心模块
         **/
        public static final int APP_PROFILE_QUERY = 0x1001;
        /**
         * 0x1001 here is also HandlerConstant.LIST_REFRESH; the two belong to separate sets, so
         * the value means different things depending on which set a handler reads.
         */
        public static final int APP_PROFILE_UPDATE = 0x1002;
        /**
         * 签到
         */
        public static final int APP_SIGN_INFO = 0x401;
        /**
         * 用户接口
         **/
        public static final int APP_LOGIN_INFO = 0x501;
        public static final int APP_USER_PWD_CHANGE = 0x502;
        public static final int APP_REQUEST_MSG_CODE = 0x503;
        public static final int APP_REGISTER_INFO = 0x504;
        public static final int APP_VALIDATE_MSG_CODE = 0x505;
        public static final int APP_RESET_PASSWORD = 0x506;
        /**
         * 地址列表
         */
        public static final int APP_ADDRESS_LIST = 0x1101;
        public static final int APP_ADDRESS_ADD = 0x1102;
        /**
         * Delete is 0x1104 and update 0x1103, so the values do not follow the order of the fields.
         */
        public static final int APP_ADDRESS_DELETE = 0x1104;
        public static final int APP_ADDRESS_UPDATE = 0x1103;
        public static final int APP_DEFAULT_ADDRESS_SET = 0x1105;
		public static final int APP_PCD_LIST = 0x1106;

        /** 优惠卷列表 */
        public static final int APP_COUPON_LIST = 0x1301;
        /** 领取优惠卷 */
        public static final int APP_COUPON_GANT = 0x1302;
        /** 删除优惠卷列表 */
        public static final int APP_COUPON_DELETE = 0x1303;
        /**
         * Pay account and order status codes, 0x1024 and 0x1025, sit inside the 0x102x run also
         * used by the discovery codes below (0x1020 to 0x1029).
         */
        public static final int COMM_GET_PAY_ACCOUNT_TYPE = 0x1024;
        public static final int COMM_UPDATE_ORDER_STATUS_TYPE = 0x1025;
        /**
         * 订单列表
         */
        public static final int APP_ORDER_LIST = 0x1201;
        public static final int APP_ORDER_DELETE = 0x1202;
        public static final int APP_ORDER_UPDATE = 0x1203;
        /**
         * 购物车列表
         */
        public static final int APP_SHOP_CART_LIST = 0x2001;
        public static final int APP_SHOP_CART_GOOD_DEL = 0x2002;
        /**
         * 版本更新
         */
        public static final int APP_VERSION_CHECK = 0x9901;
        /** 意见反馈 */
        public static final int APP_FEEDBACK_ADD = 0x9902;
        /** 举报 */
        public static final int APP_REPORT_ADD = 0x9903;

        /**
         * 新闻列表 *
         */
        public static final int APP_NEW_LIST = 0x1010;
        /**
         * 新闻详情 *
         */
        public static final int APP_NEW_DETAILS = 0x1011;

        /**
         * 论坛设置热门板块列表
         */
        public static final int APP_FORUM_HOTBBS_LIST = 0x4001;
        /**
         * 论坛板块列表
         */
        public static final int APP_FORUM_LIST = 0x4002;
        /**
         * 论坛板块详情
         */
        public static final int APP_FORUM_DETAIL = 0x4003;
        /**
         * 论坛申请创建板块
         */
        public static final int APP_FORUM_CREATE = 0x4004;
        /**
         * 论坛发布帖子
         */
        public static final int APP_FORUM_PUBLISH = 0x4005;
        /**
         * 我的帖子列表
         */
        public static final int APP_FORUM_MY_LIST = 0x4006;
        /**
         * 我的帖子删除
         */
        public static final int APP_FORUM_MY_DELETE = 0x4007;
        /**
         * 论坛版主认管理证接口：查询审核是否通过
         */
        public static final int APP_FORUM_APPLY_ADMIN_QUERY = 0x4009;
        /**
         * 论坛版主认管理证接口
         */
        public static final int APP_FORUM_APPLY_ADMIN = 0x4008;
        /**
         * 置帖、加精等管理功能接口 ：拥有该版块版主权限时
         */
        public static final int APP_FORUM_ADMIN_CONFIG = 0x40011;
        /**
         * 置帖、加精等管理功能接口 ：拥有该版块版主权限时，返回的信息通过config_message
         */
        public static final int APP_FORUM_ADMIN_CONFIG_MSG = 0x40012;
        /**
         * 删除帖子接口：拥有该版块版主权限时
         */
        public static final int APP_FORUM_ADMIN_DELETE = 0x40010;
        /**
         * 我的积分，余额接口
         */
        public static final int MY_GET_COUNT_TYPE = 0x5001;
        /**
         * 我的通知列表数据接口
         */
        public static final int APP_NOTIFICATION_LIST = 0x801;

        /**
         * 房屋
         **/
        public static final int APP_HOUSE_LIST = 0x80001;
        public static final int APP_HOUSE_DETAIL = 0x80002;
        public static final int APP_HOUSE_CREATE = 0x80004;
        public static final int APP_HOUSE_DELETE = 0x80005;
        /**
         * 小区
         **/
        public static final int APP_VILLAGE_LIST = 0x80003;
        /**
         * 二手
         **/
        public static final int APP_USED_LIST = 0x90001;
        /**
         * Sort list takes 0x90003 between list and detail, so the used-goods codes 0x90001 to
         * 0x90005 have no gaps.
         */
        public static final int APP_USED_SORT_LIST = 0x90003;
        public static final int APP_USED_DETAIL = 0x90002;
        public static final int APP_USED_CREATE = 0x90004;
        public static final int APP_USED_DELETE = 0x90005;
        /**
         * 分享
         */
        public static final int APP_SHARE = 0x8001;
        /**
         * 商店|商品列表
         */
        public static final int SEARCH_SHOP_LIST = 0x1008;
        public static final int SEARCH_PRODUCT_LIST = 0x1009;
        /**
         * 发现详情中商户模块的信息获取
         */
        public static final int FIND_MERCHANT_TYPE_1 = 0x1010;
        /**
         * FIND_MERCHANT_TYPE_1 and this field equal APP_NEW_LIST and APP_NEW_DETAILS (0x1010 and
         * 0x1011); Java rejects two equal case labels in one switch, so no switch can name both of
         * a pair.
         */
        public static final int FIND_MERCHANT_TYPE_2 = 0x1011;
        public static final int FIND_MERCHANT_COMMOD_TYPE = 0x1012;
        /**
         * 发现详情中商品模块的信息获取
         */
        public static final int FIND_COMMODITY_TYPE_1 = 0x1020;
        public static final int FIND_COMMODITY_DETAIL_TYPE = 0x1021;
        public static final int FIND_COMMODITY_ADDCART_TYPE = 0x1022;
        public static final int FIND_COMMODITY_ADDORDER_TYPE = 0x1023;
        /**
         * Order-related codes continue the 0x102x run: 0x1026 here, 0x1027 for product comments
         * declared below, 0x1028 QR code, 0x1029 order comment.
         */
        public static final int SHOP_CAR_ORDER_TYPE = 0x1026;
		public static final int ORDER_GET_QRCORD_TYPE = 0x1028;
		public static final int ORDER_SUBMIT_COMMENT_TYPE = 0x1029;
		public static final int FIND_COMMODITY_COMMENT_TYPE = 0x1027;
		/**
		 * 0x07 is also APP_COMMENT_COMMIT, so the same equal-label rule applies to these two.
		 */
		public static final int YELLOW_LIST_TYPE_4 = 0x07;
		public static final int FIND_RECOMMEND_TYPE_1 = 0x1030;
		/**
		 * 红包相关
		 */
		//首页接口
		public static final int REDPACKET_GET_INDEX = 0x1401;
		/**
		 * Red-packet codes run 0x1401 to 0x1407 without gaps.
		 */
		public static final int REDPACKET_GET_INDEX_LUCKY = 0x1402;
		//抢红包详情接口
		public static final int REDPACKET_DETAIL = 0x1403;
		//红包领取记录接口
		public static final int REDPACKET_DETAIL_LIST = 0x1404;
		//我的统计接口
		public static final int REDPACKET_MY_COUNT = 0x1405;
		//我的红包列表接口
		public static final int REDPACKET_MY_LIST = 0x1406;
		//领取红包接口
		public static final int REDPACKET_GET_MONEY_GET = 0x1407;
    }

    /**
     * 选择的图片
     */
    public static final class TakePhotoImages {
        /**
         * Process-wide count starting at 0; every screen reads and writes the same number, which
         * keeps its value until some code sets it again.
         */
        public static int SELECTED_IMAGS = 0;
    }

    /**
     * 设置sharedPreferences的名字
     */
    public static final class ShareConstant {
        /**
         * Shared-preference key texts here equal their field names; the splash and cache keys
         * below use different lower-case text.
         */
        public static final String APP_USER_KEY = "APP_USER_KEY";
        public static final String APP_USER_NAME_KEY = "APP_USER_NAME_KEY";
        public static final String APP_USER_PASSWORD_KEY = "APP_USER_PASSWORD_KEY";
        public static final String APP_MEMBER_KEY = "APP_MEMBER_KEY";
        public static final String APP_USER_INFO = "APP_USER_INFO";
        public static final String APP_SYS_INFO = "APP_SYS_INFO";
        // shared_prefs的名字

        public static final String SPLASH_BOX_KEY = "main_box_key";
        /**
         * Stored entries are found by the lower-case string, not the field name: renaming a field
         * is harmless, but changing a string leaves values saved under the old text unread.
         */
        public static final String SPLASH_BACKGROUND_KEY = "main_background_key";
        public static final String SPLASH_HEAD_IMG_KEY = "headimage_key";
        public static final String SPLASH_CONTENT_KEY = "main_content_key";

        /**
         * 地址共享key
         */
        public static final String APP_ADDRESS_MANAGER_SHARE_KEY = "APP_ADDRESS_MANAGER_SHARE_KEY";

        /**
         * 缓存时间key
         */
        public static final String CACHE_TIME_KEY = "cache_time_key";

        /**
         * 引导页数据
         */
        public static final String APP_SPLASH_INFO = "APP_SPLASH_INFO";

        
        /**
         * Stored as APP_GET_INDEX_TIME, with an underscore the field name lacks; earlier saved
         * data is found only under that exact text.
         */
        public static final String APP_GETINDEX_TIME = "APP_GET_INDEX_TIME";

        /**
         * 权限信息：APP_PLATEFORM_INFO
         */
        public static final String APP_PLATEFORM_INFO = "APP_PLATEFORM_INFO";

        /**
         * 本地的地区
         */
        public static final String APP_PLATEFORM_CITY_LOCAL_KEY = "APP_PLATEFORM_CITY_LOCAL_KEY";
        public static final String APP_PLATEFORM_HOME_INDEX_KEY = "APP_PLATEFORM_HOME_INDEX_KEY";

    }

    public static final class TypeLable {
        public static final String TYPE_LABLE_QG = "抢购";
        /**
         * Not final and holding the same word as AppConfig.pointUnit; the two are separate fields,
         * so setting one leaves the other unchanged.
         */
        public static String TYPE_LABLE_JIFEN = "积分";

    }

}
