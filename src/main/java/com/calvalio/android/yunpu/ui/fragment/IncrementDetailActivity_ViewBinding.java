/*
 * Binds the views of IncrementDetailActivity, the screen the service list opens, into its fields
 * and clears them on unbind. Unlike the three-package bindings, it looks up five title and price
 * pairs and five package rows, ll_1 to ll_5, along with the order and back buttons. Binding from
 * the activity alone searches its window's decor view, so the layout must be set before binding.
 */
package com.calvalio.android.yunpu.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalio.android.yunpu.R;

public class IncrementDetailActivity_ViewBinding implements Unbinder {
  private IncrementDetailActivity target;

  public IncrementDetailActivity_ViewBinding(IncrementDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IncrementDetailActivity_ViewBinding(IncrementDetailActivity target, View source) {
    this.target = target;

      // All twenty lookups are required: a missing id or a view of another class throws an error
      // naming the field. A layout without tv_title4 through ll_5 therefore cannot be bound to
      // this activity.
      target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
      target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
      target.tv_txt = Utils.findRequiredViewAsType(source, R.id.tv_txt, "field 'tv_txt'", TextView.class);
      target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
      target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
      target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tv_title2'", TextView.class);
      target.tv_money2 = Utils.findRequiredViewAsType(source, R.id.tv_money2, "field 'tv_money2'", TextView.class);
      target.tv_title3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tv_title3'", TextView.class);
      target.tv_money3= Utils.findRequiredViewAsType(source, R.id.tv_money3, "field 'tv_money3'", TextView.class);
      target.tv_title4= Utils.findRequiredViewAsType(source, R.id.tv_title4, "field 'tv_title4'", TextView.class);
      target.tv_money4= Utils.findRequiredViewAsType(source, R.id.tv_money4, "field 'tv_money4'", TextView.class);
      target.tv_title5= Utils.findRequiredViewAsType(source, R.id.tv_title5, "field 'tv_title5'", TextView.class);
      target.tv_money5= Utils.findRequiredViewAsType(source, R.id.tv_money5, "field 'tv_money5'", TextView.class);

      target.ll_1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll_1'", LinearLayout.class);
      target.ll_2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll_2'", LinearLayout.class);
      target.ll_3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll_3'", LinearLayout.class);
      target.ll_4= Utils.findRequiredViewAsType(source, R.id.ll_4, "field 'll_4'", LinearLayout.class);
      target.ll_5= Utils.findRequiredViewAsType(source, R.id.ll_5, "field 'll_5'", LinearLayout.class);

      target.tv_btn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tv_btn'", TextView.class);

      target.tv_back_activity = Utils.findRequiredViewAsType(source, R.id.tv_back_activity, "field 'tv_back_activity'", TextView.class);


  }

  @Override
  public void unbind() {
    // Taking the target into a local and nulling the field before clearing the views makes this
    // one-shot; unbinding again throws IllegalStateException.
    IncrementDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

      // Every bound field, including the fourth and fifth package views and both buttons, is set
      // back to null so the activity no longer refers to these views.
      target.iv_photo = null;
      target.tv_name = null;
      target.tv_txt = null;
      target.tv_title = null;
      target.tv_money = null;
      target.tv_title2 = null;
      target.tv_money2 = null;
      target.tv_title3 = null;
      target.tv_money3 = null;
      target.tv_title4 = null;
      target.tv_money4 = null;
      target.tv_title5 = null;
      target.tv_money5 = null;
      target.ll_1 = null;
      target.ll_2 = null;
      target.ll_3 = null;
      target.ll_4 = null;
      target.ll_5 = null;
      target.tv_btn=null;
      target.tv_back_activity=null;


  }
}
