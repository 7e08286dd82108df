/*
 * Assigns the fragment's list view from the inflated layout by id and clears it in unbind. A
 * second unbind throws IllegalStateException, which the fragment avoids by nulling its Unbinder
 * after use.
 */
package com.calvalio.android.yunpu.ui.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalio.android.yunpu.R;

public class IndustryVersionFragment_ViewBinding implements Unbinder {
  private IndustryVersionFragment target;

  public IndustryVersionFragment_ViewBinding(IndustryVersionFragment target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_message_fragment, "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    IndustryVersionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
