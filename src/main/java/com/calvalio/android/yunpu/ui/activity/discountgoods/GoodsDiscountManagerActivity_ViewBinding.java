/*
 * Looks up the six views that GoodsDiscountManagerActivity marks with BindView and assigns them to
 * its fields by resource id, then sets those fields back to null on unbind.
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

public class GoodsDiscountManagerActivity_ViewBinding implements Unbinder {
  private GoodsDiscountManagerActivity target;

  public GoodsDiscountManagerActivity_ViewBinding(GoodsDiscountManagerActivity target) {
    // The one-argument form searches the window's decor view, which holds the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDiscountManagerActivity_ViewBinding(GoodsDiscountManagerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an error naming the field when the id is absent or the view
    // has another type.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back_activity, "field 'tvBack'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_discount_activity, "field 'mListView'", ListView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_discount_manager, "field 'mRefresh'", WaveSwipeRefreshLayout.class);
    target.mFab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'mFab'", ImageView.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
    target.tv_tt = Utils.findRequiredViewAsType(source, R.id.tv_tt, "field 'tv_tt'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsDiscountManagerActivity target = this.target;
    // A second unbind throws, because the first one clears the target reference.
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
