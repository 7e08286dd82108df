/*
 * Binds the view fields of QrPayTwoActivity. The constructor looks up each id in a source view and
 * assigns the typed view to the activity's package-visible field, and unbind later clears those
 * fields and the target.
 */
package com.calvalio.android.yunpu.qrpay;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalio.android.yunpu.R;

public class QrPayTwoActivity_ViewBinding implements Unbinder {
  private QrPayTwoActivity target;

  public QrPayTwoActivity_ViewBinding(QrPayTwoActivity target) {
    // Defaults the lookup root to the window's decor view, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  public QrPayTwoActivity_ViewBinding(QrPayTwoActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the layout.
    // tv_save is not in this list.
    target.tvBackActivity = Utils.findRequiredViewAsType(source, R.id.tv_back_activity, "field 'tvBackActivity'", TextView.class);
    target.iv_sfz = Utils.findRequiredViewAsType(source, R.id.iv_sfz, "field 'iv_sfz'", ImageView.class);
    target.iv_mt = Utils.findRequiredViewAsType(source, R.id.iv_mt, "field 'iv_mt'", ImageView.class);
    target.iv_dlcj = Utils.findRequiredViewAsType(source, R.id.iv_dlcj, "field 'iv_dlcj'", ImageView.class);
    target.et_contacts_name = Utils.findRequiredViewAsType(source, R.id.et_contacts_name, "field 'et_contacts_name'", EditText.class);
    target.et_contacts_phone = Utils.findRequiredViewAsType(source, R.id.et_contacts_phone, "field 'et_contacts_phone'", EditText.class);
    target.et_contacts_email = Utils.findRequiredViewAsType(source, R.id.et_contacts_email, "field 'et_contacts_email'", EditText.class);
    target.ll_sfz = Utils.findRequiredViewAsType(source, R.id.ll_sfz, "field 'll_sfz'", LinearLayout.class);
    target.ll_yyzz = Utils.findRequiredViewAsType(source, R.id.ll_yyzz, "field 'll_yyzz'", LinearLayout.class);
    target.iv_yyzz = Utils.findRequiredViewAsType(source, R.id.iv_yyzz, "field 'iv_yyzz'", ImageView.class);
    target.tv_cksl = Utils.findRequiredViewAsType(source, R.id.tv_cksl, "field 'tv_cksl'", TextView.class);
  }

  @Override
  public void unbind() {
    QrPayTwoActivity target = this.target;
    // Guards against a second unbind, since the target is cleared below after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackActivity = null;
    target.iv_sfz = null;
    target.iv_mt = null;
    target.iv_dlcj = null;
    target.et_contacts_name = null;
    target.et_contacts_phone = null;
    target.et_contacts_email = null;
    target.ll_sfz = null;
    target.ll_yyzz = null;
    target.iv_yyzz = null;
    target.tv_cksl = null;
  }
}
