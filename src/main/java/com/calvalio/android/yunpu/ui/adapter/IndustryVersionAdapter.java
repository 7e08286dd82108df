package com.calvalio.android.yunpu.ui.adapter;

import android.content.Context;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.ui.bean.GetSoftListBean;

import java.util.List;

/**
 * Rows of the industry version (software plan) list: name, brief and actual price of each plan.
 */
public class IndustryVersionAdapter extends PriceRowAdapter<GetSoftListBean.Data.DataList> {
    public IndustryVersionAdapter(Context context, List<GetSoftListBean.Data.DataList> list) {
        super(context, list, R.layout.item_industry_version);
    }

    @Override
    protected String[] cells(GetSoftListBean.Data.DataList data) {
        return new String[]{data.getCP_Name(), data.getCP_Brief(), "" + data.getCP_ActualPrice()};
    }
}
