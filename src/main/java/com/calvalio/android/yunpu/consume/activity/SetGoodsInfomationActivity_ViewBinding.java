/*
 * Binds four views of SetGoodsInfomationActivity's layout to the activity's fields by resource id
 * through ButterKnife's Utils, and unbind later nulls them; no listeners are attached, so nothing
 * else needs detaching.
 */
package com.calvalio.android.yunpu.consume.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalio.android.yunpu.R;

public class SetGoodsInfomationActivity_ViewBinding implements Unbinder {
  private SetGoodsInfomationActivity target;

  public SetGoodsInfomationActivity_ViewBinding(SetGoodsInfomationActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SetGoodsInfomationActivity_ViewBinding(SetGoodsInfomationActivity target, View source) {
    this.target = target;

    target.tv_jcgz = Utils.findRequiredViewAsType(source, R.id.tv_jcgz, "field 'tv_jcgz'", TextView.class);
    target.et_add_member_overdue_date = Utils.findRequiredViewAsType(source, R.id.et_add_member_overdue_date, "field 'et_add_member_overdue_date'", TextView.class);
    target.ll_jcsp = Utils.findRequiredViewAsType(source, R.id.ll_jcsp, "field 'll_jcsp'", LinearLayout.class);
    // Bound as a plain View with no cast, so a view of any class with this id satisfies the
    // lookup; only a missing view throws.
    target.v_spsp = Utils.findRequiredView(source, R.id.v_spsp, "field 'v_spsp'");
  }

  @Override
  public void unbind() {
    SetGoodsInfomationActivity target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_jcgz = null;
    target.et_add_member_overdue_date = null;
    target.ll_jcsp = null;
    target.v_spsp = null;
  }
}
