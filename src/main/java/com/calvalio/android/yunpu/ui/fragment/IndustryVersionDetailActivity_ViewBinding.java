/*
 * Connects the activity's view fields to the views in its layout and releases them again. Each
 * constructor looks up every required view by id under the given root and stores it in the
 * matching field. unbind nulls those fields and forgets the activity, so a second unbind throws
 * IllegalStateException.
 */
package com.calvalio.android.yunpu.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalio.android.yunpu.R;

public class IndustryVersionDetailActivity_ViewBinding implements Unbinder {
  private IndustryVersionDetailActivity target;

  public IndustryVersionDetailActivity_ViewBinding(IndustryVersionDetailActivity target) {
    // Without an explicit root, the window's decor view is searched, so all six ids must exist in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public IndustryVersionDetailActivity_ViewBinding(IndustryVersionDetailActivity target,
      View source) {
    this.target = target;

    target.reVipLevel = Utils.findRequiredViewAsType(source, R.id.re_vip_level, "field 'reVipLevel'", RecyclerView.class);
    target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_txt = Utils.findRequiredViewAsType(source, R.id.tv_txt, "field 'tv_txt'", TextView.class);
    target.tv_btn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tv_btn'", TextView.class);
    target.tv_back_activity = Utils.findRequiredViewAsType(source, R.id.tv_back_activity, "field 'tv_back_activity'", TextView.class);
  }

  @Override
  public void unbind() {
    IndustryVersionDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reVipLevel = null;
    target.iv_photo = null;
    target.tv_name = null;
    target.tv_txt = null;
    target.tv_btn = null;
    target.tv_back_activity = null;
  }
}
