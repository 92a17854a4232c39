/*
 * Shows one product's detail screen and drives buying it. loadData requests the product on a
 * background thread, and the reply comes back through dispatchNetResponse. That method parses it
 * into prodShopEntity and calls setShowInfo to fill the pager, prices, stock, description and
 * comments. prodShopEntity stays null until that reply arrives, so the click handlers check it
 * first. The buy and add-to-cart buttons open a popup built by setBuyPopWindow, which records one
 * chosen option per attribute in checkAttrMap and the quantity in mBuyCount. On submit it either
 * opens OrderSubmitActivity or sends an add-to-cart request whose result is reported in
 * dispatchNetResponse.
 */
package com.ralnevio.linchengguiyang.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.adapter.find.DetailsCommentAdapter;
import com.ralnevio.linchengguiyang.adapter.find.FindShopsDetailsAdapter;
import com.ralnevio.linchengguiyang.base.BaseActivity;
import com.ralnevio.linchengguiyang.base.BaseApplication;
import com.ralnevio.linchengguiyang.callback.DialogCallBack;
import com.ralnevio.linchengguiyang.config.Constant;
import com.ralnevio.linchengguiyang.core.manager.BitmapManager;
import com.ralnevio.linchengguiyang.core.ui.BindView;
import com.ralnevio.linchengguiyang.core.ui.ViewInject;
import com.ralnevio.linchengguiyang.core.utils.OLog;
import com.ralnevio.linchengguiyang.core.utils.StringUtils;
import com.ralnevio.linchengguiyang.data.LoginBean;
import com.ralnevio.linchengguiyang.data.find.AttrNodeEntity;
import com.ralnevio.linchengguiyang.data.find.CommentEntity;
import com.ralnevio.linchengguiyang.data.find.FindProdShopDetailsEntity;
import com.ralnevio.linchengguiyang.data.helper.CommonRequestHelper;
import com.ralnevio.linchengguiyang.data.helper.FindRequestHelper;
import com.ralnevio.linchengguiyang.utils.DialogUtils;
import com.ralnevio.linchengguiyang.utils.GsonUtil;
import com.ralnevio.linchengguiyang.utils.ShareUtils;
import com.ralnevio.linchengguiyang.view.CollapsibleTextView;
import com.ralnevio.linchengguiyang.view.IListView;
import com.ralnevio.linchengguiyang.view.NewLineViewGroup;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * As the page listener it keeps the "current picture" counter in step with the image pager, and as
 * the item listener it sends any tap on a comment row to the discussion screen.
 */
public class FindProdDetailsActivity extends BaseActivity implements ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener {
    /** ****控件*** ***/
    @BindView(id = R.id.shopTitleName)
    TextView shopTitleName;
    /**
     * The old price is drawn with a strike-through flag set in setShowInfo, next to the discounted
     * price in displayPriceTv.
     */
    @BindView(id = R.id.display_oldprice_text)
    TextView displayOldPriceTv;//
    @BindView(click = true, id = R.id.display_shopcart_view)
    ImageView addShopcartView;
    @BindView(click = true, id = R.id.returnBtn)
    ImageView returnBtn;
    @BindView(click = true, id = R.id.display_seller_img)
    ImageView sellerGgImg;
    @BindView(click = true, id = R.id.display_collect_img)
    ImageView collectImgView;
    @BindView(click = true, id = R.id.display_share_img)
    ImageView shareImgView;
    @BindView(click = true, id = R.id.display_online_img)
    ImageView callPhoneImg;
    @BindView(click = true, id = R.id.buyItNowView)
    ImageView buyItNowView;
    @BindView(click = true, id = R.id.addToCatView)
    ImageView addToCatView;
    @BindView(click = true, id = R.id.choose_shop_attr)
    RelativeLayout chooseShopAttrRl;
    @BindView(id = R.id.prod_info_introduce)
    CollapsibleTextView prodInfoIntroduceTv;//商品详情
    @BindView(id = R.id.prod_new_discuss)
    IListView prodNewDiscuss;
    @BindView(click=true, id=R.id.prod_new_discuss_rl)
    RelativeLayout prodNewDiscussRl;

