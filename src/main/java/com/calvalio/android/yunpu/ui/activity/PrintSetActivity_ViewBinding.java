/*
 * Finds each print-settings widget in a PrintSetActivity's view tree, casts it to the class given
 * with it and writes it into the matching activity field; unbind later clears those fields. The
 * one-argument constructor searches the window's decor view, so the activity's layout must be set
 * first. Every lookup is required, so a missing id or a mismatched class throws during
 * construction.
 */
package com.calvalio.android.yunpu.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.calvalio.android.yunpu.R;

public class PrintSetActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private PrintSetActivity target;

  public PrintSetActivity_ViewBinding(PrintSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All lookups run here in a fixed sequence; the first failing id stops binding, and the fields
   * after it are left unset.
   */
  public PrintSetActivity_ViewBinding(PrintSetActivity target, View source) {
    this.target = target;

    target.tvBackActivity = Utils.findRequiredViewAsType(source, R.id.tv_back_activity, "field 'tvBackActivity'", TextView.class);
    target.rechargeTitle = Utils.findRequiredViewAsType(source, R.id.recharge_title, "field 'rechargeTitle'", TextView.class);
    target.rlPrintSetTitle = Utils.findRequiredViewAsType(source, R.id.rl_print_set_title, "field 'rlPrintSetTitle'", RelativeLayout.class);
    target.switchOpenPrint = Utils.findRequiredViewAsType(source, R.id.switch_open_print, "field 'switchOpenPrint'", SwitchButton.class);
    target.rlPrintSetSwitch = Utils.findRequiredViewAsType(source, R.id.rl_print_set_switch, "field 'rlPrintSetSwitch'", RelativeLayout.class);
    target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tvDevice'", TextView.class);
    target.tvPrintSetPrint = Utils.findRequiredViewAsType(source, R.id.tv_print_set_print, "field 'tvPrintSetPrint'", TextView.class);
    // The class passed decides the cast, so the view under tv_print_set_check_print must be an
    // ImageView and the one under tv_print_set_connect_bluetooth a RelativeLayout, whatever the
    // field prefixes suggest.
    target.tvPrintSetCheckPrint = Utils.findRequiredViewAsType(source, R.id.tv_print_set_check_print, "field 'tvPrintSetCheckPrint'", ImageView.class);
    target.tvPrintSetConnectBluetooth = Utils.findRequiredViewAsType(source, R.id.tv_print_set_connect_bluetooth, "field 'tvPrintSetConnectBluetooth'", RelativeLayout.class);
    target.tvDyjg = Utils.findRequiredViewAsType(source, R.id.tv_dyjg, "field 'tvDyjg'", TextView.class);
    target.etDyjg = Utils.findRequiredViewAsType(source, R.id.et_dyjg, "field 'etDyjg'", EditText.class);
    target.tvJgTime = Utils.findRequiredViewAsType(source, R.id.tv_jg_time, "field 'tvJgTime'", TextView.class);
    target.rlDyjg = Utils.findRequiredViewAsType(source, R.id.rl_dyjg, "field 'rlDyjg'", RelativeLayout.class);
    target.tvDyz = Utils.findRequiredViewAsType(source, R.id.tv_dyz, "field 'tvDyz'", TextView.class);
    // This is bound as a TextView, not a Spinner, so code reading this field gets text-view
    // methods only.
    target.spPrintPaper = Utils.findRequiredViewAsType(source, R.id.sp_print_paper, "field 'spPrintPaper'", TextView.class);
    target.imgDyz = Utils.findRequiredViewAsType(source, R.id.img_dyz, "field 'imgDyz'", ImageView.class);
    target.rlDyz = Utils.findRequiredViewAsType(source, R.id.rl_dyz, "field 'rlDyz'", RelativeLayout.class);
    target.tvPrintNumTl = Utils.findRequiredViewAsType(source, R.id.tv_print_num_tl, "field 'tvPrintNumTl'", TextView.class);
    target.tvPrintNum = Utils.findRequiredViewAsType(source, R.id.tv_print_num, "field 'tvPrintNum'", TextView.class);
    target.imgPrintNum = Utils.findRequiredViewAsType(source, R.id.img_print_num, "field 'imgPrintNum'", ImageView.class);
    target.rlPrintNum = Utils.findRequiredViewAsType(source, R.id.rl_print_num, "field 'rlPrintNum'", RelativeLayout.class);
    target.llPrintSet = Utils.findRequiredViewAsType(source, R.id.ll_print_set, "field 'llPrintSet'", LinearLayout.class);
    // Both the print-set list and middle_view are taken as LinearLayout, so changing either
    // container's class in the layout breaks this cast.
    target.middleView = Utils.findRequiredViewAsType(source, R.id.middle_view, "field 'middleView'", LinearLayout.class);
    target.tvPrintSetSave = Utils.findRequiredViewAsType(source, R.id.tv_print_set_save, "field 'tvPrintSetSave'", TextView.class);
  }

  @Override
  public void unbind() {
    PrintSetActivity target = this.target;
    // Guards against a double unbind; the target field is cleared before the views, so a repeat
    // call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field back to null releases the activity's hold on its views; a new binding
    // must be created to fill them again.
    target.tvBackActivity = null;
    target.rechargeTitle = null;
    target.rlPrintSetTitle = null;
    target.switchOpenPrint = null;
    target.rlPrintSetSwitch = null;
    target.tvDevice = null;
    target.tvPrintSetPrint = null;
    target.tvPrintSetCheckPrint = null;
    target.tvPrintSetConnectBluetooth = null;
    target.tvDyjg = null;
    target.etDyjg = null;
    target.tvJgTime = null;
    target.rlDyjg = null;
    target.tvDyz = null;
    target.spPrintPaper = null;
    target.imgDyz = null;
    target.rlDyz = null;
    target.tvPrintNumTl = null;
    target.tvPrintNum = null;
    target.imgPrintNum = null;
    target.rlPrintNum = null;
    target.llPrintSet = null;
    target.middleView = null;
    target.tvPrintSetSave = null;
  }
}
