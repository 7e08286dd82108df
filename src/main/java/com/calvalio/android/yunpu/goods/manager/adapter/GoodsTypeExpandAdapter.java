/*
 * Feeds GroupListAdapter a two-level list of GoodsType.DataBean: groups() is mParent, and
 * children(i) is the map's list for the i-th parent. Group and child views are inflated once and
 * then reused. show() sets the name and picks the colour from isChecked. setParentData swaps both
 * sources and refreshes the list.
 */
package com.calvalio.android.yunpu.goods.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.mvp.model.GoodsType;
import com.calvalio.android.yunpu.ui.adapter.GroupListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 商品分类的两级列表：一级分类是组，它的二级分类是组里的行；选中的一项用主色显示。
 */
public class GoodsTypeExpandAdapter extends GroupListAdapter<GoodsType.DataBean, GoodsType.DataBean> {
    private final Context mContext;
    private List<GoodsType.DataBean> mParent;
    /**
     * Children are found with mMap.get(parent), which matches keys by equals, so the keys must be
     * the parent objects in mParent or equal to them.
     */
    private Map<GoodsType.DataBean, List<GoodsType.DataBean>> mMap;

    public GoodsTypeExpandAdapter(Context context, List<GoodsType.DataBean> parent, Map<GoodsType.DataBean, List<GoodsType.DataBean>> map) {
        mContext = context;
        mParent = parent;
        mMap = map;
    }

    /**
     * Replaces both references without copying them and redraws.
     */
    public void setParentData(List<GoodsType.DataBean> parent, Map<GoodsType.DataBean, List<GoodsType.DataBean>> map) {
        mParent = parent;
        mMap = map;
        notifyDataSetChanged();
    }

    @Override
    protected List<GoodsType.DataBean> groups() {
        return mParent;
    }

    @Override
    protected List<GoodsType.DataBean> children(int groupPosition) {
        // A null map, or a parent with no entry, yields a new empty list, so that group simply has
        // no child rows.
        List<GoodsType.DataBean> list = mMap == null ? null : mMap.get(mParent.get(groupPosition));
        return list == null ? new ArrayList<GoodsType.DataBean>() : list;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_goods_type_parent, parent, false);
        }
        show((TextView) convertView.findViewById(R.id.tv_type_parent_name), mParent.get(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_goods_type_child, parent, false);
        }
        // children() runs again for every child view, repeating the map lookup each time.
        show((TextView) convertView.findViewById(R.id.tv_type_child_name), children(groupPosition).get(childPosition));
        return convertView;
    }

    private void show(TextView name, GoodsType.DataBean type) {
        name.setText(type.getPT_Name());
        name.setTextColor(mContext.getResources().getColor(type.isChecked() ? R.color.main_theme : R.color.color_main_text_black));
    }

    /**
     * Every child is selectable, which an expandable list requires before it reports child clicks.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
