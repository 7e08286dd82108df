/*
 * Binds five views of TimesRuleManagerActivity, including the list, the refresh layout and the
 * floating button, to its fields by view id. It nulls them again on unbind. Its lookups and its
 * one-time unbind follow the same rules as the detail screen's binding.
 */
package com.calvalio.android.yunpu.ui.activity.timesrule;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;
import com.calvalio.android.yunpu.R;

public class TimesRuleManagerActivity_ViewBinding implements Unbinder {
  private TimesRuleManagerActivity target;

  /**
   * Uses the decor view as the root, so the content view must already be inflated.
   */
  public TimesRuleManagerActivity_ViewBinding(TimesRuleManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TimesRuleManagerActivity_ViewBinding(TimesRuleManagerActivity target, View source) {
    this.target = target;

    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back_activity, "field 'tvBack'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_member_grade, "field 'mListView'", ListView.class);
    // A missing id or a view that is not a WaveSwipeRefreshLayout throws here rather than leaving
    // the field null.
    target.mRefrsh = Utils.findRequiredViewAsType(source, R.id.refresh_grade_manager, "field 'mRefrsh'", WaveSwipeRefreshLayout.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.mFab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'mFab'", ImageView.class);
  }

  @Override
  public void unbind() {
    TimesRuleManagerActivity target = this.target;
    // Calling unbind again throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the view references so the activity no longer holds them after unbinding.
    target.tvBack = null;
    target.mListView = null;
    target.mRefrsh = null;
    target.tvNo = null;
    target.mFab = null;
  }
}
