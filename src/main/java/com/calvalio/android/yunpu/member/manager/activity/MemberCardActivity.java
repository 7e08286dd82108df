/*
 * Base screen for screens that look up a member by card. A subclass hands over its card box
 * through setCardInput. A search in the box, an NFC read or a scan result (request REQUEST_SCAN,
 * result 7777, extra "result") all end in searchVipMember, which calls MemberLookup.byCard. On a
 * hit the member is stored in mMember, shown in the info views, and passed to the onMember hook.
 * setCardInput must be called before an NFC read or scan result arrives, because searchByNfcCard
 * writes into mCardInput.
 */
package com.calvalio.android.yunpu.member.manager.activity;

import android.content.Intent;
import android.widget.EditText;

import com.calvalio.android.yunpu.member.manager.bean.AllMemberListBean;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.xuexiang.xqrcode.ui.CaptureActivity;

/**
 * 按卡号找会员的界面：在卡号框里按搜索、刷 NFC 卡或扫码（{@link #scanCard}）都按卡号查会员。查到的会员记在
 * mMember，资料填进界面上有的 tv_member_info_* 视图（{@link MemberLookup#show}），再交给 {@link #onMember}。
 */
public abstract class MemberCardActivity extends BaseActivity {
    private static final int REQUEST_SCAN = 1;

    /**
     * Changes only when a lookup finds a member; a "not found" reply leaves the previous member in
     * place.
     */
    protected AllMemberListBean.DataBean.DataListBean mMember;
    private EditText mCardInput;

    /** 卡号框：在里面按搜索时查会员，读到或扫到的卡号也填在这里。 */
    protected void setCardInput(EditText cardInput) {
        mCardInput = cardInput;
        registerDoQuery(cardInput, 0);
    }

    protected void scanCard() {
        startActivityForResult(new Intent(this, CaptureActivity.class), REQUEST_SCAN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SCAN && resultCode == 7777 && data != null) {
            // A scanned code is handled exactly like an NFC card number: written into the box and
            // looked up.
            searchByNfcCard(data.getStringExtra("result"));
        }
    }

    @Override
    protected void searchByNfcCard(String cardNo) {
        mCardInput.setText(cardNo);
        searchVipMember(cardNo);
    }

    @Override
    protected void searchVipMember(String card) {
        MemberLookup.byCard(this, card, new MemberLookup.OnMember() {
            @Override
            public void onMember(AllMemberListBean.DataBean.DataListBean member) {
                // Set before show and the hook run, so a subclass's onMember can already read
                // mMember.
                mMember = member;
                MemberLookup.show(MemberCardActivity.this, member);
                MemberCardActivity.this.onMember(member);
            }
        });
    }

    /** 查到会员、填好会员信息之后。 */
    protected void onMember(AllMemberListBean.DataBean.DataListBean member) {
    }
}
