/*
 * Reuses GradeGetAdapter unchanged for the shop grid.
 */
package com.calvalio.android.yunpu.ui.adapter;

import android.content.Context;

import com.calvalio.android.yunpu.member.manager.bean.ConditionBean;

import java.util.List;

/**
 * The same choosable grid as GradeGetAdapter, for shops.
 */
public class ShopGetAdapter extends GradeGetAdapter {

    /**
     * Adds nothing; it only narrows the constructor to listeners declared for shops.
     */
    public interface StoreItemListener extends GradeGetAdapter.StoreItemListener {
    }

    public ShopGetAdapter(Context context, List<ConditionBean> list, StoreItemListener listener, boolean showChecked, int pos) {
        super(context, list, listener, showChecked, pos);
    }
}
