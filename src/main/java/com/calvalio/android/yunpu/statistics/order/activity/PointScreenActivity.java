/*
 * Collects filter criteria for an order report and returns them to the caller. onCreate reads the
 * intent extras, binds the views, restores earlier choices from a SaveScreenStateUtil file, and
 * starts a shop-list request that fills a four-column store grid. Confirm saves the choices, sends
 * them back with result code 666 and finishes; clean wipes the saved state and resets every
 * control. Store selection is single-choice and lives in the checked flags of mVipStoreList, which
 * the adapter and storeItemChecked share.
 */
package com.calvalio.android.yunpu.statistics.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.calvalio.android.yunpu.utils.SaveScreenStateUtil;
import com.calvalio.android.yunpu.utils.StatusBarUtil;
import com.calvalio.android.yunpu.yslutils.HelperCommon;

import java.util.ArrayList;
import java.util.List;

public class PointScreenActivity extends BaseActivity implements VipStoreAdapter.StoreItemListener {


    private SaveScreenStateUtil mStateUtil;
    /**
     * Name of the state file that keeps filter values between openings of this screen.
     */
    private final String mFileName = "JFDH_data";
    private EditText mEtVipInfo;
    private EditText mEtOrderNo;
    private List<ConditionBean> mVipStoreList = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private VipStoreAdapter mStoreAdapter;
    private EditText mEtOperation;
    private String mStoreGid;
    private List<ReportMessageBean.DataBean.GetSysSwitchListBean> mSwitchEntity;
    private EditText et_search_by_bzxx;
    /**
     * Index of the store that starts checked; it stays 0 when no store matches mStoreGid.
     */
    private int pos = 0;
    private RadioButton rb_dd_qb, rb_dd_zc, rb_dd_cd;
    private RadioGroup rg_dingdan;
    /**
     * Current order-state filter: "" for all, "0" or "1" for the other two buttons.
     */
    private String IdentifyingState;
    private LinearLayout layout;
    private String vipCard;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_screen);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        mStateUtil = new SaveScreenStateUtil(this, mFileName);
        // Read before initView, which hides the layout when this extra is present.
        vipCard = getIntent().getStringExtra("vipcard");
        initView();
        initVariable();
        setListener();
    }


    /**
     * 默认选中
     */
    private String mDeviceType;
    private HorizontalRadioGroupView deviceHorizontalRadioGroupView;

    private final List<Pair<String,String>> payContent = new ArrayList<>();
    private final List<Pair<String,String>> deviceContent = new ArrayList<>();

    /**
     * Clears the list first so that repeated calls do not add the options twice. The first entry's
     * empty value matches the "" that mDeviceType takes when nothing is saved.
     */
    private void loadDevice(){
        deviceContent.clear();
        deviceContent.add(new Pair<>("全部",""));
        deviceContent.add(new Pair<>("安卓app","6"));
        deviceContent.add(new Pair<>("苹果app","7"));
        deviceContent.add(new Pair<>("Android收银","5"));
        deviceContent.add(new Pair<>("Windows收银","14"));
    }

    private void initView() {
        mRecyclerView = findViewById(R.id.rv_recharge_money_store);
        mEtOperation = findViewById(R.id.et_search_by_opreat);
        et_search_by_bzxx = findViewById(R.id.et_search_by_bzxx);
        mEtVipInfo = findViewById(R.id.et_report_screen_search);
        mEtOrderNo = findViewById(R.id.et_search_by_order);
        rg_dingdan = findViewById(R.id.rg_dingdan);
        rb_dd_qb = findViewById(R.id.rb_dd_qb);
        rb_dd_zc = findViewById(R.id.rb_dd_zc);
        rb_dd_cd = findViewById(R.id.rb_dd_cd);

        deviceHorizontalRadioGroupView = findViewById(R.id.rg_device);
        layout = findViewById(R.id.l_yout);
        // Any non-null card value hides this whole section, even an empty string.
        if (vipCard != null){
            layout.setVisibility(View.GONE);
        }
        // Lays the store labels out in four vertical columns.
        StaggeredGridLayoutManager mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mStaggeredGridLayoutManager);

    }

    private void initVariable() {
        // Checked first so that "all" is the default when no order state was saved or the saved
        // value is neither "0" nor "1".
        rb_dd_qb.setChecked(true);

        // 设备
        loadDevice();
        // 初始化
        IdentifyingState = "";

        // Despite its name, this holds the saved order number, which is written back under the
        // "Order" key.
        String beginTimeState = mStateUtil.get("Order", null);
        String deviceState = mStateUtil.get("Device", null);

        String IdentifyingStateState = mStateUtil.get("IdentifyingState", null);

        // The preselected store comes from the intent, not from the state file.
        mStoreGid = getIntent().getStringExtra("Store");
        String operateState = mStateUtil.get("Operation", null);

        if ((beginTimeState != null) && (!"".equals(beginTimeState))) {
            mEtOrderNo.setText(beginTimeState);
        }
        if ((operateState != null) && (!"".equals(operateState))) {
            mEtOperation.setText(operateState);
        }

        // 设备
        if (!TextUtils.isEmpty(deviceState)) {
            mDeviceType = deviceState;
        }else{
            mDeviceType="";
        }
        // The callback overwrites mDeviceType with the string the view reports for each new
        // choice, so confirm sends the latest pick.
        deviceHorizontalRadioGroupView.updateRadioView(deviceContent, mDeviceType, new HorizontalRadioGroupView.CheckDataCallBack() {
            @Override
            public void handlerCheckedData(String content) {
                mDeviceType = content;
            }
        });

        // The order-state listener is only registered later in setListener, so checking a button
        // here does not run it. That is why IdentifyingState is set by hand in each case.
        if (IdentifyingStateState != null && !IdentifyingStateState.equals("")){
            switch (IdentifyingStateState){
                case "0" :
                    rb_dd_zc.setChecked(true);
                    IdentifyingState = "0";
                    break;
                case "1":
                    rb_dd_cd.setChecked(true);
                    IdentifyingState = "1";
                    break;
            }
        }
        setStoreLabel();
    }

    /**
     * 设置门店标签
     */
    private void setStoreLabel() {
        HttpHelper.post(this, HttpAPI.API().GET_SHOP_LIST, new CallBack() {
            @Override
            public void onSuccess(String response, Gson mGson) {
                // Replaces the list wholesale, so the clean button and storeItemChecked act on the
                // new list from then on. Until the response arrives the list is empty and their
                // loops do nothing.
                mVipStoreList = HelperCommon.getAuthorityShopList(PointScreenActivity.this, response);

                for (int i = 0; i < mVipStoreList.size(); i++) {
                    // Stops at the first store whose GID equals the intent's "Store" extra. For
                    // example, if it matches the third entry, pos becomes 2 and that entry is
                    // checked.
                    if (mVipStoreList.get(i).getGID().equals(mStoreGid)) {
                        mVipStoreList.get(i).setChecked(true);
                        pos = i;
                        break;
                    }
                }
                // Created only after the response arrives, which is why the other handlers check
                // mStoreAdapter for null.
                mStoreAdapter = new VipStoreAdapter(PointScreenActivity.this, mVipStoreList, PointScreenActivity.this, true, pos);
                mRecyclerView.setAdapter(mStoreAdapter);
            }

            @Override
            public void onFailure(String error_msg) {

            }
        });
    }

    private void setListener() {
        findViewById(R.id.tv_report_screen_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        findViewById(R.id.tv_report_screen_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 保存筛选状态
                mStateUtil.put("Order", mEtOrderNo.getText().toString());
                mStateUtil.put("Device", mDeviceType);
                // The store value is derived from the checked flags by HelperCommon.vipStore, so
                // it reflects the current grid selection.
                mStateUtil.put("Store", HelperCommon.vipStore(mVipStoreList));
                mStateUtil.put("IdentifyingState",IdentifyingState);
                mStateUtil.put("Operation", mEtOperation.getText().toString());

                Intent intent = new Intent();
                intent.putExtra("device", mDeviceType);
                intent.putExtra("vip", mEtVipInfo.getText().toString());
                intent.putExtra("order", mEtOrderNo.getText().toString());
                intent.putExtra("IdentifyingState",IdentifyingState);
                intent.putExtra("operation", mEtOperation.getText().toString());
                intent.putExtra("et_search_by_bzxx",et_search_by_bzxx.getText().toString());
                intent.putExtra("Store", HelperCommon.vipStore(mVipStoreList));
                // The calling screen must test for this same result code to read the extras.
                setResult(666, intent);
                finish();
            }
        });

        findViewById(R.id.btn_report_screen_clean).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared before the fields are reset, so later openings start from defaults
                // unless confirm saves again.
                mStateUtil.clean();

                // 消除界面
                mEtVipInfo.setText("");
                mEtOrderNo.setText("");
                mEtOperation.setText("");
                et_search_by_bzxx.setText("");
                IdentifyingState = "";
                // Checking the "all" button also runs the order-state listener, which sets
                // IdentifyingState to "" again.
                rg_dingdan.check(rb_dd_qb.getId());

                mDeviceType="";
                // Passes no callback, unlike the call in initVariable.
                deviceHorizontalRadioGroupView.updateRadioView(deviceContent, "", null);
                // After the loop only the first store is checked. For example, with three stores
                // each pass unchecks entry i and rechecks entry 0, leaving 0 checked and 1 and 2
                // unchecked.
                for (int i = 0; i < mVipStoreList.size(); i++) {
                    mVipStoreList.get(i).setChecked(false);
                    mVipStoreList.get(0).setChecked(true);
                    if (mStoreAdapter != null) {
                        mStoreAdapter.notifyDataSetChanged();
                    }
                }

            }
        });
        rg_dingdan.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked button id to the filter code sent on confirm. Calling check
                // with the id that is already checked keeps the same selection.
                if (checkedId == rb_dd_qb.getId()) {
                    rg_dingdan.check(rb_dd_qb.getId());
                    IdentifyingState ="";
                }
                if (checkedId == rb_dd_zc.getId()) {
                    rg_dingdan.check(rb_dd_zc.getId());
                    IdentifyingState = "0";
                }
                if (checkedId == rb_dd_cd.getId()) {
                    rg_dingdan.check(rb_dd_cd.getId());
                    IdentifyingState = "1";
                }
            }
        });
    }


    @Override
    public void storeItemChecked(ConditionBean b, boolean isChecked) {
        for (int i = 0; i < mVipStoreList.size(); i++) {
            mVipStoreList.get(i).setChecked(false);
        }
        if (isChecked) {
            b.setChecked(true);
        }
        if (mStoreAdapter != null) {
            mStoreAdapter.notifyDataSetChanged();
        }
    }
}
