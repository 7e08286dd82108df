package com.calvalio.android.yunpu.member.consume.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.gift.bean.ChargeListBean;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.member.consume.adapter.ChargeAccountAdapter;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 计次账户：打开方在 "VIP_GID"、"VCH_Card"、"VIP_Name" 里给会员。列出会员每个服务项目的剩余次数；点一项在 SetNumDialog
 * 里输入次数（不能超过剩余次数），确认后直接从该项扣去（核销）。
 */
public class MemberChargeManagementActivity extends BaseActivity {
    private final List<ChargeListBean.DataBean> mAccounts = new ArrayList<>();
    private final List<Double> mCounts = new ArrayList<>();
    private ChargeAccountAdapter mAdapter;
    private final MemberChargeHandler memberChargeHandler = new MemberChargeHandler();
    private String mCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_charge_management);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        mCard = getIntent().getStringExtra("VCH_Card");
        ListView listView = (ListView) findViewById(R.id.lv_charge_management);
        mAdapter = new ChargeAccountAdapter(this, mAccounts, mCounts);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                new SetNumDialog(position, mAccounts.get(position).getMCA_HowMany(), 1, MemberChargeManagementActivity.this, memberChargeHandler).show();
            }
        });
        findViewById(R.id.tv_back_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        load();
    }

    private void load() {
        ChargeAccounts.load(this, mCard, mAccounts, mCounts, mAdapter);
    }

    private void deduct(int position, double count) {
        if (count <= 0) {
            return;
        }
        ChargeAccounts.consume(this, getIntent(), mAccounts.get(position), count, new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                CustomToast.makeText(MemberChargeManagementActivity.this, "核销成功", Toast.LENGTH_SHORT).show();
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
                deduct(msg.getData().getInt("position"), Double.parseDouble((String) msg.getData().getSerializable("et_sum")));
            }
        }
    }
}
