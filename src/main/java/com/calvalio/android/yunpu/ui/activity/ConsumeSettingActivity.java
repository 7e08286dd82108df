/*
 * Shows five on/off consumption settings, each tied to a numeric switch code, and saves them to
 * the server. On creation the switch states come from a cached list if one exists; otherwise they
 * come from a preload request whose result is applied to the switches and then cached. Saving
 * rebuilds a list from the current switch positions and posts it as indexed form fields. Once the
 * success dialog is confirmed, the switches are reloaded from the server, which also refreshes the
 * cache. The mIsSave flag is shared between the tap handler and the request callbacks so that only
 * one save is in flight.
 */
package com.calvalio.android.yunpu.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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

public class ConsumeSettingActivity extends BaseActivity {
    @BindView(R.id.tv_back_activity)
    TextView tvBackActivity;
    @BindView(R.id.switch_jc_rule)
    SwitchButton switchJcRule;
    @BindView(R.id.switch_yhhd)
    SwitchButton switchYhhd;
    @BindView(R.id.switch_festival_double_integral)
    SwitchButton switchFestivalDoubleIntegral;
    @BindView(R.id.switch_fixed_price)
    SwitchButton switchFixedPrice;
    @BindView(R.id.switch_fixed_jfql)
    SwitchButton switch_fixed_jfql;
    @BindView(R.id.save_button)
    TextView saveButton;
    /**
     * Created anew on each successful save; the confirm listener dismisses the latest one.
     */
    private SweetAlertDialog mSweetAlertDialog;
    /**
     * Rebuilt from scratch by getSet before every save, so it only holds the five entries of the
     * current screen state.
     */
    private ArrayList<SystemParamsSetBean> mSwitchList;
    /**
     * Last list loaded from the cache or the server; each server load also writes it to the cache
     * under the key "switch".
     */
    private List<ReportMessageBean.DataBean.GetSysSwitchListBean> mSwitchEntity;
    private boolean mIsSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consume_setting);
        // Binding must follow setContentView, since the bound views are looked up in the window.
        // init and setListener both use the bound fields, so they come after it.
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        init();
        setListener();
    }

    private void init() {
        // The cast is unchecked: whatever is stored under "switch" is assumed to be this list
        // type. A cached list is shown as-is and no request is made, so server-side values only
        // reappear after a save is confirmed.
        mSwitchEntity = (List<ReportMessageBean.DataBean.GetSysSwitchListBean>) CacheData.restoreObject("switch");
        if (mSwitchEntity == null) {
            getSwitch();
        } else {
            update(mSwitchEntity);
        }
        // Created after the switches are updated; update does not use it, and only getSet fills
        // it.
        mSwitchList = new ArrayList<>();
    }

    private void getSwitch() {
        HttpAPI.API();
        // Asynchronous, so the switches keep their current positions until the response arrives.
        HttpHelper.post(this, HttpAPI.HttpAPIOfficial.PRE_LOAD, new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                ReportMessageBean entity = CommonFun.JsonToObj(responseString,
                        ReportMessageBean.class);
                // Only the switch list of the response is kept; the rest of it is discarded.
                mSwitchEntity = entity.getData().getGetSysSwitchList();
                try {
                    // A NullPointerException while applying the list is swallowed, so the list
                    // still reaches the cache below.
                    update(mSwitchEntity);
                } catch (NullPointerException ignored) {
                }

                CacheData.saveObject("switch", mSwitchEntity);
            }

            @Override
            public void onFailure(String msg) {
                // Nothing is cached on failure, so if no list was cached before, the next opening
                // of the screen requests again.
                CustomToast.makeText(ConsumeSettingActivity.this, msg, 0).show();
            }
        });
    }

    /**
     * Walks the list and sets the switch whose code matches each entry: state 1 turns it on, and
     * any other state turns it off. Codes are compared as strings, so an entry with code 305 and
     * state 0 unchecks switchFestivalDoubleIntegral. Entries with other codes are only logged, a
     * code listed twice keeps the later state, and switches with no entry keep their position. A
     * null list changes nothing.
     */
    private void update(List<ReportMessageBean.DataBean.GetSysSwitchListBean> entity) {
        if (entity != null) {
            for (int i = 0; i < entity.size(); i++) {
                ReportMessageBean.DataBean.GetSysSwitchListBean getSysSwitchListBean = entity.get(i);
                CommonLogUtils.d("update", getSysSwitchListBean.getSS_Code() + getSysSwitchListBean.getSS_Name());
                switch (String.valueOf(getSysSwitchListBean.getSS_Code())) {
                    case "212":
                        if (getSysSwitchListBean.getSS_State() == 1) {
                            switchJcRule.setChecked(true);
                        } else {
                            switchJcRule.setChecked(false);
                        }
                        break;

                    case "216":
                        if (getSysSwitchListBean.getSS_State() == 1) {
                            switchYhhd.setChecked(true);
                        } else {
                            switchYhhd.setChecked(false);
                        }
                        break;

                    case "305":
                        if (getSysSwitchListBean.getSS_State() == 1) {
                            switchFestivalDoubleIntegral.setChecked(true);
                        } else {
                            switchFestivalDoubleIntegral.setChecked(false);
                        }
                        break;

                    case "601":
                        if (getSysSwitchListBean.getSS_State() == 1) {
                            switchFixedPrice.setChecked(true);
                        } else {
                            switchFixedPrice.setChecked(false);
                        }
                        break;
                    case "913":
                        if (getSysSwitchListBean.getSS_State() == 1) {
                            switch_fixed_jfql.setChecked(true);
                        } else switch_fixed_jfql.setChecked(false);
                        break;
                }
            }
        }
    }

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
    }

    private void postSetting() {
        // mIsSave blocks repeat taps while a save is pending. It is reset on failure, or once the
        // success dialog is confirmed or cancelled.
        if (mIsSave) {
            return;
        }
        // getSet always returns true, so every tap that passes the flag check sends a save.
        if (getSet()) {
            mIsSave = true;
            RequestParams requestParams = new RequestParams();
            String url = "SetSwitch/EditSysSwitch";
            // Fields are indexed by list position: the first entry becomes listSwitch[0][SS_Name],
            // listSwitch[0][SS_Code] and listSwitch[0][SS_State]. With switchJcRule on,
            // listSwitch[0][SS_Code] is 212 and listSwitch[0][SS_State] is 1.
            for (int i = 0; i < mSwitchList.size(); i++) {
                requestParams.put("listSwitch[" + i + "][SS_Name]", mSwitchList.get(i).getSS_Name());
                requestParams.put("listSwitch[" + i + "][SS_Code]", mSwitchList.get(i).getSS_Code());
                requestParams.put("listSwitch[" + i + "][SS_State]",
                        mSwitchList.get(i).getSS_State());
                // SS_Value is sent only when present, so entries without it carry just the other
                // three fields.
                if (mSwitchList.get(i).getSS_Value() != null) {
                    requestParams.put("listSwitch[" + i + "][SS_Value]",
                            mSwitchList.get(i).getSS_Value());
                }
            }
            CallBack callBack = new CallBack() {
                @Override
                public void onSuccess(String responseString, Gson gson) {

                    mSweetAlertDialog = new SweetAlertDialog(ConsumeSettingActivity.this, SweetAlertDialog.SUCCESS_TYPE);
                    mSweetAlertDialog.setTitleText("设置消费参数");
                    mSweetAlertDialog.setContentText("成功");
                    mSweetAlertDialog.setConfirmText("确认");
                    mSweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            mSweetAlertDialog.dismiss();
                            // Reloading after confirmation replaces both the switches and the
                            // cached list with the server's stored values; cancelling the dialog
                            // skips this reload.
                            getSwitch();
                            mIsSave = false;
                        }
                    });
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
                    CustomToast.makeText(ConsumeSettingActivity.this, msg, 0).show();
                    mIsSave = false;
                }
            };
            callBack.setLoadingAnimation(ConsumeSettingActivity.this, "保存设置中...",
                    false);
            HttpHelper.post(ConsumeSettingActivity.this, url, requestParams,
                    callBack);
        }
    }

    /**
     * Captures the five switches in a fixed order, each as a name, a code and a state of 1 for on
     * or 0 for off. The codes match those read in update, so a reloaded list maps back onto the
     * same switches.
     */
    private boolean getSet() {
        mSwitchList.clear();
        if (switchJcRule.isChecked()) {
            mSwitchList.add(new SystemParamsSetBean("计次消费规则", 212, 1));
        } else mSwitchList.add(new SystemParamsSetBean("计次消费规则", 212, 0));
        if (switchYhhd.isChecked()) {
            mSwitchList.add(new SystemParamsSetBean("自动匹配优惠活动", 216, 1));
        } else mSwitchList.add(new SystemParamsSetBean("自动匹配优惠活动", 216, 0));
        if (switchFestivalDoubleIntegral.isChecked()) {
            mSwitchList.add(new SystemParamsSetBean("法定假日积分翻倍", 305, 1));
        } else mSwitchList.add(new SystemParamsSetBean("法定假日积分翻倍", 305, 0));
        if (switchFixedPrice.isChecked()) {
            mSwitchList.add(new SystemParamsSetBean("折后金额修改", 601, 1));
        } else {
            mSwitchList.add(new SystemParamsSetBean("折后金额修改", 601, 0));
        }
        if (switch_fixed_jfql.isChecked()) {
            mSwitchList.add(new SystemParamsSetBean("积分清零|每年1月1日凌晨清零", 913, 1));
        } else {
            mSwitchList.add(new SystemParamsSetBean("积分清零|每年1月1日凌晨清零", 913, 0));
        }
        return true;
    }
}
