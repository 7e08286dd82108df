/*
 * Fills the @BindView fields of Goods2nDiscountManagerActivity with views looked up by id, and
 * sets them back to null on unbind.
 */
package com.calvalio.android.yunpu.ui.activity.discountgoods;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;
import com.calvalio.android.yunpu.R;

public class Goods2nDiscountManagerActivity_ViewBinding implements Unbinder {
    private Goods2nDiscountManagerActivity target;

    /**
     * With no source view given, the window's decor view is used as the root for all lookups.
     */
    public Goods2nDiscountManagerActivity_ViewBinding(Goods2nDiscountManagerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup goes through ButterKnife's findRequiredViewAsType, which fails with an exception
     * naming the field if the id is missing or the view has another type. So the layout must
     * contain all six ids.
     */
    public Goods2nDiscountManagerActivity_ViewBinding(Goods2nDiscountManagerActivity target, View source) {
        this.target = target;

        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back_activity, "field 'tvBack'", TextView.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_discount_activity, "field 'mListView'", ListView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_discount_manager, "field 'mRefresh'", WaveSwipeRefreshLayout.class);
        target.mFab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'mFab'", ImageView.class);
        target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
        target.tv_tt = Utils.findRequiredViewAsType(source, R.id.tv_tt, "field 'tv_tt'", TextView.class);

    }

    @Override
    public void unbind() {
        Goods2nDiscountManagerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.mListView = null;
        target.mRefresh = null;
        target.mFab = null;
        target.tv_no = null;
        target.tv_tt = null;

    }
}
