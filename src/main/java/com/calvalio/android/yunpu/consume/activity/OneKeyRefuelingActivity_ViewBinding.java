/*
 * Binds the views of OneKeyRefuelingActivity's layout to that activity's fields by resource id,
 * using ButterKnife's Utils, and wires four check boxes to the activity's changeRadios handler.
 * The constructor does every lookup at once and fails fast if a required view is absent or of the
 * wrong class. It also gathers the same four check boxes into the activity's radios list. It keeps
 * the activity and the four check-box views so that unbind can later null every bound field and
 * detach the click listeners; a second unbind throws.
 */
package com.calvalio.android.yunpu.consume.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalio.android.yunpu.R;

public class OneKeyRefuelingActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value afterwards marks the bindings as cleared and makes a
     * repeated unbind detectable.
     */
    private OneKeyRefuelingActivity target;

    /**
     * Kept so unbind can remove the click listeners set in the constructor; the other bound views
     * get no listeners, so they need no such handle.
     */
    private View radio1View;
    private View radio2View;
    private View radio3View;
    private View radio4View;

    public OneKeyRefuelingActivity_ViewBinding(OneKeyRefuelingActivity target) {
        // Uses the window's decor view as the search root, so every id below must exist somewhere
        // in the activity's whole view hierarchy, and the content view must already be set or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public OneKeyRefuelingActivity_ViewBinding(final OneKeyRefuelingActivity target, View source) {
        // Stored before any lookup so the click listeners and unbind work on the same activity
        // that receives the fields.
        this.target = target;

        // Each findRequiredViewAsType looks the id up under source and casts it to the given
        // class; a missing view or a wrong class throws IllegalStateException whose message quotes
        // the description string, which names the field to check.
        target.tvBackActivity = Utils.findRequiredViewAsType(source, R.id.tv_back_activity, "field 'tvBackActivity'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivDeleteVip = Utils.findRequiredViewAsType(source, R.id.iv_delete_vip, "field 'ivDeleteVip'", ImageView.class);
        target.ivChoiseVipRight = Utils.findRequiredViewAsType(source, R.id.iv_choise_vip_right, "field 'ivChoiseVipRight'", ImageView.class);
        target.tvChooseMember = Utils.findRequiredViewAsType(source, R.id.tv_choose_member, "field 'tvChooseMember'", TextView.class);
        target.ivChoiseVipLeft = Utils.findRequiredViewAsType(source, R.id.iv_choise_vip_left, "field 'ivChoiseVipLeft'", ImageView.class);
        target.rChoiseVip = Utils.findRequiredViewAsType(source, R.id.r_choise_vip, "field 'rChoiseVip'", RelativeLayout.class);
        target.rlPayConfirmTitle = Utils.findRequiredViewAsType(source, R.id.rl_pay_confirm_title, "field 'rlPayConfirmTitle'", RelativeLayout.class);
        // Field name and resource id differ here: etSearch is filled from et_membercard_onekey, so
        // renaming either side in the layout or the activity needs this lookup kept in step.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_membercard_onekey, "field 'etSearch'", EditText.class);
        target.iv_scan_car = Utils.findRequiredViewAsType(source, R.id.iv_scan_car, "field 'iv_scan_car'", ImageView.class);
        target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan_limite, "field 'ivScan'", ImageView.class);
        target.llScanLimite = Utils.findRequiredViewAsType(source, R.id.ll_scan_limite, "field 'llScanLimite'", LinearLayout.class);
        target.tvMemberInfoName = Utils.findRequiredViewAsType(source, R.id.tv_member_info_name, "field 'tvMemberInfoName'", TextView.class);
        target.tvMemberInfoCard = Utils.findRequiredViewAsType(source, R.id.tv_member_info_card, "field 'tvMemberInfoCard'", TextView.class);
        target.tvMemberInfoBalance = Utils.findRequiredViewAsType(source, R.id.tv_member_info_balance, "field 'tvMemberInfoBalance'", TextView.class);
        target.tvMemberInfoIntegral = Utils.findRequiredViewAsType(source, R.id.tv_member_info_integral, "field 'tvMemberInfoIntegral'", TextView.class);
        target.reOilType = Utils.findRequiredViewAsType(source, R.id.re_oil_type, "field 'reOilType'", RecyclerView.class);
        target.tvOilPrice = Utils.findRequiredViewAsType(source, R.id.tv_oil_price, "field 'tvOilPrice'", TextView.class);
        target.etOilMoney = Utils.findRequiredViewAsType(source, R.id.et_oil_money, "field 'etOilMoney'", EditText.class);
        target.etOilNum = Utils.findRequiredViewAsType(source, R.id.et_oil_num, "field 'etOilNum'", EditText.class);
        target.etYhje = Utils.findRequiredViewAsType(source, R.id.et_yhje, "field 'etYhje'", EditText.class);
        target.etMsyh = Utils.findRequiredViewAsType(source, R.id.et_msyh, "field 'etMsyh'", EditText.class);
        target.etYsje = Utils.findRequiredViewAsType(source, R.id.et_ysje, "field 'etYsje'", EditText.class);
        target.tvOilIntegral = Utils.findRequiredViewAsType(source, R.id.tv_oil_integral, "field 'tvOilIntegral'", TextView.class);
        target.cbMessage = Utils.findRequiredViewAsType(source, R.id.cb_short_message, "field 'cbMessage'", CheckBox.class);
        target.cbPrint = Utils.findRequiredViewAsType(source, R.id.cb_print, "field 'cbPrint'", CheckBox.class);
        target.tvPayConfirmSubmit = Utils.findRequiredViewAsType(source, R.id.tv_pay_confirm_submit, "field 'tvPayConfirmSubmit'", TextView.class);
        target.lRecharge = Utils.findRequiredViewAsType(source, R.id.l_recharge, "field 'lRecharge'", LinearLayout.class);
        // Despite its tv prefix this field receives the view cast as EditText, so the element with
        // this id must be an EditText or a subclass of it, or the cast throws.
        target.tvPayConfirmOrder = Utils.findRequiredViewAsType(source, R.id.tv_pay_confirm_order, "field 'tvPayConfirmOrder'", EditText.class);
        // This et-prefixed field is cast only to TextView; an EditText in the layout still
        // satisfies the cast because EditText extends TextView.
        target.etAddMemberOrderDate = Utils.findRequiredViewAsType(source, R.id.et_add_member_order_date, "field 'etAddMemberOrderDate'", TextView.class);
        target.ivAddMemberOrderDate = Utils.findRequiredViewAsType(source, R.id.iv_add_member_order_date, "field 'ivAddMemberOrderDate'", ImageView.class);
        target.tvOilUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_oil_unit_price, "field 'tvOilUnitPrice'", TextView.class);
        target.tvOilUnitRise = Utils.findRequiredViewAsType(source, R.id.tv_oil_rise, "field 'tvOilUnitRise'", TextView.class);
        target.tvXzyq = Utils.findRequiredViewAsType(source, R.id.tv_xzyq, "field 'tvXzyq'", TextView.class);
        target.tv_s = Utils.findRequiredViewAsType(source, R.id.tv_s, "field 'tv_s'", TextView.class);
        target.tv_jysl = Utils.findRequiredViewAsType(source, R.id.tv_jysl, "field 'tv_jysl'", TextView.class);
        // One local is reused for the four check boxes because each needs both a typed field and a
        // listener set on the same instance.
        View view;
        // The untyped findRequiredView is used so the plain view can also be kept for listener
        // removal; the description names both the field and the method because this one view
        // serves both.
        view = Utils.findRequiredView(source, R.id.radio1, "field 'rd1' and method 'changeRadios'");
        target.rd1 = Utils.castView(view, R.id.radio1, "field 'rd1'", CheckBox.class);
        radio1View = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier click from any
        // debouncing listener is still waiting to be re-enabled on the main thread, so a rapid
        // double tap reaches changeRadios once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four check boxes call the same handler, so changeRadios can tell them apart
                // only by the CheckBox it receives; castParam converts the clicked view and throws
                // IllegalStateException if it is not a CheckBox.
                target.changeRadios(Utils.<CheckBox>castParam(p0, "doClick", 0, "changeRadios", 0, CheckBox.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.radio2, "field 'rd2' and method 'changeRadios'");
        target.rd2 = Utils.castView(view, R.id.radio2, "field 'rd2'", CheckBox.class);
        radio2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeRadios(Utils.<CheckBox>castParam(p0, "doClick", 0, "changeRadios", 0, CheckBox.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.radio3, "field 'rd3' and method 'changeRadios'");
        target.rd3 = Utils.castView(view, R.id.radio3, "field 'rd3'", CheckBox.class);
        radio3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeRadios(Utils.<CheckBox>castParam(p0, "doClick", 0, "changeRadios", 0, CheckBox.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.radio4, "field 'rd4' and method 'changeRadios'");
        target.rd4 = Utils.castView(view, R.id.radio4, "field 'rd4'", CheckBox.class);
        radio4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeRadios(Utils.<CheckBox>castParam(p0, "doClick", 0, "changeRadios", 0, CheckBox.class));
            }
        });
        target.et_ddbz = Utils.findRequiredViewAsType(source, R.id.et_ddbz, "field 'et_ddbz'", EditText.class);
        target.tv_pay_confirm_yhq = Utils.findRequiredViewAsType(source, R.id.tv_pay_confirm_yhq, "field 'tv_pay_confirm_yhq'", TextView.class);
        target.rl_pay_confirm_yhq = Utils.findRequiredViewAsType(source, R.id.rl_pay_confirm_yhq, "field 'rl_pay_confirm_yhq'", RelativeLayout.class);
        target.tvPayConfirmDiscount = Utils.findRequiredViewAsType(source, R.id.tv_pay_confirm_discount, "field 'tvPayConfirmDiscount'", TextView.class);
        target.rlPayConfirmDiscount = Utils.findRequiredViewAsType(source, R.id.rl_pay_confirm_discount, "field 'rlPayConfirmDiscount'", RelativeLayout.class);
        target.tv_member_title_cp = Utils.findRequiredViewAsType(source, R.id.tv_member_title_cp, "field 'tv_member_title_cp'", TextView.class);
        target.tv_member_info_cp = Utils.findRequiredViewAsType(source, R.id.tv_member_info_cp, "field 'tv_member_info_cp'", TextView.class);
        target.tv_member_title_balance = Utils.findRequiredViewAsType(source, R.id.tv_member_title_balance, "field 'tv_member_title_balance'", TextView.class);
        target.tv_member_title_integral = Utils.findRequiredViewAsType(source, R.id.tv_member_title_integral, "field 'tv_member_title_integral'", TextView.class);
        // Looks up radio1 to radio4 again in that order, so radios holds the same four CheckBox
        // instances as rd1 to rd4, with index 0 being radio1 and index 3 being radio4. Each lookup
        // is required and throws on absence, so listFilteringNull never meets a null and the list
        // always has four entries.
        target.radios = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radios'", CheckBox.class), Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radios'", CheckBox.class), Utils.findRequiredViewAsType(source, R.id.radio3, "field 'radios'", CheckBox.class), Utils.findRequiredViewAsType(source, R.id.radio4, "field 'radios'", CheckBox.class));
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared first while the activity's fields are
        // still reset through the copy.
        OneKeyRefuelingActivity target = this.target;
        // The target field doubles as the bound flag, so calling unbind a second time throws
        // instead of repeating the clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field stops the activity from holding views of a hierarchy that is being
        // torn down; any activity code that reads these fields after unbind sees null.
        target.tvBackActivity = null;
        target.tvTitle = null;
        target.ivDeleteVip = null;
        target.ivChoiseVipRight = null;
        target.tvChooseMember = null;
        target.ivChoiseVipLeft = null;
        target.rChoiseVip = null;
        target.rlPayConfirmTitle = null;
        target.etSearch = null;
        target.iv_scan_car = null;
        target.ivScan = null;
        target.llScanLimite = null;
        target.tvMemberInfoName = null;
        target.tvMemberInfoCard = null;
        target.tvMemberInfoBalance = null;
        target.tvMemberInfoIntegral = null;
        target.reOilType = null;
        target.tvOilPrice = null;
        target.etOilMoney = null;
        target.etOilNum = null;
        target.etYhje = null;
        target.etMsyh = null;
        target.etYsje = null;
        target.tvOilIntegral = null;
        target.cbMessage = null;
        target.cbPrint = null;
        target.tvPayConfirmSubmit = null;
        target.lRecharge = null;
        target.tvPayConfirmOrder = null;
        target.etAddMemberOrderDate = null;
        target.ivAddMemberOrderDate = null;
        target.tvOilUnitPrice = null;
        target.tvOilUnitRise = null;
        target.tvXzyq = null;
        target.tv_s = null;
        target.tv_jysl = null;
        target.rd1 = null;
        target.rd2 = null;
        target.rd3 = null;
        target.rd4 = null;
        target.et_ddbz = null;
        target.tv_pay_confirm_yhq = null;
        target.rl_pay_confirm_yhq = null;
        target.tvPayConfirmDiscount = null;
        target.rlPayConfirmDiscount = null;
        target.tv_member_title_cp = null;
        target.tv_member_info_cp = null;
        target.tv_member_title_balance = null;
        target.tv_member_title_integral = null;
        target.radios = null;

        // Removing the listeners drops the views' references to the anonymous listeners, which
        // capture the activity; the four radio view fields are non-null here because the
        // constructor sets all of them before it can return.
        radio1View.setOnClickListener(null);
        radio1View = null;
        radio2View.setOnClickListener(null);
        radio2View = null;
        radio3View.setOnClickListener(null);
        radio3View = null;
        radio4View.setOnClickListener(null);
        radio4View = null;
    }
}
