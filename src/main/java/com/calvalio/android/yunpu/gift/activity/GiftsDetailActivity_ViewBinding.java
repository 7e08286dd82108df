/*
 * Finds the gift detail screen's views by resource id and stores them in the activity's fields,
 * then clears them again on unbind. The one-argument constructor uses the activity's window decor
 * view as the search root and hands off to the two-argument one. That constructor assigns every
 * field on the target. unbind nulls the same fields and drops the target, so it succeeds only once
 * per binding.
 */
package com.calvalio.android.yunpu.gift.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.goods.consume.view.ShapedImageView;

public class GiftsDetailActivity_ViewBinding implements Unbinder {
  private GiftsDetailActivity target;

  public GiftsDetailActivity_ViewBinding(GiftsDetailActivity target) {
    // The decor view holds the layout only after the activity's content view is set, so
    // construction must come after that.
    this(target, target.getWindow().getDecorView());
  }

  public GiftsDetailActivity_ViewBinding(GiftsDetailActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is absent under source or the view is
    // not of the given class; the quoted field name goes into that error message.
    target.tvBackActivity = Utils.findRequiredViewAsType(source, R.id.tv_back_activity, "field 'tvBackActivity'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_gift_detail_more, "field 'ivMore'", ImageView.class);
    // The layout must declare this id as a ShapedImageView, not a plain ImageView, or the type
    // check fails.
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_gift_detail_picture, "field 'ivPicture'", ShapedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_gift_detail_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_gift_detail_price, "field 'tvPrice'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_gift_detail_code, "field 'tvCode'", TextView.class);
    target.tvReferencePrice = Utils.findRequiredViewAsType(source, R.id.tv_gift_detail_reference_price, "field 'tvReferencePrice'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_gift_detail_type, "field 'tvType'", TextView.class);
    target.tvSimpleCode = Utils.findRequiredViewAsType(source, R.id.tv_gift_detail_simple_code, "field 'tvSimpleCode'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_gift_detail_model, "field 'tvModel'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_gift_detail_brand, "field 'tvBrand'", TextView.class);
    target.tvSync = Utils.findRequiredViewAsType(source, R.id.tv_gift_detail_sync, "field 'tvSync'", TextView.class);
    target.tvStockNoticeNum = Utils.findRequiredViewAsType(source, R.id.tv_gift_detail_stock_notice_num, "field 'tvStockNoticeNum'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_gift_detail_unit, "field 'tvUnit'", TextView.class);
  }

  @Override
  public void unbind() {
    GiftsDetailActivity target = this.target;
    // A repeated unbind fails here instead of silently nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These assignments should match the constructor's list one for one, so that no view reference
    // outlives the binding.
    target.tvBackActivity = null;
    target.ivMore = null;
    target.ivPicture = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvCode = null;
    target.tvReferencePrice = null;
    target.tvType = null;
    target.tvSimpleCode = null;
    target.tvModel = null;
    target.tvBrand = null;
    target.tvSync = null;
    target.tvStockNoticeNum = null;
    target.tvUnit = null;
  }
}
