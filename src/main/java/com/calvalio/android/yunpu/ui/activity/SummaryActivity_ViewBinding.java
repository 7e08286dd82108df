/*
 * Connects the summary screen's layout to a SummaryActivity: the constructor looks up every
 * required view by id, stores it in the activity's fields and attaches click handlers. The
 * constructor fails if a view is missing or has the wrong type. Twelve views get a
 * DebouncingOnClickListener that forwards to the activity's single onViewClicked(View). Each of
 * those views is also kept in a ...ClickView field, so unbind() can later detach its listener. The
 * order of calls is: construct once after the activity's content view exists, then call unbind()
 * exactly once. unbind() nulls the activity's fields and removes every listener it attached.
 */
package com.calvalio.android.yunpu.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.calvalio.android.yunpu.R;

/**
 * Acts as the Unbinder for one SummaryActivity instance, with one binding object per activity.
 */
public class SummaryActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity; unbind() sets it to null and uses that null as its "already unbound"
   * guard.
   */
  private SummaryActivity target;

  /**
   * These ...ClickView fields keep each view that received a click listener, because some of those
   * views (ll_tltle) have no field in the activity to reach them through.
   */
  private View tvReportScreenBackClickView;

  private View yesterdayClickView;

  private View todayClickView;

  private View thisWeekClickView;

  private View customDayClickView;

  private View tvStartDateClickView;

  private View tvEndDateClickView;

  private View btnDateConfirmClickView;

  private View rlShouruSummmaryClickView;

  private View rlXiaofeiSummaryClickView;

  private View rlVipSummaryClickView;

  private View llTltleClickView;

  /**
   * Searches from the window's decor view, so it only works after setContentView; before that, the
   * first required lookup throws.
   */
  public SummaryActivity_ViewBinding(SummaryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup below is required: a missing id or a view of another class throws at once, and no
   * later binding in this constructor runs.
   */
  public SummaryActivity_ViewBinding(final SummaryActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message that is raised if the id is absent from
    // source.
    view = Utils.findRequiredView(source, R.id.tv_report_screen_back, "field 'tvReportScreenBack' and method 'onViewClicked'");
    // castView checks that the found view is a TextView and throws with the given description if
    // it is not.
    target.tvReportScreenBack = Utils.castView(view, R.id.tv_report_screen_back, "field 'tvReportScreenBack'", TextView.class);
    tvReportScreenBackClickView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled, which stops double taps from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve click targets share this one handler, so the passed view (for example its id)
        // is the only thing that tells onViewClicked which one was tapped.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call; these views get no
    // listener and need no ...ClickView field.
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    // For a CheckBox, a click toggles its checked state before the click listener runs, so
    // onViewClicked sees the new state.
    view = Utils.findRequiredView(source, R.id.yesterday, "field 'yesterday' and method 'onViewClicked'");
    target.yesterday = Utils.castView(view, R.id.yesterday, "field 'yesterday'", CheckBox.class);
    yesterdayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.today, "field 'today' and method 'onViewClicked'");
    target.today = Utils.castView(view, R.id.today, "field 'today'", CheckBox.class);
    todayClickView = view;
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
    target.llDaySelect = Utils.findRequiredViewAsType(source, R.id.ll_day_select, "field 'llDaySelect'", LinearLayout.class);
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
    view = Utils.findRequiredView(source, R.id.btn_date_confirm, "field 'btnDateConfirm' and method 'onViewClicked'");
    target.btnDateConfirm = Utils.castView(view, R.id.btn_date_confirm, "field 'btnDateConfirm'", TextView.class);
    btnDateConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is checked as a LinearLayout despite its prefix, so the layout must use a
    // LinearLayout (or a subclass) there, or binding throws.
    target.rlStartEndTime = Utils.findRequiredViewAsType(source, R.id.rl_start_end_time, "field 'rlStartEndTime'", LinearLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.tvShouruSummmary = Utils.findRequiredViewAsType(source, R.id.tv_shouru_summmary, "field 'tvShouruSummmary'", TextView.class);
    // The v_ view is checked as a TextView, not a plain View, so the layout must declare a
    // TextView (or subclass) there.
    target.vShouruSummmary = Utils.findRequiredViewAsType(source, R.id.v_shouru_summmary, "field 'vShouruSummmary'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_shouru_summmary, "field 'rlShouruSummmary' and method 'onViewClicked'");
    target.rlShouruSummmary = Utils.castView(view, R.id.rl_shouru_summmary, "field 'rlShouruSummmary'", RelativeLayout.class);
    rlShouruSummmaryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvXiaofeiSummary = Utils.findRequiredViewAsType(source, R.id.tv_xiaofei_summary, "field 'tvXiaofeiSummary'", TextView.class);
    target.vXiaofeiSummary = Utils.findRequiredViewAsType(source, R.id.v_xiaofei_summary, "field 'vXiaofeiSummary'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_xiaofei_summary, "field 'rlXiaofeiSummary' and method 'onViewClicked'");
    target.rlXiaofeiSummary = Utils.castView(view, R.id.rl_xiaofei_summary, "field 'rlXiaofeiSummary'", RelativeLayout.class);
    rlXiaofeiSummaryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vVipSummary = Utils.findRequiredViewAsType(source, R.id.v_vip_summary, "field 'vVipSummary'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_vip_summary, "field 'rlVipSummary' and method 'onViewClicked'");
    target.rlVipSummary = Utils.castView(view, R.id.rl_vip_summary, "field 'rlVipSummary'", RelativeLayout.class);
    rlVipSummaryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Icons and amount texts for each kind of income are bound for display only; none of them gets
    // a click listener.
    target.ivImg1 = Utils.findRequiredViewAsType(source, R.id.iv_img1, "field 'ivImg1'", ImageView.class);
    target.tvCrashIn = Utils.findRequiredViewAsType(source, R.id.tv_crash_in, "field 'tvCrashIn'", TextView.class);
    target.ivImg3 = Utils.findRequiredViewAsType(source, R.id.iv_img3, "field 'ivImg3'", ImageView.class);
    target.tvUnionIn = Utils.findRequiredViewAsType(source, R.id.tv_union_in, "field 'tvUnionIn'", TextView.class);
    target.ivImg4 = Utils.findRequiredViewAsType(source, R.id.iv_img4, "field 'ivImg4'", ImageView.class);
    target.tvWeixinIn = Utils.findRequiredViewAsType(source, R.id.tv_weixin_in, "field 'tvWeixinIn'", TextView.class);
    target.ivImg2 = Utils.findRequiredViewAsType(source, R.id.iv_img2, "field 'ivImg2'", ImageView.class);
    target.tvShaomaIn = Utils.findRequiredViewAsType(source, R.id.tv_shaoma_in, "field 'tvShaomaIn'", TextView.class);
    target.tvYuePayIn = Utils.findRequiredViewAsType(source, R.id.tv_yue_pay_in, "field 'tvYuePayIn'", TextView.class);
    target.tvIntegralPayIn = Utils.findRequiredViewAsType(source, R.id.tv_integral_pay_in, "field 'tvIntegralPayIn'", TextView.class);
    target.ivImg5 = Utils.findRequiredViewAsType(source, R.id.iv_img5, "field 'ivImg5'", ImageView.class);
    target.tvZhifubaoIn = Utils.findRequiredViewAsType(source, R.id.tv_zhifubao_in, "field 'tvZhifubaoIn'", TextView.class);
    target.tvMeituanIn = Utils.findRequiredViewAsType(source, R.id.tv_meituan_in, "field 'tvMeituanIn'", TextView.class);
    target.tvDazhongIn = Utils.findRequiredViewAsType(source, R.id.tv_dazhong_in, "field 'tvDazhongIn'", TextView.class);
    target.tvDaijinIn = Utils.findRequiredViewAsType(source, R.id.tv_daijin_in, "field 'tvDaijinIn'", TextView.class);
    target.tvTikTokIn = Utils.findRequiredViewAsType(source, R.id.tv_tiktok_in, "field 'tvTikTokIn'", TextView.class);
    target.ivImgOther = Utils.findRequiredViewAsType(source, R.id.iv_img_other, "field 'ivImgOther'", ImageView.class);
    target.tvOtherIn = Utils.findRequiredViewAsType(source, R.id.tv_other_in, "field 'tvOtherIn'", TextView.class);
    target.llShouruSummary = Utils.findRequiredViewAsType(source, R.id.ll_shouru_summary, "field 'llShouruSummary'", LinearLayout.class);
    target.llXiaofeiSummary = Utils.findRequiredViewAsType(source, R.id.ll_xiaofei_summary, "field 'llXiaofeiSummary'", LinearLayout.class);
    target.svGood = Utils.findRequiredViewAsType(source, R.id.sv_good, "field 'svGood'", NestedScrollView.class);
    target.recyclerConsumeSummary = Utils.findRequiredViewAsType(source, R.id.recycler_consume_summary, "field 'recyclerConsumeSummary'", RecyclerView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    // Only a listener is attached here and no activity field is set, so llTltleClickView is the
    // sole reference that unbind() can use.
    view = Utils.findRequiredView(source, R.id.ll_tltle, "method 'onViewClicked'");
    llTltleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once; a second call finds target null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    // A local copy is taken before this.target is cleared, so the field resets below can still
    // reach the activity.
    SummaryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other work, so even a call that fails partway counts as
    // unbound.
    this.target = null;

    // Nulling every bound field means the activity no longer refers to these views; any later use
    // of them in the activity throws NullPointerException.
    target.tvReportScreenBack = null;
    target.tvHeadTitle = null;
    target.yesterday = null;
    target.today = null;
    target.thisWeek = null;
    target.customDay = null;
    target.llDaySelect = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.btnDateConfirm = null;
    target.rlStartEndTime = null;
    target.collapsingToolbar = null;
    target.tvShouruSummmary = null;
    target.vShouruSummmary = null;
    target.rlShouruSummmary = null;
    target.tvXiaofeiSummary = null;
    target.vXiaofeiSummary = null;
    target.rlXiaofeiSummary = null;
    target.vVipSummary = null;
    target.rlVipSummary = null;
    target.ivImg1 = null;
    target.tvCrashIn = null;
    target.ivImg3 = null;
    target.tvUnionIn = null;
    target.ivImg4 = null;
    target.tvWeixinIn = null;
    target.ivImg2 = null;
    target.tvShaomaIn = null;
    target.tvYuePayIn = null;
    target.tvIntegralPayIn = null;
    target.ivImg5 = null;
    target.tvZhifubaoIn = null;
    target.tvMeituanIn = null;
    target.tvDazhongIn = null;
    target.tvDaijinIn = null;
    target.tvTikTokIn = null;
    target.ivImgOther = null;
    target.tvOtherIn = null;
    target.llShouruSummary = null;
    target.llXiaofeiSummary = null;
    target.svGood = null;
    target.recyclerConsumeSummary = null;
    target.tvTotalMoney = null;

    // Each anonymous listener captures the activity. Removing it stops the view from keeping the
    // activity reachable and stops late clicks from reaching a finished screen. The ...ClickView
    // fields are all non-null here because the constructor either set every one of them or threw.
    tvReportScreenBackClickView.setOnClickListener(null);
    tvReportScreenBackClickView = null;
    yesterdayClickView.setOnClickListener(null);
    yesterdayClickView = null;
    todayClickView.setOnClickListener(null);
    todayClickView = null;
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
    rlShouruSummmaryClickView.setOnClickListener(null);
    rlShouruSummmaryClickView = null;
    rlXiaofeiSummaryClickView.setOnClickListener(null);
    rlXiaofeiSummaryClickView = null;
    rlVipSummaryClickView.setOnClickListener(null);
    rlVipSummaryClickView = null;
    llTltleClickView.setOnClickListener(null);
    llTltleClickView = null;
  }
}
