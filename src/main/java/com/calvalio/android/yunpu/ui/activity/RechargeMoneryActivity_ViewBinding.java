/*
 * Binds the views of a RechargeMoneryActivity into its fields and routes clicks on ten of them to
 * its single onViewClicked handler, which has to tell them apart by view id. The constructor looks
 * up every view under the source view and fails at once when one is absent. unbind later nulls
 * those fields and detaches the listeners. The private ClickView fields exist so that unbind can
 * still reach the clickable views after the activity's own fields are cleared, and unbind may run
 * only once per binding.
 */
package com.calvalio.android.yunpu.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalio.android.yunpu.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

public class RechargeMoneryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private RechargeMoneryActivity target;

  /**
   * Kept apart from the activity fields because unbind clears those first and still needs these
   * views to remove their listeners.
   */
  private View todayClickView;
  private View yesterdayClickView;
  private View thisWeekClickView;
  private View customDayClickView;
  private View tvStartDateClickView;
  private View tvEndDateClickView;
  private View btnDateConfirmClickView;
  private View tvTitleBackClickView;
  private View tvSxClickView;
  private View ivTitleScreenClickView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or every required lookup fails.
   */
  public RechargeMoneryActivity_ViewBinding(RechargeMoneryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RechargeMoneryActivity_ViewBinding(final RechargeMoneryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that quotes this description when the id is
    // not in the tree, so a layout lacking the view breaks creation here rather than later with a
    // null field.
    view = Utils.findRequiredView(source, R.id.today, "field 'today' and method 'onViewClicked'");
    // castView checks that the view is a CheckBox and names the field if it is not; the same view
    // object is then kept for unbind.
    target.today = Utils.castView(view, R.id.today, "field 'today'", CheckBox.class);
    todayClickView = view;
    // The debouncing listener ignores further clicks until its reset has been posted to the main
    // thread, so a rapid double tap reaches onViewClicked once. Each anonymous listener captures
    // target, which is why unbind has to remove them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yesterday, "field 'yesterday' and method 'onViewClicked'");
    target.yesterday = Utils.castView(view, R.id.yesterday, "field 'yesterday'", CheckBox.class);
    yesterdayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.this_week, "field 'thisWeek' and method 'onViewClicked'");
    target.thisWeek = Utils.castView(view, R.id.this_week, "field 'thisWeek'", CheckBox.class);
    thisWeekClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_day, "field 'customDay' and method 'onViewClicked'");
    target.customDay = Utils.castView(view, R.id.custom_day, "field 'customDay'", CheckBox.class);
    customDayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onViewClicked'");
    target.tvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    tvStartDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onViewClicked'");
    target.tvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    tvEndDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step and are not remembered
    // here, since unbind only needs to null the activity's field.
    target.llCustomDateSelector = Utils.findRequiredViewAsType(source, R.id.ll_custom_date_selector, "field 'llCustomDateSelector'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_date_confirm, "field 'btnDateConfirm' and method 'onViewClicked'");
    target.btnDateConfirm = Utils.castView(view, R.id.btn_date_confirm, "field 'btnDateConfirm'", TextView.class);
    btnDateConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRechargeCountMoney = Utils.findRequiredViewAsType(source, R.id.tv_recharge_count_money, "field 'tvRechargeCountMoney'", TextView.class);
    target.tvMemberGiveCountMoney = Utils.findRequiredViewAsType(source, R.id.tv_member_give_count_money, "field 'tvMemberGiveCountMoney'", TextView.class);
    target.llDaySelect = Utils.findRequiredViewAsType(source, R.id.ll_day_select, "field 'llDaySelect'", LinearLayout.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ExpandableListView.class);
    // The cast fails with the field name if the layout uses a refresh view of a class other than
    // WaveSwipeRefreshLayout.
    target.rechargeMoneyRefresh = Utils.findRequiredViewAsType(source, R.id.recharge_money_refresh, "field 'rechargeMoneyRefresh'", WaveSwipeRefreshLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.rlTitleTitle = Utils.findRequiredViewAsType(source, R.id.rl_title_title, "field 'rlTitleTitle'", RelativeLayout.class);
    // The title back view is both bound to a field and clickable; onViewClicked receives it like
    // the other clickable views and must tell it apart by id.
    view = Utils.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onViewClicked'");
    target.tvTitleBack = Utils.castView(view, R.id.tv_title_back, "field 'tvTitleBack'", TextView.class);
    tvTitleBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sx, "field 'tvSx' and method 'onViewClicked'");
    target.tvSx = Utils.castView(view, R.id.tv_sx, "field 'tvSx'", TextView.class);
    tvSxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_screen, "field 'ivTitleScreen' and method 'onViewClicked'");
    target.ivTitleScreen = Utils.castView(view, R.id.iv_title_screen, "field 'ivTitleScreen'", ImageView.class);
    ivTitleScreenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the activity's views; after this the activity's view fields hold null, so nothing may
   * use them once unbind has run.
   */
  @Override
  public void unbind() {
    RechargeMoneryActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the activity reachable for the rest of this method after the field is
    // cleared.
    this.target = null;

    // Every field the constructor assigned is nulled, twenty in all, so the activity no longer
    // holds the views after unbind.
    target.today = null;
    target.yesterday = null;
    target.thisWeek = null;
    target.customDay = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.llCustomDateSelector = null;
    target.btnDateConfirm = null;
    target.tvRechargeCountMoney = null;
    target.tvMemberGiveCountMoney = null;
    target.llDaySelect = null;
    target.tvNull = null;
    target.listview = null;
    target.rechargeMoneyRefresh = null;
    target.collapsingToolbar = null;
    target.rlTitleTitle = null;
    target.tvTitleBack = null;
    target.tvTitleName = null;
    target.tvSx = null;
    target.ivTitleScreen = null;

    // Removing each listener drops the view's reference to the listener that captured the
    // activity; the view field is then cleared so this binding holds no views.
    todayClickView.setOnClickListener(null);
    todayClickView = null;
    yesterdayClickView.setOnClickListener(null);
    yesterdayClickView = null;
    thisWeekClickView.setOnClickListener(null);
    thisWeekClickView = null;
    customDayClickView.setOnClickListener(null);
    customDayClickView = null;
    tvStartDateClickView.setOnClickListener(null);
    tvStartDateClickView = null;
    tvEndDateClickView.setOnClickListener(null);
    tvEndDateClickView = null;
    btnDateConfirmClickView.setOnClickListener(null);
    btnDateConfirmClickView = null;
    tvTitleBackClickView.setOnClickListener(null);
    tvTitleBackClickView = null;
    tvSxClickView.setOnClickListener(null);
    tvSxClickView = null;
    ivTitleScreenClickView.setOnClickListener(null);
    ivTitleScreenClickView = null;
  }
}
