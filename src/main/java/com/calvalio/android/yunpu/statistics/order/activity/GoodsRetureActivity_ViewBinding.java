/*
 * Connects a goods-return activity to its layout: the constructor looks up each widget by resource
 * id under a root view, casts it to the declared widget type and stores it in the matching field
 * of the activity. unbind later clears those fields and the link to the activity. Binding must
 * happen before the activity uses any of these fields, and unbind may run only once per instance.
 */
package com.calvalio.android.yunpu.statistics.order.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalio.android.yunpu.R;

public class GoodsRetureActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set by the constructor and cleared by unbind, which uses null
   * here to detect a repeated call.
   */
  private GoodsRetureActivity target;

  public GoodsRetureActivity_ViewBinding(GoodsRetureActivity target) {
    // Searches the whole window from its decor view, so the activity's layout must already be set,
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any given root view. The lookups run in order, and the first id missing from
   * source, or found with a different widget type, stops binding with an exception that names the
   * field from its description string.
   */
  public GoodsRetureActivity_ViewBinding(GoodsRetureActivity target, View source) {
    this.target = target;

    target.tvNoConfirmBack = Utils.findRequiredViewAsType(source, R.id.tv_no_confirm_back, "field 'tvNoConfirmBack'", TextView.class);
    target.tvNoConfirmTitle = Utils.findRequiredViewAsType(source, R.id.tv_no_confirm_title, "field 'tvNoConfirmTitle'", TextView.class);
    target.tvRetureNum = Utils.findRequiredViewAsType(source, R.id.tv_reture_num, "field 'tvRetureNum'", EditText.class);
    target.rLayoutNum = Utils.findRequiredViewAsType(source, R.id.r_layout_num, "field 'rLayoutNum'", RelativeLayout.class);
    target.tvRetureMoney = Utils.findRequiredViewAsType(source, R.id.tv_reture_money, "field 'tvRetureMoney'", EditText.class);
    target.rLayoutMoney = Utils.findRequiredViewAsType(source, R.id.r_layout_money, "field 'rLayoutMoney'", RelativeLayout.class);
    target.tvRetureReceivable = Utils.findRequiredViewAsType(source, R.id.et_reture_integral, "field 'tvRetureReceivable'", EditText.class);
    target.tvRetureOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_reture_order_date, "field 'tvRetureOrderDate'", TextView.class);
    target.ivRetureOrderDate = Utils.findRequiredViewAsType(source, R.id.iv_reture_order_date, "field 'ivRetureOrderDate'", ImageView.class);
    target.lrOrderTime = Utils.findRequiredViewAsType(source, R.id.lr_order_time, "field 'lrOrderTime'", LinearLayout.class);
    target.tvEm = Utils.findRequiredViewAsType(source, R.id.tv_em, "field 'tvEm'", TextView.class);
    target.tvRetureMeans = Utils.findRequiredViewAsType(source, R.id.tv_reture_means, "field 'tvRetureMeans'", TextView.class);
    target.rlRetureMeans = Utils.findRequiredViewAsType(source, R.id.rl_reture_means, "field 'rlRetureMeans'", RelativeLayout.class);
    target.etConstomPayDetail = Utils.findRequiredViewAsType(source, R.id.et_constom_pay_detail, "field 'etConstomPayDetail'", EditText.class);
    target.cbEntry = Utils.findRequiredViewAsType(source, R.id.cb_entry, "field 'cbEntry'", CheckBox.class);
    target.cbRebate = Utils.findRequiredViewAsType(source, R.id.cb_rebate, "field 'cbRebate'", CheckBox.class);
    target.cbPrint = Utils.findRequiredViewAsType(source, R.id.cb_print, "field 'cbPrint'", CheckBox.class);
    target.btnRetureSubmit = Utils.findRequiredViewAsType(source, R.id.btn_reture_submit, "field 'btnRetureSubmit'", TextView.class);
    target.rlRetureIntegral = Utils.findRequiredViewAsType(source, R.id.rl_reture_integral, "field 'rlRetureIntegral'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the field into a local so this.target can be nulled before the widgets are released.
    GoodsRetureActivity target = this.target;
    // A second unbind on the same instance ends here with an exception instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every widget field means the activity no longer holds references to the views of
    // its layout once they are unbound.
    target.tvNoConfirmBack = null;
    target.tvNoConfirmTitle = null;
    target.tvRetureNum = null;
    target.rLayoutNum = null;
    target.tvRetureMoney = null;
    target.rLayoutMoney = null;
    target.tvRetureReceivable = null;
    target.tvRetureOrderDate = null;
    target.ivRetureOrderDate = null;
    target.lrOrderTime = null;
    target.tvEm = null;
    target.tvRetureMeans = null;
    target.rlRetureMeans = null;
    target.etConstomPayDetail = null;
    target.cbEntry = null;
    target.cbRebate = null;
    target.cbPrint = null;
    target.btnRetureSubmit = null;
    target.rlRetureIntegral = null;
  }
}
