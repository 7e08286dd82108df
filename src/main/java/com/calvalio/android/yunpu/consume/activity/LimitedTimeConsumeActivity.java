/*
 * Screen for recording a count-based ("times") consumption against a member. The inherited card
 * search fills mMember through showMember, and submit posts the count with the member's details to
 * LimitedConsume/Submit. On success it can print a receipt looked up by the GID in the reply.
 */
package com.calvalio.android.yunpu.consume.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.config.MyApplication;
import com.calvalio.android.yunpu.consume.OrderPay;
import com.calvalio.android.yunpu.consume.bean.SingleMemberBean;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.print.util.HttpGetPrintContents;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

/**
 * 限时消费：输入（或刷）会员卡号找到会员，填本次消费的次数和备注后提交，
 * 记录可在限时消费记录里查到；勾了打印时打出小票。
 */
public class LimitedTimeConsumeActivity extends MemberCheckoutActivity {

    /**
     * These views and the inherited etSearch are used only after ButterKnife.bind in onCreate.
     */
    TextView tvTitle;
    RelativeLayout rlLimiteTitle;
    TextView tvLimiteMember;
    EditText etLimiteNum;
    EditText etLimiteRemark;
    CheckBox cbMessage;
    CheckBox cbPrint;
    TextView tvPayConfirmSubmit;
    LinearLayout lRecharge;
    TextView tvHuiyuan;

    /** 找到的会员；为空时不能提交。 */
    private SingleMemberBean.DataBean mMember;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_limited_time_consume);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        ButterKnife.bind(this);
        tvTitle.setText("限时消费");
        // The count defaults to 1; it is reset to 1 after each successful submit.
        etLimiteNum.setText("1");
        String card = getIntent().getStringExtra("card");
        // A card number passed in by the caller is shown in the box and looked up straight away.
        if (!TextUtils.isEmpty(card)) {
            etSearch.setText(card);
            queryMember(card);
        }
        // Called after bind, because it attaches listeners to the bound back and search views.
        setSearchListener();
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search or done key runs the same lookup as the search button;
                // other actions are left to the system.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                    queryMember(etSearch.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        tvPayConfirmSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected void showMember(SingleMemberBean.DataBean member) {
        // Null clears the label and keeps submit blocked until a member is found again.
        mMember = member;
        tvLimiteMember.setText(member == null ? "" : member.getVIP_Name() + "（" + member.getVCH_Card() + "）");
    }

    private void submit() {
        if (mMember == null) {
            CustomToast.makeText(this, "请先选择会员", Toast.LENGTH_SHORT).show();
            return;
        }
        int num;
        try {
            // Anything that is not an integer, such as "" or "1.5", becomes 0. 0 and negatives
            // like "-2" are then rejected with the same message.
            num = Integer.parseInt(etLimiteNum.getText().toString().trim());
        } catch (NumberFormatException e) {
            num = 0;
        }
        if (num <= 0) {
            CustomToast.makeText(this, "消费次数须大于0", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestParams params = new RequestParams();
        params.put("CO_TypeCode", "XSXF");
        params.put("VIP_Card", mMember.getVCH_Card());
        params.put("VIP_Name", mMember.getVIP_Name());
        params.put("VIP_Phone", mMember.getVIP_CellPhone());
        // The same count fills both the use count and the times to deduct.
        params.put("WOD_UseNumber", num);
        params.put("TS_MinusTimes", num);
        params.put("TS_Remark", etLimiteRemark.getText().toString());
        params.put("TS_Device", 2); // 2 安卓手机（详情页按设备号显示）
        params.put("IsSendSMS", cbMessage.isChecked() ? 1 : 0);
        params.put("IsPrint", cbPrint.isChecked() ? 1 : 0);
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                CustomToast.makeText(LimitedTimeConsumeActivity.this, "消费成功", Toast.LENGTH_SHORT).show();
                if (cbPrint.isChecked()) {
                    // The receipt is looked up by the saved record's GID; recordGid gives "" when
                    // the reply has none.
                    new HttpGetPrintContents(LimitedTimeConsumeActivity.this, MyApplication.H_PS_INTERVALSTIME,
                            MyApplication.XSXF_PRINT_TIMES, OrderPay.recordGid(responseString)).XSXF();
                }
                // Count and remark are cleared but the member stays, so the next consumption for
                // the same member can be entered at once.
                etLimiteNum.setText("1");
                etLimiteRemark.setText("");
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(LimitedTimeConsumeActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        };
        // Shows a loading indicator labelled "提交中..." while the request runs.
        callBack.setLoadingAnimation(this, "提交中...", false);
        HttpHelper.post(this, "LimitedConsume/Submit", params, callBack);
    }
}
