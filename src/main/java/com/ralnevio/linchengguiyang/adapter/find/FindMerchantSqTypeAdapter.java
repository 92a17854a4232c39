/*
 * Lists shop categories as a single-choice list. The row whose category id equals typeId gets a
 * visible icon and yellow text, and the others get a hidden icon and gray text. setTypeId replaces
 * the selection and notifies the list, so getView re-renders the visible rows against the new id.
 */
package com.ralnevio.linchengguiyang.adapter.find;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.data.home.AppShopCategoryEntity;

import java.util.List;

public class FindMerchantSqTypeAdapter extends BaseAdapter {

    private List<AppShopCategoryEntity> shopTypeList;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * The selected category id, held as a string. It must be non-null, because getView calls
     * equals on it for every row.
     */
    private String typeId;

    public FindMerchantSqTypeAdapter(Context ctx, List<AppShopCategoryEntity> productList, String typeID) {
        mContext = ctx;
        shopTypeList = productList;
        typeId = typeID;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setTypeId(String ID) {
        typeId = ID;
        // Notifying here makes rows already on screen move the highlight at once, without waiting
        // to be recycled.
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return shopTypeList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the AppShopCategoryEntity itself, so a click handler can read the chosen
        // category's id and title.
        return shopTypeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder mViewHolder = null;
        if (view == null) {
            mViewHolder = new ViewHolder();
            view = mInflater.inflate(R.layout.csl_find_commodity_condition_item, parent, false);
            mViewHolder.itemName = (TextView) view.findViewById(R.id.item_name);
            mViewHolder.itemIc = (ImageView) view.findViewById(R.id.item_img);
            view.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) view.getTag();
        }
        mViewHolder.itemName.setText(shopTypeList.get(position).getTitle());
        // The numeric id is turned into a string before comparing. Id 12 becomes "12" and matches
        // typeId "12", while a typeId equal to no row's id highlights nothing.
        if (typeId.equals("" + shopTypeList.get(position).getId())) {
            mViewHolder.itemIc.setVisibility(View.VISIBLE);
            mViewHolder.itemName.setTextColor(mContext.getResources().getColor(R.color.yellow_fe));
        } else {
            mViewHolder.itemIc.setVisibility(View.GONE);
            mViewHolder.itemName.setTextColor(mContext.getResources().getColor(R.color.gray_8d));
        }
        return view;
    }

    private static class ViewHolder {
        public TextView itemName;
        public ImageView itemIc;
    }
}
