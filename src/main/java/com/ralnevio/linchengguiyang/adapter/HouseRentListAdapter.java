/*
 * Backs a single-choice list of rent options. Each row shows one entity's title, and only the row
 * at selectPosition shows item_img and yellow_fe text; every other row hides the image and uses
 * gray_8d. The caller sets the first selection in the constructor, moves it with setSelectPosition
 * and swaps the list with refresh. Both of those redraw through notifyDataSetChanged, and rows are
 * reused with their children looked up through ViewHolder.getView.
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
import com.ralnevio.linchengguiyang.data.house.HouseRentEntity;
import com.ralnevio.linchengguiyang.utils.ViewHolder;

import java.util.List;

public class HouseRentListAdapter extends BaseAdapter {
    private Context mCotext;
    private LayoutInflater mInflater;
    private List<HouseRentEntity> rentList;
    /**
     * -1 matches no row, so nothing is highlighted until a real position is passed in.
     */
    private int selectPosition = -1;
    public HouseRentListAdapter(Context ctx, List<HouseRentEntity> rentList, int position){
        mCotext = ctx;
        this.rentList = rentList;
        this.selectPosition = position;
        mInflater = LayoutInflater.from(mCotext);
    }
    public void setSelectPosition(int position){
        selectPosition = position;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        // A null list counts as empty, so refresh(null) shows no rows instead of failing.
        return rentList == null ? 0 : rentList.size();
    }

    @Override
    public Object getItem(int position) {
        return rentList == null ? null : rentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled row is supplied. Both branches of the selection test
        // below set visibility and color, so a reused row never keeps the previous row's
        // highlight.
        if (convertView == null){
            convertView = mInflater.inflate(R.layout.csl_find_commodity_condition_item,parent,false);
        }
        TextView title = ViewHolder.getView(convertView,R.id.item_name);
        ImageView img = ViewHolder.getView(convertView,R.id.item_img);
        title.setText(rentList.get(position).getTitle());
        // E.g. with selectPosition 2, row 2 shows the image in highlight color and rows 0, 1 and 3
        // hide it and turn gray.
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
     * Replaces the list reference without copying it; selectPosition is left as it was, even if
     * the new list is shorter.
     */
    public void refresh(List<HouseRentEntity> rentList){
        this.rentList = rentList;
        notifyDataSetChanged();
    }
}
