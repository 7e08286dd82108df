/*
 * Connects NFCCard's search EditText field to the layout view with id
 * et_membercard_memberrechargeactivity, looked up from the window's decor view by default. unbind
 * clears that field and the stored activity reference.
 */
package com.calvalio.android.yunpu.member.consume.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalio.android.yunpu.R;

public class NFCCard_ViewBinding implements Unbinder {
  private NFCCard target;

  public NFCCard_ViewBinding(NFCCard target) {
    this(target, target.getWindow().getDecorView());
  }

  public NFCCard_ViewBinding(NFCCard target, View source) {
    this.target = target;

    // This lookup fails with an exception when no view has this id, rather than leaving etSearch
    // null.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_membercard_memberrechargeactivity, "field 'etSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    NFCCard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
  }
}
