/*
 * Lets the user pick the staff who earn commission on one business operation, enter each one's
 * share, and hand the selection back to the caller. Startup reads the page flag and goods from the
 * intent and loads the commission switches from cache. It then requests departments, adds a
 * synthetic 全部 department in front, and requests staff, grouping them by department GID in
 * employeeHashMap. Each department becomes a tab, and selecting a tab or typing a search term
 * swaps the list that StaffAdapter shows. The 全部 list and the department lists hold the same row
 * objects, so a check or value set in one tab shows in all of them. Confirming collects the
 * checked staff from the 全部 list, checks the ratio total, and returns the staff over EventBus and,
 * unless modifying, as an activity result.
 */
package com.calvalio.android.yunpu.consume.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.adapters.CommonAdapter;
import com.calvalio.android.yunpu.adapters.CommonViewHolder;
import com.calvalio.android.yunpu.entity.DeptBean;
import com.calvalio.android.yunpu.gift.bean.ChargeListBean;
import com.calvalio.android.yunpu.goods.manager.bean.GoodsCheckResponseByType;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.login.jsonbean.LoginUpbean;
import com.calvalio.android.yunpu.login.jsonbean.ReportMessageBean;
import com.calvalio.android.yunpu.member.jsonbean.EmployeeJsonBean;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.CacheData;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class UserStaffCommissionActivity extends BaseActivity {

    @BindView(R.id.rcy_staff_rule)
    TabLayout rcyStaffRule;
    @BindView(R.id.rcy_staff_commission)
    RecyclerView rcyStaffCommission;
    @BindView(R.id.et_staff_search)
    EditText etStaffSearch;
    /**
     * Charge card item taken from DATA_LIST, read only on the JCXF page and used to fill the goods
     * entry of the staff request.
     */
    private ChargeListBean.DataBean mJcGood;
    /**
     * Sent as NotRule with the department request. setRuleType sets 1 when switch 303 is on and 0
     * for 301, 302 or 311, so whichever enabled switch comes last in the cached list wins.
     */
    private int notRule = 0;
    private StaffAdapter staffAdapter;
    /**
     * Member group GID. initData keeps this default when the intent gives none, so later requests
     * carry a non-empty value.
     */
    private String VGID = "000001";
    /**
     * Goods GID and goods type ID, filled from goodsMsg only on the SPXF page; on other pages they
     * go out as empty strings.
     */
    private String PGID = "";
    private String PTGID = "";
    private String mPageFlag;
    /**
     * Maps the page flag to the numeric type sent as Type and SType. A flag that is not a key
     * here, such as TCXF, makes initData skip loading, and the list stays empty.
     */
    private static final HashMap<String, Integer> depatment = new HashMap<String, Integer>() {{
        this.put("SPXF", 50);
        this.put("HYCZ", 20);
        this.put("HYCC", 30);
        this.put("ADD", 10);
        this.put("JCXF", 60);
        this.put("HYYQ", 110);
        this.put("YJJY", 5040);
    }};
    /**
     * GID of the synthetic 全部 tab. It is a random UUID so that it is unlikely to match a
     * department GID from the server, and its map entry holds every loaded employee.
     */
    private static final String allDeptUID = UUID.randomUUID().toString();
    private List<EmployeeJsonBean.DataBean> employeeDataBeanList = new ArrayList<>();
    /**
     * Staff chosen earlier and passed in by the caller; matching employees are pre-checked and get
     * their stored values.
     */
    private List<ReportMessageBean.DataBean.EmplistBean> mStaffInfo;
    /**
     * Maps each department GID to that department's employees, plus allDeptUID to all employees.
     * The lists are separate objects but hold the same employee objects.
     */
    private HashMap<String, List<EmployeeJsonBean.DataBean>> employeeHashMap = new HashMap<>();
    /**
     * Department of the selected tab. It stays null until a tab is selected, and until then a
     * search does nothing.
     */
    private DeptBean.DataBean deptDataBean;
    @BindView(R.id.tv_empty_view)
    TextView tvEmptyView;
    private StaffSearchHandler staffSearchHandler = new StaffSearchHandler();
    /**
     * Time of the last keystroke in the search box, used to debounce searching.
     */
    private long searchTime = 0;
    private GoodsCheckResponseByType.DataBean.DataListBean mGoodsMsg;
    /**
     * When true, the result goes only over EventBus and no activity result is set.
     */
    private boolean isModify;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_staff_commission);
        ButterKnife.bind(this);
        // The adapter is created before initData so the network callbacks and the tab listener can
        // rely on it existing.
        setAdapter();
        initData();
        setListener();
    }

    @OnClick({R.id.tv_back_activity, R.id.tv_staff_commission_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_activity:
                finish();
                break;
            case R.id.tv_staff_commission_confirm:
                calculateData();
                break;
            default:
        }
    }

    /**
     * 校验数据有效性
     */
    private void calculateData() {
        if (staffAdapter == null) {
            return;
        }
        // Fallback when no 全部 list exists: only the rows of the list on screen.
        List<EmployeeJsonBean.DataBean> selectedItems = staffAdapter.getSelectedItems();
        // Prefers the 全部 list, which holds every loaded employee, so staff checked under other
        // tabs or hidden by a search are included.
        List<EmployeeJsonBean.DataBean> allItems = employeeHashMap.get(allDeptUID);
        if (allItems != null) {
            selectedItems = new ArrayList<>();
            for (EmployeeJsonBean.DataBean item : allItems) {
                if (item.isCheck()) {
                    selectedItems.add(item);
                }
            }
        }
        // Under ratio rules the checked values must add up to exactly 100, and an empty value
        // counts as 0. Example: 40 and 60 give 100 and pass; 40 and 50 give 90, show a toast and
        // stop here.
        if (isSwitchRes302) {
            double tempValue = 0;
            for (EmployeeJsonBean.DataBean selectedItem : selectedItems) {
                if (TextUtils.isEmpty(selectedItem.getEM_Value())) {
                    tempValue = Decima2KeeplUtil.add(0, tempValue);
                } else {
                    tempValue = Decima2KeeplUtil.add(Double.parseDouble(selectedItem.getEM_Value()), tempValue);
                }
            }
            if (Double.compare(tempValue, 100) != 0) {
                ToastUtils.showShort("按规则比例提成所有员工提成比例相加应为100");
                return;
            }
        }
        // Gson writes each employee to JSON and reads it back as an EmplistBean, so only fields
        // whose JSON names match carry over.
        List<ReportMessageBean.DataBean.EmplistBean> dataList = new ArrayList<>();
        for (EmployeeJsonBean.DataBean selectedItem : selectedItems) {
            Gson gson = new Gson();
            dataList.add(gson.fromJson(new Gson().toJson(selectedItem), ReportMessageBean.DataBean.EmplistBean.class));
        }
        // Posted whenever validation passes, in modify mode as well.
        EventBus.getDefault().post(dataList);
        // Result code 1002 carries the list under staff and the goods GID under gid; gid is empty
        // unless goodsMsg was given.
        if (!isModify) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("staff", (Serializable) dataList);
            bundle.putString("gid", mGoodsMsg != null ? mGoodsMsg.getGID() : "");
            intent.putExtras(bundle);
            setResult(1002, intent);
        }
        finish();
    }

    private void setListener() {
        rcyStaffRule.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (employeeHashMap == null) {
                    return;
                }
                // The tag is the DeptBean.DataBean set in updateTablelayout. The list stored for
                // it is shown as is, without the search text applied.
                deptDataBean = (DeptBean.DataBean) tab.getTag();
                List<EmployeeJsonBean.DataBean> dataBeans = employeeHashMap.get(deptDataBean.getGID());
                if (dataBeans == null) {
                    return;
                }
                // An empty department shows tvEmptyView in place of the list.
                tvEmptyView.setVisibility(dataBeans.isEmpty() ? View.VISIBLE : View.GONE);
                rcyStaffCommission.setVisibility(dataBeans.isEmpty() ? View.GONE : View.VISIBLE);
                staffAdapter.setUpdateDate(dataBeans);
                staffAdapter.notifyDataSetChanged();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        etStaffSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change stamps searchTime; afterTextChanged then starts the debounced
                // search.
                searchTime = System.currentTimeMillis();
            }

            @Override
            public void afterTextChanged(Editable s) {
                doStaffSearch();
            }
        });
    }

    /**
     * Debounced filter of the current tab. When called right after a keystroke, less than 500 ms
     * have passed, so it reposts itself through the handler every 300 ms until the text has been
     * still for over 500 ms. Example: typing stops at t=0, the retry at 300 ms sees 300 ms and
     * reposts, and the retry at 600 ms runs the filter.
     */
    private void doStaffSearch() {
        if (System.currentTimeMillis() - searchTime > 500) {
            if (employeeHashMap == null) {
                return;
            }
            if (deptDataBean == null) {
                return;
            }
            List<EmployeeJsonBean.DataBean> employeeDataBeans = employeeHashMap.get(deptDataBean.getGID());
            if (employeeDataBeans == null) {
                return;
            }
            // An empty query restores the full list of the selected department.
            if (TextUtils.isEmpty(etStaffSearch.getText().toString())) {
                if (employeeDataBeans.isEmpty()) {
                    tvEmptyView.setVisibility(View.VISIBLE);
                    rcyStaffCommission.setVisibility(View.GONE);
                } else {
                    tvEmptyView.setVisibility(View.GONE);
                    rcyStaffCommission.setVisibility(View.VISIBLE);
                }
                staffAdapter.setUpdateDate(employeeDataBeans);
                staffAdapter.notifyDataSetChanged();
            } else {
                // Keeps employees whose name or code contains the query as a plain, case-sensitive
                // substring.
                List<EmployeeJsonBean.DataBean> searchDataList = new ArrayList<>();
                for (EmployeeJsonBean.DataBean employeeDataBean : employeeDataBeans) {
                    boolean isName = false;
                    boolean isCode = false;
                    if (!TextUtils.isEmpty(employeeDataBean.getEM_Name()) && employeeDataBean.getEM_Name().contains(etStaffSearch.getText().toString())) {
                        isName = true;
                    }
                    if (!TextUtils.isEmpty(employeeDataBean.getEM_Code()) && employeeDataBean.getEM_Code().contains(etStaffSearch.getText().toString())) {
                        isCode = true;
                    }
                    if (isName || isCode) {
                        searchDataList.add(employeeDataBean);
                    }
                }
                if (searchDataList.isEmpty()) {
                    tvEmptyView.setVisibility(View.VISIBLE);
                    rcyStaffCommission.setVisibility(View.GONE);
                } else {
                    tvEmptyView.setVisibility(View.GONE);
                    rcyStaffCommission.setVisibility(View.VISIBLE);
                }
                staffAdapter.setUpdateDate(searchDataList);
                staffAdapter.notifyDataSetChanged();
            }
        } else {
            staffSearchHandler.sendEmptyMessageDelayed(1, 300);
        }
    }

    /**
     * Reads the caller's extras. Only page flags found in depatment start the department and staff
     * requests.
     */
    private void initData() {
        Intent intent = getIntent();
        mPageFlag = intent.getStringExtra("PAGE_FLAG");
        VGID = intent.getStringExtra("VG_GID");
        if (TextUtils.isEmpty(VGID)) {
            VGID = "000001";
        }
        isModify = intent.getBooleanExtra("isModify", false);
        mStaffInfo = (List<ReportMessageBean.DataBean.EmplistBean>) intent.getSerializableExtra("mStaffInfo");
        if (TextUtils.equals(mPageFlag, "SPXF")) {
            // goodsMsg supplies PGID and PTGID for the department request and the goods entry of
            // the staff request.
            mGoodsMsg = (GoodsCheckResponseByType.DataBean.DataListBean) intent.getSerializableExtra("goodsMsg");
            if (mGoodsMsg != null) {
                PGID = mGoodsMsg.getGID();
                PTGID = mGoodsMsg.getPT_ID();
            }
        }
        if (TextUtils.equals(mPageFlag, "JCXF")) {
            mJcGood = (ChargeListBean.DataBean) intent.getSerializableExtra("DATA_LIST");
        }
        if (!TextUtils.isEmpty(mPageFlag)) {
            Integer type = depatment.get(mPageFlag);
            if (type != null) {
                // setRuleType must run before getDepartment, because getDepartment sends notRule.
                setRuleType();
                getDepartment(type);
            }
        }
    }

    /**
     * 设置 适配器适配
     */
    private void setAdapter() {
        rcyStaffCommission.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Starts empty; setUpdateDate replaces its data when a tab is selected or a search runs.
        staffAdapter = new StaffAdapter(new ArrayList<EmployeeJsonBean.DataBean>(), this);
        rcyStaffCommission.setAdapter(staffAdapter);
    }

    /**
     * Commission rule switches read from cache. isSwitchRes302 makes calculateData require a total
     * of 100.
     */
    private boolean isSwitchRes301;
    private boolean isSwitchRes302;
    private boolean isSwitchRes303;
    private boolean isSwitchRes311;

    /**
     * 设置 规则类型
     */
    private void setRuleType() {
        // 301 :不启用规则 302：比例 303：按金额
        List<ReportMessageBean.DataBean.GetSysSwitchListBean> extra = (List<ReportMessageBean.DataBean.GetSysSwitchListBean>) CacheData.restoreObject("switch");
        // A switch counts as on when SS_State is 1. Several can be on at once, and each one on
        // sets its own flag.
        if (extra != null && !extra.isEmpty()) {
            for (int i = 0; i < extra.size(); i++) {
                if ("301".equals(extra.get(i).getSS_Code())) {
                    if (extra.get(i).getSS_State() == 1) {
                        notRule = 0;
                        isSwitchRes301 = true;
                    }
                }
                if ("302".equals(extra.get(i).getSS_Code())) {
                    if (extra.get(i).getSS_State() == 1) {
                        notRule = 0;
                        isSwitchRes302 = true;
                    }
                }
                if ("311".equals(extra.get(i).getSS_Code())) {
                    if (extra.get(i).getSS_State() == 1) {
                        notRule = 0;
                        isSwitchRes311 = true;
                    }
                }
                if ("303".equals(extra.get(i).getSS_Code())) {
                    if (extra.get(i).getSS_State() == 1) {
                        notRule = 1;
                        isSwitchRes303 = true;
                    }
                }
            }
        }
    }

    /**
     * 获取 员工列表
     */
    private void getEmployeeList(final List<DeptBean.DataBean> dataBeanList) {
        // Loads the whole staff list; filterEmployeeList then narrows it to this shop, the given
        // departments and the page's commission flag before tabs are built.
        RequestParams params = new RequestParams();
        HttpAPI.API();
        HttpHelper.post(this, HttpAPI.HttpAPIOfficial.GET_EMPLLIST, params, new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                EmployeeJsonBean employeeJsonBean = CommonFun.JsonToObj(responseString, EmployeeJsonBean.class);
                if (employeeJsonBean != null) {
                    filterEmployeeList(employeeJsonBean.getData(), dataBeanList);
                    updateTablelayout(dataBeanList);
                }
            }

            @Override
            public void onFailure(String msg) {
                // The server message is shown in a toast and no tabs are built.
                CustomToast.makeText(UserStaffCommissionActivity.this, msg, 0).show();
            }
        });
    }

    /**
     * 获取 员工列表
     */
    private void getVipEmployeeList(final List<DeptBean.DataBean> dataBeanList) {
        RequestParams params = new RequestParams();
        // The single goods entry is written in indexed form, PM_GoodsList[0][field]. IsCombo is 1
        // only when the goods GID is the literal combo.
        if (TextUtils.equals(mPageFlag, "SPXF") && mGoodsMsg != null) {
            params.put("PM_GoodsList[" + 0 + "][IsCombo]", TextUtils.equals(mGoodsMsg.getGID(), "combo") ? 1 : 0);
            params.put("PM_GoodsList[" + 0 + "][" + "PM_GID]", PGID);
            params.put("PM_GoodsList[" + 0 + "][" + "PT_GID]", PTGID);
        } else if (TextUtils.equals(mPageFlag, "JCXF") && mJcGood != null) {
            params.put("PM_GoodsList[" + 0 + "][IsCombo]", TextUtils.equals(mJcGood.getGID(), "combo") ? 1 : 0);
            params.put("PM_GoodsList[" + 0 + "][" + "PM_GID]", mJcGood.getSG_GID());
            params.put("PM_GoodsList[" + 0 + "][" + "PT_GID]", mJcGood.getPT_ID());
        } else {
            // Pages without goods send an empty list.
            params.put("PM_GoodsList", new ArrayList<DeptBean.DataBean>());
        }
        // SType is the same page type that getDepartment sent as Type.
        params.put("SType", depatment.get(mPageFlag));
        params.put("VG_GID", VGID);
        params.put("loading", Boolean.valueOf(true));
        HttpAPI.API();
        HttpHelper.post(this, HttpAPI.HttpAPIOfficial.OBTAIN_VIP_STAFF, params, new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                EmployeeJsonBean employeeJsonBean = CommonFun.JsonToObj(responseString, EmployeeJsonBean.class);
                if (employeeJsonBean != null) {
                    // Unlike getEmployeeList, the response is grouped without any shop or flag
                    // filtering, and empty departments keep their tabs.
                    filterEmployeeDataList(employeeJsonBean.getData(), dataBeanList);
                    updateTablelayout(dataBeanList);
                }
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(UserStaffCommissionActivity.this, msg, 0).show();
            }
        });
    }

    /**
     * 更新顶部导航
     *
     * @param dataBeanList 部门数据列表
     */
    private void updateTablelayout(List<DeptBean.DataBean> dataBeanList) {
        // One tab per department in list order, with 全部 first. Adding the first tab to an empty
        // TabLayout selects it, which fires onTabSelected and fills the list.
        for (DeptBean.DataBean dataBean : dataBeanList) {
            TabLayout.Tab tab = rcyStaffRule.newTab();
            tab.setTag(dataBean);
            tab.setText(dataBean.getDM_Name());
            rcyStaffRule.addTab(tab);
        }
    }

    /**
     * 合并 部门数据 员工数据
     */
    private void filterEmployeeDataList(List<EmployeeJsonBean.DataBean> data, List<DeptBean.DataBean> dataBeanList) {
        // The map is rebuilt from scratch on each response.
        employeeHashMap.clear();
        for (DeptBean.DataBean dataBean : dataBeanList) {
            if (TextUtils.equals(dataBean.getGID(), allDeptUID)) {
                // The 全部 entry gets a copy of the whole list, but the employees in it are the same
                // objects as in the department lists.
                ArrayList<EmployeeJsonBean.DataBean> tempEmployeeDataBeans = new ArrayList<>(data);
                employeeHashMap.put(dataBean.getGID(), tempEmployeeDataBeans);
                continue;
            }
            List<EmployeeJsonBean.DataBean> dataBeans = new ArrayList<>();
            for (EmployeeJsonBean.DataBean datum : data) {
                if (TextUtils.equals(dataBean.getGID(), datum.getDM_GID())) {
                    dataBeans.add(datum);
                }
            }
            employeeHashMap.put(dataBean.getGID(), dataBeans);
        }
        // Earlier selections are marked after grouping. Because the lists share objects, the check
        // and value show in every tab.
        if (mStaffInfo != null && !mStaffInfo.isEmpty()) {
            for (EmployeeJsonBean.DataBean datum : data) {
                for (ReportMessageBean.DataBean.EmplistBean emplistBean : mStaffInfo) {
                    if (TextUtils.equals(datum.getGID(), emplistBean.getGID())) {
                        datum.setCheck(true);
                        datum.setEM_Value(emplistBean.getEM_Value());
                    }
                }
            }
        }
    }

    /**
     * 根据页面来源 筛选 员工List
     *
     * @param data 员工List
     */
    private void filterEmployeeList(List<EmployeeJsonBean.DataBean> data, List<DeptBean.DataBean> dataBeanList) {
        // The shop ID from the cached login limits staff to this shop.
        LoginUpbean loginResultBean = (LoginUpbean) CacheData.restoreObject("login");
        String shopID = loginResultBean.getData().getShopID();
        List<EmployeeJsonBean.DataBean> dataBeanList1 = new ArrayList<>();
        for (EmployeeJsonBean.DataBean datum : data) {
            // Employees with an empty shop GID are kept for every shop.
            if (!TextUtils.isEmpty(datum.getSM_GID())) {
                if (TextUtils.equals(datum.getSM_GID(), shopID)) {
                    dataBeanList1.add(datum);
                }
            } else {
                dataBeanList1.add(datum);
            }
        }
        List<EmployeeJsonBean.DataBean> dataBeanList2 = new ArrayList<>();
        // Keeps only employees whose department GID is one of the requested departments.
        for (EmployeeJsonBean.DataBean datum : dataBeanList1) {
            for (DeptBean.DataBean dataBean : dataBeanList) {
                if (TextUtils.equals(datum.getDM_GID(), dataBean.getGID())) {
                    dataBeanList2.add(datum);
                }
            }
        }
        // Each page flag admits only staff whose matching tip flag is 1, and YJJY or any other
        // flag admits nobody. An empty flag leaves employeeDataBeanList as it was.
        if (!TextUtils.isEmpty(mPageFlag)) {
            employeeDataBeanList.clear();
            for (EmployeeJsonBean.DataBean datum : dataBeanList2) {
                switch (mPageFlag) {
                    case "SPXF":
                        if (datum.getEM_TipGoodsConsume() == 1) {
                            employeeDataBeanList.add(datum);
                        }
                        break;
                    case "TCXF":
                        if (datum.getEM_TipComboConsume() == 1) {
                            employeeDataBeanList.add(datum);
                        }
                        break;
                    case "HYCZ":
                        if (datum.getEM_TipRecharge() == 1) {
                            employeeDataBeanList.add(datum);
                        }
                        break;
                    case "HYCC":
                        if (datum.getEM_TipChargeTime() == 1) {
                            employeeDataBeanList.add(datum);
                        }
                        break;
                    case "ADD":
                        if (datum.getEM_TipCard() == 1) {
                            employeeDataBeanList.add(datum);
                        }
                        break;
                    case "JCXF":
                        if (datum.getEM_TipTimesConsume() == 1) {
                            employeeDataBeanList.add(datum);
                        }
                        break;
                    case "HYYQ":
                        if (datum.getEM_TipDelay() == 1) {
                            employeeDataBeanList.add(datum);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        if (mStaffInfo != null && !mStaffInfo.isEmpty()) {
            for (EmployeeJsonBean.DataBean datum : employeeDataBeanList) {
                for (ReportMessageBean.DataBean.EmplistBean emplistBean : mStaffInfo) {
                    if (TextUtils.equals(datum.getGID(), emplistBean.getGID())) {
                        datum.setCheck(true);
                        datum.setEM_Value(emplistBean.getEM_Value());
                    }
                }
            }
        }
        // With no eligible staff this returns before employeeHashMap is rebuilt, so tabs added
        // afterwards find no list while the map is still empty.
        if (employeeDataBeanList.isEmpty()) {
            return;
        }
        employeeHashMap = new HashMap<>();
        List<DeptBean.DataBean> removeDataBeans = new ArrayList<>();
        for (DeptBean.DataBean dataBean : dataBeanList) {
            if (TextUtils.equals(dataBean.getGID(), allDeptUID)) {
                ArrayList<EmployeeJsonBean.DataBean> tempEmployeeDataBeans = new ArrayList<>(employeeDataBeanList);
                employeeHashMap.put(dataBean.getGID(), tempEmployeeDataBeans);
                continue;
            }
            List<EmployeeJsonBean.DataBean> dataBeans = new ArrayList<>();
            for (EmployeeJsonBean.DataBean datum : employeeDataBeanList) {
                if (TextUtils.equals(dataBean.getGID(), datum.getDM_GID())) {
                    dataBeans.add(datum);
                }
            }
            // Departments left without staff are removed from the caller's list, so
            // updateTablelayout creates no tab for them.
            if (dataBeans.isEmpty()) {
                removeDataBeans.add(dataBean);
                continue;
            }
            employeeHashMap.put(dataBean.getGID(), dataBeans);
        }
        dataBeanList.removeAll(removeDataBeans);
    }

    private DeptBean deptbean;

    /**
     * 获取员工部门
     */
    private void getDepartment(int type) {
        RequestParams params = new RequestParams();
        params.put("Type", type);// “50”代表商品消费提成，“60”计次消费提成，“30”会员储值提成，“20”会员充值提成，“110”会员延期提成
        params.put("VGID", TextUtils.isEmpty(VGID) ? "" : VGID);
        params.put("PGID", PGID);//商品或者套餐GID或者会员GID
        params.put("PTGID", PTGID);//次/月/时间卡type
        // The VIP_Card placeholder is sent only when no member group GID is set.
        if (TextUtils.isEmpty(VGID)) {
            params.put("VIP_Card", "00000");
        }
        params.put("NotRule", notRule);
        HttpAPI.API();
        HttpHelper.post(this, HttpAPI.HttpAPIOfficial.EMPLOEE_DEP, params, new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                // deptbean is kept in a field. A null data list in the response ends the chain
                // with no message.
                deptbean = CommonFun.JsonToObj(responseString, DeptBean.class);
                if (deptbean != null) {
                    List<DeptBean.DataBean> dataBeanList = deptbean.getData();
                    if (dataBeanList != null) {
                        DeptBean.DataBean dataBean = new DeptBean.DataBean();
                        dataBean.setDM_Name("全部");
                        dataBean.setGID(allDeptUID);
                        dataBean.setCheck(false);
                        dataBeanList.add(0, dataBean);
                        getVipEmployeeList(dataBeanList);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(UserStaffCommissionActivity.this, msg, 0).show();
            }
        });
    }

    /**
     * Shows a check box and an entry field for each employee. It reads the same cached switches as
     * the activity plus 312, which allows up to four staff instead of one. A single TextWatcher
     * writes typed values into the row at currentSelectedPosition.
     */
    private static class StaffAdapter extends CommonAdapter<EmployeeJsonBean.DataBean> {

        /**
         * Row whose field last gained focus; -1 until one has.
         */
        private int currentSelectedPosition = -1;
        protected boolean isSwitchRes301;
        protected boolean isSwitchRes302;
        protected boolean isSwitchRes303;
        protected boolean isSwitchRes311;
        protected boolean isSwitchRes312;
        private InputMethodManager inputMethodManager;
        private int selectedSize = -1;

        public StaffAdapter(List<EmployeeJsonBean.DataBean> data, Context context) {
            super(data, context);
            // Used to hide the keyboard when the row being edited scrolls off.
            inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Switches are read once here, so later cache changes do not reach an existing
            // adapter.
            updateStaffSwitch();
        }

        @Override
        public void onViewDetachedFromWindow(CommonViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            EditText etStaffContent = (EditText) holder.getItemView(R.id.et_staff_content);
            // Removing the shared watcher stops an off-screen row from writing values.
            etStaffContent.removeTextChangedListener(textWatcher);
            etStaffContent.clearFocus();
            // Hides the keyboard only if the detached row was the one being edited.
            if (currentSelectedPosition == holder.getAdapterPosition()) {
                inputMethodManager.hideSoftInputFromWindow(etStaffContent.getWindowToken(), 0);
            }
        }

        @Override
        public void onViewAttachedToWindow(CommonViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            EditText etStaffContent = (EditText) holder.getItemView(R.id.et_staff_content);
            // Reattaching restores the watcher and, for the edited row, restores focus with the
            // caret at the end.
            etStaffContent.addTextChangedListener(textWatcher);
            if (currentSelectedPosition == holder.getAdapterPosition()) {
                etStaffContent.requestFocus();
                etStaffContent.setSelection(etStaffContent.getText().length());
            }
        }

        private TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every attached field shares this watcher, so any change writes to the row at
                // currentSelectedPosition. Empty text stores 0, and text that
                // Decima2KeeplUtil.isNumber rejects leaves the old value.
                if (currentSelectedPosition >= 0 && currentSelectedPosition < currentData.size()) {
                    if (TextUtils.isEmpty(editable.toString())) {
                        currentData.get(currentSelectedPosition).setEM_Value("0");
                    } else if (Decima2KeeplUtil.isNumber(editable.toString())) {
                        currentData.get(currentSelectedPosition).setEM_Value(editable.toString());
                    }
                }
            }
        };

        @Override
        protected int getLayoutId(int viewType) {
            return R.layout.item_staff_commission_layout;
        }

        @Override
        protected void updateUi(final CommonViewHolder viewHolder, final int position) {
            final EmployeeJsonBean.DataBean dataBean = getItem(position);
            TextView tvPupText = (TextView) viewHolder.getItemView(R.id.pup_text);
            TextView tvStaffType = (TextView) viewHolder.getItemView(R.id.tv_staff_type);
            TextView tvPercentUnit = (TextView) viewHolder.getItemView(R.id.tv_percent_unit);
            final EditText etStaffContent = (EditText) viewHolder.getItemView(R.id.et_staff_content);
            final CheckBox cbStaffStatus = (CheckBox) viewHolder.getItemView(R.id.cb_staff_status);
            RelativeLayout rlCheckbox = (RelativeLayout) viewHolder.getItemView(R.id.rl_checkbox);
            tvPupText.setText(dataBean.getEM_Name());
            cbStaffStatus.setChecked(dataBean.isCheck());
            // Unchecked rows show an empty field.
            if (cbStaffStatus.isChecked()) {
                etStaffContent.setText(TextUtils.isEmpty(dataBean.getEM_Value()) ? "" : dataBean.getEM_Value());
            } else {
                etStaffContent.setText("");
            }
            // Rule priority is 303 amount, then 302 ratio, then 301 or 311 computed by the system.
            // Amounts allow decimals and ratios only digits; both are limited to 8 characters and
            // can be edited only on checked rows.
            if (isSwitchRes303) {
                if (cbStaffStatus.isChecked()) {
                    tvStaffType.setText("提成金额:");
                    tvPercentUnit.setVisibility(View.GONE);
                } else {
                    tvStaffType.setText("");
                    tvPercentUnit.setVisibility(View.GONE);
                }
                etStaffContent.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                etStaffContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
                etStaffContent.setEnabled(dataBean.isCheck());
            } else if (isSwitchRes302) {
                if (cbStaffStatus.isChecked()) {
                    tvStaffType.setText("提成比例:");
                    tvPercentUnit.setVisibility(View.VISIBLE);
                } else {
                    tvStaffType.setText("");
                    tvPercentUnit.setVisibility(View.GONE);
                }
                etStaffContent.setInputType(InputType.TYPE_CLASS_NUMBER);
                etStaffContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
                etStaffContent.setEnabled(dataBean.isCheck());
            } else if (isSwitchRes301 || isSwitchRes311) {
                if (cbStaffStatus.isChecked()) {
                    tvStaffType.setText("提成金额:");
                    tvPercentUnit.setVisibility(View.GONE);
                } else {
                    tvStaffType.setText("");
                    tvPercentUnit.setVisibility(View.GONE);
                }
                // Under automatic rules the field shows fixed text and cannot be edited.
                etStaffContent.setText("系统自动计算");
                etStaffContent.setEnabled(false);
            }
            cbStaffStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The box has already toggled when this runs, so isChecked() gives the new
                    // state.
                    etStaffContent.requestFocus();
                    etStaffContent.requestFocusFromTouch();
                    if (isSwitchRes303 || isSwitchRes302) {
                        etStaffContent.setEnabled(true);
                    } else {
                        etStaffContent.setEnabled(false);
                    }
                    // Read before this row's flag changes, so the list holds the previous
                    // selection.
                    List<EmployeeJsonBean.DataBean> selectedItems = getSelectedItems();
                    dataBean.setCheck(cbStaffStatus.isChecked());
                    if (!cbStaffStatus.isChecked()) {
                        dataBean.setEM_Value("");
                    }
                    // Ratio rules with multi-select. The first pick gets 100; otherwise the
                    // earlier picks' values are cleared for re-entry, unless four were already
                    // picked. Example: with one row at 100, checking a second row clears it so the
                    // user can split the ratio; with four picked, a fifth pick clears nothing and
                    // is undone below.
                    if (isSwitchRes302 && isSwitchRes312) {
                        if (selectedItems.isEmpty() && cbStaffStatus.isChecked()) {
                            dataBean.setEM_Value("100");
                        } else if (!cbStaffStatus.isChecked() || selectedItems.size() < 4) {
                            for (EmployeeJsonBean.DataBean selectedItem : selectedItems) {
                                selectedItem.setEM_Value("");
                            }
                        }
                    }
                    // Without 312 only one employee is chosen. Every row in the list on screen is
                    // cleared, and the clicked row is checked and set to 100 under ratio rules.
                    // The clicked row stays checked even when the click unchecked the box.
                    if (!isSwitchRes312) {
                        for (EmployeeJsonBean.DataBean employeeDataBean : currentData) {
                            employeeDataBean.setEM_Value("");
                            employeeDataBean.setCheck(TextUtils.equals(employeeDataBean.getGID(), dataBean.getGID()));
                            if (employeeDataBean.isCheck() && isSwitchRes302) {
                                employeeDataBean.setEM_Value("100");
                            }
                        }
                    } else {
                        // A fifth pick is undone with a toast, so at most four stay checked.
                        if (getSelectedItems().size() > 4) {
                            dataBean.setCheck(false);
                            dataBean.setEM_Value("");
                            ToastUtils.showShort("最多选择4个提成员工");
                        }
                    }
                    notifyDataSetChanged();
                }
            });
            // Focus decides which row the shared watcher writes to, using the position captured
            // when this row was bound.
            etStaffContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) {
                        currentSelectedPosition = position;
                        etStaffContent.addTextChangedListener(textWatcher);
                    } else {
                        etStaffContent.removeTextChangedListener(textWatcher);
                    }
                }
            });
            // Tapping the row area forwards to the check box and runs the same click logic.
            rlCheckbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cbStaffStatus.performClick();
                }
            });
        }

        @Override
        protected void onItemClickCallBack(CommonViewHolder commonViewHolder, EmployeeJsonBean.DataBean dataBean, View view) {

        }


        /**
         * Checked rows in the list on screen, which can be one department or a search result
         * rather than all staff.
         */
        public List<EmployeeJsonBean.DataBean> getSelectedItems() {
            List<EmployeeJsonBean.DataBean> selectedEmployeeDataBeans = new ArrayList<>();
            if (currentData != null && !currentData.isEmpty()) {
                for (EmployeeJsonBean.DataBean currentData : currentData) {
                    if (currentData.isCheck()) {
                        selectedEmployeeDataBeans.add(currentData);
                    }
                }
            }
            return selectedEmployeeDataBeans;
        }

        /**
         * 设置 规则类型
         */
        private void updateStaffSwitch() {
            // 301 :不启用规则 302：比例 303：按金额
            List<ReportMessageBean.DataBean.GetSysSwitchListBean> extra = (List<ReportMessageBean.DataBean.GetSysSwitchListBean>) CacheData.restoreObject("switch");
            // Same reading as setRuleType, plus switch 312; a switch counts as on when SS_State is
            // 1.
            if (extra != null && !extra.isEmpty()) {
                for (int i = 0; i < extra.size(); i++) {
                    if ("301".equals(extra.get(i).getSS_Code())) {
                        if (extra.get(i).getSS_State() == 1) {
                            isSwitchRes301 = true;
                        }
                    }
                    if ("302".equals(extra.get(i).getSS_Code())) {
                        if (extra.get(i).getSS_State() == 1) {
                            isSwitchRes302 = true;
                        }
                    }
                    if ("311".equals(extra.get(i).getSS_Code())) {
                        if (extra.get(i).getSS_State() == 1) {
                            isSwitchRes311 = true;
                        }
                    }
                    if ("303".equals(extra.get(i).getSS_Code())) {
                        if (extra.get(i).getSS_State() == 1) {
                            isSwitchRes303 = true;
                        }
                    }
                    if ("312".equals(extra.get(i).getSS_Code())) {
                        if (extra.get(i).getSS_State() == 1) {
                            isSwitchRes312 = true;
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs the search again on the main thread after the 300 ms delay that doStaffSearch posts;
     * the message code is not read.
     */
    private class StaffSearchHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            doStaffSearch();
        }
    }
}
