/*
 * Binds the two required TextViews of SendMsgActivity from a view tree onto its fields, and unbind
 * sets both fields back to null.
 */
package com.calvalio.android.yunpu.sms.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalio.android.yunpu.R;

public class SendMsgActivity_ViewBinding implements Unbinder {
  private SendMsgActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public SendMsgActivity_ViewBinding(SendMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SendMsgActivity_ViewBinding(SendMsgActivity target, View source) {
    this.target = target;

    target.tvTitleNotice = Utils.findRequiredViewAsType(source, R.id.tv_title_notice, "field 'tvTitleNotice'", TextView.class);
    target.tvChooseSmsMember = Utils.findRequiredViewAsType(source, R.id.tv_choose_sms_member, "field 'tvChooseSmsMember'", TextView.class);
  }

  @Override
  public void unbind() {
    SendMsgActivity target = this.target;
    // A second unbind call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleNotice = null;
    target.tvChooseSmsMember = null;
  }
}
