/*
 * Binds the views of CarGoodsRetureActivity's layout to the activity's fields through Butter
 * Knife's Utils, and clears those fields again on unbind. Construction looks every view up by
 * resource id under a root view and casts it to the field's type. Calling unbind() nulls the same
 * fields and may succeed only once per binding instance.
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

/**
 * Holds the activity from construction until unbind(); a null target marks the bindings as already
 * cleared.
 */
public class CarGoodsRetureActivity_ViewBinding implements Unbinder {
    private CarGoodsRetureActivity target;

    public CarGoodsRetureActivity_ViewBinding(CarGoodsRetureActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if no view with the id exists under source or it is not of the
     * given class; the quoted string names the field in that error message.
     */
    public CarGoodsRetureActivity_ViewBinding(CarGoodsRetureActivity target, View source) {
        this.target = target;

        target.tvNoConfirmBack = Utils.findRequiredViewAsType(source, R.id.tv_no_confirm_back, "field 'tvNoConfirmBack'", TextView.class);
        target.tvNoConfirmTitle = Utils.findRequiredViewAsType(source, R.id.tv_no_confirm_title, "field 'tvNoConfirmTitle'", TextView.class);
        target.tvRetureNum = Utils.findRequiredViewAsType(source, R.id.tv_reture_num, "field 'tvRetureNum'", EditText.class);
        target.rLayoutNum = Utils.findRequiredViewAsType(source, R.id.r_layout_num, "field 'rLayoutNum'", RelativeLayout.class);
        target.tvRetureMoney = Utils.findRequiredViewAsType(source, R.id.tv_reture_money, "field 'tvRetureMoney'", EditText.class);
        target.rLayoutMoney = Utils.findRequiredViewAsType(source, R.id.r_layout_money, "field 'rLayoutMoney'", RelativeLayout.class);
        // The field tvRetureReceivable receives the EditText whose id is et_reture_integral, so
        // the field name and the layout id differ here.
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
        // The submit control is bound as a TextView, so any TextView subclass with this id, such
        // as a Button, satisfies the lookup.
        target.btnRetureSubmit = Utils.findRequiredViewAsType(source, R.id.btn_reture_submit, "field 'btnRetureSubmit'", TextView.class);
        target.rlRetureIntegral = Utils.findRequiredViewAsType(source, R.id.rl_reture_integral, "field 'rlRetureIntegral'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Reads the target into a local first so that the fields can still be cleared after
        // this.target is set to null.
        CarGoodsRetureActivity target = this.target;
        // A second unbind() call finds target null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field means the activity keeps no references to these views after
        // unbind().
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