    @BindView(id = R.id.shop_ad_rl)
    RelativeLayout shopAdRlayout;
    @BindView(id = R.id.shopImageView)
    ViewPager shopImageView;
    @BindView(id = R.id.pictureCount)
    TextView pictureCount;// 商品详情图片数量
    @BindView(id = R.id.pictureAdd)
    TextView pictureAdd;// 当前图片数量下标

    @BindView(id = R.id.display_price_text)
    TextView displayPriceTv;
    @BindView(id = R.id.display_saled_text)
    TextView displaySaledTv;
    @BindView(id = R.id.display_sumcount_text)
    TextView displaySumCountTv;
    @BindView(id = R.id.display_shipping_text)
    TextView displayShippingTv;//运费
    /****控件****/
    private BitmapManager mImageLoader = new BitmapManager();
    /**
     * Stays null until a detail reply with code "500" is parsed; the popup and share, collect,
     * seller and call actions check it before use.
     */
    private FindProdShopDetailsEntity prodShopEntity;// 商品详情
    /**
     * Intent extra key for the product id; a non-empty "intent.detailId" string extra overrides it
     * in initData.
     */
    public static final String PROD_ID_KEY = "prod_id_key";
    /**
     * Price text picked when the popup is built: jfcount when isJifenBuy is 1, otherwise
     * discount_price; it is forwarded as "price" to the order screen.
     */
    private String buyMoney;
    @BindView(id = R.id.content_info_view)
    ScrollView mContentScrollView; //滚动条
    /**
     * Purchase quantity kept between popups because it is a field, so reopening the popup shows
     * the last count; the popup buttons keep it between 1 and the available stock.
     */
    private int mBuyCount = 1; //购买数量  默认1
    private FindShopsDetailsAdapter mShopsDeatailsAdapter;
    /**
     * Only created in setShowInfo from the entity's comment list; onActivityResult calls
     * notifyDataSetChanged on this instance after new comments are added.
     */
    private DetailsCommentAdapter mDetailsCommentAdapter;
    /**
     * May be null when nobody is logged in; isLogined reloads it from preferences before any
     * action that needs the user id.
     */
    private LoginBean mLoginBean;
    /**
     * Product id sent to getProdDetail, taken from PROD_ID_KEY or from "intent.detailId" when that
     * extra is non-empty.
     */
    private String mShopId;

    /**
     * Value of buyType after the buy-now button; on submit it opens the order screen.
     */
    private static final int BUY_TYPE_NOWBUY = 1;// 立即购买
    /**
     * Value of buyType after the add-to-cart button; on submit it runs addShopCart.
     */
    private static final int BUY_TYPE_ADDSHOP = 2;// 添加到购物车
    @BindView(id = R.id.money_tv)
    TextView moneyTv; //金额显示
    /**
     * Quantity label inside the popup, looked up again each time setBuyPopWindow builds a new
     * popup so the +/- handlers update the visible one.
     */
    private TextView buyNumber;
    /**
     * Set by widgetClick just before the popup opens, so the submit handler knows which of the two
     * actions to run; -1 matches neither case.
     */
    private int buyType = -1;// 默认为-1,1为立即购买,2为添加到购物车
    /**
     * Decides both the price shown in the popup and whether add-to-cart is allowed.
     */
    private int isJifenBuy = 0;// 默认0,1代表为积分购买
    @BindView(id = R.id.parent_show_view)
    RelativeLayout parentShowView;
    /**
     * The popup currently shown; it is set to null whenever the close or submit path dismisses it.
     */
    private PopupWindow popupWindow;

    @Override
    public void setRootView() {
        setContentView(R.layout.find_prods_details_main);
    }

