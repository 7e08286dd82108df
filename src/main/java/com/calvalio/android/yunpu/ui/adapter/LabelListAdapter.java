package com.calvalio.android.yunpu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;

import java.util.List;

/**
 * Lists label names, one row each. The list is kept by reference, so later changes to it show
 * after notifyDataSetChanged().
 */
public class LabelListAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mNames;

    public LabelListAdapter(Context context, List<String> names) {
        mContext = context;
        mNames = names;
    }

    @Override
    public int getCount() {
        return mNames == null ? 0 : mNames.size();
    }

    @Override
    public Object getItem(int position) {
        return mNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_label_list, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_label_name)).setText(mNames.get(position));
        return convertView;
    }
}
