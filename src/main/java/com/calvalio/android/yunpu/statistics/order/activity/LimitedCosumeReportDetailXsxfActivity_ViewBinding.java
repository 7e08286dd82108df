/*
 * Attaches eleven fields of a LimitedCosumeReportDetailXsxfActivity to views looked up by resource
 * id, and detaches them on unbind. The first constructor uses the activity window's decor view as
 * the search root and passes it to the second, which does every lookup. A failed lookup throws at
 * once. unbind clears the stored activity before nulling the fields, so each binding object can be
 * released only once.
 */
package com.calvalio.android.yunpu.statistics.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalio.android.yunpu.R;

public class LimitedCosumeReportDetailXsxfActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity is kept until unbind, which sets this field to null to record that the
   * bindings are gone.
   */
  private LimitedCosumeReportDetailXsxfActivity target;

  public LimitedCosumeReportDetailXsxfActivity_ViewBinding(
      LimitedCosumeReportDetailXsxfActivity target) {
    // The decor view covers the whole window, so this form works only after the activity's content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public LimitedCosumeReportDetailXsxfActivity_ViewBinding(
      LimitedCosumeReportDetailXsxfActivity target, View source) {
    this.target = target;

    // The lookup throws when the id is not found under source or the view is not a TextView; the
    // quoted text identifies the field in that error.
    target.tvNoConfirmBack = Utils.findRequiredViewAsType(source, R.id.tv_no_confirm_back, "field 'tvNoConfirmBack'", TextView.class);
    target.tvNoConfirmTitle = Utils.findRequiredViewAsType(source, R.id.tv_no_confirm_title, "field 'tvNoConfirmTitle'", TextView.class);
    target.tvProjectTime = Utils.findRequiredViewAsType(source, R.id.tv_project_time, "field 'tvProjectTime'", TextView.class);
    target.tvProjectOvertime = Utils.findRequiredViewAsType(source, R.id.tv_project_overtime, "field 'tvProjectOvertime'", TextView.class);
    target.tvSyTimes = Utils.findRequiredViewAsType(source, R.id.tv_sy_times, "field 'tvSyTimes'", TextView.class);
    target.tvProjectStore = Utils.findRequiredViewAsType(source, R.id.tv_project_store, "field 'tvProjectStore'", TextView.class);
    target.tvKjTimes = Utils.findRequiredViewAsType(source, R.id.tv_kj_times, "field 'tvKjTimes'", TextView.class);
    target.tvProjectDevice = Utils.findRequiredViewAsType(source, R.id.tv_project_device, "field 'tvProjectDevice'", TextView.class);
    target.tvProjectCreator = Utils.findRequiredViewAsType(source, R.id.tv_project_creator, "field 'tvProjectCreator'", TextView.class);
    target.tvProjectRemark = Utils.findRequiredViewAsType(source, R.id.tv_project_remark, "field 'tvProjectRemark'", TextView.class);
    // The field igMore is bound to the id iv_more, so renaming either side needs both the activity
    // field and this lookup changed together.
    target.igMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'igMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    LimitedCosumeReportDetailXsxfActivity target = this.target;
    // Calling unbind a second time throws here rather than touching an activity that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity no longer holds its views
    // after unbind.
    target.tvNoConfirmBack = null;
    target.tvNoConfirmTitle = null;
    target.tvProjectTime = null;
    target.tvProjectOvertime = null;
    target.tvSyTimes = null;
    target.tvProjectStore = null;
    target.tvKjTimes = null;
    target.tvProjectDevice = null;
    target.tvProjectCreator = null;
    target.tvProjectRemark = null;
    target.igMore = null;
  }
}
