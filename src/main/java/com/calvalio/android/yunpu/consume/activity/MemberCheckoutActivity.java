/*
 * Shared base for checkout screens that pick a member by card number. The search icon and row, the
 * keyboard action and a card read all route through queryMember. queryMember calls the subclass's
 * showMember with the member found, or with null. Subclasses must bind their views and then call
 * setSearchListener.
 */
package com.calvalio.android.yunpu.consume.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.calvalio.android.yunpu.consume.bean.SingleMemberBean;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.member.manager.activity.MemberLookup;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.view.CustomToast;

/**
 * 收银里按会员卡号找会员的界面（限时消费、一键加油）：卡号框旁的查找键和刷卡都按卡号查会员，
 * 查到的会员（没有时为 null）交给 {@link #showMember}。
 */
abstract class MemberCheckoutActivity extends BaseActivity {
    /**
     * Bound by each subclass; setSearchListener and queryMember assume they are set.
     */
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
        // The icon and the whole row both search with the text typed in the box.
        ivScan.setOnClickListener(search);
        llScanLimite.setOnClickListener(search);
    }

    /** 刷卡得到的卡号直接拿去查会员。 */
    @Override
    protected void searchByNfcCard(String cardNo) {
        // The card number is also put in the box, so the screen shows which card was read.
        etSearch.setText(cardNo);
        queryMember(cardNo);
    }

    /** 卡号为空时提示；没有这个会员或出错时提示，也交出 null。 */
    void queryMember(String card) {
        // An empty card makes no request, and showMember is not called, so any member already
        // shown stays.
        if (TextUtils.isEmpty(card)) {
            CustomToast.makeText(this, "请输入会员卡号", Toast.LENGTH_SHORT).show();
            return;
        }
        MemberLookup.byCard(this, card, new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                // A null result means no member for the card; showMember gets that null first,
                // which clears the previous member.
                SingleMemberBean.DataBean member = MemberLookup.member(responseString);
                showMember(member);
                if (member == null) {
                    CustomToast.makeText(MemberCheckoutActivity.this, "没有这个会员", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String msg) {
                // A failed lookup also clears the member, so a stale member can't be submitted.
                showMember(null);
                CustomToast.makeText(MemberCheckoutActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
