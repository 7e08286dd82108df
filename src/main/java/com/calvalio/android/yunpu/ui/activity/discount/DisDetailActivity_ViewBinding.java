/*
 * Binds DisDetailActivity's view fields. Each constructor looks up every required view by id and
 * casts it into the matching field. unbind clears every field and the target, and a second unbind
 * throws.
 */
package com.calvalio.android.yunpu.ui.activity.discount;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalio.android.yunpu.R;

/**
 * Fills the view fields of DisDetailActivity from its layout and clears them again in unbind.
 */
public class DisDetailActivity_ViewBinding implements Unbinder {
  private DisDetailActivity target;

  public DisDetailActivity_ViewBinding(DisDetailActivity target) {
    // An activity binds against its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DisDetailActivity_ViewBinding(DisDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has the wrong type. The quoted
    // field name goes into that message.
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_dis_detail_menu, "field 'ivMenu'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_dis_detail_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_dis_detail_money, "field 'tvMoney'", TextView.class);
    target.tvGiveMoney = Utils.findRequiredViewAsType(source, R.id.tv_dis_detail_give_money, "field 'tvGiveMoney'", TextView.class);
    target.tvGiveIntegral = Utils.findRequiredViewAsType(source, R.id.tv_dis_detail_give_integral, "field 'tvGiveIntegral'", TextView.class);
    target.tv_dis_detail_give_dp = Utils.findRequiredViewAsType(source, R.id.tv_dis_detail_give_dp, "field 'tv_dis_detail_give_dp'", TextView.class);
    target.tv_dis_detail_cxsd = Utils.findRequiredViewAsType(source, R.id.tv_dis_detail_cxsd, "field 'tv_dis_detail_cxsd'", TextView.class);
    target.tv_dis_detail_give_dj = Utils.findRequiredViewAsType(source, R.id.tv_dis_detail_give_dj, "field 'tv_dis_detail_give_dj'", TextView.class);
    target.tvIsDouble = Utils.findRequiredViewAsType(source, R.id.tv_dis_detail_is_double, "field 'tvIsDouble'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_dis_detail_time, "field 'tvTime'", TextView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_dis_detail_type_name, "field 'tvTypeName'", TextView.class);
    target.tvDisDetailTxt = Utils.findRequiredViewAsType(source, R.id.tv_dis_detail_txt, "field 'tvDisDetailTxt'", TextView.class);
    // The back button uses the shared id tv_back_activity, the same id AddDisActivity binds.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back_activity, "field 'tvBack'", TextView.class);
  }

  @Override
  public void unbind() {
    DisDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind hits the check above and
    // throws.
    this.target = null;

    target.ivMenu = null;
    target.tvName = null;
    target.tvMoney = null;
    target.tvGiveMoney = null;
    target.tvGiveIntegral = null;
    target.tv_dis_detail_give_dp = null;
    target.tv_dis_detail_cxsd = null;
    target.tv_dis_detail_give_dj = null;
    target.tvIsDouble = null;
    target.tvTime = null;
    target.tvTypeName = null;
    target.tvDisDetailTxt = null;
    target.tvBack = null;
  }
}
