/*
 * Looks up four required views in the activity's layout and stores them in the activity's fields.
 * It also attaches debouncing click listeners to the back view and the confirm view, and both
 * forward to the activity's onViewClicked. The one-argument constructor searches from the window's
 * decor view, so it must run after the activity has set its content view. unbind clears the fields
 * and listeners and nulls target, so a second unbind throws.
 */
package com.calvalio.android.yunpu.consume.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalio.android.yunpu.R;

/**
 * Binds the views and click handlers of UserStaffCommissionActivity (ButterKnife's generated form); unbind releases them.
 */
public class UserStaffCommissionActivity_ViewBinding implements Unbinder {
  private UserStaffCommissionActivity target;

  /**
   * Kept only so unbind can detach the click listeners it set on these views.
   */
  private View viewTvBackActivity;
  private View viewTvStaffCommissionConfirm;

  public UserStaffCommissionActivity_ViewBinding(UserStaffCommissionActivity target) {
    // The decor view is the search root, so every bound id must exist somewhere in the activity's
    // current content.
    this(target, target.getWindow().getDecorView());
  }

  public UserStaffCommissionActivity_ViewBinding(final UserStaffCommissionActivity target, View source) {
    this.target = target;

    View view;
    target.rcyStaffRule = Utils.findRequiredViewAsType(source, R.id.rcy_staff_rule, "field 'rcyStaffRule'", TabLayout.class);
    target.rcyStaffCommission = Utils.findRequiredViewAsType(source, R.id.rcy_staff_commission, "field 'rcyStaffCommission'", RecyclerView.class);
    target.etStaffSearch = Utils.findRequiredViewAsType(source, R.id.et_staff_search, "field 'etStaffSearch'", EditText.class);
    target.tvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'tvEmptyView'", TextView.class);
    // The view local is reused for each listener view; the field assignments keep a lasting
    // reference to each one.
    view = Utils.findRequiredView(source, R.id.tv_back_activity, "method 'onViewClicked'");
    viewTvBackActivity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_staff_commission_confirm, "method 'onViewClicked'");
    viewTvStaffCommissionConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserStaffCommissionActivity target = this.target;
    // target is nulled on the next line, which makes this check reject any repeat unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyStaffRule = null;
    target.rcyStaffCommission = null;
    target.etStaffSearch = null;
    target.tvEmptyView = null;

    // The listeners are removed before the references are dropped, so a click after unbind cannot
    // reach the released activity.
    viewTvBackActivity.setOnClickListener(null);
    viewTvBackActivity = null;
    viewTvStaffCommissionConfirm.setOnClickListener(null);
    viewTvStaffCommissionConfirm = null;
  }
}
