/*
 * A full-screen popup with a transparent background shows one image, loaded by Glide from the
 * string s into iv_bg. The window is displayed from the constructor before the image load starts.
 */
package com.calvalio.android.yunpu.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.calvalio.android.yunpu.R;

public class ImageCustomPopup extends PopupWindow {

    public ImageCustomPopup(Context context, View v, String s) {
        View view = View.inflate(context, R.layout.popup_image_custom, null);

        // 设置PopupWindow的View
        this.setContentView(view);
        // 设置PopupWindow弹窗的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置PopupWindow弹窗的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置PopupWindow弹窗的背景
        ColorDrawable background = new ColorDrawable(Color.TRANSPARENT);
        // The transparent background lets the inflated layout alone decide what covers the screen.
        this.setBackgroundDrawable(background);
        // 设置PopupWindow可获取焦点
        this.setFocusable(true);
        // 设置PopupWindow外部是否可以点击
        this.setOutsideTouchable(true);
        // 在v所在窗口的底部显示PopupWindow

        this.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        this.update();

        ImageView ivBg = view.findViewById(R.id.iv_bg);
        // Glide loads asynchronously, so the popup is already visible and the image fills in once
        // loaded.
        Glide.with(context).load(s).into(ivBg);
    }
}
