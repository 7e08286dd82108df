/*
 * Fills the home function grid rows through ListRowAdapter, which is given item_surface_util as
 * the row layout and calls bind for each item.
 */
package com.calvalio.android.yunpu.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.entity.DrawerData;
import com.calvalio.android.yunpu.ui.adapter.ListRowAdapter;

import java.util.List;

/**
 * 首页功能格子：每格一个图标和名称；没有权限的功能显示为灰色（点击由调用方处理）。
 */
public class SurFaceeUtilAdapter extends ListRowAdapter<DrawerData> {

    public SurFaceeUtilAdapter(Context context, List<DrawerData> items) {
        super(context, items, R.layout.item_surface_util);
    }

    @Override
    protected void bind(View convertView, DrawerData item, int position) {
        ImageView icon = (ImageView) convertView.findViewById(R.id.iv_surface_util_icon);
        TextView name = (TextView) convertView.findViewById(R.id.tv_surface_util_name);
        // Icon, text and alpha are all set on each bind whatever the flag is, so a reused row view
        // keeps nothing from an earlier item.
        icon.setImageResource(item.getIcon());
        name.setText(item.getItem());
        // 没有权限的功能半透明显示
        convertView.setAlpha(item.isFlag() ? 1f : 0.4f);
    }
}
