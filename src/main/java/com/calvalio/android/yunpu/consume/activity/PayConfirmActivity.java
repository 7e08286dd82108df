/*
 * Settles a cart. onCreate reads the buyer, order code, totals and points from the Intent and the
 * goods lines from DataHolder. Every shown amount then comes from one chain: receivable() minus
 * zero() gives due(). Each later change (the whole-order discount dialog, an edited line, a chosen
 * or auto-matched store-wide promotion, a typed rounding amount) updates its field, rewrites the
 * received box and calls showMoney, so the totals and the change stay in step. submit checks the
 * chosen payment way, packs the order, lines and staff into form fields and hands them to
 * OrderPay.pay. On success it clears the shared cart, returns RESULT_OK, prints if printing is on
 * and shows a dialog whose buttons close the screen.
 */
package com.calvalio.android.yunpu.consume.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.config.MyApplication;
import com.calvalio.android.yunpu.consume.OrderPay;
import com.calvalio.android.yunpu.consume.bean.SingleMemberBean;
import com.calvalio.android.yunpu.member.manager.activity.MemberLookup;
import com.calvalio.android.yunpu.dialog.PreferentialDialog;
import com.calvalio.android.yunpu.goods.consume.DataHolder;
import com.calvalio.android.yunpu.goods.manager.bean.GoodsCheckResponseByType;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.login.jsonbean.ReportMessageBean;
import com.calvalio.android.yunpu.myview.PaySuccessDialog;
import com.calvalio.android.yunpu.print.bean.SPXF_Success_Bean;
import com.calvalio.android.yunpu.print.util.HttpGetPrintContents;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.activity.PayParamsSetActivity;
import com.calvalio.android.yunpu.ui.activity.SwitchSettings;
import com.calvalio.android.yunpu.ui.activity.SystemParamsSetActivity;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.CacheData;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.CreateOrder;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;
import com.calvalio.android.yunpu.utils.DoubleMathUtil;
import com.calvalio.android.yunpu.utils.StatusBarUtil;
import com.calvalio.android.yunpu.listener.TextChanges;
import com.calvalio.android.yunpu.consume.Promotions;
import com.calvalio.android.yunpu.consume.jsonbean.DiscountTypeBean;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.member.manager.bean.AllMemberListBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * 结账：收银界面把选好的商品（经 DataHolder）和金额交到这里。可以整单优惠、选提成员工、
 * 改某一行商品，再用支付参数开着的方式付款（没有设置时为现金、会员余额或扫码），按支付参数的规则抹零；
 * 付好的订单保存到服务器后显示支付成功，开了打印时打出小票。
 */
public class PayConfirmActivity extends BaseActivity {
    /**
     * Request codes for the staff, line-edit and promotion screens. onActivityResult also requires
     * the result code to equal the same number, so those screens must answer with it.
     */
    private static final int REQUEST_STAFF = 1002;
    private static final int REQUEST_GOODS = 1122;
    private static final int REQUEST_PROMOTION = 1001;

    private TextView tvMember, tvOrderMoney, tvReceivable, tvPreferential, tvPoint, tvStaff, tvChange;
    private ListView lvGoods;
    private RadioGroup rgWay;
    private EditText etReceived, etRemark, etZero;

