/*
 * Detail screen for the member whose GID arrives in "VIP_GID". loadMember() fetches that member by
 * GID into mMember and fills the info views; it runs again on restart. The action buttons read
 * card and name from mMember and do nothing useful until it loads. The record tabs and delete use
 * only mVipGid, so they work before the member arrives. Delete goes through MemDetailDeleteDialog,
 * which sends what 1 to MeDlHandler.
 */
package com.calvalio.android.yunpu.member.manager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.carbeauty.CarGoodsActivity;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.member.consume.activity.MemberChargeManagementActivity;
import com.calvalio.android.yunpu.member.consume.activity.MemberChargePayActivity;
import com.calvalio.android.yunpu.member.consume.activity.MemberRechargeActivity;
import com.calvalio.android.yunpu.member.consume.activity.VipDelayActivity;
import com.calvalio.android.yunpu.member.manager.bean.AllMemberListBean;
import com.calvalio.android.yunpu.member.manager.bean.YSLMemberInfoBean;
import com.calvalio.android.yunpu.member.manager.fragment.FastConsumeRecordFragment;
import com.calvalio.android.yunpu.member.manager.fragment.GoodsConsumeRecordFragment;
import com.calvalio.android.yunpu.member.manager.fragment.MemberRecordFragment;
import com.calvalio.android.yunpu.member.manager.fragment.RechargeRecordFragment;
import com.calvalio.android.yunpu.member.manager.fragment.RechargeTimesRecordFragment;
import com.calvalio.android.yunpu.statistics.order.activity.VehicleFilesActivity;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.activity.user.DeleteCallBack;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

/**
 * 会员详情：打开方在 "VIP_GID" 里给会员。显示会员资料，可去充值、充次、延期、计次消费、计次账户、汽车美容开单、
 * 车辆档案，可删除会员；
 * 下方四个标签页是这个会员的快速消费、商品消费、充值、充次记录。
 */
