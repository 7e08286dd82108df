package com.calvalio.android.yunpu.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.entity.DrawerData;

import java.util.List;

/**
 * 首页功能格子：每格一个图标和名称；没有权限的功能显示为灰色（点击由调用方处理）。
 */
public class SurFaceeUtilAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<DrawerData> mItems;

    public SurFaceeUtilAdapter(Context context, List<DrawerData> items) {
        mContext = context;
        mItems = items;
    }

    @Override
    public int getCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_surface_util, parent, false);
        }
        DrawerData item = mItems.get(position);
        ImageView icon = (ImageView) convertView.findViewById(R.id.iv_surface_util_icon);
        TextView name = (TextView) convertView.findViewById(R.id.tv_surface_util_name);
        icon.setImageResource(item.getIcon());
        name.setText(item.getItem());
        // 没有权限的功能半透明显示
        convertView.setAlpha(item.isFlag() ? 1f : 0.4f);
        return convertView;
    }
}
