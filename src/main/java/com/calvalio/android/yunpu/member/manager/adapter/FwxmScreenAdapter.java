package com.calvalio.android.yunpu.member.manager.adapter;

import android.content.Context;

import com.calvalio.android.yunpu.member.manager.bean.StaffsBean;

import java.util.List;

/**
 * 服务项目的可选标签：与 StaffScreenAdapter 相同，只是点选交给 fwxmItemChecked。
 */
public class FwxmScreenAdapter extends StaffScreenAdapter {

    public FwxmScreenAdapter(Context context, List<StaffsBean> list, final StoreItemListener listener, boolean single, int position) {
        super(context, list, new StaffScreenAdapter.StoreItemListener() {
            @Override
            public void storeItemChecked(StaffsBean item, boolean isChecked) {
                listener.fwxmItemChecked(item, isChecked);
            }
        }, single, position);
    }

    public interface StoreItemListener {
        void fwxmItemChecked(StaffsBean item, boolean isChecked);
    }
}
