/*
 * Finds a member from an NFC card or a typed number through the card lookup inherited from
 * MemberCardActivity, and offers that member's detail screen. The search field is handed to the
 * base with setCardInput, and a device without an NFC adapter gets a notice to type the number.
 * Every search first forgets the previous member. The detail button opens VipBaseMessage with the
 * member's GID only after a lookup has set mMember.
 */
package com.calvalio.android.yunpu.member.consume.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.member.manager.activity.MemberCardActivity;
import com.calvalio.android.yunpu.member.manager.activity.VipBaseMessage;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

/**
 * 刷卡查会员：把 NFC 会员卡放到读卡区，读到的卡号（不足 10 位前面补 0）填进搜索框并查出会员；
 * 也可手输卡号搜索。查到后可打开会员详情。
 */
public class NFCCard extends MemberCardActivity {
    @BindView(R.id.et_membercard_memberrechargeactivity)
    EditText etSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nfc_card);
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        setCardInput(etSearch);
        // When the inherited adapter is null, only typed input works, and the state text tells the
        // user so.
        if (mNFCAdapter == null) {
            ((TextView) findViewById(R.id.tv_nfc_state)).setText("本机没有NFC，请手输卡号");
        }
        findViewById(R.id.tv_back_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_nfc_member_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMember == null) {
                    CustomToast.makeText(NFCCard.this, "请先刷卡", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(NFCCard.this, VipBaseMessage.class);
                intent.putExtra("VIP_GID", mMember.getGID());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void searchVipMember(String card) {
        // Clearing the member and the name before the base lookup means the detail button shows
        // 请先刷卡 until the new lookup sets a member; it never opens the previous member.
        mMember = null;
        ((TextView) findViewById(R.id.tv_member_info_name)).setText("");
        super.searchVipMember(card);
    }
}
