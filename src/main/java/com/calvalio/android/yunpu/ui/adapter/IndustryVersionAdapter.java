package com.calvalio.android.yunpu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.ui.bean.GetSoftListBean;

import java.util.List;

/**
 * Rows of the industry version (software plan) list: name, brief and actual price of each plan.
 */
public class IndustryVersionAdapter extends BaseAdapter {
    private Context mContext;
    private List<GetSoftListBean.Data.DataList> mList;

    public IndustryVersionAdapter(Context context, List<GetSoftListBean.Data.DataList> list) {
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_industry_version, parent, false);
        }
        GetSoftListBean.Data.DataList data = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(data.getCP_Name());
        ((TextView) convertView.findViewById(R.id.tv_brief)).setText(data.getCP_Brief());
        ((TextView) convertView.findViewById(R.id.tv_price)).setText("¥" + data.getCP_ActualPrice());
        return convertView;
    }
}
