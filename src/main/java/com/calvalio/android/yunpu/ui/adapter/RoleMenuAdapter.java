package com.calvalio.android.yunpu.ui.adapter;

import android.content.Context;

import com.calvalio.android.yunpu.entity.ListAppMenuBean;

import java.util.List;

/**
 * A role's app menus as check boxes; the same grid as RoleItemNewAdapter.
 */
public class RoleMenuAdapter extends RoleItemNewAdapter {
    public RoleMenuAdapter(Context context, List<ListAppMenuBean.Data> list) {
        super(context, list);
    }
}
