/*
 * Wires a CommodityManagerActivity to its views. The constructor looks up the recycler view, the
 * empty and add layouts and the group text in the given root view, casting each to its expected
 * type. It routes clicks on both group buttons to the activity's onClick through debouncing
 * listeners. The one-argument constructor uses the window's decor view as the root. unbind()
 * reverses all of this once: it clears the activity's view fields and detaches both listeners, and
 * a second call throws IllegalStateException.
 */
package com.calvalio.android.yunpu.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalio.android.yunpu.R;

public class CommodityManagerActivity_ViewBinding implements Unbinder {
  private CommodityManagerActivity target;

  /**
   * Kept only so unbind() can detach the click listeners; group_have_btn has no activity field of
   * its own.
   */
  private View groupBtnClickView;
  private View groupHaveBtnClickView;

  public CommodityManagerActivity_ViewBinding(CommodityManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommodityManagerActivity_ViewBinding(final CommodityManagerActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time with the quoted description if the id is missing
    // from the layout or has another view type, so layout changes surface here.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyView'", RelativeLayout.class);
    target.mAddView = Utils.findRequiredViewAsType(source, R.id.add_layout, "field 'mAddView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.group_btn, "field 'mGroupText' and method 'onClick'");
    target.mGroupText = Utils.castView(view, R.id.group_btn, "field 'mGroupText'", TextView.class);
    groupBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_have_btn, "method 'onClick'");
    groupHaveBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommodityManagerActivity target = this.target;
    // target doubles as the bound flag: nulling it right after the check makes a repeated unbind
    // fail here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEmptyView = null;
    target.mAddView = null;
    target.mGroupText = null;

    groupBtnClickView.setOnClickListener(null);
    groupBtnClickView = null;
    groupHaveBtnClickView.setOnClickListener(null);
    groupHaveBtnClickView = null;
  }
}