    @Override
    public void initData() {
        super.initData();
        // Default product id comes from the PROD_ID_KEY string in the launch extras.
        mShopId = getIntent().getExtras().getString(PROD_ID_KEY);
        isPanci = getIntent().getExtras().getBoolean("isPanci");
        String tmp = getIntent().getStringExtra("intent.detailId");
        // A non-empty "intent.detailId" extra takes priority over PROD_ID_KEY.
        if (!StringUtils.isEmpty(tmp)) {
            mShopId = tmp;
        }
        //初始化userBean
        mLoginBean = (LoginBean) mUserPreference.getObject("APP_USER_KEY");
        // Points mode is on (1) only when the "come_in" extra equals "jifen_come"; any other value
        // or no extra gives 0.
        isJifenBuy = "jifen_come".equals(getIntent().getStringExtra("come_in")) ? 1 : 0;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        prodInfoIntroduceTv.setTextColor(this.getResources().getColor(R.color.gray_8d));
        //按屏幕宽度计算图片区域高度
        int viewWidth = BaseApplication.mScreenW;
        // Keeps a 640:440 aspect ratio for the image area; for a 1080-pixel-wide screen, 1080 *
        // 440 / 640 = 742 after integer division.
        int viewHeight = viewWidth * 440 / 640;
        android.widget.LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(viewWidth, viewHeight);
        // LinearLayout params are used, so the image area is sized as a child of a LinearLayout.
        shopAdRlayout.setLayoutParams(layoutParams);
        shopImageView.setOnPageChangeListener(this);
        // mDetailsCommentAdapter is still unset at this point; the list receives its real adapter
        // in setShowInfo once the product arrives.
        prodNewDiscuss.setAdapter(mDetailsCommentAdapter);
        prodNewDiscuss.setOnItemClickListener(this);
        // Starts the detail request last, after the views are configured; the result lands in
        // dispatchNetResponse under FIND_COMMODITY_DETAIL_TYPE.
        loadData();
    }

