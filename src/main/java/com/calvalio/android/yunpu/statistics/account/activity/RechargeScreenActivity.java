/*
 * Collects filter criteria for recharge records, restores the last confirmed values from a
 * SaveScreenStateUtil file and hands the chosen values back to the calling screen. onCreate must
 * run initView before initVariable, because initVariable writes into the views and radio groups
 * that initView looks up. Pay-way options come from the cached "switch" list and device options
 * from a fixed list; both are built before their radio views are filled. The store grid is filled
 * later, when the shop-list request succeeds. On confirm, the values are saved and also returned
 * in an Intent with result code 666.
 */
package com.calvalio.android.yunpu.statistics.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.login.jsonbean.ReportMessageBean;
import com.calvalio.android.yunpu.member.manager.adapter.VipStoreAdapter;
import com.calvalio.android.yunpu.member.manager.bean.ConditionBean;
import com.calvalio.android.yunpu.myview.HorizontalRadioGroupView;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.utils.CacheData;
import com.calvalio.android.yunpu.utils.SaveScreenStateUtil;
import com.calvalio.android.yunpu.utils.StatusBarUtil;
import com.calvalio.android.yunpu.yslutils.HelperCommon;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements StoreItemListener so that store taps in VipStoreAdapter come back through
 * storeItemChecked, which keeps at most one store checked.
 */
