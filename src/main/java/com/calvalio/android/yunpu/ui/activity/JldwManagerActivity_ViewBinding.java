/*
 * Finds the seven views a JldwManagerActivity uses by id, inside the decor view or a supplied
 * root, and assigns them to the activity's fields. unbind sets those fields back to null.
 */
package com.calvalio.android.yunpu.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.ui.view.JldwFlowLayout;

public class JldwManagerActivity_ViewBinding implements Unbinder {
  private JldwManagerActivity target;

  /**
   * Uses the window's decor view as the search root, so it must run after setContentView.
   */
  public JldwManagerActivity_ViewBinding(JldwManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JldwManagerActivity_ViewBinding(JldwManagerActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type, so
    // the activity's layout must contain all seven.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back_activity, "field 'tvBack'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_label_manager, "field 'mRefresh'", WaveSwipeRefreshLayout.class);
    target.addedFlowLayout = Utils.findRequiredViewAsType(source, R.id.added_flow_layout, "field 'addedFlowLayout'", JldwFlowLayout.class);
    target.tvSelTitle = Utils.findRequiredViewAsType(source, R.id.tv_sel_title, "field 'tvSelTitle'", TextView.class);
    target.tvDelLabel = Utils.findRequiredViewAsType(source, R.id.tv_del_label, "field 'tvDelLabel'", TextView.class);
    target.tvUpdateLabel = Utils.findRequiredViewAsType(source, R.id.tv_update_label, "field 'tvUpdateLabel'", TextView.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JldwManagerActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw instead of running
    // twice.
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
