package com.calvalio.android.yunpu.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.entity.ListAppMenuBean;

import java.util.List;

/**
 * The top-level app menus of the role screens, one row each; the selected one (Checked) stands
 * out. The list is kept by reference.
 */
public class RoleNewAdapter extends ListRowAdapter<ListAppMenuBean.Data> {

    public RoleNewAdapter(Context context, List<ListAppMenuBean.Data> list) {
        super(context, list, R.layout.item_role_new);
    }

    @Override
    protected void bind(View convertView, ListAppMenuBean.Data menu, int position) {
        TextView name = (TextView) convertView.findViewById(R.id.tv_role_menu_name);
        name.setText(menu.getAM_Name());
        name.setTextColor(mContext.getResources().getColor(menu.isChecked() ? R.color.main_theme : R.color.text_black));
        convertView.setBackgroundResource(menu.isChecked() ? R.color.white : R.color.background);
    }
}
