/*
 * Finds the back view of a HyyktActivity by id, either in the activity's decor view or in a given
 * root, and assigns it to the activity's field. unbind later sets that field back to null.
 */
package com.calvalio.android.yunpu.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalio.android.yunpu.R;

public class HyyktActivity_ViewBinding implements Unbinder {
  private HyyktActivity target;

  public HyyktActivity_ViewBinding(HyyktActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HyyktActivity_ViewBinding(HyyktActivity target, View source) {
    this.target = target;

    target.tvBackActivity = Utils.findRequiredViewAsType(source, R.id.tv_back_activity, "field 'tvBackActivity'", TextView.class);
  }

  @Override
  public void unbind() {
    HyyktActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackActivity = null;
  }
}