    /**
     * Working copy of the cart lines taken from DataHolder. A row edit replaces the element at its
     * position, and submit sends the list in this order as ViewGoodsDetail[i].
     */
    private final List<GoodsCheckResponseByType.DataBean.DataListBean> mGoods = new ArrayList<>();
    private ArrayAdapter<String> mGoodsAdapter;
    /**
     * Card number, or "00000" for a walk-in buyer. That value skips the member lookup, withholds
     * the balance way, and sends an empty VIP_GID and a null member to the payment check.
     */
    private String mCard;
    private String mMemberName;
    private String mPageFlag;
    private String mOrderCode;
    /** 原价合计、收银界面算好的折后金额、整单优惠和积分。 */
    private double mOrderMoney;
    private double mDiscountMoney;
    private double mPreferential;
    private String mPoint;
    /**
     * Set only by a successful card lookup, so it stays null for walk-ins and when no member comes
     * back. It supplies the staff screen's grade and the payment check's member.
     */
    private SingleMemberBean.DataBean mMember;
    /**
     * Staff picked for commission. It is null until the staff screen returns, and while null
     * submit sends no EMList entries.
     */
    private List<ReportMessageBean.DataBean.EmplistBean> mStaff;
    /**
     * Row being edited, or -1. onActivityResult checks that it lies inside mGoods before replacing
     * that row.
     */
    private int mEditPosition = -1;
    /** 打开改商品界面时那一行的小计和原价（单价 × 数量）。 */
    private double mEditOldMoney;
    private double mEditOldOrder;
    /**
     * 全场活动（RP_Type 2）：可用的活动（自动匹配时是本店、会员等级的全部，收银员选过后是选的那个或没有），
     * 用上的那个（按本单算好的优惠和积分），和收银界面给的会员行。
     */
    private final List<DiscountTypeBean.DataBean> mPromotions = new ArrayList<>();
    private DiscountTypeBean.DataBean mPromotion;
    private AllMemberListBean.DataBean.DataListBean mVip;
    private TextView tvPromotion;
    /** 抹零规则（支付参数开关 214 的值）：0 自由抹零，1 抹到元，2 抹到角；别的不抹。 */
    private String mZeroRule = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_confirm);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        ((TextView) findViewById(R.id.tv_title)).setText("结账");
        tvMember = (TextView) findViewById(R.id.tv_pay_member);
        tvOrderMoney = (TextView) findViewById(R.id.tv_pay_order_money);
        tvReceivable = (TextView) findViewById(R.id.tv_pay_receivable);
        tvPreferential = (TextView) findViewById(R.id.tv_pay_preferential);
        tvPoint = (TextView) findViewById(R.id.tv_pay_point);
        tvStaff = (TextView) findViewById(R.id.tv_pay_staff);
        tvChange = (TextView) findViewById(R.id.tv_pay_change);
        lvGoods = (ListView) findViewById(R.id.lv_pay_goods);
        rgWay = (RadioGroup) findViewById(R.id.rg_pay_way);
        etZero = (EditText) findViewById(R.id.et_pay_zero);
        etReceived = (EditText) findViewById(R.id.et_pay_received);
        etRemark = (EditText) findViewById(R.id.et_pay_remark);
        tvPromotion = (TextView) findViewById(R.id.tv_pay_confirm_discount);
        // Views are looked up first because initData writes to them. setListener runs after
        // initData so the initial setText calls don't fire the text watchers, and promotions()
        // runs last because its result recalculates amounts already shown.
        initData();
        setListener();
        promotions();
    }

    /**
     * Missing extras fall back to card "00000", the walk-in name, page flag SPXF and a fresh order
     * code from CreateOrder.
     */
    private void initData() {
        Intent intent = getIntent();
        mCard = intent.getStringExtra("card");
        if (TextUtils.isEmpty(mCard)) {
            mCard = "00000";
        }
        mMemberName = intent.getStringExtra("memberName");
        if (TextUtils.isEmpty(mMemberName)) {
            mMemberName = "散客";
        }
        mPageFlag = intent.getStringExtra("page_flag");
        if (TextUtils.isEmpty(mPageFlag)) {
            mPageFlag = "SPXF";
        }
        mOrderCode = intent.getStringExtra("order_num");
        if (TextUtils.isEmpty(mOrderCode)) {
            mOrderCode = CreateOrder.createOrder("SP");
        }
        mPoint = intent.getStringExtra("point");
        etRemark.setText(intent.getStringExtra("remark"));
        List<GoodsCheckResponseByType.DataBean.DataListBean> goods = DataHolder.getInstance(this).getData();
        if (goods != null) {
            mGoods.addAll(goods);
        }
        // 改商品界面从 Money_d 读这一行的折后小计
        for (GoodsCheckResponseByType.DataBean.DataListBean g : mGoods) {
            // Only lines without a numeric Money_d get one, so a subtotal set earlier, for example
            // on a held order, is kept. The stored value is lineMoney's fallback formatted to two
            // decimals.
            if (!Decima2KeeplUtil.isNumber(g.getMoney_d())) {
                g.setMoney_d(Decima2KeeplUtil.twoDouble(lineMoney(g)));
            }
        }
        // A missing or unparsable order_money becomes 0 through money().
        mOrderMoney = money(intent.getStringExtra("order_money"));
        // 没有折后金额时按原价收
        String discount = intent.getStringExtra("discount_money");
        mDiscountMoney = TextUtils.isEmpty(discount) ? mOrderMoney : money(discount);
        tvMember.setText(mMemberName + "（" + mCard + "）");
        tvPoint.setText(TextUtils.isEmpty(mPoint) ? "0" : mPoint);
        mGoodsAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        lvGoods.setAdapter(mGoodsAdapter);
        showGoods();
        // showWays must run before the first due(), because it is what sets mZeroRule.
        showWays();
        // The received box starts at the full amount due. Its watcher is not attached yet, so
        // showMoney is called explicitly on the next line.
        etReceived.setText(Decima2KeeplUtil.twoDouble(due()));
        showMoney();
        // Walk-in orders skip the lookup, which leaves mMember null.
        if (!"00000".equals(mCard)) {
            queryMember();
        }
    }

    private void setListener() {
        findViewById(R.id.tv_back_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvPreferential.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog works on the discounted amount. Only its first value is kept, so a
                // new entry replaces an earlier discount rather than adding to it, and the
                // received box is reset to the new amount due.
                new PreferentialDialog(PayConfirmActivity.this, mDiscountMoney, new PreferentialDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(double preferentialMoney, double totalMoney) {
                        mPreferential = preferentialMoney;
                        etReceived.setText(Decima2KeeplUtil.twoDouble(due()));
                        showMoney();
                    }
                }).show();
            }
        });
        tvStaff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PayConfirmActivity.this, UserStaffCommissionActivity.class);
                intent.putExtra("PAGE_FLAG", mPageFlag);
                // The member grade is passed empty until the card lookup has succeeded. Staff
                // picked earlier are passed along so the screen can show them.
                intent.putExtra("VG_GID", mMember == null ? "" : mMember.getVG_GID());
                intent.putExtra("mStaffInfo", (Serializable) mStaff);
                startActivityForResult(intent, REQUEST_STAFF);
            }
        });
        lvGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The old subtotal and old list-price total are saved so onActivityResult can
                // adjust the order totals by the difference instead of summing every line again.
                mEditPosition = position;
                mEditOldMoney = lineMoney(mGoods.get(position));
                mEditOldOrder = DoubleMathUtil.mul(mGoods.get(position).getPM_UnitPrice(), mGoods.get(position).getNum());
                Intent intent = new Intent(PayConfirmActivity.this, SetGoodsInfomationActivity.class);
                intent.putExtra("mGoodsBeanList", mGoods.get(position));
                intent.putExtra("isSPXF", "SPXF".equals(mPageFlag));
                startActivityForResult(intent, REQUEST_GOODS);
            }
        });
        // Typing an amount received only refreshes the change. showMoney never writes this box, so
        // this watcher cannot retrigger itself.
        etReceived.addTextChangedListener(new TextChanges() {
            @Override
            public void afterTextChanged(Editable s) {
                showMoney();
            }
        });
        etZero.addTextChangedListener(new TextChanges() {
            @Override
            public void afterTextChanged(Editable s) {
                // Only under free rounding does the typed amount change the due, so the received
                // box is reset to it. That setText fires the received watcher, whose showMoney
                // leaves etZero alone under rule 0, so the two watchers cannot call each other
                // endlessly.
                if ("0".equals(mZeroRule)) {
                    etReceived.setText(Decima2KeeplUtil.twoDouble(due()));
                }
            }
        });
        findViewById(R.id.tv_pay_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /** 应收 = 折后金额 - 整单优惠 - 全场活动的优惠。 */
    private double receivable() {
        // Worked example: discounted 90.00, whole-order discount 5.00 and promotion 3.00 give
        // 82.00, rounded to two decimals.
        return DoubleMathUtil.round(mDiscountMoney - mPreferential - promotionMoney(), 2);
    }

    /**
     * 全场活动：消费设置的自动匹配优惠活动（216）开着时读本店、会员等级的活动，用优惠最多的；
     * 点优惠活动时收银员在一键加油用的活动列表里选一个，或不用。
     */
    private void promotions() {
        // The member row comes from the cashier screen as vipdetail. Without it the grade is empty
        // and the birthday extra is blank.
        mVip = (AllMemberListBean.DataBean.DataListBean) getIntent().getSerializableExtra("vipdetail");
        final String grade = mVip == null || mVip.getVG_GID() == null ? "" : mVip.getVG_GID();
        tvPromotion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PayConfirmActivity.this, OneKeyDiscountTypeActivity.class);
                // The picker gets the discounted amount before any promotion, plus the buyer
                // details it filters offers by.
                intent.putExtra("before_price", mDiscountMoney);
                intent.putExtra("user_card", mCard);
                intent.putExtra("user_birthady", mVip == null ? "" : mVip.getVIP_Birthday());
                intent.putExtra("VG_GID", grade);
                startActivityForResult(intent, REQUEST_PROMOTION);
            }
        });
        // Without this switch no promotion applies until the cashier picks one.
        if (SwitchSettings.isOn((List<ReportMessageBean.DataBean.GetSysSwitchListBean>) CacheData.restoreObject("switch"), "216")) {
            // Type 2 asks for store-wide offers. When the list arrives, the best one is applied
            // and the received box and totals are refreshed.
            Promotions.load(this, HttpAPI.API().ONEKEY_DISSCOUNT_ACTIVITY, 2, grade, new Promotions.OnLoaded() {
                @Override
                public void onLoaded(List<DiscountTypeBean.DataBean> promotions) {
                    mPromotions.addAll(promotions);
                    applyPromotion();
                    etReceived.setText(Decima2KeeplUtil.twoDouble(due()));
                    showMoney();
                }
            });
        }
    }

    /** 按现在的折后金额和件数重算可用的活动，用上优惠最多的。 */
    private void applyPromotion() {
        // The item count is the sum of line quantities, so 2 of one product plus 1.5 of another
        // counts as 3.5.
        double count = 0;
        for (GoodsCheckResponseByType.DataBean.DataListBean g : mGoods) {
            count += g.getNum();
        }
        // A null result means no offer applies, and the label is then cleared.
        mPromotion = Promotions.best(mPromotions, mVip, mDiscountMoney, count);
        tvPromotion.setText(mPromotion == null ? "" : mPromotion.getRP_Name() + " -" + Decima2KeeplUtil.twoDouble(promotionMoney()));
    }

    /** 用上的活动省下的钱；没有活动或只送积分时为 0。 */
    private double promotionMoney() {
        // Negative give-money values count as 0, so a points-only offer never raises the amount
        // receivable.
        return mPromotion == null ? 0 : Math.max(0, mPromotion.getRP_GiveMoney());
    }

    /** 抹去的零头：抹到元、抹到角按应收算，自由抹零是收银员填的；不抹时为 0。 */
    private double zero() {
        // Free rounding takes the cashier's figure as typed, with empty or non-numeric text
        // counting as 0.
        if ("0".equals(mZeroRule)) {
            return money(etZero.getText().toString());
        }
        if (!"1".equals(mZeroRule) && !"2".equals(mZeroRule)) {
            return 0;
        }
        // Rule 1 gives scale 0 and rule 2 gives scale 1, truncating toward zero. Receivable 23.47
        // gives 0.47 under rule 1 (due 23.00) and 0.07 under rule 2 (due 23.40).
        // BigDecimal.valueOf keeps the decimal form, so the subtraction picks up no binary noise.
        BigDecimal ys = BigDecimal.valueOf(receivable());
        return ys.subtract(ys.setScale(Integer.parseInt(mZeroRule) - 1, RoundingMode.DOWN)).doubleValue();
    }

    /** 抹零后要收的钱。 */
    private double due() {
        return DoubleMathUtil.round(receivable() - zero(), 2);
    }

    /**
     * 支付参数开着的支付方式（余额只给会员），勾上开着的默认支付方式，不能用时勾第一种；
     * 有抹零规则时显示抹零，自由抹零由收银员填。
     */
    private void showWays() {
        List<ReportMessageBean.DataBean.GetSysSwitchListBean> switches =
                (List<ReportMessageBean.DataBean.GetSysSwitchListBean>) CacheData.restoreObject("switch");
        // The second argument says whether the buyer is a member, which decides whether the
        // balance way may appear.
        List<String> offered = OrderPay.offered(switches, !"00000".equals(mCard));
        // Each radio button's tag holds its way code. Buttons whose code is not offered are
        // hidden.
        for (int i = 0; i < rgWay.getChildCount(); i++) {
            rgWay.getChildAt(i).setVisibility(offered.contains(rgWay.getChildAt(i).getTag()) ? View.VISIBLE : View.GONE);
        }
        // The default-pay switch is honoured only when it is on and its way is offered. Otherwise
        // the first offered way is checked; with none offered nothing is checked and wayCode()
        // returns null.
        String way = SwitchSettings.isOn(switches, PayParamsSetActivity.DEFAULT_PAY) ? SwitchSettings.value(switches, PayParamsSetActivity.DEFAULT_PAY) : "";
        if (!offered.contains(way)) {
            way = offered.isEmpty() ? null : offered.get(0);
        }
        if (way != null) {
            ((RadioButton) rgWay.findViewWithTag(way)).setChecked(true);
        }
        // While this switch is off the rule stays empty and zero() returns 0.
        if (SwitchSettings.isOn(switches, SystemParamsSetActivity.ZERO_RULE)) {
            mZeroRule = SwitchSettings.value(switches, SystemParamsSetActivity.ZERO_RULE);
        }
        // The rounding row shows for rules 0, 1 and 2, but only free rounding lets the cashier
        // type. Under the other two rules the field just displays the computed amount.
        findViewById(R.id.ll_pay_zero).setVisibility(mZeroRule.matches("[012]") ? View.VISIBLE : View.GONE);
        etZero.setEnabled("0".equals(mZeroRule));
    }

    private void showMoney() {
        tvOrderMoney.setText(Decima2KeeplUtil.twoDouble(mOrderMoney));
        tvPreferential.setText(Decima2KeeplUtil.twoDouble(mPreferential));
        // due() is computed fresh here, so the shown receivable already has rounding taken off.
        tvReceivable.setText(Decima2KeeplUtil.twoDouble(due()));
        // Under free rounding the cashier's entry is left as typed. Otherwise the computed amount
        // is written, which the rounding watcher ignores.
        if (!"0".equals(mZeroRule)) {
            etZero.setText(Decima2KeeplUtil.twoDouble(zero()));
        }
        // The amount received is read straight from the box, and a negative change (underpayment)
        // is shown as 0.
        double change = OrderPay.change(due(), money(etReceived.getText().toString()));
        tvChange.setText(Decima2KeeplUtil.twoDouble(Math.max(0, change)));
    }

    private void showGoods() {
        mGoodsAdapter.clear();
        for (GoodsCheckResponseByType.DataBean.DataListBean g : mGoods) {
            // Each row reads as name, × quantity, then the subtotal from lineMoney.
            mGoodsAdapter.add(g.getPM_Name() + " ×" + Decima2KeeplUtil.convertDoubleToString(g.getNum())
                    + "  " + Decima2KeeplUtil.twoDouble(lineMoney(g)));
        }
        mGoodsAdapter.notifyDataSetChanged();
    }

    private void queryMember() {
        MemberLookup.byCard(this, mCard, new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                // A response without a member leaves mMember null, and the header keeps the
                // Intent's name and card.
                mMember = MemberLookup.member(responseString);
                if (mMember != null) {
                    tvMember.setText(mMember.getVIP_Name() + "（" + mMember.getVCH_Card() + "） 余额 "
                            + Decima2KeeplUtil.twoDouble(mMember.getMA_AvailableBalance()));
                }
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(PayConfirmActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen that returns no data changes nothing.
        if (data == null) {
            return;
        }
        if (requestCode == REQUEST_STAFF && resultCode == 1002) {
            mStaff = (List<ReportMessageBean.DataBean.EmplistBean>) data.getSerializableExtra("staff");
            // Shows how many staff were picked, or blank when the list is empty or missing.
            tvStaff.setText(mStaff == null || mStaff.isEmpty() ? "" : mStaff.size() + "人");
        }
        if (requestCode == REQUEST_GOODS && resultCode == 1122 && mEditPosition >= 0 && mEditPosition < mGoods.size()) {
            GoodsCheckResponseByType.DataBean.DataListBean bean =
                    (GoodsCheckResponseByType.DataBean.DataListBean) data.getSerializableExtra("mGoodsBeanList");
            if (bean != null) {
                // 改过的行按新的小计重算折后金额，按新的单价和数量重算原价合计
                mDiscountMoney = DoubleMathUtil.round(mDiscountMoney - mEditOldMoney + lineMoney(bean), 2);
                mOrderMoney = DoubleMathUtil.round(mOrderMoney - mEditOldOrder + DoubleMathUtil.mul(bean.getPM_UnitPrice(), bean.getNum()), 2);
                mGoods.set(mEditPosition, bean);
                applyPromotion();
                showGoods();
                etReceived.setText(Decima2KeeplUtil.twoDouble(due()));
                showMoney();
            }
        }
        if (requestCode == REQUEST_PROMOTION && resultCode == 1001) {
            DiscountTypeBean.DataBean picked = (DiscountTypeBean.DataBean) data.getSerializableExtra("type");
            // 不用活动时选回的是空活动
            mPromotions.clear();
            if (picked != null && !TextUtils.isEmpty(picked.getRP_Name())) {
                mPromotions.add(picked);
            }
            applyPromotion();
            etReceived.setText(Decima2KeeplUtil.twoDouble(due()));
            showMoney();
        }
    }

    /** 勾着的支付方式的代码（它的 tag），没勾时为 null。 */
    private String wayCode() {
        // getCheckedRadioButtonId returns -1 when nothing is checked. findViewById then finds no
        // view, and the result is null.
        View way = rgWay.findViewById(rgWay.getCheckedRadioButtonId());
        return way == null ? null : (String) way.getTag();
    }

    private void submit() {
        final String way = wayCode();
        // ys is the amount before rounding and due the amount after. Both are sent, and the gap
        // between them is recorded as rounding.
        final double ys = receivable();
        final double due = due();
        // Only cash takes the typed amount. Any other way counts as paid exactly, so received
        // equals due.
        double received = OrderPay.CASH.equals(way) ? money(etReceived.getText().toString()) : due;
        // check returns a message for the toast, or null when the payment may go ahead. Walk-ins
        // are checked with no member.
        String error = OrderPay.check(way, due, received, "00000".equals(mCard) ? null : mMember);
        if (error != null) {
            CustomToast.makeText(this, error, Toast.LENGTH_SHORT).show();
            return;
        }
        final double change = OrderPay.change(due, received);
        RequestParams params = new RequestParams();
        params.put("CO_OrderCode", mOrderCode);
        params.put("CO_TypeCode", mPageFlag);
        params.put("CO_Type", getIntent().getStringExtra("order_type"));
        params.put("CO_WayCode", way);
        // 抹零记在支付方式后面，不加逗号（逗号表示组合支付），如 “现金(23.00)抹零(0.47)”
        params.put("CO_ConsumeWay", OrderPay.consumeWay(way, due) + (due < ys ? "抹零(" + Decima2KeeplUtil.twoDouble(ys - due) + ")" : ""));
        // CO_TotalPrice is the receivable before rounding, CO_Monetary the list-price total, and
        // CO_DisAmount the gap between them: 100.00 list and 82.00 receivable give 18.00.
        params.put("CO_TotalPrice", ys);
        params.put("CO_Monetary", mOrderMoney);
        params.put("CO_DisAmount", DoubleMathUtil.round(mOrderMoney - ys, 2));
        params.put("CO_SSMoney", received);
        params.put("CO_ZLMoney", change);
        // Points are the Intent's point value plus any promotion points, with an empty value
        // counting as 0.
        params.put("CO_Integral", money(mPoint) + (mPromotion == null ? 0 : mPromotion.getRP_GivePoint()));
        params.put("CO_Remark", etRemark.getText().toString());
        params.put("VIP_Card", mCard);
        params.put("VIP_Name", mMemberName);
        params.put("VIP_GID", "00000".equals(mCard) || mMember == null ? "" : mMember.getGID());
        for (int i = 0; i < mGoods.size(); i++) {
            GoodsCheckResponseByType.DataBean.DataListBean g = mGoods.get(i);
            params.put("ViewGoodsDetail[" + i + "][PM_GID]", g.getGID());
            params.put("ViewGoodsDetail[" + i + "][PM_Name]", g.getPM_Name());
            params.put("ViewGoodsDetail[" + i + "][PM_Number]", g.getNum());
            params.put("ViewGoodsDetail[" + i + "][PM_UnitPrice]", g.getPM_UnitPrice());
            // DiscountPrice carries the whole line subtotal from lineMoney, not a unit price.
            params.put("ViewGoodsDetail[" + i + "][DiscountPrice]", lineMoney(g));
        }
        if (mStaff != null) {
            for (int i = 0; i < mStaff.size(); i++) {
                // Staff entries are indexed from 0, like the goods lines.
                params.put("EMList[" + i + "][EM_GID]", mStaff.get(i).getGID());
                params.put("EMList[" + i + "][EM_Value]", mStaff.get(i).getEM_Value());
            }
        }
        OrderPay.pay(this, mOrderCode, params, way, due, mMember, new OrderPay.PayResult() {
            @Override
            public void onPaid(String response) {
                // The shared cart is cleared and RESULT_OK is set before the dialog opens, so the
                // calling screen treats the sale as done.
                DataHolder.getInstance(PayConfirmActivity.this).clearData();
                setResult(RESULT_OK);
                // Printing runs only when the print flag is on, and uses the record GID that
                // OrderPay takes from the response.
                if (MyApplication.PRINT_IS_OPEN) {
                    new HttpGetPrintContents(PayConfirmActivity.this, MyApplication.H_PS_INTERVALSTIME,
                            MyApplication.SPXF_PRINT_TIMES, OrderPay.recordGid(response)).SPXF(etRemark.getText().toString());
                }
                showSuccess(response, change);
            }
        });
    }

    private void showSuccess(String response, double change) {
        PaySuccessDialog dialog = new PaySuccessDialog(this);
        dialog.show();
        // The paid figure is due() after rounding, and the change is clamped at 0 as it is on
        // screen.
        dialog.setPayTitleText("支付成功")
                .setPayCountText(Decima2KeeplUtil.twoDouble(due()))
                .setPayNoText(mOrderCode)
                .setPayTimeText(com.calvalio.android.yunpu.utils.DateTimeUtil.getReallyTimeNow())
                .setPayMsgText("找零 " + Decima2KeeplUtil.twoDouble(Math.max(0, change)))
                .showAddMemberButton(false);
        SPXF_Success_Bean bean = CommonFun.JsonToObj(response, SPXF_Success_Bean.class);
        // The parsed record is attached only when it carries a way code. Otherwise the dialog
        // shows just the texts set above.
        if (bean != null && bean.getData() != null && bean.getData().getCO_WayCode() != null) {
            dialog.setPayEntity(bean);
        }
        // Both dialog buttons dismiss it and close this screen.
        PaySuccessDialog.OnPayDialogClickListener close = new PaySuccessDialog.OnPayDialogClickListener() {
            @Override
            public void onClick(PaySuccessDialog d) {
                d.dismiss();
                finish();
            }
        };
        dialog.setKeepClickListener(close).setBackClickListener(close);
    }

    /**
     * 一行的小计：改商品界面（或挂单）定下的折后小计 Money_d；没有时用收银界面算好的 TotalMoney，
     * 再没有时为单价 × 数量。
     */
    static double lineMoney(GoodsCheckResponseByType.DataBean.DataListBean g) {
        // Example: Money_d "18.5" gives 18.5. Without it, TotalMoney 20 gives 20. With TotalMoney
        // 0, EachMoney 3.5 × quantity 2 gives 7.00. A TotalMoney of zero or below is treated as
        // missing.
        if (Decima2KeeplUtil.isNumber(g.getMoney_d())) {
            return Double.parseDouble(g.getMoney_d().trim());
        }
        return g.getTotalMoney() > 0 ? g.getTotalMoney() : DoubleMathUtil.round(g.getEachMoney() * g.getNum(), 2);
    }

    /** 空或不是数字时为 0。 */
    private static double money(String s) {
        return Decima2KeeplUtil.isNumber(s) ? Double.parseDouble(s.trim()) : 0;
    }
}
