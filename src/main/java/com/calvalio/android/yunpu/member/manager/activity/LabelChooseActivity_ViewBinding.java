/*
 * Binds the seven annotated view fields of LabelChooseActivity by id from a root view, and clears
 * them again. The one-argument constructor uses the activity's window decor view as that root.
 * Each lookup throws if the id is missing or the view is of another type, and the message names
 * the field.
 */
package com.calvalio.android.yunpu.member.manager.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.ui.view.AddedFlowLayout;

public class LabelChooseActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value means the bindings have already
     * been released.
     */
    private LabelChooseActivity target;

    public LabelChooseActivity_ViewBinding(LabelChooseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LabelChooseActivity_ViewBinding(LabelChooseActivity target, View source) {
        this.target = target;

        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back_activity, "field 'tvBack'", TextView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_label_manager, "field 'mRefresh'", WaveSwipeRefreshLayout.class);
        target.addedFlowLayout = Utils.findRequiredViewAsType(source, R.id.added_flow_layout, "field 'addedFlowLayout'", AddedFlowLayout.class);
        target.tvSelTitle = Utils.findRequiredViewAsType(source, R.id.tv_sel_title, "field 'tvSelTitle'", TextView.class);
        target.tvDelLabel = Utils.findRequiredViewAsType(source, R.id.tv_del_label, "field 'tvDelLabel'", TextView.class);
        target.tvUpdateLabel = Utils.findRequiredViewAsType(source, R.id.tv_update_label, "field 'tvUpdateLabel'", TextView.class);
        target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", LinearLayout.class);
    }

    /**
     * A second call throws IllegalStateException. Afterwards the activity's bound view fields are
     * null.
     */
    @Override
    public void unbind() {
        LabelChooseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.mRefresh = null;
        target.addedFlowLayout = null;
        target.tvSelTitle = null;
        target.tvDelLabel = null;
        target.tvUpdateLabel = null;
        target.bottomView = null;
    }
}
