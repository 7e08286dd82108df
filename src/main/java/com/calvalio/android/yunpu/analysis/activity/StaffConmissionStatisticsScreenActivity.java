/*
 * A filter screen for staff commission statistics. The user picks a rebate type from two radio
 * groups, plus one store, one department and one service project, and the choice is both saved
 * through SaveScreenStateUtil and returned to the caller. onCreate wires the views, restores the
 * saved type and department, then starts three HTTP requests whose callbacks build the store,
 * department and service-project lists and pre-check the saved or passed-in entry. Taps in the
 * three adapters come back through storeItemChecked and fwxmItemChecked, which clear their list
 * and re-check only the tapped entry. Confirm writes every choice to the state file and to a
 * result intent with code 666, while clean resets each list to its first entry.
 */
package com.calvalio.android.yunpu.analysis.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.calvalio.android.yunpu.entity.DepBean;
import com.calvalio.android.yunpu.entity.DepListBean;
import com.calvalio.android.yunpu.entity.ServiceProjectBean;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.member.manager.adapter.FwxmScreenAdapter;
import com.calvalio.android.yunpu.member.manager.adapter.StaffScreenAdapter;
import com.calvalio.android.yunpu.member.manager.adapter.VipStoreAdapter;
import com.calvalio.android.yunpu.member.manager.bean.ConditionBean;
import com.calvalio.android.yunpu.member.manager.bean.StaffsBean;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.adapter.StaffDepAdapter;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.SaveScreenStateUtil;
import com.calvalio.android.yunpu.utils.StatusBarUtil;
import com.calvalio.android.yunpu.yslutils.HelperCommon;

import java.util.ArrayList;
import java.util.List;

public class StaffConmissionStatisticsScreenActivity extends BaseActivity implements VipStoreAdapter.StoreItemListener, StaffScreenAdapter.StoreItemListener, FwxmScreenAdapter.StoreItemListener {

    private ImageView mIvScan;
    private EditText mEtByMember;
    private RadioButton mRbAll, mRbCard, mRbRecharge, mRbCashier, mRbCc, mRbJc, mRbYq;
    private RadioGroup mRg1, mRg2;
    private RecyclerView mRecyclerView;

    /**
     * Rebate type code sent as the "Type" result: "10", "20", "30", "50", "60" or "110" from a
     * radio button, empty for the all button, or null until something is restored or chosen.
     */
    private String mRebateType;
    /**
     * Shared by the three response callbacks, each of which stores the index of its matched entry
     * here just before building its adapter.
     */
    private int pos = 0;


    private VipStoreAdapter mStoreAdapter;

    private SaveScreenStateUtil mStateUtil;
    /**
     * State file holding the keys "Type", "Store", "Dep" and "Fwxm", which confirm writes and
     * initVariable and getServiceProject read back.
     */
    private final String mFileName = "TC_data";
    /**
     * Starts empty and is replaced by the store response, so clean or confirm pressed before that
     * response arrives loops over nothing.
     */
    private List<ConditionBean> mVipStoreList = new ArrayList<>();

