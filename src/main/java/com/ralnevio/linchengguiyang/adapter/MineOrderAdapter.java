/*
 * Renders order rows, each holding a nested list of that order's items. convert fills the shop
 * name, goods count and a price line chosen by pay_way and shipping fee. It then builds a
 * MineOrderItemAdapter for the nested IListView and attaches listener objects that capture the
 * order's row position and order id. Those listeners forward nested taps, confirm clicks and long
 * presses to three callback interfaces that the host registers through the setters. payType, fixed
 * at construction, picks the state text for every row and whether the confirm image appears.
 */
package com.ralnevio.linchengguiyang.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.core.widget.AdapterHolder;
import com.ralnevio.linchengguiyang.core.widget.OAdapter;
import com.ralnevio.linchengguiyang.data.OrderBean;
import com.ralnevio.linchengguiyang.utils.ResourceFormat;
import com.ralnevio.linchengguiyang.view.IListView;

import java.util.List;

/**
 * 我的订单列表适配器类
 */
public class MineOrderAdapter extends OAdapter<OrderBean> {
    /**
     * Indexes mOrderState and is passed on to each nested adapter; value 2 switches rows to the
     * confirm image.
     */
    private int payType = 0;
    private String[] mOrderState;
    public MineOrderAdapter(Context context, AbsListView view, List<OrderBean> mList, int type) {
        super(view, mList, R.layout.csl_user_order_list_item);
        this.payType = type;
        mOrderState = mCxt.getResources().getStringArray(R.array.my_order_state);
    }

    @Override
    public void convert(AdapterHolder helper, final OrderBean item, boolean isScrolling) {
        LinearLayout itemParentLl = helper.getView(R.id.item_parent_ll);
        TextView stateTv = helper.getView(R.id.state_tv);
        TextView infoTitleTv = helper.getView(R.id.info_title_tv);
        TextView numberCountTv = helper.getView(R.id.number_count_tv);
        TextView priceCountTv = helper.getView(R.id.price_count_tv);
        final IListView orderItemLv = helper.getView(R.id.order_item_lv);
        ImageView sureIv = helper.getView(R.id.sure_iv);
        // A fresh nested adapter is built on every bind from the order's sub list, pay way and
        // shipping way.
        final MineOrderItemAdapter itemAdapter = new MineOrderItemAdapter(mCxt, orderItemLv, item.sub, payType, item.pay_way, item.shipping_way);
        final String orderId = item.orderid;
        // The base adapter's current row index, captured by the listeners below so callbacks can
        // say which order was touched.
        final int position = getPosition();

        stateTv.setText(mOrderState[payType]);
        // payType is fixed per adapter, so either every row swaps the state text for the confirm
        // image and its click listener, or none does.
        if (payType == 2) {
            sureIv.setVisibility(View.VISIBLE);
            stateTv.setVisibility(View.GONE);
            sureIv.setOnClickListener(new SureItemClickListener(position, orderId));
        }
        infoTitleTv.setText(item.shop_name);
        String goodCount = ResourceFormat.formatStrResource(mCxt, R.string.my_order_good_total_num, item.goodscount);
        numberCountTv.setText(goodCount);

        // pay_way must be non-null here. A pay_way equal to "jifen" shows jfcount through
        // getIntegralPrice and skips the shipping check.
        if (item.pay_way.equals("jifen")) {
            String price = ResourceFormat.getIntegralPrice(mCxt, item.jfcount);
            priceCountTv.setText(price);
        } else if (Double.parseDouble(item.shipping_fee) > 0) {
            String total = ResourceFormat.getCurrencyPrice(mCxt, item.actual_fee);
            String post = ResourceFormat.getCurrencyPrice(mCxt, item.shipping_fee);
            String goodTotal = ResourceFormat.formatStrResource(mCxt, R.string.my_order_good_total_price, total, post);
            priceCountTv.setText(goodTotal);
        } else {
            String price = ResourceFormat.getCurrencyPrice(mCxt, item.actual_fee);
            priceCountTv.setText(price);
        }
        //订单列表中订单项
        itemAdapter.setListData(item.sub, payType, item.pay_way);
        orderItemLv.setAdapter(itemAdapter);
        // Nested taps report both the outer order position and the tapped item's position.
        orderItemLv.setOnItemClickListener(new ListItemClickListener(position));
        // Long presses on the whole row and on any nested item both reach mOrderItemListener with
        // the same order position and id.
        itemParentLl.setOnLongClickListener(new OrderItemLongClickListener(position, orderId));
        //订单列表每一项长按监听
        orderItemLv.setOnItemLongClickListener(new MyListViewItemLongClickListener(position, orderId));
    }

