/*
 * Binds BusinessStatisticsActivity's views and clicks. The constructor looks up each view by id in
 * the source view, casts it into the target's field, and sends clicks on back and the four date
 * check boxes to onViewClicked. unbind undoes this once, nulling the fields and detaching the
 * click listeners, and it throws if called again. The one-argument constructor uses the activity's
 * decor view as the source.
 */
package com.calvalio.android.yunpu.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalio.android.yunpu.R;

public class BusinessStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private BusinessStatisticsActivity target;

  /**
   * These click views are kept only so that unbind can remove their listeners.
   */
  private View customDayClickView;
  private View thisWeekClickView;
  private View todayClickView;
  private View yesterdayClickView;
  private View tvBackClickView;

  public BusinessStatisticsActivity_ViewBinding(BusinessStatisticsActivity target) {
    // The window's decor view holds the whole content layout, so every id below can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public BusinessStatisticsActivity_ViewBinding(final BusinessStatisticsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description names the field and
    // method in the error.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackClickView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five click views share onViewClicked and pass themselves as the argument.
        target.onViewClicked(p0);
      }
    });
    // The four total TextViews take no clicks, so no view is saved for them.
    target.tv_cz_yytj = Utils.findRequiredViewAsType(source, R.id.tv_cz_yytj, "field 'tv_cz_yytj'", TextView.class);
    target.tv_xs_yytj = Utils.findRequiredViewAsType(source, R.id.tv_xs_yytj, "field 'tv_xs_yytj'", TextView.class);
    target.tv_txtk_yytj = Utils.findRequiredViewAsType(source, R.id.tv_txtk_yytj, "field 'tv_txtk_yytj'", TextView.class);
    target.tv_total_yytj = Utils.findRequiredViewAsType(source, R.id.tv_total_yytj, "field 'tv_total_yytj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.today, "field 'today' and method 'onViewClicked'");
    // castView checks that the view is a CheckBox and fails with the field name if it is not.
    target.today = Utils.castView(view, R.id.today, "field 'today'", CheckBox.class);
    todayClickView = view;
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
  }

  @Override
  public void unbind() {
    // Read into a local and cleared first, so a repeat call hits the check and throws.
    BusinessStatisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tv_cz_yytj = null;
    target.tv_xs_yytj = null;
    target.tv_txtk_yytj = null;
    target.tv_total_yytj = null;
    target.today = null;
    target.yesterday = null;
    target.thisWeek = null;
    target.customDay = null;

    // Removing the listeners stops the views from calling into the target after unbinding.
    customDayClickView.setOnClickListener(null);
    customDayClickView = null;
    thisWeekClickView.setOnClickListener(null);
    thisWeekClickView = null;
    todayClickView.setOnClickListener(null);
    todayClickView = null;
    yesterdayClickView.setOnClickListener(null);
    yesterdayClickView = null;
    tvBackClickView.setOnClickListener(null);
    tvBackClickView = null;
  }
}
