/*
 * Connects the settings screen's view fields to its layout: each field is looked up by its id in a
 * source view, checked against the expected type and assigned, and unbind clears them again. The
 * one-argument constructor searches the whole window's decor view, so it must run after the
 * activity's content view is set. The binder keeps its target until unbind, which nulls every
 * field.
 */
package com.calvalio.android.yunpu.labelprint;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.calvalio.android.yunpu.R;

public class LabelPrintSetActivity_ViewBinding implements Unbinder {
  private LabelPrintSetActivity target;

  public LabelPrintSetActivity_ViewBinding(LabelPrintSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LabelPrintSetActivity_ViewBinding(LabelPrintSetActivity target, View source) {
    this.target = target;

    // A missing view, or one of another type, throws an exception, and the quoted field
    // description goes into the error message.
    target.tvBackActivity = Utils.findRequiredViewAsType(source, R.id.tv_back_activity, "field 'tvBackActivity'", TextView.class);
    target.tv_print_set_save = Utils.findRequiredViewAsType(source, R.id.tv_print_set_save, "field 'tv_print_set_save'", TextView.class);
    target.switch_open_print = Utils.findRequiredViewAsType(source, R.id.switch_open_print, "field 'switch_open_print'", SwitchButton.class);
    target.tv_print_set_print_dyfl = Utils.findRequiredViewAsType(source, R.id.tv_print_set_print_dyfl, "field 'tv_print_set_print_dyfl'", TextView.class);
    target.tv_print_set_print = Utils.findRequiredViewAsType(source, R.id.tv_print_set_print, "field 'tv_print_set_print'", TextView.class);
    target.et_dyfs = Utils.findRequiredViewAsType(source, R.id.et_dyfs, "field 'et_dyfs'", EditText.class);
    target.et_sbj = Utils.findRequiredViewAsType(source, R.id.et_sbj, "field 'et_sbj'", EditText.class);
    target.et_zbj = Utils.findRequiredViewAsType(source, R.id.et_zbj, "field 'et_zbj'", EditText.class);
    target.tv_print_mb = Utils.findRequiredViewAsType(source, R.id.tv_print_mb, "field 'tv_print_mb'", TextView.class);
  }

  @Override
  public void unbind() {
    LabelPrintSetActivity target = this.target;
    // A second unbind fails here because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackActivity = null;
    target.tv_print_set_save = null;
    target.switch_open_print = null;
    target.tv_print_set_print_dyfl = null;
    target.tv_print_set_print = null;
    target.et_dyfs = null;
    target.et_sbj = null;
    target.et_zbj = null;
    target.tv_print_mb = null;
  }
}
