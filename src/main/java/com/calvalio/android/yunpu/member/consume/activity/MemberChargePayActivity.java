/*
 * Builds one count purchase across several of a member's ChargeAccounts rows and sends it in one
 * go. Tapping a row opens SetNumDialog. IntentHandler stores the returned count in the shared
 * mCounts list at that row and refreshes the adapter; nothing reaches the server yet. The submit
 * button sends one consume request per row with a positive count. done() then counts the replies
 * down in mPending and notes failures in mFailed, and after the last reply it shows the result and
 * reloads.
 */
package com.calvalio.android.yunpu.member.consume.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.myview.JiciPaySuccessDialog;
import com.calvalio.android.yunpu.print.bean.JCXF_Success_Bean;
import com.calvalio.android.yunpu.ui.view.CustomToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 计次消费：打开方在 "VIP_GID"、"VCH_Card"、"VIP_Name" 里给会员。列出会员的计次账户，点一项在 SetNumDialog 里输入这次
 * 消费的次数（不能超过剩余次数和限次规则），确认后每项扣去相应次数。
 */
public class MemberChargePayActivity extends ChargeAccounts {
    private final IntentHandler intentHandler = new IntentHandler();
    /**
     * Number of consume requests still unanswered; a value above zero means a submission is in
     * flight.
     */
    private int mPending;
    /**
     * Set by any failed reply of the current submission and cleared once the last reply has
     * arrived.
     */
    private boolean mFailed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.tv_charge_pay_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_member_charge_pay;
    }

    @Override
    protected int listId() {
        return R.id.lv_charge_pay;
    }

    @Override
    protected void onAccountClick(int position) {
        // Unlike the management screen, this dialog also receives the account itself and the count
        // already chosen for the row in mCounts.
        new SetNumDialog(mAccounts.get(position), position, mAccounts.get(position).getMCA_HowMany(), mCounts.get(position), MemberChargePayActivity.this, intentHandler).show();
    }

    private void submit() {
        // Taps are ignored while replies from an earlier submit are pending, so one purchase
        // cannot be sent twice.
        if (mPending > 0) {
            return;
        }
        // The full total is counted before the first request goes out; with counts 2, 0 and 1 it
        // becomes 2.
        for (int i = 0; i < mAccounts.size(); i++) {
            if (mCounts.get(i) > 0) {
                mPending++;
            }
        }
        if (mPending == 0) {
            CustomToast.makeText(this, "请选择消费的项目和次数", Toast.LENGTH_SHORT).show();
            return;
        }
        for (int i = 0; i < mAccounts.size(); i++) {
            if (mCounts.get(i) <= 0) {
                // Rows left at zero are skipped, which matches the total counted above.
                continue;
            }
            consume(mAccounts.get(i), mCounts.get(i), new CallBack() {
                @Override
                public void onSuccess(String responseString, Gson gson) {
                    done(null);
                }

                @Override
                public void onFailure(String msg) {
                    done(msg);
                }
            });
        }
    }

    /** 每项扣完回来一次；全部回来后提示（都扣成了时显示这次消费的结果）并重新加载剩余次数。 */
    private void done(String failure) {
        // Each failing reply shows its own message, so two failures give two toasts.
        if (failure != null) {
            mFailed = true;
            CustomToast.makeText(this, failure, Toast.LENGTH_SHORT).show();
        }
        // Trace for two rows: the first reply lowers mPending from 2 to 1 and stops there; the
        // second lowers it to 0 and finishes the submission.
        if (--mPending == 0) {
            // The success toast and the result dialog appear only when no reply of this submission
            // failed; a single failure suppresses both.
            if (!mFailed) {
                CustomToast.makeText(this, "消费成功", Toast.LENGTH_SHORT).show();
                // Runs before load() below, so it reads the counts that were just submitted.
                showPaid();
            }
            // Reset for the next submission, which can only start now that mPending is zero.
            mFailed = false;
            load();
        }
    }

    /** 计次消费的结果：这次扣的每一项和次数，以及会员剩余的次数。 */
    private void showPaid() {
        // Builds one line per row with a positive count, pairing the service name with its count.
        List<Map<String, Object>> lines = new ArrayList<>();
        for (int i = 0; i < mAccounts.size(); i++) {
            if (mCounts.get(i) > 0) {
                Map<String, Object> line = new HashMap<>();
                line.put("SG_Name", mAccounts.get(i).getSG_Name());
                line.put("WOD_UseNumber", mCounts.get(i));
                lines.add(line);
            }
        }
        Map<String, Object> data = new HashMap<>();
        data.put("VIP_GID", getIntent().getStringExtra("VIP_GID"));
        data.put("WouldOrderDetail", lines);
        Gson gson = new Gson();
        JiciPaySuccessDialog dialog = new JiciPaySuccessDialog(this);
        dialog.show();
        // The map tree is written to JSON under a top-level "data" key and read back, which turns
        // it into a JCXF_Success_Bean whose fields carry the same names.
        dialog.setPayBean(gson.fromJson(gson.toJson(Collections.singletonMap("data", data)), JCXF_Success_Bean.class));
    }

    /** SetNumDialog 发来 what 2：第 "position" 项这次消费 "et_sum" 次。 */
    public class IntentHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2) {
                int position = msg.getData().getInt("position");
                double count = Double.parseDouble((String) msg.getData().getSerializable("et_sum"));
                // The count is overwritten rather than added to, so a second entry for the same
                // row replaces the first; the row text changes only after notifyDataSetChanged.
                mCounts.set(position, count);
                mAdapter.notifyDataSetChanged();
            }
        }
    }
}
