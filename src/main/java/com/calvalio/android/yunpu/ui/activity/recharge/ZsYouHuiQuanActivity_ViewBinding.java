/*
 * Looks up the activity's bound views by id and assigns them to its fields, then clears those
 * fields on unbind.
 */
package com.calvalio.android.yunpu.ui.activity.recharge;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalio.android.yunpu.R;

public class ZsYouHuiQuanActivity_ViewBinding implements Unbinder {
  private ZsYouHuiQuanActivity target;

  public ZsYouHuiQuanActivity_ViewBinding(ZsYouHuiQuanActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public ZsYouHuiQuanActivity_ViewBinding(ZsYouHuiQuanActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found or the view has another type.
    target.tvBackActivity = Utils.findRequiredViewAsType(source, R.id.tv_back_activity, "field 'tvBackActivity'", TextView.class);
    target.tvChoiceYhqConfirm = Utils.findRequiredViewAsType(source, R.id.tv_choice_yhq_confirm, "field 'tvChoiceYhqConfirm'", TextView.class);
    target.etChoiceYhjCondition = Utils.findRequiredViewAsType(source, R.id.et_choice_yhj_condition, "field 'etChoiceYhjCondition'", EditText.class);
    target.lvYhq = Utils.findRequiredViewAsType(source, R.id.lv_yhq, "field 'lvYhq'", ListView.class);
    target.v_id = Utils.findRequiredView(source, R.id.v_id, "field 'v_id'");
  }

  @Override
  public void unbind() {
    ZsYouHuiQuanActivity target = this.target;
    // unbind works once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackActivity = null;
    target.tvChoiceYhqConfirm = null;
    target.etChoiceYhjCondition = null;
    target.lvYhq = null;
    target.v_id = null;
  }
}
