/*
 * Shows a set of on/off system switches, fills them from a cached list or a server fetch, and
 * posts their states back to the server on save. init reads the list cached under "switch"; when
 * none is cached, getSwitch posts to PRE_LOAD, and update maps each entry's SS_Code to one
 * SwitchButton and sets it from SS_State. On save, postSetting has getSet rebuild mSwitchList from
 * the widgets and sends it as indexed form fields. On success, confirming the dialog reloads
 * through getSwitch, which also rewrites the cache. The two inventory switches are linked by their
 * listeners, and mIsSave blocks a second save while one is pending.
 */
package com.calvalio.android.yunpu.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.suke.widget.SwitchButton;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.entity.SystemParamsSetBean;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.login.jsonbean.ReportMessageBean;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.CacheData;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.CommonLogUtils;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class BasicSettingActivity extends BaseActivity {

    @BindView(R.id.tv_back_activity)
    TextView tvBackActivity;
    @BindView(R.id.save_button)
    TextView saveButton;
    @BindView(R.id.cb_minus_inventory)
    SwitchButton cbSystemMinusInventory;
    @BindView(R.id.cb_no_zero)
    SwitchButton cbNoZero;
    @BindView(R.id.middle_view)
    LinearLayout middleView;
    /**
     * True while a save request is in flight, so repeated taps on save send only one request. A
     * failure clears it, and so does confirming or cancelling the success dialog.
     */
    private boolean mIsSave;
    /**
     * Replaced by a new dialog on every successful save; the confirm listener dismisses it through
     * this field rather than through its own argument.
     */
    private SweetAlertDialog mSweetAlertDialog;
    @BindView(R.id.switch_yhhd)
    SwitchButton switchYhhd;
    @BindView(R.id.switch_festival_double_integral)
    SwitchButton switchFestivalDoubleIntegral;

    /**
     * Rebuilt by getSet on each save with eight entries in a fixed order; it is allocated in init,
     * before any save can be tapped.
     */
    private ArrayList<SystemParamsSetBean> mSwitchList;

    /**
     * The list last applied to the widgets, taken either from the cache or from the PRE_LOAD
     * response; each fetch replaces it.
     */
    private List<ReportMessageBean.DataBean.GetSysSwitchListBean> mSwitchEntity;
    @BindView(R.id.switch_voice_tips)
    SwitchButton switch_voice_tips;
    @BindView(R.id.switch_order_commission)
    SwitchButton switch_order_commission;
    @BindView(R.id.switch_display_yue_money)
    SwitchButton switch_display_yue_money;
    @BindView(R.id.switch_freedom_cz)
    SwitchButton switch_freedom_cz;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_setting);
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        // init runs before setListener, so when a cached list is applied, the widgets are set
        // before the inventory listeners are attached.
        init();
        setListener();
    }

    private void init() {
        // The unchecked cast assumes the value stored under "switch" is the list that getSwitch
        // saves there.
        mSwitchEntity = (List<ReportMessageBean.DataBean.GetSysSwitchListBean>) CacheData.restoreObject("switch");
        if (mSwitchEntity == null) {
            getSwitch();
        } else
            update(mSwitchEntity);
        // Allocated after the fetch has been started; the asynchronous fetch never uses this list,
        // and getSet fills it only when saving.
        mSwitchList = new ArrayList<>();
    }

    private void getSwitch() {
        HttpAPI.API();
        HttpHelper.post(this, HttpAPI.HttpAPIOfficial.PRE_LOAD, new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                ReportMessageBean jsonBean = CommonFun.JsonToObj(responseString, ReportMessageBean.class);
                // The same list is applied to the widgets and then cached, so the next time this
                // screen opens it is filled from the cache and no request is made.
                mSwitchEntity = jsonBean.getData().getGetSysSwitchList();
                try {
                    update(mSwitchEntity);
                } catch (NullPointerException ignored) {
                }
                CacheData.saveObject("switch", mSwitchEntity);
            }

            @Override
            public void onFailure(String msg) {
                // On failure nothing is cached and the widgets keep their layout defaults.
                CustomToast.makeText(BasicSettingActivity.this, msg, Toast
                        .LENGTH_SHORT).show();
            }
        });
    }


    /**
     * A null list is ignored. Entries are matched by SS_Code converted to a string; unknown codes
     * are skipped, and when a code appears twice the later entry wins. Only SS_State 1 checks a
     * switch; any other value, such as 0 or 2, unchecks it.
     */
    private void update(List<ReportMessageBean.DataBean.GetSysSwitchListBean> mSwitches) {
        if (mSwitches != null) {
            for (int i = 0; i < mSwitches.size(); i++) {
                ReportMessageBean.DataBean.GetSysSwitchListBean mSwitch = mSwitches.get(i);
                CommonLogUtils.d("update", mSwitch.getSS_Code() + "<" + mSwitch.getSS_State() + ">" + mSwitch.getSS_Name());
                switch (String.valueOf(mSwitch.getSS_Code())) {
                    case "216": {
                        if (mSwitch.getSS_State() == 1) {
                            switchYhhd.setChecked(true);
                        } else {
                            switchYhhd.setChecked(false);
                        }
                        break;
                    }
                    case "305": {
                        if (mSwitch.getSS_State() == 1) {
                            switchFestivalDoubleIntegral.setChecked(true);
                        } else {
                            switchFestivalDoubleIntegral.setChecked(false);
                        }
                        break;
                    }
                    case "220": {
                        if (mSwitch.getSS_State() == 1) {
                            switch_voice_tips.setChecked(true);
                        } else {
                            switch_voice_tips.setChecked(false);
                        }
                        break;
                    }
                    case "219": {
                        if (mSwitch.getSS_State() == 1) {
                            switch_freedom_cz.setChecked(true);
                        } else {
                            switch_freedom_cz.setChecked(false);
                        }
                        break;
                    }
                    case "929": {
                        if (mSwitch.getSS_State() == 1) {
                            switch_order_commission.setChecked(true);
                        } else {
                            switch_order_commission.setChecked(false);
                        }
                        break;
                    }
                    // Worked case: an entry with code 221, state 1 and the name compared below
                    // checks both cbSystemMinusInventory and cbNoZero; with any other name it
                    // changes only cbSystemMinusInventory.
                    case "221": {
                        if (mSwitch.getSS_State() == 1) {
                            cbSystemMinusInventory.setChecked(true);
                        } else {
                            cbSystemMinusInventory.setChecked(false);
                        }
                        // falls through to the zero-inventory name check
                    }
                    case "602": {
                        // cbNoZero changes only when the name equals this exact string; a 602
                        // entry whose name is empty or different leaves it untouched.
                        if (!TextUtils.isEmpty(mSwitch.getSS_Name())) {
                            if ("禁止0库存销售".equals(mSwitch.getSS_Name())) {
                                if (mSwitch.getSS_State() == 1) {
                                    cbNoZero.setChecked(true);
                                } else {
                                    cbNoZero.setChecked(false);
                                }
                            }
                        }
                        break;
                    }
                    case "223": {
                        if (mSwitch.getSS_State() == 1) {
                            switch_display_yue_money.setChecked(true);
                        } else {
                            switch_display_yue_money.setChecked(false);
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Back closes the screen without saving; save hands off to postSetting.
     */
    private void setListener() {
        tvBackActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postSetting();
            }
        });

        // Turning either inventory switch on turns the other one off; turning one off leaves the
        // other as it is.
        cbSystemMinusInventory.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    cbNoZero.setChecked(false);
                }
            }
        });
        cbNoZero.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    cbSystemMinusInventory.setChecked(false);
                }
            }
        });
    }

    private void postSetting() {
        if (mIsSave)
            return;
        // getSet has no failing path, so every call made while no save is pending sends a request.
        if (getSet()) {
            mIsSave = true;
            RequestParams mParams = new RequestParams();
            // Each entry becomes form fields keyed by its list position; for example, entry 0 is
            // sent as listSwitch[0][SS_Name], listSwitch[0][SS_Code] and listSwitch[0][SS_State].
            for (int i = 0; i < mSwitchList.size(); i++) {
                mParams.put("listSwitch[" + i + "][SS_Name]", mSwitchList.get(i).getSS_Name());
                mParams.put("listSwitch[" + i + "][SS_Code]", mSwitchList.get(i).getSS_Code());
                mParams.put("listSwitch[" + i + "][SS_State]", mSwitchList.get(i).getSS_State());
                // SS_Value is added only when it is non-null, so an entry without one carries just
                // three fields.
                if (mSwitchList.get(i).getSS_Value() != null) {
                    mParams.put("listSwitch[" + i + "][SS_Value]", mSwitchList.get(i).getSS_Value());
                }
            }

            CallBack callBack = new CallBack() {
                @Override
                public void onSuccess(String responseString, Gson gson) {
                    mSweetAlertDialog = new SweetAlertDialog(BasicSettingActivity.this, SweetAlertDialog
                            .SUCCESS_TYPE);
                    mSweetAlertDialog.setTitleText("设置基础参数");
                    mSweetAlertDialog.setContentText("成功");
                    mSweetAlertDialog.setConfirmText("确认");
                    mSweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            mSweetAlertDialog.dismiss();
                            // Save is enabled again once the user confirms or cancels this dialog.
                            // The reload refreshes the widgets and the cache.
                            getSwitch();
                            mIsSave = false;
                        }
                    });
                    // Cancelling the dialog re-enables save but does not reload the switches.
                    mSweetAlertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            mIsSave = false;
                        }
                    });
                    mSweetAlertDialog.show();
                }

                @Override
                public void onFailure(String msg) {
                    CustomToast.makeText(BasicSettingActivity.this, msg, Toast
                            .LENGTH_SHORT).show();
                    mIsSave = false;
                }
            };
            // The loading indicator is set on the callback before the request is posted.
            callBack.setLoadingAnimation(this, "保存设置中...", false);
            // Unlike getSwitch, this call writes its endpoint path out as a literal instead of
            // taking it from HttpAPI.
            HttpHelper.post(BasicSettingActivity.this, "SetSwitch/EditSysSwitch", mParams, callBack);
        }
    }

    /**
     * Clears mSwitchList and refills it from the current widget states, one entry per switch, with
     * state 1 for checked and 0 for unchecked, in the code order 220, 221, 223, 219, 602, 929,
     * 216, 305. The name sent for 602 is the same string that update compares. The method always
     * returns true.
     */
    private boolean getSet() {
        mSwitchList.clear();
        if (switch_voice_tips.isChecked()) {
            mSwitchList.add(new SystemParamsSetBean("系统语音提醒", 220, 1));
        } else {
            mSwitchList.add(new SystemParamsSetBean("系统语音提醒", 220, 0));
        }
        if (cbSystemMinusInventory.isChecked()) {
            mSwitchList.add(new SystemParamsSetBean("允许负库存", 221, 1));
        } else {
            mSwitchList.add(new SystemParamsSetBean("允许负库存", 221, 0));
        }
        if (switch_display_yue_money.isChecked()) {
            mSwitchList.add(new SystemParamsSetBean("消费后显示余额", 223, 1));
        } else {
            mSwitchList.add(new SystemParamsSetBean("消费后显示余额", 223, 0));
        }
        if (switch_freedom_cz.isChecked()) {
            mSwitchList.add(new SystemParamsSetBean("线下自由充值", 219, 1));
        } else {
            mSwitchList.add(new SystemParamsSetBean("线下自由充值", 219, 0));
        }
        if (cbNoZero.isChecked()) {
            mSwitchList.add(new SystemParamsSetBean("禁止0库存销售", 602, 1));
        } else
            mSwitchList.add(new SystemParamsSetBean("禁止0库存销售", 602, 0));

        if (switch_order_commission.isChecked()) {
            mSwitchList.add(new SystemParamsSetBean("整单提成", 929, 1));
        } else
            mSwitchList.add(new SystemParamsSetBean("整单提成", 929, 0));
        if (switchYhhd.isChecked()) {
            mSwitchList.add(new SystemParamsSetBean("自动匹配优惠活动", 216, 1));
        } else
            mSwitchList.add(new SystemParamsSetBean("自动匹配优惠活动", 216, 0));
        if (switchFestivalDoubleIntegral.isChecked()) {
            mSwitchList.add(new SystemParamsSetBean("法定假日积分翻倍", 305, 1));
        } else
            mSwitchList.add(new SystemParamsSetBean("法定假日积分翻倍", 305, 0));
        return true;
    }
}
