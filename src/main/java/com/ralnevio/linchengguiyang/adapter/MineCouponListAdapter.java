/*
 * Renders coupon rows. For each coupon it fills the amount, name, ad text and a validity line
 * formatted from the from and to times. It sets a state badge background by resolving a drawable
 * name, taken from the coupon_item_name array at index ctype, and picks one of two description
 * strings from the required spend.
 */
package com.ralnevio.linchengguiyang.adapter;

import android.widget.AbsListView;
import android.widget.TextView;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.core.utils.StringUtils;
import com.ralnevio.linchengguiyang.core.widget.AdapterHolder;
import com.ralnevio.linchengguiyang.core.widget.OAdapter;
import com.ralnevio.linchengguiyang.data.CouponBean;
import com.ralnevio.linchengguiyang.utils.ResourceFormat;
import com.ralnevio.linchengguiyang.utils.ResourceReflectionUtil;

import java.util.List;

public class MineCouponListAdapter extends OAdapter<CouponBean> {
	/**
	 * One index shared by every row; it must fall inside the coupon_item_name array or convert
	 * throws an index error.
	 */
	private int ctype = 0;
	private String[] itemValues;
	public MineCouponListAdapter(AbsListView view, List<CouponBean> dataList,int ctype) {
		super(view, dataList, R.layout.csl_mine_couponlist_item);
		this.ctype = ctype;
		// mCxt is the base adapter's context; the array is read once here and indexed on each
		// bind.
		itemValues = mCxt.getResources().getStringArray(R.array.coupon_item_name);

	}
	@Override
	public void convert(AdapterHolder helper,CouponBean item,boolean isScrolling) {
		// Built anew on each bind, so all seven view lookups repeat for every row.
		ViewHolder holder = new ViewHolder(helper);
		holder.coupon_money.setText(item.getMoney());
		holder.coupon_name.setText(item.getCoupon_name());
		String validDate = ResourceFormat.formatStrResource(mCxt,R.string.coupon_item_valid_date, item.getFrom_time(),item.getTo_time());
		holder.coupon_date.setText(validDate);
		holder.coupon_adwords.setText(item.getAdwords());
		String s = itemValues[ctype];
		// The array entry is used as a drawable resource name and resolved to an id at runtime.
		int drawableId = ResourceReflectionUtil.getDrawableId(mCxt,s);
		holder.coupon_state.setBackgroundResource(drawableId);

		String reqMoney = item.getRequired_money();
		int mreqMoney = 0;
		if(!StringUtils.isNullWithTrim(reqMoney)){
			try {
				// Parsed as a float and truncated toward zero, e.g. "99.9" gives 99 and "0.5"
				// gives 0. Any parse failure is swallowed and leaves 0.
				mreqMoney =	(int)Float.parseFloat(reqMoney);
			} catch (Exception e) {
			}
		}
		// Zero therefore covers null, blank, unparsable and below-one amounts, all shown with
		// coupon_item_description2.
		if(mreqMoney<=0){
			holder.coupon_description.setText(R.string.coupon_item_description2);
		}else{
			// E.g. required_money "50.00" puts 50 into the coupon_item_description1 format.
			String desc = ResourceFormat.formatStrResource(mCxt.getString(R.string.coupon_item_description1),String.valueOf(mreqMoney));
			holder.coupon_description.setText(desc);
		}

	}
	public static class ViewHolder{
		public TextView coupon_money;
		public TextView coupon_currency;
		public TextView coupon_name;
		public TextView coupon_description;
		public TextView coupon_date;
		public TextView coupon_adwords;
		public TextView coupon_state;
		public ViewHolder(AdapterHolder helper) {
			coupon_money = (TextView)helper.getView(R.id.coupon_money);
			coupon_currency = (TextView)helper.getView(R.id.coupon_currency);
			coupon_name = (TextView)helper.getView(R.id.coupon_name);
			coupon_description = (TextView)helper.getView(R.id.coupon_description);
			coupon_date = (TextView)helper.getView(R.id.coupon_date);
			coupon_adwords = (TextView)helper.getView(R.id.coupon_adwords);
			coupon_state = (TextView)helper.getView(R.id.coupon_state);
		}

	}



}
