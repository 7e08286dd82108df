/*
 * Binds three TextViews in a QR-payment detail activity by ID and nulls them on unbind. Lookups
 * must happen after the layout exists, and unbind may run only once.
 */
package com.calvalio.android.yunpu.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalio.android.yunpu.R;

public class QRPayDetail_ViewBinding implements Unbinder {
  private QRPayDetail target;

  public QRPayDetail_ViewBinding(QRPayDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing ID or a wrong view type stops binding with IllegalStateException, and any fields
   * already assigned keep their views.
   */
  public QRPayDetail_ViewBinding(QRPayDetail target, View source) {
    this.target = target;

    target.tvOpenQrpay = Utils.findRequiredViewAsType(source, R.id.tv_open_qrpay, "field 'tvOpenQrpay'", TextView.class);
    target.tvAsktoCustomer = Utils.findRequiredViewAsType(source, R.id.tv_askto_customer, "field 'tvAsktoCustomer'", TextView.class);
    target.tvBackActivity = Utils.findRequiredViewAsType(source, R.id.tv_back_activity, "field 'tvBackActivity'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clears target before nulling the views, so a repeated unbind throws rather than running
    // twice.
    QRPayDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOpenQrpay = null;
    target.tvAsktoCustomer = null;
    target.tvBackActivity = null;
  }
}