    /**
     * Null until setSureOrederOnClickListener is called; SureItemClickListener checks before
     * calling it.
     */
    public SureOrderOnClickListener mSureOrderOnClickListener;

    public void setSureOrederOnClickListener(SureOrderOnClickListener mSureOrderOnClickListener) {
        this.mSureOrderOnClickListener = mSureOrderOnClickListener;
    }

    /**
     * Null until set; ListItemClickListener skips the callback while it is unset.
     */
    public OrderItemClickListener mOrderItemClickListener;

    public void setOrderItemClickListener(OrderItemClickListener mOrderItemClickListener) {
        this.mOrderItemClickListener = mOrderItemClickListener;
    }

    /**
     * Used by both long-press listeners; only the nested-item one checks it for null.
     */
    public OrderItemListener mOrderItemListener;

    public void setOrderItemListener(OrderItemListener mOrderItemListener) {
        this.mOrderItemListener = mOrderItemListener;
    }

    /**
     * 订单内部项点击事件回调接口
     */
    public interface OrderItemClickListener {
        /**
         * ListItemClickListener passes the outer order position first and the nested item position
         * second.
         */
        void OnOrderItemClickListener(int orderItemPosition, int position);
    }

    /**
     * 确认订单按钮点击事件
     */
    public interface SureOrderOnClickListener {
        /**
         * code receives the order id captured when the row was bound.
         */
        void onOrderClickListener(int position, String code);
    }


    /**
     * 订单item的长按点击的监听
     */
    public interface OrderItemListener {
        /**
         * code receives the order id; position is the outer order row.
         */
        void OnOrderItemLongClickListener(int position, String code);
    }

    //订单内部项的点击事件
    public class ListItemClickListener implements AdapterView.OnItemClickListener {
        /**
         * Outer order position, kept apart from the nested position that onItemClick receives.
         */
        private int mPosition;

        public ListItemClickListener(int position) {
            this.mPosition = position;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (mOrderItemClickListener != null) {
                mOrderItemClickListener.OnOrderItemClickListener(this.mPosition, position);
            }
        }
    }

    //确认订单点击事件
    public class SureItemClickListener implements View.OnClickListener {
        private int mPosition;
        private String orderId;

        public SureItemClickListener(int position, String orderId) {
            this.mPosition = position;
            this.orderId = orderId;
        }

        @Override
        public void onClick(View v) {
            if (mSureOrderOnClickListener != null) {
                mSureOrderOnClickListener.onOrderClickListener(mPosition, orderId);
            }
        }
    }

    //订单中所有内容的长按事件
    public class OrderItemLongClickListener implements View.OnLongClickListener {
        private String orderId;
        private int position;

        public OrderItemLongClickListener(int position, String orderId) {
            this.position = position;
            this.orderId = orderId;
        }

        @Override
        public boolean onLongClick(View v) {
            // Called without a null check, so setOrderItemListener must come before any row is
            // long-pressed. Returning false marks the long press as not consumed.
            mOrderItemListener.OnOrderItemLongClickListener(position, orderId);
            return false;
        }
    }

    /**
     * 订单里面包含的订单项的长按事件
     */
    public class MyListViewItemLongClickListener implements AdapterView.OnItemLongClickListener {
        private String orderId;
        private int itemPosition;

        public MyListViewItemLongClickListener(int itemPosition, String orderId) {
            this.itemPosition = itemPosition;
            this.orderId = orderId;
        }

        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            // Returning true below consumes the long press, so the nested list does not also fire
            // an item click for it.
            if (mOrderItemListener != null) {
                mOrderItemListener.OnOrderItemLongClickListener(itemPosition, orderId);
            }
            return true;
        }
    }


    public static class ViewHolder {
        LinearLayout itemParentLl;
        TextView stateTv;
        TextView infoTitleTv;
        TextView numberCountTv;
        TextView priceCountTv;
        IListView orderItemLv;
        ImageView sureIv;
        MineOrderItemAdapter itemAdapter;
    }

}
