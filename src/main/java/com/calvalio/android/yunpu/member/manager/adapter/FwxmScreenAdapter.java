/*
 * Adapts the check-cell grid of StaffScreenAdapter for service-item choices by turning its
 * callback into fwxmItemChecked. Display, default checking and enabling all happen in
 * VipStoreAdapter through the superclass chain.
 */
package com.calvalio.android.yunpu.member.manager.adapter;

import android.content.Context;

import com.calvalio.android.yunpu.member.manager.bean.StaffsBean;

import java.util.List;

/**
 * 员工筛选里的服务项目选择：和部门选择（StaffScreenAdapter）一样的可勾选格子，点击时交给 fwxmItemChecked。
 */
public class FwxmScreenAdapter extends StaffScreenAdapter {

    public FwxmScreenAdapter(Context context, List<StaffsBean> list, final StoreItemListener listener, boolean checkable, int pos) {
        // A null listener is passed on as null, so taps still toggle the box but nothing is
        // reported.
        super(context, list, listener == null ? null : new StaffScreenAdapter.StoreItemListener() {
            @Override
            public void storeItemChecked(StaffsBean storeBean, boolean isChecked) {
                // A tap travels from VipStoreAdapter through StaffScreenAdapter's cast to
                // StaffsBean and ends here.
                listener.fwxmItemChecked(storeBean, isChecked);
            }
        }, checkable, pos);
    }

    public interface StoreItemListener {
        void fwxmItemChecked(StaffsBean storeBean, boolean isChecked);
    }
}
