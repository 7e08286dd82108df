/*
 * Looks up each view of the add screen by resource id under one root view, checks its class, and
 * stores it in a field of the AddTCActivity passed in; unbind later sets those same fields to
 * null. All lookups run at once in the constructor, so it must come after the layout exists. The
 * held target reference is the only state, and clearing it on the first unbind makes any second
 * call throw.
 */
package com.calvalio.android.yunpu.ui.activity.tc;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.goods.consume.view.ShapedImageView;
import com.calvalio.android.yunpu.ui.view.MyListView;

public class AddTCActivity_ViewBinding implements Unbinder {
  /**
   * Set only between binding and unbind and null afterwards, which is how unbind detects a
   * repeated call.
   */
  private AddTCActivity target;

  public AddTCActivity_ViewBinding(AddTCActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public AddTCActivity_ViewBinding(AddTCActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class, and the quoted field name goes into that error message.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back_activity, "field 'tvBack'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_add_tc_save, "field 'tvSave'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_add_tc_code, "field 'etCode'", EditText.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_add_tc_scan, "field 'ivScan'", ImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_add_tc_name, "field 'etName'", EditText.class);
    // The layout element at this id must be a ShapedImageView or a subclass, or binding fails
    // here.
    target.mIvUploadGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_upload_tv_picture, "field 'mIvUploadGoodsImage'", ShapedImageView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_add_tc_price, "field 'etPrice'", EditText.class);
    target.etModel = Utils.findRequiredViewAsType(source, R.id.et_add_tc_model, "field 'etModel'", EditText.class);
    target.etDis = Utils.findRequiredViewAsType(source, R.id.et_add_tc_dis, "field 'etDis'", EditText.class);
    target.etIntegral = Utils.findRequiredViewAsType(source, R.id.et_add_tc_integral, "field 'etIntegral'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_add_tc_remark, "field 'etRemark'", EditText.class);
    target.lvTc = Utils.findRequiredViewAsType(source, R.id.lv_add_tc, "field 'lvTc'", MyListView.class);
    target.btnClear = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'btnClear'", LinearLayout.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", TextView.class);
    target.teTcType = Utils.findRequiredViewAsType(source, R.id.te_tc_type, "field 'teTcType'", TextView.class);
    target.tv_jcgz = Utils.findRequiredViewAsType(source, R.id.tv_jcgz, "field 'tv_jcgz'", TextView.class);
    target.tv_dqsj = Utils.findRequiredViewAsType(source, R.id.tv_dqsj, "field 'tv_dqsj'", TextView.class);
    target.et_dqsj = Utils.findRequiredViewAsType(source, R.id.et_dqsj, "field 'et_dqsj'", EditText.class);
    target.ll_jcsp = Utils.findRequiredViewAsType(source, R.id.ll_jcsp, "field 'll_jcsp'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Read into a local so the field can be nulled before the view fields are cleared.
    AddTCActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to the bound views; the activity must not use them after
    // unbind.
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
    target.lvTc = null;
    target.btnClear = null;
    target.btnAdd = null;
    target.teTcType = null;
    target.tv_jcgz = null;
    target.tv_dqsj = null;
    target.et_dqsj = null;
    target.ll_jcsp = null;
  }
}