    @Override
    public void widgetClick(View v) {
        // Handles the click-enabled views by id; ids not listed here are ignored.
        switch (v.getId()) {
            case R.id.display_shopcart_view://跳转购物车
                showActivity(this, CartActivity.class);
                break;
            case R.id.display_share_img://分享
                // Sharing needs both a loaded product and a logged-in user; isLogined opens the
                // login screen and returns false otherwise.
                if (prodShopEntity != null) {
                    if (isLogined()) {
                        // The share link appends the product id to a fixed page address; the
                        // title, description and image list come from the loaded product.
                        String shareUrl = "http://www.mall.example/wweb_8/product.php?accid=71&id=" + prodShopEntity.getId();
                        // getImages returns an array, so it is wrapped as a List for the share
                        // helper.
                        List<String> images = Arrays.asList(prodShopEntity.getImages());
                        ShareUtils.getInstance().showImgShare(this, prodShopEntity.getShopname(), prodShopEntity.getDescription(),
                                images, 1, mLoginBean.id, String.valueOf(prodShopEntity.getId()), shareUrl);
                    }
                }
                break;
            case R.id.display_collect_img://商品详情收藏
                // A collect flag of "1" means the product is already collected, so only a toast is
                // shown and no request is sent.
                if (prodShopEntity!=null&&prodShopEntity.getCollect_flag().equals("1")) {
                    ViewInject.toast(getString(R.string.toast_has_collected));
                } else if (prodShopEntity != null) {
                    if (isLogined()) {
                        // The server's answer is handled in dispatchNetResponse under
                        // APP_COLLECT_ADD, which also switches the icon.
                        CommonRequestHelper.collection(this, prodShopEntity.getId(), 1, mLoginBean.id);
                    }
                }
                break;
            case R.id.buyItNowView://购买
                // buyType must be set before the popup is built because the submit handler reads
                // it afterwards.
                buyType = FindProdDetailsActivity.BUY_TYPE_NOWBUY;
                setBuyPopWindow();
                break;
            case R.id.addToCatView://加入购物车
                buyType = FindProdDetailsActivity.BUY_TYPE_ADDSHOP;
                setBuyPopWindow();
                break;
            case R.id.display_seller_img: //跳转到商家界面
                if (prodShopEntity != null) {
                    Intent sellerIntent = new Intent(FindProdDetailsActivity.this, FindShopsDetailsActivity.class);
                    // The seller screen receives the product's shop id under "shop_id".
                    sellerIntent.putExtra("shop_id", prodShopEntity.getShopid());
                    startActivity(sellerIntent);
                }
                break;
            case R.id.display_online_img://在线联系供应商
                if (prodShopEntity != null && !StringUtils.isEmpty(prodShopEntity.getPhone())) {
                    // The phone is dialled only after the user confirms in the dialog; ACTION_CALL
                    // places the call directly instead of opening the dialer.
                    DialogUtils.ComfirmDialog.showCallPhoneDialog(mContext, prodShopEntity.getPhone(), new DialogCallBack() {
                        @Override
                        public void onCallBack() {
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + prodShopEntity.getPhone()));
                            startActivity(intent);
                        }
                    });
                }
                break;
            case R.id.prod_new_discuss_rl://跳转评论界面
                goToDiscuss();
                break;
            case R.id.returnBtn:
                // Closing the screen is the only action of the back button.
                finish();
                System.gc();
                break;
        }
    }

    private boolean isPanci = false;

    @Override
    protected void dispatchNetResponse(String responsecode, int key, String json, Object object) {
        super.dispatchNetResponse(responsecode, key, json, object);
        switch (key) {
            case Constant.ResponseConstant.FIND_COMMODITY_DETAIL_TYPE://商品详情
                // On success the reply's "msg" field is read as text and parsed by Gson into the
                // product entity; a malformed reply only prints the exception.
                if ("500".equals(responsecode)) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        String msg = jsonObject.getString("msg");
                        prodShopEntity = (FindProdShopDetailsEntity) GsonUtil.toBean(msg, new TypeToken<FindProdShopDetailsEntity>() {
                        }.getType());
                        if (prodShopEntity != null) {
                            // The screen is filled only when parsing produced an entity, so a null
                            // result leaves the views empty.
                            setShowInfo();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case Constant.ResponseConstant.FIND_COMMODITY_ADDCART_TYPE: //添加购物车
                // Known codes map to toasts: 500 added, 502 not enough stock, 503 server error;
                // any other numeric code shows nothing.
                int resultCode = Integer.valueOf(responsecode);
                switch (resultCode) {
                    case 500:
                        ViewInject.toast("添加购物车成功!");
                        break;
                    case 502:
                        ViewInject.toast("库存数量不够!");
                        break;
                    case 503:
                        ViewInject.toast("接口异常!");
                        break;
                }
                OLog.debug("TAG", "json: " + json);
                break;
            case Constant.ResponseConstant.APP_SHARE://分享获得积分
                // The reply's "msg" text is itself JSON holding "add_jifen"; when that count is
                // above zero the earned amount is shown, e.g. "5" gives a toast with 5 and the
                // points label.
                if ("500".equals(responsecode)) {
                    JSONObject jsonObject = null;
                    if (object != null) {
                        try {
                            jsonObject = new JSONObject(json);
                            jsonObject = new JSONObject(jsonObject.optString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        String jifen = jsonObject.optString("add_jifen");
                        if (jifen != null && Integer.valueOf(jifen) > 0) {
                            ViewInject.toast("分享获得" + jifen + "个"
                                    + Constant.TypeLable.TYPE_LABLE_JIFEN);
                        }
                    }
                } else if ("501".equals(responsecode)) {
                    ViewInject.toast("会员账号不存在");
                } else if ("504".equals(responsecode)) {
                    ViewInject.toast("分享成功,"+ Constant.TypeLable.TYPE_LABLE_JIFEN + "获取已达今日最大次数");
                }
                break;
            case Constant.ResponseConstant.APP_COLLECT_ADD://商品收藏
                // Dismisses the progress dialog before any result toast, on success and failure
                // alike.
                cancelProgressDialog();
                if ("500".equals(responsecode)) {
                    ViewInject.toast(getString(R.string.toast_collect_success));
                    // Marking the entity as collected makes the next tap on the collect icon show
                    // the "already collected" toast instead of sending a request.
                    prodShopEntity.setCollect_flag("1");
                    collectImgView.setBackgroundResource(R.drawable.cs_pro_collection_collected);
                } else {//其余未知界面
                    // For any other code, the text of the passed object is shown as the message.
                    ViewInject.toast(object.toString());
                }
                break;
        }
    }

    /**
     * Returns whether a user is known, reloading it from preferences if the cached bean is null;
     * when there is still no user it opens LoginActivity and returns false.
     */
    private boolean isLogined() {
        if (mLoginBean == null) mLoginBean = (LoginBean) mUserPreference.getObject("APP_USER_KEY");
        if (mLoginBean == null) {
            showActivity(this, LoginActivity.class);
            return false;
        }
        return true;
    }


    /**
     * Fills every product view from prodShopEntity, so it must only run after the entity is set.
     */
    private void setShowInfo() {
        //顶部标题显示
        shopTitleName.setText(prodShopEntity.getShopname());
        //处理价格
        displayPriceTv.setText("￥" + prodShopEntity.getDiscount_price());
        // The old price text is drawn crossed through by the paint flag set on the next line.
        displayOldPriceTv.setText("价格" + prodShopEntity.getPrice() + "元");
        // 中划线
        displayOldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // 是否已收藏
        if (prodShopEntity.getCollect_flag().endsWith("1")) {
            collectImgView.setBackgroundResource(R.drawable.cs_pro_collection_collected);
        }
        //销售数量
        displaySaledTv.setText("已售" + prodShopEntity.getSale_count() + "件");
        //库存
        if (prodShopEntity.getOnhand() == -1) {
            displaySumCountTv.setText("库存9999件");
        } else {
            displaySumCountTv.setText("库存" + prodShopEntity.getOnhand() + "件");
        }
        // 加载图片
        mShopsDeatailsAdapter = new FindShopsDetailsAdapter(getSupportFragmentManager(), prodShopEntity.getImages());
        shopImageView.setAdapter(mShopsDeatailsAdapter);
        // 计算图片张数
        pictureCount.setText(prodShopEntity.getImages().length + "");
        // Replaces the list adapter with one built on the entity's comment list, so comments added
        // later to that list show after notifyDataSetChanged.
        mDetailsCommentAdapter = new DetailsCommentAdapter(mContext, prodShopEntity.getComments());
        prodNewDiscuss.setAdapter(mDetailsCommentAdapter);
        // 产品介绍
        String description = prodShopEntity.getDescription();
        prodInfoIntroduceTv.setText(description);
        // Sets the expand and collapse labels of the collapsible description.
        prodInfoIntroduceTv.setFlagText("展开全部", "收起介绍");
        // 延时滚动到顶部
        Handler handler = new Handler();
        // Scrolls to the top 200 ms later, after the new content has been added to the layout.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mContentScrollView.scrollTo(0, 0);//跳转到顶部
            }
        }, 200);
    }

    /**
     * Maps each attribute node id to the option the user chose; there is at most one entry per
     * node, and submit compares its size with the number of attributes.
     */
    private HashMap<String, AttrNodeEntity.Sub> checkAttrMap = new HashMap<String, AttrNodeEntity.Sub>();
    /**
     * Maps each attribute node id to the option buttons in the current popup, so a click can reset
     * the highlight of the other options in that node.
     */
    private HashMap<String, List<TextView>> attrAllTvMap = new HashMap<String, List<TextView>>();

    /**
     * 加入购物车，立即购买展示的popupwindow控件
     */
    private void setBuyPopWindow() {
        // Does nothing before the product has loaded, because prices, stock and attributes all
        // come from it.
        if (prodShopEntity == null) return;
        // A fresh popup view is inflated each time, so buttons and labels always belong to the
        // popup now on screen.
        View popView = LayoutInflater.from(mContext).inflate(R.layout.csl_commodity_attribute, null);
        popupWindow = new PopupWindow(popView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable, together with the background drawable set below, lets
        // a tap outside the popup dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        View attrParentLayout = popView.findViewById(R.id.attr_popwindow_layout);
        ImageView showImg = (ImageView) popView.findViewById(R.id.prod_show_img);
        ImageView closeIv = (ImageView) popView.findViewById(R.id.close_exit_iv);
        TextView prodMoneyTv = (TextView) popView.findViewById(R.id.prod_money_tv);
        TextView prodStockTv = (TextView) popView.findViewById(R.id.prod_stock_tv);
        TextView submitTv = (TextView) popView.findViewById(R.id.submit_tv);

        ImageView redImageView = (ImageView) popView.findViewById(R.id.redImageView);
        ImageView addImageView = (ImageView) popView.findViewById(R.id.addImageView);
        buyNumber = (TextView) popView.findViewById(R.id.buy_Number);
        // Shows the quantity kept from an earlier popup, not always 1.
        buyNumber.setText(mBuyCount + "");

        // The background, close, +, - and submit views each get a listener that picks its action
        // from the clicked view's id.
        attrParentLayout.setOnClickListener(new AttrPopWindowListener());
        closeIv.setOnClickListener(new AttrPopWindowListener());
        addImageView.setOnClickListener(new AttrPopWindowListener());
        redImageView.setOnClickListener(new AttrPopWindowListener());
        submitTv.setOnClickListener(new AttrPopWindowListener());
        LinearLayout dynamicAddLayout = (LinearLayout) popView.findViewById(R.id.dynamicAddLayout);
        RelativeLayout animationDisplayLayout = (RelativeLayout) popView.findViewById(R.id.animation_display_layout);
        Animation animation = AnimationUtils.loadAnimation(popView.getContext(), R.anim.shopwindow_translate_in);
        // Plays the slide-in animation on the popup's content area.
        animationDisplayLayout.setAnimation(animation);

        mImageLoader.display(showImg, prodShopEntity.getSmall_image());
        // 显示金钱和库存数量以及商品属性相关
        if (isJifenBuy == 1) {// 积分购买
            buyMoney = prodShopEntity.getJfcount();
            prodMoneyTv.setText(Constant.TypeLable.TYPE_LABLE_JIFEN + buyMoney);
        } else {
            buyMoney = prodShopEntity.getDiscount_price();
            prodMoneyTv.setText("￥" + buyMoney);
        }
        if (prodShopEntity.getOnhand() == -1) {
            prodStockTv.setText("库存9999件");
        } else {
            // With zero stock the submit button gets the sold-out background; the submit handler
            // also refuses an on-hand value of 0.
            if (prodShopEntity.getOnhand() == 0) {
                submitTv.setBackgroundResource(R.drawable.css_find_prod_noprod_btn);
            }
            prodStockTv.setText("库存" + prodShopEntity.getOnhand() + "件");
        }
        //产品属性的动态加载
        List<AttrNodeEntity> nodeList = prodShopEntity.getAttrs();
        List<TextView> buttonView = new ArrayList<TextView>();
        for (int i = 0; i < nodeList.size(); i++) {
            LinearLayout childLayoutOne = (LinearLayout) LayoutInflater.from(popView.getContext()).inflate(R.layout.find_prods_details_attribute, null);
            childLayoutOne.setTag(i);
            TextView typeTextName = (TextView) childLayoutOne.findViewById(R.id.typeTextName);
            NewLineViewGroup displayChildViewGroup = (NewLineViewGroup) childLayoutOne.findViewById(R.id.displayChildViewGroup);
            displayChildViewGroup.setTopBottomMargin(10);
            typeTextName.setText(nodeList.get(i).getName());
            List<AttrNodeEntity.Sub> childSubList = nodeList.get(i).getSub();
            // A new list per node; the list created before the loop is replaced on the first pass.
            buttonView = new ArrayList<TextView>();
            for (int j = 0; j < childSubList.size(); j++) {
                TextView button = new TextView(mContext);
                button.setText(childSubList.get(j).name);
                button.setTextColor(getResources().getColor(R.color.gray_71));
                button.setBackgroundResource(R.drawable.cs_black_round_normal);
                button.setTextSize(14);
                displayChildViewGroup.addView(button);
                buttonView.add(button);
                // Each option's listener keeps its node index i and option index j, so a tap knows
                // which node and which option it stands for.
                button.setOnClickListener(new CheckAttrClickListener(i, j, nodeList));
            }
            // Storing under the node id overwrites any buttons from an earlier popup, so the map
            // always points at the visible buttons.
            attrAllTvMap.put(nodeList.get(i).getId(), buttonView);
            dynamicAddLayout.addView(childLayoutOne);
        }
        // Shown anchored to the bottom of the screen's parent view.
        popupWindow.showAtLocation(parentShowView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Handles a tap on one option: records it as that node's choice, highlights it and restores
     * the normal look of the other options in the same node.
     */
    private class CheckAttrClickListener implements View.OnClickListener {
        private int parentPosition;
        private int attrPosition;
        private List<AttrNodeEntity> attrNodeList;

        public CheckAttrClickListener(int pPosition, int attrPosition, List<AttrNodeEntity> arrtList) {
            this.parentPosition = pPosition;
            this.attrPosition = attrPosition;
            attrNodeList = arrtList;
        }

        @Override
        public void onClick(View v) {
            // put replaces any earlier choice for the same node, which keeps one option per node
            // in checkAttrMap.
            checkAttrMap.put(attrNodeList.get(parentPosition).getId(),
                    attrNodeList.get(parentPosition).getSub().get(attrPosition));
            v.setBackgroundResource(R.drawable.cs_yellow_round_pressed);
            ((TextView) v).setTextColor(getResources().getColor(R.color.white));
            List<TextView> childAllTv = attrAllTvMap.get(prodShopEntity.getAttrs().get(parentPosition).getId());
            for (int i = 0; i < childAllTv.size(); i++) {
                // For a node with options 0, 1 and 2, tapping option 1 resets options 0 and 2 and
                // leaves 1 highlighted.
                if (i != attrPosition) {
                    childAllTv.get(i).setBackgroundResource(R.drawable.cs_black_round_normal);
                    childAllTv.get(i).setTextColor(getResources().getColor(R.color.gray_71));
                }
            }
        }
    }

    /**
     * 点击加入到购物车
     */
    private void addShopCart() {
        // Runs on a new thread; it builds a JSON object where each chosen node id maps to a
        // one-element array holding the chosen option's id, for example {"<nodeId>":[<optionId>]}.
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonOb = new JSONObject();
                Iterator<Map.Entry<String, AttrNodeEntity.Sub>> it = checkAttrMap.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, AttrNodeEntity.Sub> entry = it.next();
                    JSONArray jsonArr = new JSONArray();
                    jsonArr.put(entry.getValue().getId());
                    try {
                        jsonOb.put(entry.getKey(), jsonArr);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The request is sent only with a known user; otherwise isLogined opens the login
                // screen and nothing is sent.
                if (isLogined()) {
                    // Sends the discounted price and the current quantity; the server's answer is
                    // handled in dispatchNetResponse under FIND_COMMODITY_ADDCART_TYPE.
                    FindRequestHelper.addShopCar(FindProdDetailsActivity.this, mLoginBean.id,
                            prodShopEntity.getShopid(), prodShopEntity.getId() + "",
                            prodShopEntity.getName(), prodShopEntity.getDiscount_price(), mBuyCount + "", jsonOb);
                }
            }
        }).start();
    }

    /**
     * 弹框点击事件
     */
    private class AttrPopWindowListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.close_exit_iv: //关闭弹框
                // A tap on the popup's outer layout closes it the same way as the close icon.
                case R.id.attr_popwindow_layout:
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                    break;
                case R.id.submit_tv:// 提交
                    // Only an on-hand value of exactly 0 blocks buying; -1, the unlimited marker,
                    // passes.
                    if (prodShopEntity.getOnhand() != 0) {
                        // Every attribute node needs a choice; with two attribute nodes and only
                        // one chosen, the sizes are 2 and 1, so the toast is shown and nothing is
                        // submitted.
                        if (prodShopEntity.getAttrs().size() != checkAttrMap.size()) {
                            ViewInject.toast("请选择要购买的商品属性!");
                        } else {
                            //执行相关操作
                            switch (buyType) {
                                //立即购买
                                case FindProdDetailsActivity.BUY_TYPE_NOWBUY:
                                    //当前处于立即购买状态
                                    if (isLogined()) {
                                        // The order screen gets the image, name, price, quantity,
                                        // all attributes, the chosen options, product and shop
                                        // ids, the "buy" type and the points-mode flag.
                                        Intent orderIntent = new Intent(mContext, OrderSubmitActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("headImage", prodShopEntity.getSmall_image());
                                        bundle.putString("shopName", prodShopEntity.getName());
                                        bundle.putString("price", buyMoney);
                                        bundle.putInt("buyCount", mBuyCount);
                                        bundle.putSerializable("attributeList", (Serializable) prodShopEntity.getAttrs());
                                        bundle.putSerializable("attributeMap", checkAttrMap);
                                        bundle.putString("goodsid", prodShopEntity.getId() + "");
                                        bundle.putString("type", "buy"); //立即购买
                                        bundle.putString("companyid", prodShopEntity.getShopid());
                                        bundle.putInt("is_jifen_buy", isJifenBuy);
                                        orderIntent.putExtras(bundle);
                                        startActivity(orderIntent);
                                    }
                                    break;
                                case BUY_TYPE_ADDSHOP: //加购物车
                                    //进入添加到购物车状态
                                    if (isJifenBuy == 0) {
                                        addShopCart();
                                    } else {
                                        ViewInject.toast(Constant.TypeLable.TYPE_LABLE_JIFEN + "商品与抢购商品不能添加至购物车!");
                                    }
                                    break;
                            }
                            // After either action the popup is dismissed and cleared.
                            if (popupWindow != null && popupWindow.isShowing()) {
                                popupWindow.dismiss();
                                popupWindow = null;
                            }
                        }
                    } else {//商品已售完...
                        ViewInject.toast("该商品已售完!");
                    }
                    break;
                case R.id.redImageView://-
                    // The - button never lowers the quantity below 1.
                    if (mBuyCount > 1) {
                        mBuyCount--;
                    }
                    buyNumber.setText(mBuyCount + "");
                    break;
                case R.id.addImageView://+
                    // The + button is capped by stock, with -1 treated as 9999; with 3 in stock
                    // the count goes 1, 2, 3 and then stops.
                    int onhand = prodShopEntity.getOnhand() == -1 ? 9999 : prodShopEntity.getOnhand();
                    if (mBuyCount < onhand) {
                        mBuyCount++;
                        buyNumber.setText(mBuyCount + "");
                    }
                    break;

            }

        }
    }


    /**
     * Sends the detail request on a new thread; the reply returns through dispatchNetResponse.
     */
    private void loadData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                //商品详情
                FindRequestHelper.getProdDetail(FindProdDetailsActivity.this, mShopId, 0);
            }
        }).start();
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The pager position starts at 0, so the first image shows as "1".
        pictureAdd.setText(String.valueOf(position + 1));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // A tap on any comment row opens the full discussion, whatever the position.
        goToDiscuss();
    }

    /**
     * Opens the discussion screen for this product's comments, doing nothing if the product has
     * not loaded.
     */
    private void goToDiscuss() {
        if (prodShopEntity == null) return;
        Intent discussIntent = new Intent(mContext, YellowPageDiscussActivity.class);
        discussIntent.putExtra("shop_id", prodShopEntity.getId() + "");
        discussIntent.putExtra("comment_type", 1);
        discussIntent.putExtra("where_in", 202);
        // Started for a result with 202 so that new comments posted there can come back to this
        // screen.
        startActivityForResult(discussIntent, 202);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Reacts to result code 202, which carries the new comments in the "newComment" extra.
        switch (resultCode) {
            case 202:
                List<?> newComments = (List<?>) intent.getExtras().getSerializable("newComment");
                // New comments are inserted at index 0, so they appear above the existing ones
                // after the adapter is notified.
                prodShopEntity.getComments().addAll(0, (List<CommentEntity>) newComments);
                mDetailsCommentAdapter.notifyDataSetChanged();
                break;
        }
    }

}
