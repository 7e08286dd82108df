/*
 * Connects a MoreActivity's view fields to views in a layout and later releases them. A
 * constructor finds each view by id under a root view and stores it on the target. unbind clears
 * the same fields and can run only once per binding.
 */
package com.calvalio.android.yunpu.home.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.ui.view.MoreToolsRecyclerView;

public class MoreActivity_ViewBinding implements Unbinder {
  private MoreActivity target;

  public MoreActivity_ViewBinding(MoreActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // this runs or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public MoreActivity_ViewBinding(MoreActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class; the quoted
    // field name goes into that error message.
    target.tvMoreBack = Utils.findRequiredViewAsType(source, R.id.tv_more_back, "field 'tvMoreBack'", TextView.class);
    target.tvNoConfirmTitle = Utils.findRequiredViewAsType(source, R.id.tv_no_confirm_title, "field 'tvNoConfirmTitle'", TextView.class);
    target.tvMoreManage = Utils.findRequiredViewAsType(source, R.id.tv_more_manage, "field 'tvMoreManage'", TextView.class);
    target.rlMoreHead = Utils.findRequiredViewAsType(source, R.id.rl_more_head, "field 'rlMoreHead'", RelativeLayout.class);
    target.gv_home_util = Utils.findRequiredViewAsType(source, R.id.gv_home_util, "field 'gv_home_util'", MoreToolsRecyclerView.class);
    target.gv_xfsy = Utils.findRequiredViewAsType(source, R.id.gv_xfsy, "field 'gv_xfsy'", MoreToolsRecyclerView.class);
    target.gv_hygl = Utils.findRequiredViewAsType(source, R.id.gv_hygl, "field 'gv_hygl'", MoreToolsRecyclerView.class);
    target.gv_hyyx = Utils.findRequiredViewAsType(source, R.id.gv_hyyx, "field 'gv_hyyx'", MoreToolsRecyclerView.class);
    target.gv_spgl = Utils.findRequiredViewAsType(source, R.id.gv_spgl, "field 'gv_spgl'", MoreToolsRecyclerView.class);
  }

  @Override
  public void unbind() {
    MoreActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping views after unbind.
    target.tvMoreBack = null;
    target.tvNoConfirmTitle = null;
    target.tvMoreManage = null;
    target.rlMoreHead = null;
    target.gv_home_util = null;
    target.gv_xfsy = null;
    target.gv_hygl = null;
    target.gv_hyyx = null;
    target.gv_spgl = null;
  }
}
