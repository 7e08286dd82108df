/*
 * Reuses VipStoreAdapter's check-cell grid for department choices and narrows its ConditionBean
 * callback to StaffsBean, so callers receive the subtype directly.
 */
package com.calvalio.android.yunpu.member.manager.adapter;

import android.content.Context;

import com.calvalio.android.yunpu.member.manager.bean.ConditionBean;
import com.calvalio.android.yunpu.member.manager.bean.StaffsBean;

import java.util.List;

/**
 * 员工筛选里的部门选择：和门店选择（VipStoreAdapter）一样的可勾选格子，点击时交给这里的 StoreItemListener。
 */
public class StaffScreenAdapter extends VipStoreAdapter {

    /**
     * @param checkable 为 false 时只显示，不能点选
     * @param pos       没有一项被勾选时默认勾选的位置
     */
    public StaffScreenAdapter(Context context, List<StaffsBean> list, final StoreItemListener listener, boolean checkable, int pos) {
        // With a null listener nothing is wrapped, and taps are not reported.
        super(context, list, listener == null ? null : new VipStoreAdapter.StoreItemListener() {
            @Override
            public void storeItemChecked(ConditionBean storeBean, boolean isChecked) {
                // The cast holds because VipStoreAdapter hands back only items of the list it was
                // given, and that list is declared List<StaffsBean>.
                listener.storeItemChecked((StaffsBean) storeBean, isChecked);
            }
        }, checkable, pos);
    }

    public interface StoreItemListener {
        void storeItemChecked(StaffsBean storeBean, boolean isChecked);
    }
}
