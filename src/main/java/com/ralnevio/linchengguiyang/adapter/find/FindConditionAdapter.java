/*
 * Renders a single-choice list of condition strings. The chosen row gets a visible icon and yellow
 * text, and every other row gets a hidden icon and gray text. The choice lives in selectPosition:
 * setSelectPosition updates it and notifies the list, so getView re-renders the visible rows
 * against the new value.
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

public class FindConditionAdapter extends BaseAdapter {

    /**
     * -1 matches no row because positions start at 0, so nothing is highlighted until the
     * constructor or setSelectPosition supplies a valid position.
     */
    private int selectPosition = -1;
    private String[] conditionStr;
    private Context mCotext;
    private LayoutInflater mInflater;

    public FindConditionAdapter(Context ctx, String[] conArray, int sPosition) {
        mCotext = ctx;
        conditionStr = conArray;
        selectPosition = sPosition;
        mInflater = LayoutInflater.from(mCotext);
    }

    public void setSelectPosition(int position) {
        selectPosition = position;
        // Without this notify, rows already on screen would keep the old highlight until they
        // scroll out and are bound again.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return conditionStr.length;
    }

    @Override
    public Object getItem(int position) {
        return position;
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
        mViewHolder.itemName.setText(conditionStr[position]);
        // Both branches set the icon visibility and the text color, so a recycled view never keeps
        // the highlight of the row it showed before. Example: with selectPosition 2, row 2 turns
        // yellow with its icon and rows 0, 1 and 3 turn gray.
        if (selectPosition == position) {
            mViewHolder.itemIc.setVisibility(View.VISIBLE);
            mViewHolder.itemName.setTextColor(mCotext.getResources().getColor(R.color.yellow_fe));
        } else {
            mViewHolder.itemIc.setVisibility(View.GONE);
            mViewHolder.itemName.setTextColor(mCotext.getResources().getColor(R.color.gray_8d));
        }
        return view;
    }

    private static class ViewHolder {
        public TextView itemName;
        public ImageView itemIc;
    }
}
