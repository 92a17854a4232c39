/*
 * Builds a full-width popup from a fixed layout, with a transparent background, focus,
 * outside-touch dismissal and a shared show animation. The two constructors do the same setup and
 * differ only in height: one takes a pixel height, the other fills the parent. Callers fill the
 * menu through the view returned by getMultParentView, show it under an anchor with
 * showMultlevelWindow and close it with dismissMultlevelWindow. A click that reaches the
 * mutlevelViewLayout container also closes it.
 */
package com.ralnevio.linchengguiyang.utils.popu;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.ralnevio.linchengguiyang.R;

/**
 * 二级、三级列表菜单弹出框
 */
public class MultlevelPopupWindow extends PopupWindow{
    private View multView;

    public MultlevelPopupWindow(Context context, int height) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null root drops the layout's own root size, so the window size comes
        // only from setWidth and setHeight below.
        multView = inflater.inflate(R.layout.csl_multlevel_popwindow_layout, null);
        setContentView(multView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(height);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // Outside touches close the window because a background drawable is set just below; on
        // older platform versions PopupWindow only handles them when a background is present.
        this.setOutsideTouchable(true);
        this.update();
        // 透明背景
        ColorDrawable dw = new ColorDrawable(0);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.multPopShowTheme);
        // Only clicks that no child view consumes reach this container, so taps on handled rows do
        // not close the window.
        LinearLayout mutlevelViewLayout = (LinearLayout) multView.findViewById(R.id.mutlevelViewLayout);
        mutlevelViewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Same setup as the other constructor, but the height fills the parent, so the window runs
     * from the anchor to the bottom of the screen.
     */
    public MultlevelPopupWindow(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        multView = inflater.inflate(R.layout.csl_multlevel_popwindow_layout, null);
        setContentView(multView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        // 透明背景
        ColorDrawable dw = new ColorDrawable(0);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.multPopShowTheme);
        LinearLayout mutlevelViewLayout = (LinearLayout) multView.findViewById(R.id.mutlevelViewLayout);
        mutlevelViewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Returns the inflated root so callers can find and fill the views inside it before showing.
     */
    public View getMultParentView() {
        return multView;
    }

    /**
     * 展示二级列表
     * @param parent 展示所在视图View
     */
    public void showMultlevelWindow(View parent) {
        // With no offsets the window's top-left corner sits at the anchor's bottom-left corner.
        showAsDropDown(parent);
    }

    /**
     * 隐藏
     */
    public void dismissMultlevelWindow() {
        // The check means calling this on a hidden window does nothing.
        if (isShowing()) {
            dismiss();
        }
    }
}
