/*
 * Connects an EditTaocanActivity to the views of its layout and later detaches them again. The
 * constructor looks up nineteen views by resource id under one root view and stores each one in a
 * field of the activity. unbind() nulls exactly those fields. Binding has to happen before
 * unbind(), and unbind() works only once per binding.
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

public class EditTaocanActivity_ViewBinding implements Unbinder {
  private EditTaocanActivity target;

  /**
   * Searches from the window's decor view, so the activity's content must already be set when this
   * runs, or the required lookups fail.
   */
  public EditTaocanActivity_ViewBinding(EditTaocanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lets the caller supply the root view, which must contain every id bound below.
   */
  public EditTaocanActivity_ViewBinding(EditTaocanActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception that names the field if its id is absent or the view has
    // another class, so binding either fills every field or stops.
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
    // The clear control is bound as a LinearLayout and the add control as a TextView, so the
    // activity's fields and the layout must use types compatible with these.
    target.btnClear = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'btnClear'", LinearLayout.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", TextView.class);
    target.lvTc = Utils.findRequiredViewAsType(source, R.id.lv_edit_tc, "field 'lvTc'", MyListView.class);
    target.teTcType = Utils.findRequiredViewAsType(source, R.id.te_tc_type, "field 'teTcType'", TextView.class);
    // These four views appear only in this binding, so the layout used here needs them in addition
    // to the shared ids.
    target.tv_jcgz = Utils.findRequiredViewAsType(source, R.id.tv_jcgz, "field 'tv_jcgz'", TextView.class);
    target.tv_dqsj = Utils.findRequiredViewAsType(source, R.id.tv_dqsj, "field 'tv_dqsj'", TextView.class);
    target.etDqsj = Utils.findRequiredViewAsType(source, R.id.et_dqsj, "field 'etDqsj'", EditText.class);
    target.ll_jcsp = Utils.findRequiredViewAsType(source, R.id.ll_jcsp, "field 'll_jcsp'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Clears the stored target before nulling fields, so a repeated call hits the state check and
    // throws.
    EditTaocanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The field list here must match the constructor one for one; a field left out would keep its
    // view referenced after unbinding.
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
    target.tv_jcgz = null;
    target.tv_dqsj = null;
    target.etDqsj = null;
    target.ll_jcsp = null;
  }
}
