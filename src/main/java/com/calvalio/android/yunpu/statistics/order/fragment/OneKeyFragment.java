package com.calvalio.android.yunpu.statistics.order.fragment;

/** One-key refuelling orders (type YJJY), listed like goods orders. */
public class OneKeyFragment extends GoodConsumeFragment {
    @Override
    protected String typeCode() {
        return "YJJY";
    }
}
