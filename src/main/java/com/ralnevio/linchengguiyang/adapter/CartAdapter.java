/*
 * Backs a two-level expandable cart list: each group is a CartOrderBean for one shop, and its
 * children are that bean's CartOrderDetailBean rows. Tapping a group or child check area flips the
 * check flag on the bean in the shared list, then reports the shop id (and the cart id for a
 * child) through the two listener interfaces. Both listeners must be supplied through setListener
 * before any row is tapped or long-pressed. Row views are recycled through holder objects stored
 * as view tags, and refreshAdapter swaps in a new list and redraws.
 */
package com.ralnevio.linchengguiyang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.core.manager.BitmapManager;
import com.ralnevio.linchengguiyang.core.utils.StringUtils;
import com.ralnevio.linchengguiyang.data.CartOrderBean;
import com.ralnevio.linchengguiyang.data.CartOrderDetailBean;
import com.ralnevio.linchengguiyang.data.find.AttrNodeEntity;

import java.util.List;

public class CartAdapter extends BaseExpandableListAdapter {

	private Context mContext;

	private List<CartOrderBean> mCartList;

	private LayoutInflater mInflater;

	/**
	 * One loader serves every child icon this adapter shows.
	 */
	private final BitmapManager mImageloader = new BitmapManager();

	public OnGroupCheckListener mOnGroupCheckListener;

	public OnChildrenListener mOnChildrenListener;

	public CartAdapter(Context context, List<CartOrderBean> cartOrederLists) {
		this.mContext = context;
		this.mCartList = cartOrederLists;
		mInflater = LayoutInflater.from(context);
	}

	/**
	 * Both listeners are called without null checks from the row handlers, so this must run before
	 * the list is interactive.
	 */
	public void setListener(OnGroupCheckListener ongroupCheckListener,
			OnChildrenListener onchildrenListener) {
		mOnGroupCheckListener = ongroupCheckListener;
		mOnChildrenListener = onchildrenListener;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return mCartList.get(groupPosition).getCartOrdetDetailsLists()
				.get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are only unique within one group, which fits hasStableIds returning false.
		return childPosition;
	}

