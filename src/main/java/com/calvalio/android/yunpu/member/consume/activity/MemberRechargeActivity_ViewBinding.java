/*
 * Connects MemberRechargeActivity's scan-row field to the layout view with id ll_scan and later
 * clears it. The one-argument constructor looks the view up from the activity window's decor view.
 * The two-argument constructor accepts any root view to search. unbind nulls the field and drops
 * the activity reference.
 */
package com.calvalio.android.yunpu.member.consume.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalio.android.yunpu.R;

public class MemberRechargeActivity_ViewBinding implements Unbinder {
  private MemberRechargeActivity target;

  public MemberRechargeActivity_ViewBinding(MemberRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberRechargeActivity_ViewBinding(MemberRechargeActivity target, View source) {
    this.target = target;

    target.llScanMemberrechargeactivity = Utils.findRequiredViewAsType(source, R.id.ll_scan, "field 'llScanMemberrechargeactivity'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MemberRechargeActivity target = this.target;
    // The target reference is nulled on the first unbind, so a second call throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llScanMemberrechargeactivity = null;
  }
}
