/*
 * Connects eight VipDelayActivity fields to their layout views: the extension-times input and its
 * row, the type label, two linear rows, a time label, and the staff text and row. Each one is
 * looked up by id from the window's decor view unless another root view is passed in. Each lookup
 * is required and throws if the id is missing, so binding fails early on a layout without one of
 * these views. unbind nulls all eight fields and the activity reference.
 */
package com.calvalio.android.yunpu.member.consume.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalio.android.yunpu.R;

public class VipDelayActivity_ViewBinding implements Unbinder {
  private VipDelayActivity target;

  public VipDelayActivity_ViewBinding(VipDelayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipDelayActivity_ViewBinding(VipDelayActivity target, View source) {
    this.target = target;

    // Views are found in the order listed; the first missing id stops binding, and later fields
    // stay unset.
    target.edExtendTimes = Utils.findRequiredViewAsType(source, R.id.ed_extend_times, "field 'edExtendTimes'", EditText.class);
    target.rlExtendTimes = Utils.findRequiredViewAsType(source, R.id.rl_extend_times, "field 'rlExtendTimes'", RelativeLayout.class);
    target.tv_yqlx = Utils.findRequiredViewAsType(source, R.id.tv_yqlx, "field 'tv_yqlx'", TextView.class);
    target.ll_xdsj = Utils.findRequiredViewAsType(source, R.id.ll_xdsj, "field 'll_xdsj'", LinearLayout.class);
    target.ll_jdsj = Utils.findRequiredViewAsType(source, R.id.ll_jdsj, "field 'll_jdsj'", LinearLayout.class);
    target.tv_xdqsj = Utils.findRequiredViewAsType(source, R.id.tv_xdqsj, "field 'tv_xdqsj'", TextView.class);
    target.tvStaffContent = Utils.findRequiredViewAsType(source, R.id.tv_staff_content, "field 'tvStaffContent'", TextView.class);
    target.llStaff = Utils.findRequiredViewAsType(source, R.id.ll_staff, "field 'llStaff'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VipDelayActivity target = this.target;
    // Throws on a repeated unbind, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edExtendTimes = null;
    target.rlExtendTimes = null;
    target.tv_yqlx = null;
    target.ll_xdsj = null;
    target.ll_jdsj = null;
    target.tv_xdqsj = null;
    target.tvStaffContent = null;
    target.llStaff = null;
  }
}
