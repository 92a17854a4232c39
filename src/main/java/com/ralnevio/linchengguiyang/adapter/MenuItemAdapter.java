/*
 * Fills a menu grid of shortcut icons and routes taps on them. Each row caches its ImageView in a
 * holder tag, resets it to the default picture and asks BitmapManager to display the shortcut's
 * image URL. A click listener bound per row either opens the more-menu activity, or, when the home
 * fragment reports a network, opens a web page or a mapped screen through MappingUtils.
 */
package com.ralnevio.linchengguiyang.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.activity.MenuItemMoreActivity;
import com.ralnevio.linchengguiyang.activity.fragment.IndexHomeFragment;
import com.ralnevio.linchengguiyang.activity.item.home.MappingUtils;
import com.ralnevio.linchengguiyang.core.manager.BitmapManager;
import com.ralnevio.linchengguiyang.data.home.AppShortcutEntity;

import java.util.List;

public class MenuItemAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<AppShortcutEntity> items;
    private IndexHomeFragment mBaseFragment;
    private BitmapManager mImageLoader;

    public MenuItemAdapter(Context mContext, List<AppShortcutEntity> items) {
        this.mContext = mContext;
        this.items = items;
        // Read once at construction; a null result here means later taps on normal shortcuts do
        // nothing.
        mBaseFragment = IndexHomeFragment.getInstance();
        mLayoutInflater = LayoutInflater.from(mContext);
        mImageLoader = new BitmapManager();
    }

    @Override
    public int getCount() {
        // items must not be null: unlike the house adapters, there is no empty fallback.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final AppShortcutEntity shortCut = items.get(position);
        ViewHolder vh;
        // A new row is inflated without a parent and its ImageView is stored in the tag; a reused
        // row reads the holder back instead of searching again.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.csl_item_index_menu, null);
            vh.iv = (ImageView) convertView.findViewById(R.id.item_menu);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // A recycled row starts from the default picture before display is called for this
        // shortcut's URL.
        vh.iv.setImageResource(R.drawable.cs_pub_default_pic);
        mImageLoader.display(vh.iv,shortCut.getImageUrl());
        // A fresh listener is attached on every bind, capturing this row's shortcut, so a recycled
        // view always acts on its latest item.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A more entry opens MenuItemMoreActivity without any network check.
                if (shortCut.isMore()){
                    Intent intent = new Intent(mContext,MenuItemMoreActivity.class);
                    mContext.startActivity(intent);
                }else{
                    if (mBaseFragment!=null){
                        if (mBaseFragment.isNetwork()){
                            // A non-empty URL opens the web view with the shortcut's title. A null
                            // or empty URL falls back to routing by getMapping. Both paths run
                            // only when isNetwork is true.
                            if (shortCut!=null&&shortCut.getUrl()!=null&&shortCut.getUrl().length()!=0){
                                MappingUtils.mappingJumpTOWeb(mContext,shortCut.getUrl(),shortCut.getTitle());
                            }else{
                                MappingUtils.mappingJumpByShortCart(mContext,shortCut.getMapping());
                            }
                        }
                    }
                }
            }
        });
        return convertView;
    }

    /**
     * Static so holders keep no reference to the adapter.
     */
    private static class ViewHolder {
        ImageView iv;
    }

}
