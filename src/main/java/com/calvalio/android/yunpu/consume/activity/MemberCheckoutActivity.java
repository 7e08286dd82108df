package com.calvalio.android.yunpu.consume.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvalio.android.yunpu.consume.bean.SingleMemberBean;
import com.calvalio.android.yunpu.member.manager.activity.MemberLookup;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;

/**
 * 收银里按会员卡号找会员的界面（限时消费、一键加油）：卡号框旁的查找键和刷卡都按卡号查会员，
 * 查到的会员（没有时为 null）交给 {@link #showMember}。
 */
abstract class MemberCheckoutActivity extends BaseActivity {
    TextView tvBackActivity;
    EditText etSearch;
    ImageView ivScan;
    LinearLayout llScanLimite;

    protected abstract void showMember(SingleMemberBean.DataBean member);

    /** 返回键和查找键；绑好视图后调。 */
    void setSearchListener() {
        tvBackActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        View.OnClickListener search = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryMember(etSearch.getText().toString().trim());
            }
        };
        ivScan.setOnClickListener(search);
        llScanLimite.setOnClickListener(search);
    }

    /** 刷卡得到的卡号直接拿去查会员。 */
    @Override
    protected void searchByNfcCard(String cardNo) {
        etSearch.setText(cardNo);
        queryMember(cardNo);
    }

    void queryMember(String card) {
        MemberLookup.byCard(this, card, new MemberLookup.OnResult() {
            @Override
            public void onResult(SingleMemberBean.DataBean member) {
                showMember(member);
            }
        });
    }
}
