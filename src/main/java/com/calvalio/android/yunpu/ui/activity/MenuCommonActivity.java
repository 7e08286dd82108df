/*
 * Base menu screen. onCreate shows a title bar with a back button and an empty vertical container.
 * Subclasses then call setTitle and addContainerView once per section, in display order; each call
 * appends a gray header and one clickable row per item. A row is a plain TextView whose click
 * starts the item's activity class.
 */
package com.calvalio.android.yunpu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.entity.ItemDrawable;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

import java.util.List;

/**
 * 菜单界面的父类：标题，和一段段入口（段名下每行一个入口：图标、名字），点入口打开它的界面。
 * 子类在 onCreate 里 setTitle，再按显示的顺序 addContainerView。
 */
public class MenuCommonActivity extends BaseActivity {
    /**
     * Filled only by addContainerView; assigned in onCreate, so sections can be added only after
     * super.onCreate.
     */
    private LinearLayout mContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_common);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        mContainer = (LinearLayout) findViewById(R.id.ll_menu_container);
        findViewById(R.id.tv_back_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
    }

    /** 加一段：段名和它的入口，按给的顺序排。 */
    protected void addContainerView(String title, List<ItemDrawable> items) {
        TextView header = new TextView(this);
        header.setText(title);
        header.setTextColor(getResources().getColor(R.color.a999999));
        // 12dp converted to pixels for this screen's density. The header uses it on three sides
        // and half below, and rows use half above and below. Example: at density 2.0, pad is 24px
        // and the rows' vertical padding is 12px.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        header.setPadding(pad, pad, pad, pad / 2);
        mContainer.addView(header);
        // The icon sits at the row's start; item is final so the click listener can use it.
        for (final ItemDrawable item : items) {
            TextView entry = new TextView(this);
            entry.setText(item.getName());
            entry.setTextColor(getResources().getColor(R.color.color_main_text_black));
            entry.setGravity(Gravity.CENTER_VERTICAL);
            entry.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), 0, 0, 0);
            entry.setCompoundDrawablePadding(pad);
            entry.setPadding(pad, pad / 2, pad, pad / 2);
            entry.setBackgroundColor(getResources().getColor(R.color.white));
            entry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(MenuCommonActivity.this, item.getCls()));
                }
            });
            mContainer.addView(entry);
        }
    }
}
