/*
 * Binds HardwareEquipmentFragment's list, badge text and cart layout from the inflated fragment
 * view it is given, and sets them back to null in unbind. findRequiredViewAsType fails if an id is
 * absent or the view has the wrong type. Calling unbind twice throws IllegalStateException.
 */
package com.calvalio.android.yunpu.ui.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalio.android.yunpu.R;

public class HardwareEquipmentFragment_ViewBinding implements Unbinder {
  private HardwareEquipmentFragment target;

  public HardwareEquipmentFragment_ViewBinding(HardwareEquipmentFragment target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_message_fragment, "field 'mListView'", ListView.class);
    target.tv_goods_consume_num = Utils.findRequiredViewAsType(source, R.id.tv_goods_consume_num, "field 'tv_goods_consume_num'", TextView.class);
    target.rl_gwc = Utils.findRequiredViewAsType(source, R.id.rl_gwc, "field 'rl_gwc'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HardwareEquipmentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that the null check above catches any repeated call.
    this.target = null;

    target.mListView = null;
    target.tv_goods_consume_num = null;
    target.rl_gwc = null;
  }
}
