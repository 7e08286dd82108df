package com.calvalio.android.yunpu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list of items T, kept by reference (later changes show after notifyDataSetChanged()), one row
 * layout each; the subclass fills a row from its item.
 */
public abstract class ListRowAdapter<T> extends BaseAdapter {
    protected final Context mContext;
    private final List<T> mList;
    private final int mLayout;

    protected ListRowAdapter(Context context, List<T> list, int layout) {
        mContext = context;
        mList = list;
        mLayout = layout;
    }

    /** Fills the row with the item at position. */
    protected abstract void bind(View row, T item, int position);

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
        bind(convertView, mList.get(position), position);
        return convertView;
    }
}
