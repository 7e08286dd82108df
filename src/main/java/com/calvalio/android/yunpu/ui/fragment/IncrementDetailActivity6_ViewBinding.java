/*
 * Looks up the detail screen's views in its window, stores them in the activity's fields, and
 * clears those fields again on unbind. The one-argument constructor passes the window's decor view
 * to the two-argument one, so any view in the inflated layout can be found. This means the
 * activity's layout must already be set when binding runs. Each binding object serves one bind and
 * unbind cycle.
 */
package com.calvalio.android.yunpu.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalio.android.yunpu.R;

public class IncrementDetailActivity6_ViewBinding implements Unbinder {
  private IncrementDetailActivity6 target;

  public IncrementDetailActivity6_ViewBinding(IncrementDetailActivity6 target) {
    this(target, target.getWindow().getDecorView());
  }

  public IncrementDetailActivity6_ViewBinding(IncrementDetailActivity6 target, View source) {
    this.target = target;

      // Each lookup throws an error that names the field, such as field 'iv_photo', if the id is
      // missing from the layout or the view has another class. The layout must therefore hold all
      // fourteen ids bound below.
      target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
      target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
      target.tv_txt = Utils.findRequiredViewAsType(source, R.id.tv_txt, "field 'tv_txt'", TextView.class);
      target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
      target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
      target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tv_title2'", TextView.class);
      target.tv_money2 = Utils.findRequiredViewAsType(source, R.id.tv_money2, "field 'tv_money2'", TextView.class);
      target.tv_title3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tv_title3'", TextView.class);
      target.tv_money3= Utils.findRequiredViewAsType(source, R.id.tv_money3, "field 'tv_money3'", TextView.class);


      target.ll_1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll_1'", LinearLayout.class);
      target.ll_2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll_2'", LinearLayout.class);
      target.ll_3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll_3'", LinearLayout.class);

      target.tv_back_activity = Utils.findRequiredViewAsType(source, R.id.tv_back_activity, "field 'tv_back_activity'", TextView.class);
      target.tv_btn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tv_btn'", TextView.class);

  }

  @Override
  public void unbind() {
    // Copying target into a local and nulling the field before clearing the views makes unbind
    // one-shot: a second call throws instead of clearing the activity again.
    IncrementDetailActivity6 target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

      // Nulling each view field stops the activity from holding its views after unbinding. Any
      // later use of these fields in the activity sees null.
      target.iv_photo = null;
      target.tv_name = null;
      target.tv_txt = null;
      target.tv_title = null;
      target.tv_money = null;
      target.tv_title2 = null;
      target.tv_money2 = null;
      target.tv_title3 = null;
      target.tv_money3 = null;
      target.ll_1 = null;
      target.ll_2 = null;
      target.ll_3 = null;
      target.tv_back_activity = null;
      target.tv_btn = null;


  }
}
