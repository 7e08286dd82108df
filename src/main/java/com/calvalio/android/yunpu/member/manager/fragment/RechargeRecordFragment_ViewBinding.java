/*
 * Attaches RechargeRecordFragment's listView and refresh fields to views found under a given root
 * view, and later detaches them. The constructor looks up each view by id and casts it. unbind
 * nulls the fields once and throws if called again.
 */
package com.calvalio.android.yunpu.member.manager.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;
import com.calvalio.android.yunpu.R;

public class RechargeRecordFragment_ViewBinding implements Unbinder {
    private RechargeRecordFragment target;

    public RechargeRecordFragment_ViewBinding(RechargeRecordFragment target, View source) {
        this.target = target;
        // Throws if the id is missing under source or the view is of another type; the quoted text
        // names the field in that error.
        target.listView = Utils.findRequiredViewAsType(source, R.id.lv_recharge_record, "field 'listView'", ListView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh_recharge_record, "field 'refresh'", WaveSwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        RechargeRecordFragment target = this.target;
        // A second unbind finds target already null and fails here, so each binding can be
        // released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.refresh = null;
    }
}
