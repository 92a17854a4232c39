/*
 * Fills one sub-order row of an order list with the goods name, quantity, attribute summary,
 * price, an optional review flag and a payment badge, then loads the cover image. The views come
 * from the holder passed to convert, and the context is mCxt from the base OAdapter. The price
 * depends on the type code, and the badge depends on payWay and shippingWay. setListData changes
 * the list, type and payWay together, while shippingWay keeps its constructor value.
 */
package com.ralnevio.linchengguiyang.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.config.Constant;
import com.ralnevio.linchengguiyang.core.manager.BitmapManager;
import com.ralnevio.linchengguiyang.core.widget.AdapterHolder;
import com.ralnevio.linchengguiyang.core.widget.OAdapter;
import com.ralnevio.linchengguiyang.data.OrderBean;
import com.ralnevio.linchengguiyang.utils.ResourceFormat;

import java.util.List;

public class MineOrderItemAdapter extends OAdapter<OrderBean.Sub> {

	private final BitmapManager mImageLoader = new BitmapManager();
	private int type;//0显示现金价格，1-3优先显示积分价格，3同时显示评价状态
	private String payWay;//代表支付方式
	private int shippingWay = 0;//0是配送，1是到店体验

	public MineOrderItemAdapter(Context c, AbsListView listView, List<OrderBean.Sub> list, int type,String payWay,int shippingway) {
		super(listView, list, R.layout.csl_user_order_list_child_item);
		this.type=type;
		this.payWay = payWay;
		this.shippingWay = shippingway;
	}

	/**
	 * Only the list reference and the two display settings are replaced; nothing in this method
	 * refreshes the list view. shippingWay is not changed here.
	 */
	public void setListData(List<OrderBean.Sub> listData,int type,String payWay) {
		this.mDatas = listData;
		this.type = type;
		this.payWay = payWay;
	}

    public void convert(AdapterHolder helper, OrderBean.Sub item, boolean isScrolling) {
    	// A new holder is built on every bind. It only groups the views looked up for this one
    	// call and is not stored on the row.
    	ViewHolder mViewHolder = new ViewHolder();
    	mViewHolder.headTitleImg = (ImageView) helper.getView(R.id.head_title_img);
    	mViewHolder.introduceTitelTv = (TextView) helper.getView(R.id.introduce_titel_tv);
    	mViewHolder.unitNumberTv = (TextView) helper.getView(R.id.unit_number_tv);
    	mViewHolder.buyTypeIv = (TextView) helper.getView(R.id.buy_type_iv);
    	mViewHolder.priceTv = (TextView) helper.getView(R.id.price_tv);
    	mViewHolder.numberTv = (TextView) helper.getView(R.id.number_tv);
    	mViewHolder.commentFlagTv = (TextView) helper.getView(R.id.comment_flag_tv);
    	mViewHolder.introduceTitelTv.setText(item.goods_name);
    	mViewHolder.numberTv.setText(ResourceFormat.getGoodsNum(mCxt, item.goods_number));

    	// Each attribute becomes "name:" followed by its values with no separator, and every
    	// attribute ends with two tabs. For example, colour→red,blue and size→L give
    	// "colour:redblue\t\tsize:L\t\t". An empty attribute list gives an empty string.
    	List<OrderBean.GoodsAttr> goodsAttr = item.goods_attr;
    	StringBuilder goodBuilder = new StringBuilder();
    	for(OrderBean.GoodsAttr attr:goodsAttr)
		{
			goodBuilder.append(attr.name);
			goodBuilder.append(":");
			for(OrderBean.GoodsSub sub:attr.sub)
			{
				goodBuilder.append(sub.name);
			}
			goodBuilder.append("\t\t");
		}

		// Type 0 always shows the cash price. Types 1 to 3 show the points price unless jfcount is
		// null or the exact string "0", in which case they show the cash price. Any other type
		// leaves the price text as it already was.
		switch (type) {
		case 0:
			mViewHolder.priceTv.setText(ResourceFormat.getCurrencyPrice(mCxt, item.goods_price));
			break;
		case 1:
		case 2:
		case 3:
			if(item.jfcount == null || ("0").equals(item.jfcount))
			{
				mViewHolder.priceTv.setText(ResourceFormat.getCurrencyPrice(mCxt, item.goods_price));
			}else
			{
				mViewHolder.priceTv.setText(ResourceFormat.getIntegralPrice(mCxt, item.jfcount));
			}
			break;
		}

		// Only type 3 makes the flag visible. is_cmt 0 shows "待评价" (awaiting review), and any
		// other value shows "已评价" (reviewed).
		if(type == 3)
		{
			mViewHolder.commentFlagTv.setVisibility(View.VISIBLE);
			if(item.is_cmt == 0)
			{
				mViewHolder.commentFlagTv.setText("待评价");
			}else
			{
				mViewHolder.commentFlagTv.setText("已评价");
			}
		}

		// Four payWay strings each set a label and a background colour, and any other value leaves
		// the badge unchanged. "cash" splits on shippingWay: 0 gives cash on delivery, and any
		// other value gives the in-store experience label and colour.
		if(payWay.equals("alipay"))
		{
			mViewHolder.buyTypeIv.setText("支付宝支付");
			mViewHolder.buyTypeIv.setBackgroundResource(R.color.mine_order_alipay_bg);
		}else if(payWay.equals("weixin"))
		{
			mViewHolder.buyTypeIv.setText("微信支付");
			mViewHolder.buyTypeIv.setBackgroundResource(R.color.mine_order_wxpay_bg);
		}else if(payWay.equals("cash"))
		{
			if(shippingWay == 0)
			{
				mViewHolder.buyTypeIv.setText("货到付款");
				mViewHolder.buyTypeIv.setBackgroundResource(R.color.mine_order_cashpay_bg);
			}else
			{
				mViewHolder.buyTypeIv.setText("到店体验");
				mViewHolder.buyTypeIv.setBackgroundResource(R.color.product_detail_daodiantiyan_bg);
			}
		}else if(payWay.equals("jifen"))
		{
			// The points label constant is joined with "付款" (pay), so the badge reads as paying
			// with points.
			mViewHolder.buyTypeIv.setText((Constant.TypeLable.TYPE_LABLE_JIFEN)+"付款");
			mViewHolder.buyTypeIv.setBackgroundResource(R.color.mine_order_jifenpay_bg);
		}
		// The attribute text built earlier is only applied here, after the price and badge.
		mViewHolder.unitNumberTv.setText(goodBuilder.toString());
		mImageLoader.display(mViewHolder.headTitleImg, item.picture1);
    }
    
    public static class ViewHolder{
    	ImageView  headTitleImg; //封面图片
    	TextView introduceTitelTv; //内容小标题
    	TextView unitNumberTv; //商品属性
    	TextView buyTypeIv; //支付方式
    	TextView priceTv; //价格
    	TextView numberTv; //购买数量
    	TextView commentFlagTv;//是否评价
    }
}
