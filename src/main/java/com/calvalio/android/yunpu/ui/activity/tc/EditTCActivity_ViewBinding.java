/*
 * Connects an EditTCActivity to the views of its layout and later detaches them again. The
 * constructor looks up fifteen views by resource id under one root view and stores each one in a
 * field of the activity. unbind() reverses this by nulling the same fields. The two calls must
 * come in that order, and unbind() may run only once per binding.
 */
package com.calvalio.android.yunpu.ui.activity.tc;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.goods.consume.view.ShapedImageView;
import com.calvalio.android.yunpu.ui.view.MyListView;

public class EditTCActivity_ViewBinding implements Unbinder {
  private EditTCActivity target;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity's layout
   * has been set; otherwise none of the ids below can be found.
   */
  public EditTCActivity_ViewBinding(EditTCActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root so the same lookups can run against any view tree that contains these
   * ids.
   */
  public EditTCActivity_ViewBinding(EditTCActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view whose class does not match the given type,
    // stops binding with an exception whose message quotes the field string passed here.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back_activity, "field 'tvBack'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_edit_tc_save, "field 'tvSave'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_edit_tc_code, "field 'etCode'", EditText.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_edit_tc_scan, "field 'ivScan'", ImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_edit_tc_name, "field 'etName'", EditText.class);
    target.mIvUploadGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_upload_tv_picture, "field 'mIvUploadGoodsImage'", ShapedImageView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_edit_tc_price, "field 'etPrice'", EditText.class);
    target.etModel = Utils.findRequiredViewAsType(source, R.id.et_edit_tc_model, "field 'etModel'", EditText.class);
    target.etDis = Utils.findRequiredViewAsType(source, R.id.et_edit_tc_dis, "field 'etDis'", EditText.class);
    target.etIntegral = Utils.findRequiredViewAsType(source, R.id.et_edit_tc_integral, "field 'etIntegral'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_edit_tc_remark, "field 'etRemark'", EditText.class);
    target.btnClear = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'btnClear'", Button.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", Button.class);
    target.lvTc = Utils.findRequiredViewAsType(source, R.id.lv_edit_tc, "field 'lvTc'", MyListView.class);
    target.teTcType = Utils.findRequiredViewAsType(source, R.id.te_tc_type, "field 'teTcType'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local and clears the field before touching any views, so a second
    // call fails at the check instead of repeating the work.
    EditTCActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views, so a destroyed layout is
    // not kept alive through them.
    target.tvBack = null;
    target.tvSave = null;
    target.etCode = null;
    target.ivScan = null;
    target.etName = null;
    target.mIvUploadGoodsImage = null;
    target.etPrice = null;
    target.etModel = null;
    target.etDis = null;
    target.etIntegral = null;
    target.etRemark = null;
    target.btnClear = null;
    target.btnAdd = null;
    target.lvTc = null;
    target.teTcType = null;
  }
}
