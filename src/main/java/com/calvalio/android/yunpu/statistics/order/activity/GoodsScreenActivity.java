/*
 * Collects filter criteria for an order report and hands them back to the calling screen. onCreate
 * runs initView, then initVariable, then setListener: initVariable fills views found by initView
 * and restores values saved under the file named by mFileName, and setListener wires the buttons
 * and radio groups. The pay-way list comes from cached switch entries, the device list is fixed,
 * and the shop list is fetched from the server. The confirm button saves part of the state for the
 * next opening and returns every criterion as Intent extras with result code 666.
 */
package com.calvalio.android.yunpu.statistics.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.calvalio.android.yunpu.utils.CacheData;
import com.calvalio.android.yunpu.utils.SaveScreenStateUtil;
import com.calvalio.android.yunpu.utils.StatusBarUtil;
import com.calvalio.android.yunpu.yslutils.HelperCommon;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements VipStoreAdapter.StoreItemListener so the shop adapter reports taps back through
 * storeItemChecked, which keeps the shop selection to at most one entry.
 */
public class GoodsScreenActivity extends BaseActivity implements VipStoreAdapter.StoreItemListener {

    private RecyclerView mRecyclerView;
    private LinearLayout layout;
    private ImageView mIvScan;
    private EditText mEtByMember;
    private EditText mEtByOrder;
    private EditText mEtXiaoYu;
    private EditText mEtDaYu;
    private EditText et_search_by_spxx, et_jine_dayu, et_jine_xiaoyu;
    private EditText et_search_bzxx, et_search_tcyg;
    private RadioGroup rg_dingdan, rg_dingdan2;
    private RadioButton rb_dd_qb, rb_dd_ywc, rb_dd_ywcgz, rb_dd_bfth, rb_dd_qbth;
    private HorizontalRadioGroupView payWayHorizontalRadioGroupView;
    private HorizontalRadioGroupView deviceHorizontalRadioGroupView;
    /**
     * Index of the shop whose GID matched the Store extra, passed to the adapter; stays 0 when
     * nothing matches.
     */
    private int pos = 0;
    /**
     * Order-state code returned to the caller: "" for the rb_dd_qb choice, or "99", "9", "11" or
     * "12" as set by the two radio-group listeners and by initVariable.
     */
    private String IdentifyingState;
    private SaveScreenStateUtil mStateUtil;
    /**
     * Code half of the selected payContent pair; "" matches the leading 全部 entry.
     */
    private String mPayWayCode;
    private String vipCard;
    private String mDeviceType;
    private String mStoreGid;
    /**
     * Name handed to SaveScreenStateUtil; values put on confirm are read back under the same keys
     * by initVariable.
     */
    private final String mFileName = "GO_data";
    /**
     * Replaced wholesale when the shop list request succeeds; stays empty if it fails.
     */
    private List<ConditionBean> mVipStoreList = new ArrayList<>();
    /**
     * Pairs of (label, code) for the pay-way radio view; index 0 is always the 全部 entry with an
     * empty code.
     */
    private final List<Pair<String, String>> payContent = new ArrayList<>();
    private final List<Pair<String, String>> deviceContent = new ArrayList<>();
    private EditText etopreat;
    private List<ReportMessageBean.DataBean.GetSysSwitchListBean> mSwitchEntity;
    private VipStoreAdapter mStoreAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_screen);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        // Must exist before initVariable, which reads saved values through it.
        mStateUtil = new SaveScreenStateUtil(this, mFileName);
        // Read before initView because initView hides a section when this extra is present.
        vipCard = getIntent().getStringExtra("vipcard");
        initView();
        initVariable();
        setListener();
    }

    private void initView() {
        mRecyclerView = findViewById(R.id.rv_recharge_money_store);
        mIvScan = findViewById(R.id.iv_report_screen_scan);
        mEtByMember = findViewById(R.id.et_report_screen_search);
        mEtByOrder = findViewById(R.id.et_search_by_order);
        mEtXiaoYu = findViewById(R.id.et_consume_xiaoyu);
        et_search_by_spxx = findViewById(R.id.et_search_by_spxx);
        et_jine_dayu = findViewById(R.id.et_jine_dayu);
        et_jine_xiaoyu = findViewById(R.id.et_jine_xiaoyu);
        et_search_bzxx = findViewById(R.id.et_search_bzxx);
        et_search_tcyg = findViewById(R.id.et_search_tcyg);
        etopreat = findViewById(R.id.et_search_by_opreat);
        mEtDaYu = findViewById(R.id.et_consume_dayu);
        payWayHorizontalRadioGroupView = findViewById(R.id.rg_pay_way);
        deviceHorizontalRadioGroupView = findViewById(R.id.rg_device);
        rb_dd_qb = findViewById(R.id.rb_dd_qb);
        rb_dd_ywc = findViewById(R.id.rb_dd_ywc);
        rb_dd_ywcgz = findViewById(R.id.rb_dd_ywcgz);
        rb_dd_bfth = findViewById(R.id.rb_dd_bfth);
        rb_dd_qbth = findViewById(R.id.rb_dd_qbth);
        rg_dingdan = findViewById(R.id.rg_dingdan);
        rg_dingdan2 = findViewById(R.id.rg_dingdan2);
        layout = findViewById(R.id.l_yout);
        // Any non-null vipcard extra hides the l_yout section, even an empty string.
        if (vipCard != null) {
            layout.setVisibility(View.GONE);
        }

        // Four columns, vertical scrolling, for the shop chips.
        StaggeredGridLayoutManager staggeredGridLayoutManager =
                new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
    }

    /**
     * Rebuilds the pay options from the cached "switch" list: an entry adds one pair only when its
     * SS_Code is one of the listed codes and its SS_State is 1. Options appear in the order of the
     * cached list, and two enabled entries with the same code add the pair twice. Example: cached
     * entries (105, state 1) and (101, state 0) give [全部,""], [微信支付,WX_JZ].
     */
    private void loadSwitch() {
        // Clearing first keeps a repeat call from appending a second set of options.
        payContent.clear();
        payContent.add(new Pair<>("全部", ""));
        // Unchecked cast of the cached object; when nothing is cached the list is null and only 全部
        // remains.
        mSwitchEntity = (List<ReportMessageBean.DataBean.GetSysSwitchListBean>) CacheData.restoreObject(
                "switch");
        if (mSwitchEntity != null && !mSwitchEntity.isEmpty()) {
            for (int i = 0; i < mSwitchEntity.size(); i++) {
                if ("101".equals(mSwitchEntity.get(i).getSS_Code())
                        && mSwitchEntity.get(i).getSS_State() == 1) {
                    payContent.add(new Pair<>("现金支付", "XJZF"));
                }
                if ("102".equals(mSwitchEntity.get(i).getSS_Code())
                        && mSwitchEntity.get(i).getSS_State() == 1) {
                    payContent.add(new Pair<>("余额支付", "YEZF"));
                }
                if ("107".equals(mSwitchEntity.get(i).getSS_Code())
                        && mSwitchEntity.get(i).getSS_State() == 1) {
                    payContent.add(new Pair<>("积分支付", "JFZF"));
                }
                if ("103".equals(mSwitchEntity.get(i).getSS_Code())
                        && mSwitchEntity.get(i).getSS_State() == 1) {
                    payContent.add(new Pair<>("银联支付", "YLZF"));
                }
                if ("106".equals(mSwitchEntity.get(i).getSS_Code())
                        && mSwitchEntity.get(i).getSS_State() == 1) {
                    payContent.add(new Pair<>("支付宝支付", "ZFB_JZ"));
                }
                if ("105".equals(mSwitchEntity.get(i).getSS_Code())
                        && mSwitchEntity.get(i).getSS_State() == 1) {
                    payContent.add(new Pair<>("微信支付", "WX_JZ"));
                }
                if ("111".equals(mSwitchEntity.get(i).getSS_Code())
                        && mSwitchEntity.get(i).getSS_State() == 1) {
                    payContent.add(new Pair<>("扫码支付", "SMZF"));
                }
                if ("113".equals(mSwitchEntity.get(i).getSS_Code())
                        && mSwitchEntity.get(i).getSS_State() == 1) {
                    payContent.add(new Pair<>("其他支付", "QTZF"));
                }
                if ("114".equals(mSwitchEntity.get(i).getSS_Code())
                        && mSwitchEntity.get(i).getSS_State() == 1) {
                    payContent.add(new Pair<>("美团券支付", "MTJ_JZ"));
                }
                if ("115".equals(mSwitchEntity.get(i).getSS_Code())
                        && mSwitchEntity.get(i).getSS_State() == 1) {
                    payContent.add(new Pair<>("大众券支付", "DZJ_JZ"));
                }
                if ("116".equals(mSwitchEntity.get(i).getSS_Code())
                        && mSwitchEntity.get(i).getSS_State() == 1) {
                    payContent.add(new Pair<>("代金券支付", "DJJ_JZ"));
                }
            }
        }
    }

    /**
     * Fixed device options; the code of the chosen pair is returned as the Device extra.
     */
    private void loadDevice() {
        deviceContent.clear();
        deviceContent.add(new Pair<>("全部", ""));
        deviceContent.add(new Pair<>("安卓app", "6"));
        deviceContent.add(new Pair<>("苹果app", "7"));
        deviceContent.add(new Pair<>("Android收银", "5"));
        deviceContent.add(new Pair<>("Windows收银", "14"));
    }

    private void initVariable() {
        // Defaults to the rb_dd_qb choice with an empty state before any saved state is applied.
        rb_dd_qb.setChecked(true);
        IdentifyingState = "";
        // The option lists must be filled before the updateRadioView calls below read them.
        loadSwitch();
        loadDevice();
        String order = mStateUtil.get("Order", null);
        String opreat = mStateUtil.get("Opreat", null);
        String big = mStateUtil.get("Big", null);
        String small = mStateUtil.get("Small", null);
        String pay = mStateUtil.get("Pay", null);
        String device = mStateUtil.get("Device", null);
        String identifyingState = mStateUtil.get("IdentifyingState", null);
        // The selected shop comes from the Store extra, not from the saved file, even though
        // confirm also saves Store.
        mStoreGid = getIntent().getStringExtra("Store");
        if (order != null) {
            mEtByOrder.setText(order);
        }
        if (opreat != null) {
            etopreat.setText(opreat);
        }
        if (big != null) {
            mEtDaYu.setText(big);
        }
        if (small != null) {
            mEtXiaoYu.setText(small);
        }

        // A missing or empty saved code becomes "", which selects the 全部 entry.
        if (!TextUtils.isEmpty(pay)) {
            mPayWayCode = pay;
        } else {
            mPayWayCode = "";
        }

        // The callback keeps mPayWayCode in step with what the user picks; confirm reads only the
        // field.
        payWayHorizontalRadioGroupView.updateRadioView(payContent, mPayWayCode,
                new HorizontalRadioGroupView.CheckDataCallBack() {
                    @Override
                    public void handlerCheckedData(String content) {
                        mPayWayCode = content;
                    }
                });
        if (!TextUtils.isEmpty(device)) {
            mDeviceType = device;
        } else {
            mDeviceType = "";
        }

        deviceHorizontalRadioGroupView.updateRadioView(deviceContent, mDeviceType,
                new HorizontalRadioGroupView.CheckDataCallBack() {
                    @Override
                    public void handlerCheckedData(String content) {
                        mDeviceType = content;
                    }
                });

        // An unrecognised saved value falls to default and leaves the rb_dd_qb choice with an
        // empty state.
        if (identifyingState != null && !identifyingState.equals("")) {
            switch (identifyingState) {
                case "99":
                    rb_dd_ywc.setChecked(true);
                    IdentifyingState = "99";
                    break;
                case "9":
                    rb_dd_ywcgz.setChecked(true);
                    IdentifyingState = "9";
                    break;
                case "11":
                    rb_dd_bfth.setChecked(true);
                    IdentifyingState = "11";
                    break;

                case "12":
                    rb_dd_qbth.setChecked(true);
                    // The group listeners are attached only later in setListener, so nothing here
                    // clears the other group; rb_dd_qb is unchecked by hand so that the rb_dd_qb
                    // and rb_dd_qbth buttons are not both shown as checked.
                    rb_dd_qb.setChecked(false);
                    IdentifyingState = "12";
                    break;
                default:
                    break;
            }
        }
        // Runs last; the shop list arrives asynchronously after the rest of the screen is set up.
        setStoreLabel();
    }

    private void setStoreLabel() {
        HttpAPI.API();
        // On success the adapter is created here and only here, so mStoreAdapter stays null until
        // a response arrives or forever if the request fails.
        HttpHelper.post(GoodsScreenActivity.this, HttpAPI.HttpAPIOfficial.GET_SHOP_LIST, new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                // The loop checks the first shop whose GID equals mStoreGid. Example: GIDs [a, b,
                // c] and Store "b" check b and set pos to 1; a null or unknown Store checks
                // nothing and leaves pos at 0.
                mVipStoreList = HelperCommon.getAuthorityShopList(GoodsScreenActivity.this, responseString);
                for (int i = 0; i < mVipStoreList.size(); i++) {
                    if (mVipStoreList.get(i).getGID().equals(mStoreGid)) {
                        mVipStoreList.get(i).setChecked(true);
                        pos = i;
                        break;
                    }
                }
                mStoreAdapter = new VipStoreAdapter(GoodsScreenActivity.this, mVipStoreList, GoodsScreenActivity.this,
                        true, pos);
                mRecyclerView.setAdapter(mStoreAdapter);
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    private void setListener() {
        findViewById(R.id.tv_report_screen_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoodsScreenActivity.this.finish();
            }
        });
        findViewById(R.id.btn_report_screen_clean).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the saved file as well as the on-screen fields, so the next opening
                // starts from defaults too.
                mStateUtil.clean();
                mPayWayCode = "";
                mDeviceType = "";
                IdentifyingState = "";
                mEtByMember.setText("");
                mEtByOrder.setText("");
                mEtDaYu.setText("");
                mEtXiaoYu.setText("");
                etopreat.setText("");
                et_search_tcyg.setText("");
                et_search_bzxx.setText("");
                et_search_by_spxx.setText("");
                et_jine_dayu.setText("");
                et_jine_xiaoyu.setText("");
                // Redraws both radio views with the empty code, which matches the 全部 entries; no
                // callback is passed.
                deviceHorizontalRadioGroupView.updateRadioView(deviceContent, "", null);
                payWayHorizontalRadioGroupView.updateRadioView(payContent, "", null);
                // Checking rb_dd_qb fires the rg_dingdan listener, which also clears rg_dingdan2
                // and sets the state to "".
                rg_dingdan.check(rb_dd_qb.getId());
                rg_dingdan2.clearCheck();
                // Leaves only the first shop checked and refreshes the adapter; with an empty shop
                // list the body never runs.
                for (int i = 0; i < mVipStoreList.size(); i++) {
                    mVipStoreList.get(i).setChecked(false);
                    mVipStoreList.get(0).setChecked(true);
                    if (mStoreAdapter != null) {
                        mStoreAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        findViewById(R.id.tv_report_screen_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only order, operator, amount bounds, pay, device, state and store are saved; the
                // member, product, second amount range, remark and last text fields are returned
                // but start blank next time.
                mStateUtil.put("Order", mEtByOrder.getText().toString());
                mStateUtil.put("Opreat", etopreat.getText().toString());
                mStateUtil.put("Big", mEtDaYu.getText().toString());
                mStateUtil.put("Small", mEtXiaoYu.getText().toString());
                mStateUtil.put("Pay", mPayWayCode);
                mStateUtil.put("Device", mDeviceType);
                mStateUtil.put("IdentifyingState", IdentifyingState);
                // The Store value is built by HelperCommon.vipStore from the shop list and its
                // checked flags.
                mStateUtil.put("Store", HelperCommon.vipStore(mVipStoreList));

                Intent data = new Intent();
                data.putExtra("Name", mEtByMember.getText().toString());
                data.putExtra("Order", mEtByOrder.getText().toString());
                data.putExtra("Big", mEtDaYu.getText().toString());
                data.putExtra("Small", mEtXiaoYu.getText().toString());
                data.putExtra("et_search_by_spxx", et_search_by_spxx.getText().toString());
                data.putExtra("et_jine_dayu", et_jine_dayu.getText().toString());
                data.putExtra("et_jine_xiaoyu", et_jine_xiaoyu.getText().toString());
                data.putExtra("Pay", mPayWayCode);
                data.putExtra("Device", mDeviceType);
                data.putExtra("Opreat", etopreat.getText().toString());
                data.putExtra("IdentifyingState", IdentifyingState);
                data.putExtra("Store", HelperCommon.vipStore(mVipStoreList));
                data.putExtra("et_search_bzxx", et_search_bzxx.getText().toString());
                data.putExtra("et_search_tcyg", et_search_tcyg.getText().toString());
                // The caller has to look for result code 666 to read these extras.
                GoodsScreenActivity.this.setResult(666, data);
                GoodsScreenActivity.this.finish();
            }
        });

        // rg_dingdan and rg_dingdan2 act as one choice: picking in one clears the other. When the
        // other group's listener calls clearCheck here, the id is -1, no branch matches and
        // IdentifyingState keeps the value that group just set.
        rg_dingdan.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == rb_dd_qb.getId()) {
                    rg_dingdan2.clearCheck();
                    rg_dingdan.check(rb_dd_qb.getId());
                    IdentifyingState = "";
                }
                if (i == rb_dd_ywc.getId()) {
                    rg_dingdan2.clearCheck();
                    rg_dingdan.check(rb_dd_ywc.getId());
                    IdentifyingState = "99";
                }
                if (i == rb_dd_ywcgz.getId()) {
                    rg_dingdan2.clearCheck();
                    rg_dingdan.check(rb_dd_ywcgz.getId());
                    IdentifyingState = "9";
                }
                if (i == rb_dd_bfth.getId()) {
                    rg_dingdan2.clearCheck();
                    rg_dingdan.check(rb_dd_bfth.getId());
                    IdentifyingState = "11";
                }
            }
        });
        // Only rb_dd_qbth is handled; a -1 id from rg_dingdan's clearCheck leaves the state
        // unchanged.
        rg_dingdan2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == rb_dd_qbth.getId()) {
                    rg_dingdan.clearCheck();
                    rg_dingdan2.check(rb_dd_qbth.getId());
                    IdentifyingState = "12";
                }
            }
        });
    }

    /**
     * Unchecks every shop, then checks the tapped one only if check is true, so unticking a shop
     * leaves none selected.
     */
    @Override
    public void storeItemChecked(ConditionBean shop, boolean check) {
        for (int i = 0; i < mVipStoreList.size(); i++) {
            mVipStoreList.get(i).setChecked(false);
        }
        if (check) {
            shop.setChecked(true);
        }
        // The adapter may still be null if the shop list has not loaded.
        if (mStoreAdapter != null) {
            mStoreAdapter.notifyDataSetChanged();
        }
    }
}
