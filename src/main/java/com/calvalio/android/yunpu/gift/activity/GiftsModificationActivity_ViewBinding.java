/*
 * Looks up each view that the gift-editing screen needs by resource ID and stores it in the
 * matching field of a GiftsModificationActivity, then clears those fields again in unbind. The
 * constructor does every lookup at once, so one missing or wrongly typed view makes the whole
 * binding fail. unbind may run once per binding, and after it the activity's view fields are null.
 */
package com.calvalio.android.yunpu.gift.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalio.android.yunpu.R;

public class GiftsModificationActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the binding as already cleared, which unbind uses
   * to reject a second call.
   */
  private GiftsModificationActivity target;

  public GiftsModificationActivity_ViewBinding(GiftsModificationActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required views are not found.
    this(target, target.getWindow().getDecorView());
  }

  public GiftsModificationActivity_ViewBinding(GiftsModificationActivity target, View source) {
    this.target = target;

    // Each lookup throws if source holds no view with that ID or the view is not of the given
    // class; the quoted field name appears in that error message.
    target.tvBackActivity = Utils.findRequiredViewAsType(source, R.id.tv_back_activity, "field 'tvBackActivity'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_modify_gift_save, "field 'tvSave'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_modify_gift_name, "field 'etName'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_modify_gift_code, "field 'etCode'", EditText.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_modify_gift_scan, "field 'ivScan'", ImageView.class);
    target.etType = Utils.findRequiredViewAsType(source, R.id.et_modify_gift_type, "field 'etType'", TextView.class);
    target.rlType = Utils.findRequiredViewAsType(source, R.id.ll_modify_gift_type, "field 'rlType'", LinearLayout.class);
    target.etNeedIntegral = Utils.findRequiredViewAsType(source, R.id.et_modify_gift_need_integral, "field 'etNeedIntegral'", EditText.class);
    target.etReferencePrice = Utils.findRequiredViewAsType(source, R.id.et_modify_gift_reference_price, "field 'etReferencePrice'", EditText.class);
    target.etSimpleCode = Utils.findRequiredViewAsType(source, R.id.et_modify_gift_simple_code, "field 'etSimpleCode'", EditText.class);
    target.etUnit = Utils.findRequiredViewAsType(source, R.id.et_modify_gift_unit, "field 'etUnit'", EditText.class);
    target.etModel = Utils.findRequiredViewAsType(source, R.id.et_modify_gift_model, "field 'etModel'", EditText.class);
    target.etBrand = Utils.findRequiredViewAsType(source, R.id.et_modify_gift_brand, "field 'etBrand'", EditText.class);
    target.etSync = Utils.findRequiredViewAsType(source, R.id.et_modify_gift_sync, "field 'etSync'", EditText.class);
    target.etWarnNum = Utils.findRequiredViewAsType(source, R.id.et_modify_gift_warn_num, "field 'etWarnNum'", EditText.class);
    target.ivUploadGiftImage = Utils.findRequiredViewAsType(source, R.id.iv_upload_gift_image, "field 'ivUploadGiftImage'", ImageView.class);
    target.modifyGift = Utils.findRequiredViewAsType(source, R.id.modify_gift, "field 'modifyGift'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GiftsModificationActivity target = this.target;
    // Checked before any clearing, so a second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding stops referencing the activity once unbind has
    // run.
    this.target = null;

    // Nulling the fields lets the views be released with the layout; code that touches them after
    // unbind sees null.
    target.tvBackActivity = null;
    target.tvSave = null;
    target.etName = null;
    target.etCode = null;
    target.ivScan = null;
    target.etType = null;
    target.rlType = null;
    target.etNeedIntegral = null;
    target.etReferencePrice = null;
    target.etSimpleCode = null;
    target.etUnit = null;
    target.etModel = null;
    target.etBrand = null;
    target.etSync = null;
    target.etWarnNum = null;
    target.ivUploadGiftImage = null;
    target.modifyGift = null;
  }
}
