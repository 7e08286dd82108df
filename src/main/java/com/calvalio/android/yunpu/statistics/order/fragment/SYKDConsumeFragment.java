package com.calvalio.android.yunpu.statistics.order.fragment;

import com.calvalio.android.yunpu.http.HttpAPI;

/** Cashier orders (收银开单), the goods page when MyApplication.isQcmrZyb is set. */
public class SYKDConsumeFragment extends GoodConsumeFragment {
    @Override
    protected String url() {
        return HttpAPI.API().QUERYCASHIERORDERLIST;
    }
}
