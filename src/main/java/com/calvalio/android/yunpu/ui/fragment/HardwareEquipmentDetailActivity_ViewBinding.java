/*
 * Connects each @BindView field of HardwareEquipmentDetailActivity to its view and clears them
 * again on unbind. The one-argument constructor searches the activity's window decor view, and the
 * two-argument one searches any root it is given. findRequiredViewAsType fails if an id is missing
 * or the view has another type. unbind may run only once: a second call throws
 * IllegalStateException because target is already null.
 */
package com.calvalio.android.yunpu.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalio.android.yunpu.R;

public class HardwareEquipmentDetailActivity_ViewBinding implements Unbinder {

  private HardwareEquipmentDetailActivity target;

  public HardwareEquipmentDetailActivity_ViewBinding(HardwareEquipmentDetailActivity target) {
    // Searches the decor view, so it must run after setContentView has put the layout into the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public HardwareEquipmentDetailActivity_ViewBinding(HardwareEquipmentDetailActivity target,
      View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_about_us, "field 'mWebView'", WebView.class);
    target.tv_jrgwc = Utils.findRequiredViewAsType(source, R.id.tv_jrgwc, "field 'tv_jrgwc'", TextView.class);
    target.tv_ljgm = Utils.findRequiredViewAsType(source, R.id.tv_ljgm, "field 'tv_ljgm'", TextView.class);
    target.tv_gwc = Utils.findRequiredViewAsType(source, R.id.tv_gwc, "field 'tv_gwc'", TextView.class);
    target.tv_goods_consume_num = Utils.findRequiredViewAsType(source, R.id.tv_goods_consume_num, "field 'tv_goods_consume_num'", TextView.class);
    target.rl_gwc = Utils.findRequiredViewAsType(source, R.id.rl_gwc, "field 'rl_gwc'", RelativeLayout.class);
    target.tv_back_activity = Utils.findRequiredViewAsType(source, R.id.tv_back_activity, "field 'tv_back_activity'", TextView.class);
  }

  @Override
  public void unbind() {
    HardwareEquipmentDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.mWebView = null;
    target.tv_jrgwc = null;
    target.tv_ljgm = null;
    target.tv_gwc = null;
    target.tv_goods_consume_num = null;
    target.rl_gwc = null;
    target.tv_back_activity = null;
  }
}
