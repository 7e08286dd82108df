package com.calvalio.android.yunpu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.entity.ListAppMenuBean;

import java.util.List;

/**
 * The top-level app menus of the role screens, one row each; the selected one (Checked) stands
 * out. The list is kept by reference.
 */
public class RoleNewAdapter extends BaseAdapter {
    private Context mContext;
    private List<ListAppMenuBean.Data> mList;

    public RoleNewAdapter(Context context, List<ListAppMenuBean.Data> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_role_new, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.tv_role_menu_name);
        ListAppMenuBean.Data menu = mList.get(position);
        name.setText(menu.getAM_Name());
        name.setTextColor(mContext.getResources().getColor(menu.isChecked() ? R.color.main_theme : R.color.text_black));
        convertView.setBackgroundResource(menu.isChecked() ? R.color.white : R.color.background);
        return convertView;
    }
}