	@Override
	public View getChildView(final int groupPosition, int childPosition,
			boolean isLastPositoin, View convertView, ViewGroup viewGroup) {
		final childViewHolder vh;

		final CartOrderDetailBean cartOrder = mCartList.get(groupPosition)
				.getCartOrdetDetailsLists().get(childPosition);

		if (convertView == null) {
			vh = new childViewHolder();
			// Inflated without a parent, so the layout's root layout parameters are not applied
			// here.
			convertView = mInflater.inflate(R.layout.csl_cart_item, null);
			vh.title = (TextView) convertView.findViewById(R.id.cart_title);
			vh.goodAttr = (TextView) convertView
					.findViewById(R.id.cart_good_attr);
			vh.price = (TextView) convertView.findViewById(R.id.cart_price);
			vh.number = (TextView) convertView.findViewById(R.id.cart_number);
			vh.icon = (ImageView) convertView.findViewById(R.id.icon_image);
			vh.check = (ImageView) convertView.findViewById(R.id.check);
			vh.checkLayout = (RelativeLayout) convertView
					.findViewById(R.id.checkLayout);
			convertView.setTag(vh);
		} else {
			vh = (childViewHolder) convertView.getTag();
		}

		vh.title.setText(cartOrder.getGoods_name());
		// Builds one line from all attributes: a "Color" attribute with subs "Red" and "Blue"
		// yields "Color: Red  : Blue  ", and a next attribute's name is appended straight after
		// the trailing spaces.
		String goodAttrStr = "";
		for (int i = 0; i < cartOrder.getAttrs().size(); i++) {
			goodAttrStr += cartOrder.getAttrs().get(i).getName();
			for (AttrNodeEntity.Sub sub : cartOrder.getAttrs().get(i).getSub()) {
				goodAttrStr += ": " + sub.getName() + "  ";
			}
		}
		// Visibility is set in both branches so a recycled row does not keep a previous item's
		// attribute line.
		if (!StringUtils.isEmpty(goodAttrStr)) {
			vh.goodAttr.setText(goodAttrStr);
			vh.goodAttr.setVisibility(View.VISIBLE);
		} else {
			vh.goodAttr.setVisibility(View.GONE);
		}
		vh.price.setText(cartOrder.getGoods_price());
		// Appending an empty string turns the count into text before it is shown.
		vh.number.setText(cartOrder.getGoods_number() + "");
		mImageloader.display(vh.icon, cartOrder.getPicture());

		// Both drawables are set explicitly because a recycled view may still show another row's
		// check state.
		if (cartOrder.isCheck()) {
			vh.check.setBackgroundResource(R.drawable.cs_checkbox_checked);
		} else {
			vh.check.setBackgroundResource(R.drawable.cs_checkbox_normal);
		}

		// A new listener is attached on every bind so a recycled view always acts on the bean it
		// currently shows.
		vh.checkLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The flag is flipped on the bean first, so the listener receives the new state,
				// and the next redraw shows it.
				if (cartOrder.isCheck()) {
					cartOrder.setCheck(false);
				} else {
					cartOrder.setCheck(true);
				}
				mOnChildrenListener.childCheck(mCartList.get(groupPosition)
						.getShopId(), cartOrder.getCartid(),
						cartOrder.isCheck());
			}
		});

		convertView.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View arg0) {
				mOnChildrenListener.childLongClick(mCartList.get(groupPosition)
						.getShopId(), cartOrder.getCartid());
				// Returning false reports the long press as not consumed.
				return false;
			}
		});

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return mCartList.get(groupPosition).getCartOrdetDetailsLists().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return mCartList.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return mCartList.size();
	}

	@Override
	public long getGroupId(int grouPosition) {
		return grouPosition;
	}

	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		ParentViewHolder vh;
		final CartOrderBean shopParent = mCartList.get(groupPosition);
		if (convertView == null) {
			vh = new ParentViewHolder();
			convertView = mInflater
					.inflate(R.layout.csl_shop_parent_item, null);
			vh.cart_shop = (TextView) convertView.findViewById(R.id.cart_shop);
			vh.check = (ImageView) convertView.findViewById(R.id.check);
			vh.checkLayout = (RelativeLayout) convertView
					.findViewById(R.id.checkLayout);
			convertView.setTag(vh);
		} else {
			vh = (ParentViewHolder) convertView.getTag();
		}
		vh.cart_shop.setText(shopParent.getShopName());
		// Reads the same bean as shopParent, so the drawable reflects the flag the click handler
		// below toggles.
		if (mCartList.get(groupPosition).isCheck()) {
			vh.check.setBackgroundResource(R.drawable.cs_checkbox_checked);
		} else {
			vh.check.setBackgroundResource(R.drawable.cs_checkbox_normal);
		}

		vh.checkLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Only the group's own flag changes here; its children's flags are left as they
				// are, and the listener gets the shop id with the new state.
				if (shopParent.isCheck()) {
					shopParent.setCheck(false);
				} else {
					shopParent.setCheck(true);
				}
				mOnGroupCheckListener.gourpCheck(shopParent.getShopId(),
						shopParent.isCheck());
			}
		});

		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int arg0, int arg1) {
		return true;
	}

	/**
	 * The adapter keeps the caller's list itself and mutates its beans on taps, so the caller sees
	 * those check changes.
	 */
	public void refreshAdapter(List<CartOrderBean> cartOrderList) {
		this.mCartList = cartOrderList;
		this.notifyDataSetChanged();
	}

	private static class childViewHolder {
		ImageView check, icon;
		RelativeLayout checkLayout;

		TextView shop, title, price, number, goodAttr;
	}

	private static class ParentViewHolder {
		ImageView check;
		RelativeLayout checkLayout;
		TextView cart_shop;
	}

	/**
	 * Receives a group toggle after the bean's flag has already been updated.
	 */
	public interface OnGroupCheckListener {
		public void gourpCheck(String shopId, boolean isCheck);
	}

	/**
	 * Child callbacks identify the row by its shop id plus its cart id rather than by list
	 * position.
	 */
	public interface OnChildrenListener {
		public void childCheck(String shopId, int cartId, boolean isCheck);

		public void childLongClick(String shopId, int cartId);
	}
}