public class VipBaseMessage extends BaseActivity {
    /**
     * Used for the lookup, each record fragment's argument and the delete request.
     */
    private String mVipGid;
    private FrameLayout mRecordContainer;
    /**
     * Null until the GID lookup finds the member; a "not found" reply leaves it null.
     */
    private AllMemberListBean.DataBean.DataListBean mMember;
    private final MeDlHandler meDlHandler = new MeDlHandler();
    private TextView[] mTabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_base_message);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        mVipGid = getIntent().getStringExtra("VIP_GID");
        // The array order fixes the tab indexes showRecords uses: 0 fast, 1 goods, 2 recharge, 3
        // times.
        mTabs = new TextView[]{(TextView) findViewById(R.id.tv_record_fast), (TextView) findViewById(R.id.tv_record_goods),
                (TextView) findViewById(R.id.tv_record_recharge), (TextView) findViewById(R.id.tv_record_times)};
        mRecordContainer = (FrameLayout) findViewById(R.id.fl_member_record);
        setListener();
        loadMember();
        // Tab 0 is shown at once, without waiting for the member, because fragments need only the
        // GID.
        showRecords(0);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 充值、延期回来后余额和到期日已变。
        loadMember();
    }

    private void setListener() {
        findViewById(R.id.tv_back_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_vip_recharge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(MemberRechargeActivity.class);
            }
        });
        findViewById(R.id.tv_vip_delay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(VipDelayActivity.class);
            }
        });
        findViewById(R.id.tv_vip_charge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(MemberChargePayActivity.class);
            }
        });
        findViewById(R.id.tv_vip_charge_account).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(MemberChargeManagementActivity.class);
            }
        });
        findViewById(R.id.tv_vip_car_goods).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCarGoods("SPXF");
            }
        });
        findViewById(R.id.tv_vip_recharge_times).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCarGoods("HYCC");
            }
        });
        findViewById(R.id.tv_vip_vehicle_files).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing while the member is not loaded.
                if (mMember != null) {
                    // The vehicle screen gets a YSLMemberInfoBean row with only the card set,
                    // under "YSL_VIP_INFO" inside the "bundle" extra.
                    YSLMemberInfoBean.DataBean.DataListBean info = new YSLMemberInfoBean.DataBean.DataListBean();
                    info.setVCH_Card(mMember.getVCH_Card());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("YSL_VIP_INFO", info);
                    startActivity(new Intent(VipBaseMessage.this, VehicleFilesActivity.class).putExtra("bundle", bundle));
                }
            }
        });
        findViewById(R.id.tv_vip_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes "vip" instead of a row position; confirming reaches MeDlHandler below.
                new MemDetailDeleteDialog(VipBaseMessage.this, meDlHandler, "vip").show();
            }
        });
        for (int i = 0; i < mTabs.length; i++) {
            // Copied into a final local so each listener keeps its own tab index.
            final int tab = i;
            mTabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRecords(tab);
                }
            });
        }
    }

    /** 给这个会员开单（SPXF）或充次（HYCC）。 */
    private void openCarGoods(String type) {
        // Unlike open(), this returns silently while the member is not loaded; otherwise it sends
        // the member under both "vip" and "mMemberInfo", along with its card and name.
        if (mMember != null) {
            startActivity(new Intent(VipBaseMessage.this, CarGoodsActivity.class).putExtra("type", type).putExtra("MDZZ", "mdzz")
                    .putExtra("card", mMember.getVCH_Card()).putExtra("name", mMember.getVIP_Name())
                    .putExtra("vip", mMember).putExtra("mMemberInfo", mMember));
        }
    }

    /** 打开充值、延期等界面，带上会员 GID 和卡号。 */
    private void open(Class<?> cls) {
        // Stops with a toast while the member is not loaded, since the extras come from mMember.
        if (mMember == null) {
            CustomToast.makeText(this, "会员资料未加载", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, cls);
        intent.putExtra("VIP_GID", mMember.getGID());
        intent.putExtra("VCH_Card", mMember.getVCH_Card());
        intent.putExtra("VIP_Name", mMember.getVIP_Name());
        startActivity(intent);
    }

    private void loadMember() {
        MemberLookup.byGid(this, mVipGid, new MemberLookup.OnMember() {
            @Override
            public void onMember(AllMemberListBean.DataBean.DataListBean member) {
                mMember = member;
                MemberLookup.show(VipBaseMessage.this, member);
            }
        });
    }

    /**
     * Any index other than 1, 2 or 3 falls to the fast-consume tab. Each call makes a fresh
     * fragment that replaces the one in the container.
     */
    private void showRecords(int tab) {
        Fragment fragment;
        switch (tab) {
            case 1:
                fragment = new GoodsConsumeRecordFragment();
                break;
            case 2:
                fragment = new RechargeRecordFragment();
                break;
            case 3:
                fragment = new RechargeTimesRecordFragment();
                break;
            default:
                fragment = new FastConsumeRecordFragment();
                break;
        }
        Bundle args = new Bundle();
        args.putString(MemberRecordFragment.VIP_GID, mVipGid);
        fragment.setArguments(args);
        // Marks only the chosen tab as selected.
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setSelected(i == tab);
        }
        // commitNow runs the replace before returning instead of queueing it.
        getSupportFragmentManager().beginTransaction().replace(mRecordContainer.getId(), fragment).commitNow();
    }

    private void deleteMember() {
        RequestParams params = new RequestParams();
        // Uses mVipGid, so it does not depend on mMember having loaded.
        params.put("GID", mVipGid);
        HttpHelper.post(this, "Member/DelMember", params, new DeleteCallBack(this) {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                CustomToast.makeText(VipBaseMessage.this, "删除成功", Toast.LENGTH_SHORT).show();
                // After the toast, the rest of success handling is left to DeleteCallBack.
                super.onSuccess(responseString, gson);
            }
        });
    }

    /** MemDetailDeleteDialog（"vip"）确认后发来 what 1：删除这个会员。 */
    public class MeDlHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any other message code is ignored.
            if (msg.what == 1) {
                deleteMember();
            }
        }
    }
}