public class RechargeScreenActivity extends BaseActivity implements VipStoreAdapter.StoreItemListener {
    private ImageView mIvScan;
    private EditText mEtByMember;
    private EditText mEtByOrder, et_search_by_czy, et_search_by_bzxx, et_search_by_tcyg;
    private EditText mEtXiaoYu;
    private EditText mEtDaYu;
    private RadioButton rb_dd_qb;//设备识别
    private RadioButton rb_dd_zc;
    private RadioButton rb_dd_cd;
    private HorizontalRadioGroupView payWayHorizontalRadioGroupView;
    private HorizontalRadioGroupView deviceHorizontalRadioGroupView;
    private RadioGroup rg_device_dd;
    /**
     * Holds the selected pay option's code, where "" selects the first entry whose code is empty;
     * the radio view callback keeps it updated.
     */
    private String mPayWayCode;
    /**
     * Set to "0", "1" or "99" by the rg_device_dd listener or by restored state, and set to null
     * by the clean button.
     */
    private String IdentifyingState;
    /**
     * Holds the selected device code in the same way, where "" again selects the first entry.
     */
    private String mDeviceType;
    private SaveScreenStateUtil mStateUtil;
    /**
     * Holds the GID passed in the launching Intent's "Store" extra, used to pre-check the matching
     * store once the shop list arrives.
     */
    private String mStoreGid;
    private List<ConditionBean> mVipStoreList = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private VipStoreAdapter mStoreAdapter;
    private int pos = 0;     //被选中门店位置
    private List<ReportMessageBean.DataBean.GetSysSwitchListBean> mSwitchEntity;
    /**
     * Name of the SaveScreenStateUtil file that keeps filter values between openings.
     */
    private final String mFileName = "mr_data";
    /**
     * Holds (label, code) pairs; each list is cleared and refilled by its load method.
     */
    private final List<Pair<String, String>> payContent = new ArrayList<>();
    private final List<Pair<String, String>> deviceContent = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_screen);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        mStateUtil = new SaveScreenStateUtil(this, mFileName);

        initView();
        initVariable();
        setListener();
    }

    /**
     * Rebuilds the pay options, always starting with an empty-code entry, then adds one pair for
     * each cached switch whose code matches and whose SS_State is 1. Options follow the cached
     * list's order, not the order of the checks. For example, a list of code "105" with state 1
     * and code "101" with state 0 yields the empty entry followed by "WX_JZ". If the cache is null
     * or empty, only the first entry is left.
     */
    private void loadSwitch() {
        payContent.clear();
        payContent.add(new Pair<>("全部", ""));
        mSwitchEntity = (List<ReportMessageBean.DataBean.GetSysSwitchListBean>) CacheData.restoreObject("switch");
        if (mSwitchEntity != null && !mSwitchEntity.isEmpty()) {
            for (int i = 0; i < mSwitchEntity.size(); i++) {
                if ("101".equals(mSwitchEntity.get(i).getSS_Code()) && mSwitchEntity.get(i).getSS_State() == 1) {
                    payContent.add(new Pair<>("现金支付", "XJZF"));
                }
                if ("102".equals(mSwitchEntity.get(i).getSS_Code()) && mSwitchEntity.get(i).getSS_State() == 1) {
                    payContent.add(new Pair<>("余额支付", "YEZF"));
                }
                if ("107".equals(mSwitchEntity.get(i).getSS_Code()) && mSwitchEntity.get(i).getSS_State() == 1) {
                    payContent.add(new Pair<>("积分支付", "JFZF"));
                }
                if ("103".equals(mSwitchEntity.get(i).getSS_Code()) && mSwitchEntity.get(i).getSS_State() == 1) {
                    payContent.add(new Pair<>("银联支付", "YLZF"));
                }
                if ("106".equals(mSwitchEntity.get(i).getSS_Code()) && mSwitchEntity.get(i).getSS_State() == 1) {
                    payContent.add(new Pair<>("支付宝支付", "ZFB_JZ"));
                }
                if ("105".equals(mSwitchEntity.get(i).getSS_Code()) && mSwitchEntity.get(i).getSS_State() == 1) {
                    payContent.add(new Pair<>("微信支付", "WX_JZ"));
                }
                if ("111".equals(mSwitchEntity.get(i).getSS_Code()) && mSwitchEntity.get(i).getSS_State() == 1) {
                    payContent.add(new Pair<>("扫码支付", "SMZF"));
                }
                if ("113".equals(mSwitchEntity.get(i).getSS_Code()) && mSwitchEntity.get(i).getSS_State() == 1) {
                    payContent.add(new Pair<>("其他支付", "QTZF"));
                }
                if ("114".equals(mSwitchEntity.get(i).getSS_Code()) && mSwitchEntity.get(i).getSS_State() == 1) {
                    payContent.add(new Pair<>("美团券支付", "MTJ_JZ"));
                }
                if ("115".equals(mSwitchEntity.get(i).getSS_Code()) && mSwitchEntity.get(i).getSS_State() == 1) {
                    payContent.add(new Pair<>("大众券支付", "DZJ_JZ"));
                }
                if ("116".equals(mSwitchEntity.get(i).getSS_Code()) && mSwitchEntity.get(i).getSS_State() == 1) {
                    payContent.add(new Pair<>("代金券支付", "DJJ_JZ"));
                }
            }
        }
    }

    /**
     * Clearing first keeps repeated calls from adding duplicate entries.
     */
    private void loadDevice() {
        deviceContent.clear();
        deviceContent.add(new Pair<>("全部", ""));
        deviceContent.add(new Pair<>("安卓app", "6"));
        deviceContent.add(new Pair<>("苹果app", "7"));
        deviceContent.add(new Pair<>("Android收银", "5"));
        deviceContent.add(new Pair<>("Windows收银", "14"));
    }

    private void initView() {
        mIvScan = (ImageView) findViewById(R.id.iv_report_screen_scan);
        mEtByMember = (EditText) findViewById(R.id.et_report_screen_search);
        mEtByOrder = (EditText) findViewById(R.id.et_search_by_order);
        mEtXiaoYu = (EditText) findViewById(R.id.et_consume_xiaoyu);
        mEtDaYu = (EditText) findViewById(R.id.et_consume_dayu);
        et_search_by_czy = findViewById(R.id.et_search_by_czy);
        et_search_by_bzxx = findViewById(R.id.et_search_by_bzxx);
        et_search_by_tcyg = findViewById(R.id.et_search_by_tcyg);
        rb_dd_qb = findViewById(R.id.rb_dd_qb);
        rb_dd_zc = findViewById(R.id.rb_dd_zc);
        rb_dd_cd = findViewById(R.id.rb_dd_cd);
        payWayHorizontalRadioGroupView = findViewById(R.id.rg_pay_way);
        deviceHorizontalRadioGroupView = findViewById(R.id.rg_device);
        rg_device_dd = findViewById(R.id.rg_device_dd);
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_recharge_money_store);
        // 初始化RecyclerView
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);

    }

    private void initVariable() {
        // Checking this button before setListener runs does not fire the listener, so
        // IdentifyingState stays null unless a saved value is restored below or the user taps a
        // button.
        rb_dd_qb.setChecked(true);//默认为全部
        loadDevice();
        loadSwitch();

        // Uses the same keys the confirm button writes; null means that key was never saved or was
        // removed by clean.
        String bySearch = mStateUtil.get("Order", null);
        String dayu = mStateUtil.get("Big", null);
        String xiaoyu = mStateUtil.get("Small", null);
        String pay = mStateUtil.get("Pay", null);
        String device = mStateUtil.get("Device", null);
        String identifyingState = mStateUtil.get("IdentifyingState", null);
        // The store preselection comes from the Intent, not from the "Store" value saved in state.
        mStoreGid = getIntent().getStringExtra("Store");
        if (bySearch != null) mEtByOrder.setText(bySearch);
        if (dayu != null) mEtDaYu.setText(dayu);
        if (xiaoyu != null) mEtXiaoYu.setText(xiaoyu);
        // Turns a null or empty saved value into "" so the radio view selects the empty-code first
        // entry.
        if (!TextUtils.isEmpty(pay)) {
            mPayWayCode = pay;
        } else {
            mPayWayCode = "";
        }
        payWayHorizontalRadioGroupView.updateRadioView(payContent, mPayWayCode, new HorizontalRadioGroupView.CheckDataCallBack() {
            @Override
            public void handlerCheckedData(String code) {
                mPayWayCode = code;
            }
        });
        if (!TextUtils.isEmpty(device)) {
            mDeviceType = device;
        } else {
            mDeviceType = "";
        }
        deviceHorizontalRadioGroupView.updateRadioView(deviceContent, mDeviceType, new HorizontalRadioGroupView.CheckDataCallBack() {
            @Override
            public void handlerCheckedData(String code) {
                mDeviceType = code;
            }
        });
        //设备识别判断
        if (identifyingState != null && !identifyingState.equals("")) {
            // Uses the same mapping as the rg_device_dd listener; any other saved value leaves the
            // default button checked and IdentifyingState null.
            switch (identifyingState) {
                case "0":
                    rb_dd_qb.setChecked(true);
                    IdentifyingState = "0";
                    break;
                case "1":
                    rb_dd_cd.setChecked(true);
                    IdentifyingState = "1";
                    break;
                case "99":
                    rb_dd_zc.setChecked(true);
                    IdentifyingState = "99";
                    break;
            }

        }
        // Runs asynchronously, so the store grid is empty until the request succeeds.
        setStoreLabel();
    }

    /**
     * Requests GET_SHOP_LIST and filters the reply through HelperCommon.getAuthorityShopList. It
     * checks the first store whose GID equals mStoreGid and records its index in pos for the
     * adapter. If no store matches, pos keeps its earlier value, which is 0 at first. On failure
     * nothing happens, so mStoreAdapter stays null, which is why the other methods check it for
     * null.
     */
    private void setStoreLabel() {
        HttpAPI.API();
        HttpHelper.post(this, HttpAPI.HttpAPIOfficial.GET_SHOP_LIST, new CallBack() {
            @Override
            public void onSuccess(String value, Gson gson) {
                // Replaces the list reference, so clean and storeItemChecked work on the fetched
                // list from then on.
                mVipStoreList = HelperCommon.getAuthorityShopList(RechargeScreenActivity.this,value);
                for (int i = 0; i < mVipStoreList.size(); i++) {
                    if (mVipStoreList.get(i).getGID().equals(mStoreGid)) {
                        mVipStoreList.get(i).setChecked(true);
                        pos = i;//是第几个门店
                        break;
                    }
                }
                mStoreAdapter = new VipStoreAdapter(RechargeScreenActivity.this, mVipStoreList, RechargeScreenActivity.this, true, pos);
                mRecyclerView.setAdapter(mStoreAdapter);
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

    private void setListener() {
        //返回
        findViewById(R.id.tv_report_screen_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_report_screen_clean).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wiping the saved file here means the next opening starts empty even if the user
                // leaves with back instead of confirm.
                mStateUtil.clean();
                mPayWayCode = "";
                mDeviceType = "";
                mEtByMember.setText("");
                et_search_by_czy.setText("");
                et_search_by_bzxx.setText("");
                et_search_by_tcyg.setText("");
                mEtByOrder.setText("");
                mEtDaYu.setText("");
                mEtXiaoYu.setText("");
                deviceHorizontalRadioGroupView.updateRadioView(deviceContent, "", null);
                payWayHorizontalRadioGroupView.updateRadioView(payContent, "", null);
                rg_device_dd.clearCheck();
                IdentifyingState = null;
                // Each pass unchecks store i and re-checks index 0, so afterwards only the first
                // store is checked. The loop body, and with it get(0), runs only when the list has
                // at least one element.
                for (int i = 0; i < mVipStoreList.size(); i++) {
                    mVipStoreList.get(i).setChecked(false);
                    mVipStoreList.get(0).setChecked(true);
                    if (mStoreAdapter != null)
                        mStoreAdapter.notifyDataSetChanged();
                }
            }
        });
        findViewById(R.id.tv_report_screen_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only these fields and Store are saved; Name and the three extra search fields
                // are returned but not saved, so they start blank on the next opening.
                mStateUtil.put("Order", mEtByOrder.getText().toString());
                mStateUtil.put("Big", mEtDaYu.getText().toString());
                mStateUtil.put("Small", mEtXiaoYu.getText().toString());
                mStateUtil.put("Pay", mPayWayCode);
                mStateUtil.put("Device", mDeviceType);
                mStateUtil.put("IdentifyingState", IdentifyingState);
                mStateUtil.put("Store", HelperCommon.vipStore(mVipStoreList));
                Intent intent = new Intent();
                intent.putExtra("Name", mEtByMember.getText().toString());
                intent.putExtra("Order", mEtByOrder.getText().toString());
                intent.putExtra("Big", mEtDaYu.getText().toString());
                intent.putExtra("Small", mEtXiaoYu.getText().toString());
                intent.putExtra("Pay", mPayWayCode);
                intent.putExtra("Device", mDeviceType);
                intent.putExtra("IdentifyingState", IdentifyingState);
                intent.putExtra("et_search_by_czy", et_search_by_czy.getText().toString());
                intent.putExtra("et_search_by_bzxx", et_search_by_bzxx.getText().toString());
                intent.putExtra("et_search_by_tcyg", et_search_by_tcyg.getText().toString());
                intent.putExtra("Store", HelperCommon.vipStore(mVipStoreList));
                // The caller has to look for result code 666 to read these extras.
                setResult(666, intent);
                finish();
            }
        });
        // Maps rb_dd_qb to "0", rb_dd_zc to "99" and rb_dd_cd to "1", the same mapping
        // initVariable uses when restoring.
        rg_device_dd.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //全部情况
                if (checkedId == rb_dd_qb.getId()) {
                    IdentifyingState = "0";
                    rg_device_dd.check(rb_dd_qb.getId());
                }
                if (checkedId == rb_dd_zc.getId()) {
                    IdentifyingState = "99";
                    rg_device_dd.check(rb_dd_zc.getId());
                }
                if (checkedId == rb_dd_cd.getId()) {
                    IdentifyingState = "1";
                    rg_device_dd.check(rb_dd_cd.getId());
                }

            }
        });
    }

    /**
     * Unchecks every store and then checks the tapped one only when isChecked is true, so
     * unchecking a store leaves none selected. The whole list is refreshed because any row may
     * have changed.
     */
    @Override
    public void storeItemChecked(ConditionBean conditionBean, boolean isChecked) {
        for (int i = 0; i < mVipStoreList.size(); i++) {
            mVipStoreList.get(i).setChecked(false);
        }
        if (isChecked) {
            conditionBean.setChecked(true);
        }
        if (mStoreAdapter != null)
            mStoreAdapter.notifyDataSetChanged();
    }

}
