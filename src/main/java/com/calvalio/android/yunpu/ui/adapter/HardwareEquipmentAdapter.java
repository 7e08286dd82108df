package com.calvalio.android.yunpu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.ui.bean.GetHardwarePageListBean;

import java.util.List;

/**
 * Rows of the hardware list: name, abstract and price of each item.
 */
public class HardwareEquipmentAdapter extends BaseAdapter {
    private Context mContext;
    private List<GetHardwarePageListBean.Data.DataList> mList;

    public HardwareEquipmentAdapter(Context context, List<GetHardwarePageListBean.Data.DataList> list) {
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_hardware_equipment, parent, false);
        }
        GetHardwarePageListBean.Data.DataList data = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(data.getHM_Name());
        ((TextView) convertView.findViewById(R.id.tv_brief)).setText(data.getHM_Abstract());
        ((TextView) convertView.findViewById(R.id.tv_price)).setText("¥" + data.getHM_Price());
        return convertView;
    }
}
