/*
 * Shows a plain list of village names. A null list counts as empty. Each row reuses a recycled
 * view when one is given, and sets its single text view from the bean's name.
 */
package com.ralnevio.linchengguiyang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.data.house.HouseVillageBean;
import com.ralnevio.linchengguiyang.utils.ViewHolder;

import java.util.List;

public class HouseVillageAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    private List<HouseVillageBean> villageList;
    public HouseVillageAdapter(Context ctx, List<HouseVillageBean> villageList){
        mContext = ctx;
        this.villageList = villageList;
        inflater = LayoutInflater.from(mContext);
    }
    @Override
    public int getCount() {
        // A null list gives zero rows, so getView is never asked for a position in it.
        return villageList == null ? 0 : villageList.size();
    }

    @Override
    public Object getItem(int position) {
        return villageList == null ? null : villageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The layout is inflated only for new rows; recycled rows only get their name text
        // replaced.
        if (convertView == null){
            convertView = inflater.inflate(R.layout.csl_house_village_list_item,parent,false);
        }
        TextView name = ViewHolder.getView(convertView,R.id.house_village_list_item_name);
        name.setText(villageList.get(position).getName());
        return convertView;
    }
}
