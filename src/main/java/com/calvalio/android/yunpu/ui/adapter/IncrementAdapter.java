package com.calvalio.android.yunpu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.ui.bean.ValueAddedServicesBean;

import java.util.List;

/**
 * Rows of the value-added services list: name, brief and price of each service.
 */
public class IncrementAdapter extends BaseAdapter {
    private Context mContext;
    private List<ValueAddedServicesBean.Data> mList;

    public IncrementAdapter(Context context, List<ValueAddedServicesBean.Data> list) {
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_increment, parent, false);
        }
        ValueAddedServicesBean.Data data = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(data.getName());
        ((TextView) convertView.findViewById(R.id.tv_brief)).setText(data.getBrief());
        ((TextView) convertView.findViewById(R.id.tv_price)).setText("¥" + data.getPrice());
        return convertView;
    }
}
