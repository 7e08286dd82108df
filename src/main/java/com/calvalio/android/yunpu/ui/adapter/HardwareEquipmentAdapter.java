/*
 * Maps each hardware item to the three cells that PriceRowAdapter draws.
 */
package com.calvalio.android.yunpu.ui.adapter;

import android.content.Context;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.ui.bean.GetHardwarePageListBean;

import java.util.List;

/**
 * Rows of the hardware list: name, abstract and price of each item.
 */
public class HardwareEquipmentAdapter extends PriceRowAdapter<GetHardwarePageListBean.Data.DataList> {
    public HardwareEquipmentAdapter(Context context, List<GetHardwarePageListBean.Data.DataList> list) {
        super(context, list, R.layout.item_hardware_equipment);
    }

    @Override
    protected String[] cells(GetHardwarePageListBean.Data.DataList data) {
        // The empty-string concatenation turns the price into its default string form;
        // PriceRowAdapter then adds the yuan sign in front.
        return new String[]{data.getHM_Name(), data.getHM_Abstract(), "" + data.getHM_Price()};
    }
}
