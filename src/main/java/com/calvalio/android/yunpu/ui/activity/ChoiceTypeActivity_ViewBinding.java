/*
 * Connects ChoiceTypeActivity's view fields to the views in its layout and disconnects them again.
 * The constructor looks up each view ID under a root view, casts the result to the field's type
 * and assigns it directly onto the activity's fields. unbind later nulls those same twelve fields
 * and drops the held activity. The target field is the only state, and it decides whether unbind
 * may run, so a second call throws.
 */
package com.calvalio.android.yunpu.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;
import com.calvalio.android.yunpu.R;

public class ChoiceTypeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private ChoiceTypeActivity target;

  public ChoiceTypeActivity_ViewBinding(ChoiceTypeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ChoiceTypeActivity_ViewBinding(ChoiceTypeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent under source or the view is not of the given class;
    // the quoted field name only feeds that error message. One missing view aborts binding midway,
    // leaving the fields assigned before it set.
    target.tvBackActivity = Utils.findRequiredViewAsType(source, R.id.tv_back_activity, "field 'tvBackActivity'", TextView.class);
    target.tvTitlergActivity = Utils.findRequiredViewAsType(source, R.id.tv_titlerg_activity, "field 'tvTitlergActivity'", TextView.class);
    target.tvChoiceTypeConfirm = Utils.findRequiredViewAsType(source, R.id.tv_choice_type_confirm, "field 'tvChoiceTypeConfirm'", TextView.class);
    target.lvChoiceTypeMain = Utils.findRequiredViewAsType(source, R.id.lv_choice_type_main, "field 'lvChoiceTypeMain'", ListView.class);
    target.lvChoiceTypeChild = Utils.findRequiredViewAsType(source, R.id.lv_choice_type_child, "field 'lvChoiceTypeChild'", ListView.class);
    target.refreshChoiceTypeMain = Utils.findRequiredViewAsType(source, R.id.refresh_choice_type_main, "field 'refreshChoiceTypeMain'", WaveSwipeRefreshLayout.class);
    target.refreshChoiceTypeChild = Utils.findRequiredViewAsType(source, R.id.refresh_choice_type_child, "field 'refreshChoiceTypeChild'", WaveSwipeRefreshLayout.class);
    target.addmaintypebutton = Utils.findRequiredViewAsType(source, R.id.add_main_type_button, "field 'addmaintypebutton'", LinearLayout.class);
    target.addchildtypebutton = Utils.findRequiredViewAsType(source, R.id.add_child_type_button, "field 'addchildtypebutton'", LinearLayout.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", ImageView.class);
    target.ll_add_1 = Utils.findRequiredViewAsType(source, R.id.ll_add_1, "field 'll_add_1'", LinearLayout.class);
    target.rl_add_2 = Utils.findRequiredViewAsType(source, R.id.rl_add_2, "field 'rl_add_2'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChoiceTypeActivity target = this.target;
    // Unbinding twice is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the view references held by the activity; any later read of
    // these fields on the activity sees null.
    target.tvBackActivity = null;
    target.tvTitlergActivity = null;
    target.tvChoiceTypeConfirm = null;
    target.lvChoiceTypeMain = null;
    target.lvChoiceTypeChild = null;
    target.refreshChoiceTypeMain = null;
    target.refreshChoiceTypeChild = null;
    target.addmaintypebutton = null;
    target.addchildtypebutton = null;
    target.fab = null;
    target.ll_add_1 = null;
    target.rl_add_2 = null;
  }
}
