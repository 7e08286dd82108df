package com.calvalio.android.yunpu.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;

import java.util.List;

/**
 * Rows of a product list (hardware, software plans, value-added services): name, brief and price
 * of each item T, in the row layout the subclass gives.
 */
public abstract class PriceRowAdapter<T> extends ListRowAdapter<T> {

    protected PriceRowAdapter(Context context, List<T> list, int layout) {
        super(context, list, layout);
    }

    /** The item's name, brief and price. */
    protected abstract String[] cells(T item);

    @Override
    protected void bind(View row, T item, int position) {
        String[] cells = cells(item);
        ((TextView) row.findViewById(R.id.tv_name)).setText(cells[0]);
        ((TextView) row.findViewById(R.id.tv_brief)).setText(cells[1]);
        ((TextView) row.findViewById(R.id.tv_price)).setText("¥" + cells[2]);
    }
}
