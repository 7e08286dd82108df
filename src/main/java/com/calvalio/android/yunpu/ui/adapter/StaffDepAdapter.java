/*
 * Passes all its arguments unchanged to StaffScreenAdapter and adds no behaviour, so the
 * department grid works exactly like that adapter.
 */
package com.calvalio.android.yunpu.ui.adapter;

import android.content.Context;

import com.calvalio.android.yunpu.member.manager.adapter.StaffScreenAdapter;
import com.calvalio.android.yunpu.member.manager.bean.StaffsBean;

import java.util.List;

/**
 * 员工所属部门的可选标签，即 StaffScreenAdapter 用在部门列表上。
 */
public class StaffDepAdapter extends StaffScreenAdapter {

    public StaffDepAdapter(Context context, List<StaffsBean> list, StoreItemListener listener, boolean single, int position) {
        super(context, list, listener, single, position);
    }
}
