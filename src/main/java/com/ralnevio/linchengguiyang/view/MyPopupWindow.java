/*
 * Shows a caller-supplied list in a full-screen transparent popup. The caller provides the
 * adapter, the item click listener and the position to scroll to; the popup does not close itself
 * on an item click, so that is left to the listener. The list container is sized to two thirds of
 * the screen height and slides in with a 500 ms translation. Lifting a finger below the list's
 * bottom edge closes the popup.
 */
package com.ralnevio.linchengguiyang.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.core.utils.DensityUtils;
import com.ralnevio.linchengguiyang.utils.AnimationsUtils;

public class MyPopupWindow extends PopupWindow {
    public MyPopupWindow(Context context, AdapterView.OnItemClickListener onItemClickListener, BaseAdapter adapter, int position) {
        final View mView = LayoutInflater.from(context).inflate(R.layout.csl_find_commodity_condition_list, null);
        final ListView mListView = (ListView) mView.findViewById(R.id.item_list);
        LinearLayout ll_pop = (LinearLayout) mView.findViewById(R.id.item_list_parent);
        setContentView(mView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        ColorDrawable drawable = new ColorDrawable(0);
        setBackgroundDrawable(drawable);
        setAnimationStyle(R.style.multPopShowTheme);
        mListView.setAdapter(adapter);
        // Scrolls the list so the item at position is shown first when the popup opens.
        mListView.setSelection(position);
        mListView.setOnItemClickListener(onItemClickListener);
        mListView.setFooterDividersEnabled(false);
        mListView.setHeaderDividersEnabled(false);
        TranslateAnimation animation = AnimationsUtils.inTranslation(500L);
        ll_pop.setAnimation(animation);
        // Multiplying before dividing keeps precision in integer math: a 1920 px screen gives 1920
        // * 2 / 3 = 1280 px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.getScreenH(context) * 2 / 3);
        ll_pop.setLayoutParams(params);
        mView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The list's bottom edge is compared with the touch y; a lift below it counts as a
                // tap on the transparent area.
                int height = mListView.getBottom();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y > height) {
                        dismiss();
                    }
                }
                // Returning true for every event, including ACTION_DOWN, is what keeps the later
                // ACTION_UP coming to this listener.
                return true;
            }
        });
    }
}
