/*
 * An activity that shows membership-related system switches as toggles and saves them back to the
 * server. onCreate binds every toggle and then calls init. init takes the switch list cached under
 * "switch", or fetches it through getSwitch when nothing is cached, and getSwitch caches what it
 * receives. update maps each switch code onto one toggle. On save, getSet rebuilds mSwitchList
 * from the toggles and set posts it as indexed form fields. A successful save offers a dialog
 * whose confirm button fetches and caches the list again.
 */
package com.calvalio.android.yunpu.home.activity;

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
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.CacheData;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class MembershipAttributeActivity extends BaseActivity {
    private TextView tvBack_activity;
    private TextView imgSave;
    private SweetAlertDialog mSweetAlertDialog;

    /**
     * These four switches are filled in by the ButterKnife binding in onCreate, while the
     * remaining toggles are looked up by hand, so every id must exist in the layout.
     */
    @BindView(R.id.cb_system_set_fixed_card)
    SwitchButton cbSystemSetFixedCard;
    @BindView(R.id.cb_system_set_istel)
    SwitchButton cbSystemSetIstel;
    @BindView(R.id.cb_system_set_issamenumber)
    SwitchButton cbSystemSetIssamenumber;
    @BindView(R.id.cb_system_set_card_equal_phone)
    SwitchButton cbSystemSetCardEqualPhone;

    /*生日 电子邮箱  身份证号 固定电话  推荐人  开卡人  会员标签  会员地址  备注信息 车牌号 禁止删除余额不为0的会员*/
    private SwitchButton cbsystem_set_hysr, cbsystem_set_dzyx, cbsystem_set_sfzh, cbsystem_set_gddh, cbsystem_set_tjr, cbsystem_set_kkr,
            cbsystem_set_hybq, cbsystem_set_hydz, cbsystem_set_bzxx, cbsystem_set_car_number, cbsystem_set_card_yue_none_zero;

    //禁止修改初始金额和初始积分，禁止修改开卡费用
    private SwitchButton cbsystem_set_modify_init_money, cbsystem_set_modify_card_money;

    /**
     * The switch list as last read from the cache or the server; it stays null until init or
     * getSwitch fills it, and update reads only from it.
     */
    private List<ReportMessageBean.DataBean.GetSysSwitchListBean> mSwitchEntity;
    /**
     * The outgoing switch list for a save; getSet clears and refills it on every save, so repeated
     * saves never pile up stale entries.
     */
    private ArrayList<SystemParamsSetBean> mSwitchList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_membership_attribute);
        // Binding has to come after setContentView, because the bound views are required and are
        // searched for in the window's decor view.
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);

        cbsystem_set_hysr = (SwitchButton) findViewById(R.id.cb_system_set_hysr);
        cbsystem_set_dzyx = (SwitchButton) findViewById(R.id.cb_system_set_dzyx);
        cbsystem_set_sfzh = (SwitchButton) findViewById(R.id.cb_system_set_sfzh);
        cbsystem_set_gddh = (SwitchButton) findViewById(R.id.cb_system_set_gddh);
        cbsystem_set_tjr = (SwitchButton) findViewById(R.id.cb_system_set_tjr);
        cbsystem_set_kkr = (SwitchButton) findViewById(R.id.cb_system_set_kkr);
        cbsystem_set_hybq = (SwitchButton) findViewById(R.id.cb_system_set_hybq);
        cbsystem_set_hydz = (SwitchButton) findViewById(R.id.cb_system_set_hydz);
        cbsystem_set_bzxx = (SwitchButton) findViewById(R.id.cb_system_set_bzxx);
        cbsystem_set_car_number = (SwitchButton) findViewById(R.id.cb_system_set_car_number);
        cbsystem_set_card_yue_none_zero = (SwitchButton) findViewById(R.id.cb_system_set_card_yue_none_zero);


        cbsystem_set_modify_init_money = (SwitchButton) findViewById(R.id.cb_system_set_modify_init_money);
        cbsystem_set_modify_card_money = (SwitchButton) findViewById(R.id.cb_system_set_modify_card_money);

        tvBack_activity = (TextView) findViewById(R.id.tv_back_activity);
        imgSave = (TextView) findViewById(R.id.img_save);

        // init runs after every toggle has been looked up, because update calls setChecked on all
        // of them. On the cached path the exclusion listeners in setListener are not yet attached
        // while update runs, so codes 201 and 213 can both show as on. States that arrive later
        // from getSwitch are applied with the listeners in place.
        init();
        setListener();
    }

    private void init() {
        // Unchecked cast of whatever is stored under "switch"; getSwitch is what writes that key
        // with the server's switch list.
        mSwitchEntity = (List<ReportMessageBean.DataBean.GetSysSwitchListBean>) CacheData.restoreObject("switch");
        mSwitchList = new ArrayList<>();

        // A null result means nothing is cached yet, so the toggles keep their layout defaults
        // until the network reply reaches update.
        if (mSwitchEntity == null) {
            getSwitch();

        } else {
            update(mSwitchEntity);
        }

    }

    private void setListener() {

        tvBack_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        imgSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                set();
            }
        });

        // Keeps "duplicate phone numbers allowed" (213) and "card number equals phone" (201) from
        // both being on. For example, checking 213 turns 201 off, and checking 201 turns 213 off.
        // Unchecking either one leaves the other alone.
        cbSystemSetIssamenumber.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    cbSystemSetCardEqualPhone.setChecked(false);
                }
            }
        });

        cbSystemSetCardEqualPhone.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    cbSystemSetIssamenumber.setChecked(false);
                }
            }
        });
    }

    private void getSwitch() {
        // HttpAPI.API() is called before PRE_LOAD is read, and the reply to that request carries
        // the switch list among its data.
        HttpAPI.API();
        HttpHelper.post(this, HttpAPI.HttpAPIOfficial.PRE_LOAD, new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                ReportMessageBean bean = CommonFun.JsonToObj(responseString, ReportMessageBean.class);
                // Only the switch list is kept from the reply; it replaces whatever init restored.
                mSwitchEntity = bean.getData().getGetSysSwitchList();
                // A NullPointerException thrown inside update is swallowed, so the list is still
                // cached on the next line even if applying it to the toggles fails partway.
                try {
                    update(mSwitchEntity);
                } catch (NullPointerException e) {

                }
                // Once this is cached, later openings of the screen take init's cached path and
                // skip this request.
                CacheData.saveObject("switch", mSwitchEntity);
            }

            @Override
            public void onFailure(String msg) {

                // On failure only a toast is shown; mSwitchEntity and the cache are left as they
                // were.
                CustomToast.makeText(MembershipAttributeActivity.this, msg, 0).show();
            }
        });
    }

    /**
     * Walks the list and sets one toggle per known code. State 1 checks the toggle and any other
     * state unchecks it. Unknown codes are ignored and a null list changes nothing. For example,
     * {SS_Code 452, SS_State 1} checks the email toggle, and {218, 0} unchecks the "no deleting
     * members with nonzero balance" toggle.
     */
    private void update(List<ReportMessageBean.DataBean.GetSysSwitchListBean> entity) {
        if (entity != null) {
            for (int i = 0; i < entity.size(); i++) {
                ReportMessageBean.DataBean.GetSysSwitchListBean bean = entity.get(i);
                // The code is compared as its decimal text, so a code of 451 matches "451". The
                // cases cover the same 17 codes that getSet sends.
                switch (String.valueOf(bean.getSS_Code())) {
                    case "201":
                        if (bean.getSS_State() == 1) {
                            cbSystemSetCardEqualPhone.setChecked(true);
                        } else {
                            cbSystemSetCardEqualPhone.setChecked(false);
                        }
                        break;
                    case "211":
                        if (bean.getSS_State() == 1) {
                            cbSystemSetIstel.setChecked(true);
                        } else {
                            cbSystemSetIstel.setChecked(false);
                        }
                        break;
                    case "213":
                        if (bean.getSS_State() == 1) {
                            cbSystemSetIssamenumber.setChecked(true);
                        } else {
                            cbSystemSetIssamenumber.setChecked(false);
                        }
                        break;
                    case "208":
                        if (bean.getSS_State() == 1) {
                            cbSystemSetFixedCard.setChecked(true);
                        } else {
                            cbSystemSetFixedCard.setChecked(false);
                        }
                        break;
                    case "451":
                        if (bean.getSS_State() == 1) {
                            cbsystem_set_hysr.setChecked(true);
                        } else {
                            cbsystem_set_hysr.setChecked(false);
                        }
                        break;
                    case "452":
                        if (bean.getSS_State() == 1) {
                            cbsystem_set_dzyx.setChecked(true);
                        } else {
                            cbsystem_set_dzyx.setChecked(false);
                        }
                        break;
                    case "453":
                        if (bean.getSS_State() == 1) {
                            cbsystem_set_sfzh.setChecked(true);
                        } else {
                            cbsystem_set_sfzh.setChecked(false);
                        }
                        break;
                    case "454":
                        if (bean.getSS_State() == 1) {
                            cbsystem_set_gddh.setChecked(true);
                        } else {
                            cbsystem_set_gddh.setChecked(false);
                        }
                        break;
                    case "455":
                        if (bean.getSS_State() == 1) {
                            cbsystem_set_tjr.setChecked(true);
                        } else {
                            cbsystem_set_tjr.setChecked(false);
                        }
                        break;
                    case "456":
                        if (bean.getSS_State() == 1) {
                            cbsystem_set_kkr.setChecked(true);
                        } else {
                            cbsystem_set_kkr.setChecked(false);
                        }
                        break;
                    case "457":
                        if (bean.getSS_State() == 1) {
                            cbsystem_set_hybq.setChecked(true);
                        } else {
                            cbsystem_set_hybq.setChecked(false);
                        }
                        break;
                    case "458":
                        if (bean.getSS_State() == 1) {
                            cbsystem_set_hydz.setChecked(true);
                        } else {
                            cbsystem_set_hydz.setChecked(false);
                        }
                        break;
                    case "459":
                        if (bean.getSS_State() == 1) {
                            cbsystem_set_bzxx.setChecked(true);
                        } else {
                            cbsystem_set_bzxx.setChecked(false);
                        }
                        break;
                    case "460":
                        if (bean.getSS_State() == 1) {
                            cbsystem_set_car_number.setChecked(true);
                        } else {
                            cbsystem_set_car_number.setChecked(false);
                        }
                        break;
                    case "218":
                        if (bean.getSS_State() == 1) {
                            cbsystem_set_card_yue_none_zero.setChecked(true);
                        } else {
                            cbsystem_set_card_yue_none_zero.setChecked(false);
                        }
                        break;
                    case "911":
                        if (bean.getSS_State() == 1) {
                            cbsystem_set_modify_init_money.setChecked(true);
                        } else {
                            cbsystem_set_modify_init_money.setChecked(false);
                        }
                        break;
                    case "912":
                        if (bean.getSS_State() == 1) {
                            cbsystem_set_modify_card_money.setChecked(true);
                        } else {
                            cbsystem_set_modify_card_money.setChecked(false);
                        }
                        break;
                }
            }
        }
    }

    /**
     * getSet always returns true, so as written every tap on save sends the request.
     */
    private void set() {
        if (getSet()) {
            RequestParams params = new RequestParams();
            // Each entry becomes indexed form fields. For example, the first entry, ("会员卡号同手机号",
            // 201, 1), is sent as listSwitch[0][SS_Name], listSwitch[0][SS_Code]=201 and
            // listSwitch[0][SS_State]=1. Indices follow getSet's fixed order.
            for (int i = 0; i < mSwitchList.size(); i++) {
                params.put("listSwitch[" + i + "][SS_Name]", mSwitchList.get(i).getSS_Name());
                params.put("listSwitch[" + i + "][SS_Code]", mSwitchList.get(i).getSS_Code());
                params.put("listSwitch[" + i + "][SS_State]", mSwitchList.get(i).getSS_State());
                // SS_Value is left out entirely when it is null instead of being sent as an empty
                // field.
                if (mSwitchList.get(i).getSS_Value() != null) {
                    params.put("listSwitch[" + i + "][SS_Value]", mSwitchList.get(i).getSS_Value());
                }
            }
            CallBack callBack = new CallBack() {
                @Override
                public void onSuccess(String responseString, Gson gson) {
                    mSweetAlertDialog = new SweetAlertDialog(MembershipAttributeActivity.this,
                            2);
                    mSweetAlertDialog.setTitleText("设置系统参数");
                    mSweetAlertDialog.setContentText("成功");
                    mSweetAlertDialog.setConfirmText("确认");
                    // Confirming dismisses the dialog and fetches the list again. getSwitch then
                    // overwrites the "switch" cache, so the next init reads the saved values and
                    // not the ones cached before the save.
                    mSweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            mSweetAlertDialog.dismiss();
                            getSwitch();
                        }
                    });
                    mSweetAlertDialog.show();
                }

                @Override
                public void onFailure(String msg) {
                    CustomToast.makeText(MembershipAttributeActivity.this, msg, 0).show();
                }
            };
            // The loading message is shown while the save request is in flight.
            callBack.setLoadingAnimation(MembershipAttributeActivity.this, "保存设置中...", false);
            // The saved list goes to "SetSwitch/EditSysSwitch", a relative path, while the load
            // uses the PRE_LOAD constant.
            HttpHelper.post(this, "SetSwitch/EditSysSwitch", params, callBack);
        }
    }

    /**
     * Rebuilds mSwitchList with exactly 17 entries, one per toggle, in this fixed order: 201, 211,
     * 213, 208, 451 through 460, 218, 911, 912. Each entry carries its Chinese label as SS_Name,
     * its code, and state 1 if checked or 0 if not.
     */
    private boolean getSet() {
        mSwitchList.clear();
        if (cbSystemSetCardEqualPhone.isChecked()) {
            mSwitchList.add(new SystemParamsSetBean("会员卡号同手机号", 201, 1));
        } else {
            mSwitchList.add(new SystemParamsSetBean("会员卡号同手机号", 201, 0));
        }
        if (cbSystemSetIstel.isChecked()) {
            mSwitchList.add(new SystemParamsSetBean("是否必填手机号", 211, 1));
        } else {
            mSwitchList.add(new SystemParamsSetBean("是否必填手机号", 211, 0));
        }
        if (cbSystemSetIssamenumber.isChecked()) {
            mSwitchList.add(new SystemParamsSetBean("手机号可重复", 213, 1));
        } else {
            mSwitchList.add(new SystemParamsSetBean("手机号可重复", 213, 0));
        }
        if (cbSystemSetFixedCard.isChecked()) {
            mSwitchList.add(new SystemParamsSetBean("会员卡卡面卡号", 208, 1));
        } else {
            mSwitchList.add(new SystemParamsSetBean("会员卡卡面卡号", 208, 0));
        }
         /* 会员生日，电子邮箱 ，身份证号，固定电话，推荐人，开卡人，会员标签，会员地址，备注信息， 车牌号*/
        //会员生日
        if (cbsystem_set_hysr.isChecked()) {
            mSwitchList.add(new SystemParamsSetBean("会员生日", 451, 1));
        } else {
            mSwitchList.add(new SystemParamsSetBean("会员生日", 451, 0));
        }

        //电子邮箱
        if (cbsystem_set_dzyx.isChecked()) {
            mSwitchList.add(new SystemParamsSetBean("电子邮箱", 452, 1));
        } else {
            mSwitchList.add(new SystemParamsSetBean("电子邮箱", 452, 0));
        }

        //身份证号
        if (cbsystem_set_sfzh.isChecked()) {
            mSwitchList.add(new SystemParamsSetBean("身份证号", 453, 1));
        } else {
            mSwitchList.add(new SystemParamsSetBean("身份证号", 453, 0));
        }

        //固定电话
        if (cbsystem_set_gddh.isChecked()) {
            mSwitchList.add(new SystemParamsSetBean("固定电话", 454, 1));
        } else {
            mSwitchList.add(new SystemParamsSetBean("固定电话", 454, 0));
        }

        //推荐人
        if (cbsystem_set_tjr.isChecked()) {
            mSwitchList.add(new SystemParamsSetBean("推荐人", 455, 1));
        } else {
            mSwitchList.add(new SystemParamsSetBean("推荐人", 455, 0));
        }

        //开卡人
        if (cbsystem_set_kkr.isChecked()) {
            mSwitchList.add(new SystemParamsSetBean("开卡人", 456, 1));
        } else {
            mSwitchList.add(new SystemParamsSetBean("开卡人", 456, 0));
        }

        //会员标签
        if (cbsystem_set_hybq.isChecked()) {
            mSwitchList.add(new SystemParamsSetBean("会员标签", 457, 1));
        } else {
            mSwitchList.add(new SystemParamsSetBean("会员标签", 457, 0));
        }

        //会员地址
        if (cbsystem_set_hydz.isChecked()) {
            mSwitchList.add(new SystemParamsSetBean("会员地址", 458, 1));
        } else {
            mSwitchList.add(new SystemParamsSetBean("会员地址", 458, 0));
        }

        //备注信息
        if (cbsystem_set_bzxx.isChecked()) {
            mSwitchList.add(new SystemParamsSetBean("备注信息", 459, 1));
        } else {
            mSwitchList.add(new SystemParamsSetBean("备注信息", 459, 0));
        }

        //车牌号
        if (cbsystem_set_car_number.isChecked()) {
            mSwitchList.add(new SystemParamsSetBean("车牌号", 460, 1));
        } else {
            mSwitchList.add(new SystemParamsSetBean("车牌号", 460, 0));
        }

        //禁止删除余额不为0的会员
        if (cbsystem_set_card_yue_none_zero.isChecked()) {
            mSwitchList.add(new SystemParamsSetBean("禁止删除余额不为0的会员", 218, 1));
        } else {
            mSwitchList.add(new SystemParamsSetBean("禁止删除余额不为0的会员", 218, 0));
        }

        //禁止修改初始金额和初始积分
        if (cbsystem_set_modify_init_money.isChecked()) {
            mSwitchList.add(new SystemParamsSetBean("禁止修改初始金额和初始积分", 911, 1));
        } else {
            mSwitchList.add(new SystemParamsSetBean("禁止修改初始金额和初始积分", 911, 0));
        }

        //禁止修改开卡费用
        if (cbsystem_set_modify_card_money.isChecked()) {
            mSwitchList.add(new SystemParamsSetBean("禁止修改开卡费用", 912, 1));
        } else {
            mSwitchList.add(new SystemParamsSetBean("禁止修改开卡费用", 912, 0));
        }

        // No toggle combination is rejected here; the only pairwise rule is the 201/213 exclusion
        // enforced by the listeners.
        return true;
    }
}
