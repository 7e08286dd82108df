/*
 * Shows a member's remaining count for each service, taken from the ChargeAccounts base, and
 * deducts from one service straight away. A tap on a row opens SetNumDialog with that row's
 * position and remaining count. The dialog answers through MemberChargeHandler, which parses the
 * entered count and passes it to deduct(). deduct() sends the count through the inherited
 * consume() and reloads the list once the server accepts it.
 */
package com.calvalio.android.yunpu.member.consume.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.google.gson.Gson;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.ui.view.CustomToast;

/**
 * 计次账户：打开方在 "VIP_GID"、"VCH_Card"、"VIP_Name" 里给会员。列出会员每个服务项目的剩余次数；点一项在 SetNumDialog
 * 里输入次数（不能超过剩余次数），确认后直接从该项扣去（核销）。
 */
public class MemberChargeManagementActivity extends ChargeAccounts {
    /**
     * A single handler lives as long as the activity and is handed to every dialog opened from the
     * list.
     */
    private final MemberChargeHandler memberChargeHandler = new MemberChargeHandler();

    @Override
    protected int layoutId() {
        return R.layout.activity_member_charge_management;
    }

    @Override
    protected int listId() {
        return R.id.lv_charge_management;
    }

    @Override
    protected void onAccountClick(int position) {
        new SetNumDialog(position, mAccounts.get(position).getMCA_HowMany(), 1, MemberChargeManagementActivity.this, memberChargeHandler).show();
    }

    private void deduct(int position, double count) {
        // A zero or negative count, such as an entry of 0, sends no request at all.
        if (count <= 0) {
            return;
        }
        consume(mAccounts.get(position), count, new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                CustomToast.makeText(MemberChargeManagementActivity.this, "核销成功", Toast.LENGTH_SHORT).show();
                // The inherited load() runs only after success, so the list is fetched again with
                // the lowered count.
                load();
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(MemberChargeManagementActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** SetNumDialog 发来 what 2：从第 "position" 项扣 "et_sum" 次。 */
    public class MemberChargeHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2) {
                // "et_sum" arrives as a String inside a Serializable extra and is parsed to a
                // double, so "3" becomes 3.0 before deduct() sees it.
                deduct(msg.getData().getInt("position"), Double.parseDouble((String) msg.getData().getSerializable("et_sum")));
            }
        }
    }
}
