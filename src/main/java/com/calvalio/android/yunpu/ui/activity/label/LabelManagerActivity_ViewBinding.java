/*
 * Binds views from a LabelManagerActivity layout to that activity's fields through ButterKnife,
 * and clears them again. The one-argument constructor searches under the window's decor view.
 * Unbind may run only once.
 */
package com.calvalio.android.yunpu.ui.activity.label;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.ui.view.AddedFlowLayout;

public class LabelManagerActivity_ViewBinding implements Unbinder {
    private LabelManagerActivity target;

    public LabelManagerActivity_ViewBinding(LabelManagerActivity target) {
        // Uses the decor view as the root, so each id is looked up across the whole window
        // content.
        this(target, target.getWindow().getDecorView());
    }

    public LabelManagerActivity_ViewBinding(LabelManagerActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back_activity, "field 'tvBack'", TextView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_label_manager, "field 'mRefresh'", WaveSwipeRefreshLayout.class);
        target.addedFlowLayout = Utils.findRequiredViewAsType(source, R.id.added_flow_layout, "field 'addedFlowLayout'", AddedFlowLayout.class);
        target.tvSelTitle = Utils.findRequiredViewAsType(source, R.id.tv_sel_title, "field 'tvSelTitle'", TextView.class);
        target.tvDelLabel = Utils.findRequiredViewAsType(source, R.id.tv_del_label, "field 'tvDelLabel'", TextView.class);
        target.tvUpdateLabel = Utils.findRequiredViewAsType(source, R.id.tv_update_label, "field 'tvUpdateLabel'", TextView.class);
        target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LabelManagerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind call throw.
        this.target = null;

        // Nulling each field drops the activity's references to these views.
        target.tvBack = null;
        target.mRefresh = null;
        target.addedFlowLayout = null;
        target.tvSelTitle = null;
        target.tvDelLabel = null;
        target.tvUpdateLabel = null;
        target.bottomView = null;
    }
}
