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
 * Rows of a product list (hardware, software plans, value-added services): name, brief and price
 * of each item T, in the row layout the subclass gives.
 */
public abstract class PriceRowAdapter<T> extends BaseAdapter {
    private final Context mContext;
    private final List<T> mList;
    private final int mLayout;

    protected PriceRowAdapter(Context context, List<T> list, int layout) {
        mContext = context;
        mList = list;
        mLayout = layout;
    }

    /** The item's name, brief and price. */
    protected abstract String[] cells(T item);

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
            convertView = LayoutInflater.from(mContext).inflate(mLayout, parent, false);
        }
        String[] cells = cells(mList.get(position));
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(cells[0]);
        ((TextView) convertView.findViewById(R.id.tv_brief)).setText(cells[1]);
        ((TextView) convertView.findViewById(R.id.tv_price)).setText("¥" + cells[2]);
        return convertView;
    }
}
