/*
 * Binds each house listing bean to one list row. The OAdapter base takes the list view, the data
 * collection and a row layout, then calls convert for each row with a holder for its child views
 * and a scrolling flag. convert fills the title, address, a room-and-area line and a rent line,
 * then hands the image to a BitmapManager held by this adapter. Which image call it makes depends
 * on whether the list is scrolling.
 */
package com.ralnevio.linchengguiyang.adapter;

import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.core.manager.BitmapManager;
import com.ralnevio.linchengguiyang.core.widget.AdapterHolder;
import com.ralnevio.linchengguiyang.core.widget.OAdapter;
import com.ralnevio.linchengguiyang.data.house.HouseListItemBean;

import java.util.Collection;

public class HouseListAdapter extends OAdapter<HouseListItemBean> {
    private BitmapManager manager = new BitmapManager();
    public HouseListAdapter(AbsListView view, Collection<HouseListItemBean> mDatas) {
        super(view, mDatas, R.layout.csl_house_info_list_item);
    }

    @Override
    public void convert(AdapterHolder helper, HouseListItemBean item, boolean isScrolling) {
        ImageView img = (ImageView) helper.getView(R.id.house_item_img);
        TextView title = (TextView) helper.getView(R.id.house_item_title);
        TextView address = (TextView) helper.getView(R.id.house_item_address);
        TextView type = (TextView) helper.getView(R.id.house_item_type);
        TextView price = (TextView) helper.getView(R.id.house_item_price);
        title.setText(item.getTitle());
        address.setText(item.getAddress());
        // Joins the room count and the area with literal suffixes, e.g. room 3 and area 89 gives
        // 3室-89平米; rent 1200 gives 1200元 below.
        type.setText(item.getRoom()+"室-"+item.getHousing_area()+"平米");
        price.setText(item.getRent()+"元");
        // While scrolling, displayCacheOrDefult is called with the default picture as the
        // fallback; otherwise display is called with the image URL alone.
        if (isScrolling){
            manager.displayCacheOrDefult(img,item.getImage(), R.drawable.cs_pub_default_pic);
        }else{
            manager.display(img,item.getImage());
        }
    }
}