    /**
     * Taken from the launching intent rather than from the state file, unlike the department and
     * service-project selections.
     */
    private String mStoreGid;
    private String mDepGid;
    private RecyclerView rv_shop_bm;
    private RecyclerView rv_fwxm;
    private DepListBean mDepListBean;
    private ServiceProjectBean serviceProjectBean;
    private StaffDepAdapter mStaffDepAdapter;
    private StaffScreenAdapter staffScreenAdapter;
    private FwxmScreenAdapter fwxmScreenAdapter;
    private int mCurrentPos;
    /**
     * Department entries shown by StaffScreenAdapter, with the added "全部" entry at index 0, which
     * clean re-checks.
     */
    private List<StaffsBean> staffsBeans = new ArrayList<>();
    /**
     * Service-project entries in the same StaffsBean form, also with "全部" at index 0, shown by
     * FwxmScreenAdapter.
     */
    private List<StaffsBean> staffsBeans1 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_conmission_statistics_screen);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);

        // Must exist before initVariable and the service-project callback read saved values from
        // it.
        mStateUtil = new SaveScreenStateUtil(this, mFileName);
        initView();
        // Runs after initView because it checks radio buttons, and before setListener, so
        // restoring a checked button does not fire the group listeners.
        initVariable();
        setListener();
        getDep();
        getServiceProject();
    }

    private void initView() {

        mIvScan = findViewById(R.id.iv_report_screen_scan);
        mEtByMember = findViewById(R.id.et_report_screen_search);
        mRbAll = findViewById(R.id.rb_1);

        mRbCard = findViewById(R.id.rb_2);
        mRbRecharge = findViewById(R.id.rb_3);
        mRbCashier = findViewById(R.id.rb_4);
        mRbCc = findViewById(R.id.rb_5);
        mRbJc = findViewById(R.id.rb_6);
        mRbYq = findViewById(R.id.rb_7);
        mRg1 = findViewById(R.id.rg_1);
        mRg2 = findViewById(R.id.rg_2);
        mRecyclerView = findViewById(R.id.rv_shop_menu);
        rv_fwxm = findViewById(R.id.rv_fwxm);

        rv_shop_bm = findViewById(R.id.rv_shop_bm);

        // Each RecyclerView needs its own layout manager, since one manager cannot be attached to
        // two RecyclerViews at once. Each grid has four columns.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        StaggeredGridLayoutManager manager1 = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        StaggeredGridLayoutManager manager2 = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(manager);
        rv_shop_bm.setLayoutManager(manager1);
        rv_fwxm.setLayoutManager(manager2);
        rv_fwxm.setHasFixedSize(true);
        rv_fwxm.setNestedScrollingEnabled(false);
    }

    private void initVariable() {
        // 读取保存的数据
        String rebateType = mStateUtil.get("Type", null);
        // A null extra matches no store, so the store grid then starts with nothing pre-checked.
        mStoreGid = getIntent().getStringExtra("Store");
        // Defaults to an empty GID, which matches the added "全部" department entry at index 0.
        mDepGid = mStateUtil.get("Dep", "");
        // 设置读取到的数据
        if (rebateType != null) {
            mRebateType = rebateType;
            // Checks the button for the restored code and unchecks the all button, which matters
            // for "30", "60" and "110" because those buttons sit in the second group. Any other
            // value leaves the buttons as the layout sets them.
            switch (rebateType) {
                case "10":
                    mRbCard.setChecked(true);
                    mRbAll.setChecked(false);
                    break;
                case "20":
                    mRbRecharge.setChecked(true);
                    mRbAll.setChecked(false);
                    break;
                case "30":
                    mRbCc.setChecked(true);
                    mRbAll.setChecked(false);
                    break;
                case "50":
                    mRbCashier.setChecked(true);
                    mRbAll.setChecked(false);
                    break;
                case "60":
                    mRbJc.setChecked(true);
                    mRbAll.setChecked(false);
                    break;
                case "110":
                    mRbYq.setChecked(true);
                    mRbAll.setChecked(false);
                    break;
            }
        }
        // Starts the store request here, so it is sent before the department and service-project
        // requests, but the three responses may arrive in any order.
        setStoreLabel();
    }

    /**
     * 门店标签
     */
    private void setStoreLabel() {
        HttpAPI.API();
        HttpHelper.post(this, HttpAPI.HttpAPIOfficial.GET_SHOP_LIST, new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                mVipStoreList = HelperCommon.getAuthorityShopList(StaffConmissionStatisticsScreenActivity.this, responseString);
                // Checks the first store whose GID equals the one passed in, and remembers its
                // index for the adapter.
                for (int i = 0; i < mVipStoreList.size(); i++) {
                    if (mVipStoreList.get(i).getGID().equals(mStoreGid)) {
                        mVipStoreList.get(i).setChecked(true);
                        pos = i;
                        break;
                    }
                }
                mStoreAdapter = new VipStoreAdapter(StaffConmissionStatisticsScreenActivity.this, mVipStoreList, StaffConmissionStatisticsScreenActivity.this, true, pos);
                mRecyclerView.setAdapter(mStoreAdapter);
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }


    private void getDep() {
        HttpHelper.post(this, "Dept/GetDeptList", new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                // Each success parses a fresh list, but staffsBeans is only appended to, so
                // entries accumulate if this runs again.
                mDepListBean = CommonFun.JsonToObj(responseString, DepListBean.class);
                DepBean depBean = new DepBean();
                depBean.setDM_Name("全部");
                depBean.setGID("");
                // Puts an all entry with an empty GID at the front, so that index 0 means no
                // department filter.
                mDepListBean.getData().add(0,depBean);
                // Copies each department into a StaffsBean, keeping its name, GID and checked
                // flag, because the adapter works with StaffsBean.
                for (int i = 0; i < mDepListBean.getData().size(); i++) {
                    StaffsBean staffsBean = new StaffsBean();
                    staffsBean.setChecked(mDepListBean.getData().get(i).isChecked());
                    staffsBean.setCondition(mDepListBean.getData().get(i).getDM_Name());
                    staffsBean.setGID(mDepListBean.getData().get(i).getGID());
                    staffsBeans.add(staffsBean);
                }

                // Marks the saved department. For example, with the default empty GID the search
                // stops at index 0, so "全部" is checked and pos becomes 0.
                for (int i = 0; i < staffsBeans.size(); i++) {
                    if (staffsBeans.get(i).getGID().equals(mDepGid)) {
                        staffsBeans.get(i).setChecked(true);
                        pos = i;
                        break;
                    }
                }

                staffScreenAdapter = new StaffScreenAdapter(StaffConmissionStatisticsScreenActivity.this, staffsBeans, StaffConmissionStatisticsScreenActivity.this, true, pos);
                rv_shop_bm.setAdapter(staffScreenAdapter);
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }


    private void getServiceProject() {
        HttpHelper.post(this, "TimingProjectRelation/GetServiceProject", new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                serviceProjectBean = CommonFun.JsonToObj(responseString, ServiceProjectBean.class);

                ServiceProjectBean.Data data=new ServiceProjectBean.Data();
                data.setSA_Name("全部");
                data.setSA_GID("");

                // Same front insertion as for departments: index 0 is the all entry with an empty
                // GID.
                serviceProjectBean.getData().add(0,data);
                for (int i = 0; i < serviceProjectBean.getData().size(); i++) {
                    StaffsBean staffsBean = new StaffsBean();
                    staffsBean.setChecked(serviceProjectBean.getData().get(i).isChecked());
                    staffsBean.setCondition(serviceProjectBean.getData().get(i).getSA_Name());
                    staffsBean.setGID(serviceProjectBean.getData().get(i).getSA_GID());
                    staffsBeans1.add(staffsBean);
                }

                // The saved service project is read here, inside the callback, because the list it
                // is matched against exists only after the response.
                String fwxmGid = mStateUtil.get("Fwxm", "");
                for (int i = 0; i < staffsBeans1.size(); i++) {
                    if (staffsBeans1.get(i).getGID().equals(fwxmGid)) {
                        staffsBeans1.get(i).setChecked(true);
                        pos = i;
                        break;
                    }
                }

                List<Pair<String, String>> fwxmList = new ArrayList<>();
                fwxmList.add(new Pair<>("全部", ""));
                for (StaffsBean bean : staffsBeans1) {
                    String label = bean.getCondition();
                    String gid = bean.getGID();
                    fwxmList.add(new Pair<>(label, gid));
                }

                fwxmScreenAdapter = new FwxmScreenAdapter(StaffConmissionStatisticsScreenActivity.this, staffsBeans1, StaffConmissionStatisticsScreenActivity.this, true, pos);
                rv_fwxm.setAdapter(fwxmScreenAdapter);

            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }


    private void setListener() {
        (findViewById(R.id.tv_report_screen_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_report_screen_clean).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the saved state file and every on-screen choice, but only confirm saves
                // the reset choices.
                mEtByMember.setText("");
                mStateUtil.clean();
                // Checking the all button fires the first group's listener, which also clears the
                // second group. The type is then set to empty explicitly.
                mRg1.check(mRbAll.getId());
                mRg2.clearCheck();
                mRebateType = "";

                // Each pass unchecks item i and re-checks item 0, so after the loop only index 0
                // is checked. With three stores, passes 0 to 2 leave the states checked,
                // unchecked, unchecked. An empty list skips the loop, so get(0) is never reached.
                for (int i = 0; i < mVipStoreList.size(); i++) {
                    mVipStoreList.get(i).setChecked(false);
                    mVipStoreList.get(0).setChecked(true);
                    if (mStoreAdapter != null) {
                        mStoreAdapter.notifyDataSetChanged();
                    }
                }

                for (int i = 0; i < staffsBeans.size(); i++) {
                    staffsBeans.get(i).setChecked(false);
                    staffsBeans.get(0).setChecked(true);
                    if (staffScreenAdapter != null) {
                        staffScreenAdapter.notifyDataSetChanged();
                    }
                }

                for (int i = 0; i < staffsBeans1.size(); i++) {
                    staffsBeans1.get(i).setChecked(false);
                    staffsBeans1.get(0).setChecked(true);
                    if (fwxmScreenAdapter != null) {
                        fwxmScreenAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        findViewById(R.id.tv_report_screen_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same values go to the state file, so the next opening restores them, and to
                // the result intent. The caller must look for result code 666.
                mStateUtil.put("Type", mRebateType);
                // The store and department values are derived by HelperCommon from the whole
                // lists, which carry the checked flags set by the adapters.
                mStateUtil.put("Store", HelperCommon.vipStore(mVipStoreList));
                mStateUtil.put("Dep", HelperCommon.vipDep(staffsBeans));
                mStateUtil.put("Fwxm", HelperCommon.vipDep(staffsBeans1));
                Intent intent = new Intent();
                intent.putExtra("Name", mEtByMember.getText().toString());
                intent.putExtra("Type", mRebateType);
                intent.putExtra("Store", HelperCommon.vipStore(mVipStoreList));
                intent.putExtra("Dep", HelperCommon.vipDep(staffsBeans));
                intent.putExtra("Fwxm", HelperCommon.vipDep(staffsBeans1));
                setResult(666, intent);

                finish();
            }
        });


        // Each branch sets the code and clears the second group. That clear fires the second
        // listener with no checked id, which matches none of its branches, so the code set here is
        // kept.
        mRg1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == mRbAll.getId()) {
                    mRebateType = "";
                    mRg2.clearCheck();
                    mRg1.check(mRbAll.getId());
                }
                if (checkedId == mRbCard.getId()) {
                    mRebateType = "10";
                    mRg2.clearCheck();
                    mRg1.check(mRbCard.getId());
                }
                if (checkedId == mRbRecharge.getId()) {
                    mRebateType = "20";
                    mRg2.clearCheck();
                    mRg1.check(mRbRecharge.getId());
                }
                if (checkedId == mRbCashier.getId()) {
                    mRebateType = "50";
                    mRg2.clearCheck();
                    mRg1.check(mRbCashier.getId());
                }
            }
        });


        mRg2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The mirror of the first group. Clearing the first group reports no checked id
                // there, so the first listener leaves this code untouched.
                if (checkedId == mRbCc.getId()) {
                    mRebateType = "30";
                    mRg1.clearCheck();
                    mRg2.check(mRbCc.getId());
                }
                if (checkedId == mRbYq.getId()) {
                    mRebateType = "110";
                    mRg1.clearCheck();
                    mRg2.check(mRbYq.getId());
                }
                if (checkedId == mRbJc.getId()) {
                    mRebateType = "60";
                    mRg1.clearCheck();
                    mRg2.check(mRbJc.getId());
                }
            }
        });
    }

    @Override
    public void storeItemChecked(ConditionBean storeBean, boolean isChecked) {
        for (int i = 0; i < mVipStoreList.size(); i++) {
            mVipStoreList.get(i).setChecked(false);
        }
        if (isChecked) {
            storeBean.setChecked(true);
        }
        if (mStoreAdapter != null) {
            mStoreAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void storeItemChecked(StaffsBean storeBean, boolean isChecked) {
        for (int i = 0; i < staffsBeans.size(); i++) {
            staffsBeans.get(i).setChecked(false);
        }
        if (isChecked) {
            storeBean.setChecked(true);
        }
        if (staffScreenAdapter != null) {
            staffScreenAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void fwxmItemChecked(StaffsBean storeBean, boolean isChecked) {
        for (int i = 0; i < staffsBeans1.size(); i++) {
            staffsBeans1.get(i).setChecked(false);
        }
        if (isChecked) {
            storeBean.setChecked(true);
        }
        if (fwxmScreenAdapter != null) {
            fwxmScreenAdapter.notifyDataSetChanged();
        }
    }
}
