/*
 * Ties ten view fields of the detail activity to their layout ids and clears them again, as a
 * ButterKnife Unbinder. The constructor must run after the layout is set, and unbind may run only
 * once.
 */
package com.calvalio.android.yunpu.consume.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalio.android.yunpu.R;

/**
 * Binds the views and click handlers of MoreSpceificationsDetailActivity (ButterKnife's generated form); unbind releases them.
 */
public class MoreSpceificationsDetailActivity_ViewBinding implements Unbinder {
  private MoreSpceificationsDetailActivity target;

  public MoreSpceificationsDetailActivity_ViewBinding(MoreSpceificationsDetailActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public MoreSpceificationsDetailActivity_ViewBinding(final MoreSpceificationsDetailActivity target, View source) {
    this.target = target;


    // Each lookup throws if its id is missing or the view is of another type; the quoted field
    // name goes into that error.
    target.tv_splxx = Utils.findRequiredViewAsType(source, R.id.tv_splxx, "field 'tv_splxx'", TextView.class);
    target.rb_nz = Utils.findRequiredViewAsType(source, R.id.rb_nz, "field 'rb_nz'", RadioButton.class);
    target.rb_je = Utils.findRequiredViewAsType(source, R.id.rb_je, "field 'rb_je'", RadioButton.class);
    target.rb_zk = Utils.findRequiredViewAsType(source, R.id.rb_zk, "field 'rb_zk'", RadioButton.class);
    target.rb_ny = Utils.findRequiredViewAsType(source, R.id.rb_ny, "field 'rb_ny'", RadioButton.class);
    target.rgDouble = Utils.findRequiredViewAsType(source, R.id.rg_edit_dis_double, "field 'rgDouble'", RadioGroup.class);
    target.tv_spyh = Utils.findRequiredViewAsType(source, R.id.tv_spyh, "field 'tv_spyh'", TextView.class);
    target.tvAutoCardNo = Utils.findRequiredViewAsType(source, R.id.tv_auto_card_no, "field 'tvAutoCardNo'", TextView.class);
    target.ivSaoma = Utils.findRequiredViewAsType(source, R.id.iv_saoma, "field 'ivSaoma'", ImageView.class);
    target.et_kcyj = Utils.findRequiredViewAsType(source, R.id.et_kcyj, "field 'et_kcyj'", EditText.class);
  }

  @Override
  public void unbind() {
    MoreSpceificationsDetailActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means this binding no longer holds the activity.
    this.target = null;

    // Clearing each field lets the views be released with the layout.
    target.tv_splxx = null;
    target.rb_nz = null;
    target.rb_je = null;
    target.rb_zk = null;
    target.rb_ny = null;
    target.rgDouble = null;
    target.tv_spyh = null;
    target.tvAutoCardNo = null;
    target.ivSaoma = null;
    target.et_kcyj = null;
  }
}
