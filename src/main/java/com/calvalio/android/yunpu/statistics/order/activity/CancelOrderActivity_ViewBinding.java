/*
 * Binds the nine CancelOrderActivity views to its fields and routes clicks on four of them to
 * onViewClicked: the back text, the refund-method text and the confirm and cancel buttons.
 * References to those four views are kept so unbind can detach their listeners after clearing the
 * fields. Each click listener suppresses a repeat click that arrives before the previous one has
 * been processed.
 */
package com.calvalio.android.yunpu.statistics.order.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalio.android.yunpu.R;

public class CancelOrderActivity_ViewBinding implements Unbinder {
  private CancelOrderActivity target;

  /**
   * These four views are kept only so unbind can remove their click listeners.
   */
  private View noConfirmBackView;
  private View retureMeansView;
  private View confirmView;
  private View cancelView;

  public CancelOrderActivity_ViewBinding(CancelOrderActivity target) {
    // The window decor view serves as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can call back into the activity.
   */
  public CancelOrderActivity_ViewBinding(final CancelOrderActivity target, View source) {
    this.target = target;

    View view;
    // The lookup message names both the field and the handler, so a missing view reports which
    // binding failed. castView then checks the type separately.
    view = Utils.findRequiredView(source, R.id.tv_no_confirm_back, "field 'tvNoConfirmBack' and method 'onViewClicked'");
    target.tvNoConfirmBack = Utils.castView(view, R.id.tv_no_confirm_back, "field 'tvNoConfirmBack'", TextView.class);
    noConfirmBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the clicked view itself, which onViewClicked tells apart by id.
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in a single step.
    target.tvNoConfirmTitle = Utils.findRequiredViewAsType(source, R.id.tv_no_confirm_title, "field 'tvNoConfirmTitle'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", EditText.class);
    target.rLayoutNum = Utils.findRequiredViewAsType(source, R.id.r_layout_num, "field 'rLayoutNum'", RelativeLayout.class);
    target.tvEm = Utils.findRequiredViewAsType(source, R.id.tv_em, "field 'tvEm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reture_means, "field 'tvRetureMeans' and method 'onViewClicked'");
    target.tvRetureMeans = Utils.castView(view, R.id.tv_reture_means, "field 'tvRetureMeans'", TextView.class);
    retureMeansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlRetureMeans = Utils.findRequiredViewAsType(source, R.id.rl_reture_means, "field 'rlRetureMeans'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run at most once; the null check on target turns a second call into an exception before
   * anything is touched.
   */
  @Override
  public void unbind() {
    CancelOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoConfirmBack = null;
    target.tvNoConfirmTitle = null;
    target.tvOrderNum = null;
    target.rLayoutNum = null;
    target.tvEm = null;
    target.tvRetureMeans = null;
    target.rlRetureMeans = null;
    target.btnConfirm = null;
    target.btnCancel = null;

    // Listeners are removed before the view references are dropped, so a click delivered later
    // cannot reach onViewClicked on a cleared activity.
    noConfirmBackView.setOnClickListener(null);
    noConfirmBackView = null;
    retureMeansView.setOnClickListener(null);
    retureMeansView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
