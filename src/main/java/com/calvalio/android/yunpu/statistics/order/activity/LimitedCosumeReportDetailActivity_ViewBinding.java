/*
 * Connects eleven views of a LimitedCosumeReportDetailActivity to its fields by resource id, and
 * later releases them. Either constructor fills every field in one pass and stops at the first
 * view that is missing or has the wrong type. unbind then nulls the same fields, and it may run
 * only once for each binding object.
 */
package com.calvalio.android.yunpu.statistics.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalio.android.yunpu.R;

public class LimitedCosumeReportDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity is held only until unbind; null here means the bindings were already cleared.
   */
  private LimitedCosumeReportDetailActivity target;

  public LimitedCosumeReportDetailActivity_ViewBinding(LimitedCosumeReportDetailActivity target) {
    // With no root given, lookups start at the window's decor view, so any view in the activity's
    // content can be found; the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LimitedCosumeReportDetailActivity_ViewBinding(LimitedCosumeReportDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted field text names the field in that error.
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
    target.igMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'igMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    LimitedCosumeReportDetailActivity target = this.target;
    // A second unbind fails here instead of nulling the fields of an activity that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its view tree; any later read
    // of these fields gives null.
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
