package com.calvalio.android.yunpu.ui.adapter;

import android.content.Context;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.ui.bean.ValueAddedServicesBean;

import java.util.List;

/**
 * Rows of the value-added services list: name, brief and price of each service.
 */
public class IncrementAdapter extends PriceRowAdapter<ValueAddedServicesBean.Data> {
    public IncrementAdapter(Context context, List<ValueAddedServicesBean.Data> list) {
        super(context, list, R.layout.item_increment);
    }

    @Override
    protected String[] cells(ValueAddedServicesBean.Data data) {
        return new String[]{data.getName(), data.getBrief(), "" + data.getPrice()};
    }
}
