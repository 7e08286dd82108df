package com.calvalio.android.yunpu.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;

import java.util.List;

/**
 * Lists label names, one row each. The list is kept by reference, so later changes to it show
 * after notifyDataSetChanged().
 */
public class LabelListAdapter extends ListRowAdapter<String> {

    public LabelListAdapter(Context context, List<String> names) {
        super(context, names, R.layout.item_label_list);
    }

    @Override
    protected void bind(View convertView, String name, int position) {
        ((TextView) convertView.findViewById(R.id.tv_label_name)).setText(name);
    }
}
