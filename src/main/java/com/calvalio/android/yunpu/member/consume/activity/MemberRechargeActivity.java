/*
 * Records a balance top-up for a member who is found by card input, by scan or by the "VCH_Card"
 * extra, using the lookup inherited from MemberCardActivity. When the base reports a member
 * through onMember, the recharge promotions for that member's grade are fetched into mPromotions.
 * promote() runs after each fetch and on every change to the amount field; it picks the promotion
 * in effect and writes its gift into the gift field. recharge() validates the fields and posts the
 * amount, the gift, their total and the promotion's gift and points. On success it clears the form
 * and looks the member up again.
 */
package com.calvalio.android.yunpu.member.consume.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.consume.Promotions;
import com.calvalio.android.yunpu.consume.jsonbean.DiscountTypeBean;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.listener.TextChanges;
import com.calvalio.android.yunpu.member.manager.bean.AllMemberListBean;
import com.calvalio.android.yunpu.member.manager.activity.MemberCardActivity;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.CreateOrder;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员充值：输入、扫码或刷 NFC 卡找到会员（打开方也可在 "VCH_Card" 里给卡号），输入充值金额和赠送金额，
 * 确认后充值金额加赠送金额记入会员余额。充值金额够得着的充值优惠（RP_Type 1）里赠送最多的那个
 * 填好赠送金额，它送的积分也记入会员积分。
 */
public class MemberRechargeActivity extends MemberCardActivity {
    @BindView(R.id.ll_scan)
    LinearLayout llScanMemberrechargeactivity;

    private EditText etCard;
    private EditText etMoney;
    private EditText etGive;
    private EditText etRemark;
    /** 本店、会员等级的充值优惠，和按现在的充值金额用上的那个（算好的赠送和积分）。 */
    private final List<DiscountTypeBean.DataBean> mPromotions = new ArrayList<>();
    /**
     * Promotion in effect for the current amount, or null. recharge() reads its gift and points
     * from here, and promote() uses it to tell whether it was the one that filled the gift field.
     */
    private DiscountTypeBean.DataBean mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_recharge);
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        etCard = (EditText) findViewById(R.id.et_membercard_memberrechargeactivity);
        etMoney = (EditText) findViewById(R.id.et_recharge_money);
        etGive = (EditText) findViewById(R.id.et_recharge_give);
        etRemark = (EditText) findViewById(R.id.et_recharge_remark);
        setCardInput(etCard);
        findViewById(R.id.tv_back_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        llScanMemberrechargeactivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scanCard();
            }
        });
        etMoney.addTextChangedListener(new TextChanges() {
            @Override
            public void afterTextChanged(Editable s) {
                // Each edit of the amount recomputes the promotion, including the empty text left
                // behind after a successful recharge.
                promote();
            }
        });
        findViewById(R.id.btn_recharge_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recharge();
            }
        });
        // An incoming card number both fills the field and starts the lookup, so the screen opens
        // with the member already being fetched.
        String card = getIntent().getStringExtra("VCH_Card");
        if (!TextUtils.isEmpty(card)) {
            etCard.setText(card);
            searchVipMember(card);
        }
    }

    @Override
    protected void onMember(AllMemberListBean.DataBean.DataListBean member) {
        // Fetches promotions of kind 1 for the member's grade VG_GID. The new list replaces any
        // earlier member's list, and the gift is recomputed for the amount already typed.
        Promotions.load(this, "RechargePackage/GetList", 1, member.getVG_GID(), new Promotions.OnLoaded() {
            @Override
            public void onLoaded(List<DiscountTypeBean.DataBean> promotions) {
                mPromotions.clear();
                mPromotions.addAll(promotions);
                promote();
            }
        });
    }

    /** 充值金额够得着的赠送最多的充值优惠：它的赠送金额填进赠送；够不着了时清掉它填的。 */
    private void promote() {
        // money() turns a blank or unreadable amount into 0, so this call still runs while the
        // field is empty.
        DiscountTypeBean.DataBean best = Promotions.best(mPromotions, mMember, money(etMoney), 0);
        // The gift field is touched only if a promotion applies now or applied on the last call.
        // Example: with a promotion giving 20 from 100 upward, typing 100 fills the gift and
        // lowering to 50 clears it. A gift typed by hand while no promotion ever applied stays as
        // typed.
        if (best != null || mActivity != null) {
            // A negative RP_GiveMoney is shown as 0.
            etGive.setText(best == null ? "" : Decima2KeeplUtil.twoDouble(Math.max(0, best.getRP_GiveMoney())));
        }
        // Remembered for the next call and for recharge().
        mActivity = best;
    }

    private static double money(EditText et) {
        // An empty field and text such as "abc" both throw NumberFormatException here and read as
        // 0.
        try {
            return Double.parseDouble(et.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void recharge() {
        if (mMember == null) {
            CustomToast.makeText(this, "请先选择会员", Toast.LENGTH_SHORT).show();
            return;
        }
        final double amount = money(etMoney);
        double give = money(etGive);
        // A zero from money() also covers blank or unreadable input.
        if (amount <= 0) {
            CustomToast.makeText(this, "请输入充值金额", Toast.LENGTH_SHORT).show();
            return;
        }
        // A gift of 0 is allowed; only negative gifts are refused.
        if (give < 0) {
            CustomToast.makeText(this, "赠送金额不能小于0", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestParams params = new RequestParams();
        params.put("MR_Order", CreateOrder.createOrder("CZ"));
        params.put("VIP_GID", mMember.getGID());
        params.put("VCH_Card", mMember.getVCH_Card());
        params.put("VIP_Name", mMember.getVIP_Name());
        params.put("MR_Amount", amount);
        params.put("MR_GivenAmount", give);
        // The total is the amount plus the gift actually in the field, e.g. 100 plus 20 gives 120,
        // even if the operator changed the gift away from the promotion's value.
        params.put("MR_Total", amount + give);
        // The activity value and the points come from the remembered promotion rather than the
        // field, and are 0 when none applies. A negative promotion gift is sent as 0, as in
        // promote().
        params.put("MR_ActivityValue", mActivity == null ? 0 : Math.max(0, mActivity.getRP_GiveMoney()));
        params.put("MR_Integral", mActivity == null ? 0 : mActivity.getRP_GivePoint());
        params.put("MR_Remark", etRemark.getText().toString());
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                CustomToast.makeText(MemberRechargeActivity.this, "充值成功", Toast.LENGTH_SHORT).show();
                // Clearing the amount fires the watcher, so promote() runs again with an amount of
                // 0.
                etMoney.setText("");
                etGive.setText("");
                etRemark.setText("");
                // After the top-up the member is fetched again by card number.
                searchVipMember(mMember.getVCH_Card());
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(MemberRechargeActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        };
        callBack.setLoadingAnimation(this, "充值中...", false);
        HttpHelper.post(this, "Recharge/MemberRecharge", params, callBack);
    }
}
