/*
 * Backs a single-choice list of sort options, shaped like the rent option adapter. Each row shows
 * an entity's name, and the row matching selectPosition alone gets a visible item_img and
 * yellow_fe text. setSelectPosition moves the mark and refresh replaces the list; each calls
 * notifyDataSetChanged so the visible rows are redrawn.
 */
package com.ralnevio.linchengguiyang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.data.house.HouseSortEntity;
import com.ralnevio.linchengguiyang.utils.ViewHolder;

import java.util.List;

public class HouseSortAdapter extends BaseAdapter {
    private Context mCotext;
    private LayoutInflater mInflater;
    private List<HouseSortEntity> sortList;
    /**
     * The default of -1 selects no row; the constructor overwrites it with the caller's position.
     */
    private int selectPosition = -1;
    public HouseSortAdapter(Context ctx, List<HouseSortEntity> sortList, int position){
        mCotext = ctx;
        this.sortList = sortList;
        this.selectPosition = position;
        mInflater = LayoutInflater.from(mCotext);
    }
    public void setSelectPosition(int position){
        selectPosition = position;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        // A null list yields zero rows, and getItem then returns null instead of indexing.
        return sortList == null ? 0 : sortList.size();
    }

    @Override
    public Object getItem(int position) {
        return sortList == null ? null : sortList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its inflated layout. Both selection branches reset image visibility
        // and text color, so no highlight leaks from an earlier bind.
        if (convertView == null){
            convertView = mInflater.inflate(R.layout.csl_find_commodity_condition_item,parent,false);
        }
        TextView title = ViewHolder.getView(convertView,R.id.item_name);
        ImageView img = ViewHolder.getView(convertView,R.id.item_img);
        title.setText(sortList.get(position).getName());
        // E.g. after setSelectPosition(0), only the first row shows the image; passing -1 clears
        // every mark.
        if (selectPosition == position){
            img.setVisibility(View.VISIBLE);
            title.setTextColor(mCotext.getResources().getColor(R.color.yellow_fe));
        }else{
            img.setVisibility(View.GONE);
            title.setTextColor(mCotext.getResources().getColor(R.color.gray_8d));
        }
        return convertView;
    }

    /**
     * The new list takes effect on the next redraw; the selected index is not adjusted to it.
     */
    public void refresh(List<HouseSortEntity> sortList){
        this.sortList = sortList;
        notifyDataSetChanged();
    }
}
