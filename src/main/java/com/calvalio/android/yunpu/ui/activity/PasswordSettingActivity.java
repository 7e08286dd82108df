/*
 * Shows and edits the store's member-verification password switches. On start it reads the switch
 * list from the "switch" cache, or fetches it from the server when none is cached, and `update`
 * copies each entry's state onto the switches and text fields. Listeners keep the dependent
 * switches consistent as the user toggles them. On save, `postSetting` validates the choices,
 * `getSet` turns the controls back into a list of code/state/value entries, and that list is
 * posted as form fields. After the save is confirmed, the switch list is fetched again and cached.
 */
package com.calvalio.android.yunpu.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.suke.widget.SwitchButton;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.config.MyApplication;
import com.calvalio.android.yunpu.entity.SystemParamsSetBean;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.login.jsonbean.ReportMessageBean;
import com.calvalio.android.yunpu.setting.gesture.GesturePasswordSettingActivity;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.CacheData;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.CommonLogUtils;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Each switch maps to one numeric switch code; `getSet` pairs each code with the name string it is
 * saved under. `cbSystemSetInitPaw` (code 202) is the master switch; the seven switches for
 * balance, points, coupon, transfer, card change, password and SMS are enabled only while it is
 * on.
 */
public class PasswordSettingActivity extends BaseActivity {

    @BindView(R.id.tv_back_activity)
    TextView tvBackActivity;
    @BindView(R.id.top_view)
    RelativeLayout topView;
    @BindView(R.id.et_system_set_init_paw)
    EditText etSystemSetInitPaw;
    @BindView(R.id.cb_system_kk_paw)
    SwitchButton cbSystemKkPaw;
    @BindView(R.id.cb_system_set_init_paw)
    SwitchButton cbSystemSetInitPaw;
    @BindView(R.id.cb_system_set_yue_paw)
    SwitchButton cbSystemSetYuePaw;
    @BindView(R.id.cb_system_set_exchange_paw)
    SwitchButton cbSystemSetExchangePaw;
    @BindView(R.id.cb_system_set_yhq_paw)
    SwitchButton cbSystemSetYhqPaw;
    @BindView(R.id.cb_system_set_zhuanzhang_paw)
    SwitchButton cbSystemSetZhuanzhangPaw;
    @BindView(R.id.cb_system_set_huanka_paw)
    SwitchButton cbSystemSetHuankaPaw;
    @BindView(R.id.cb_system_set_consume_paw)
    SwitchButton cbSystemSetConsumePaw;
    @BindView(R.id.cb_system_set_duanxin_paw)
    SwitchButton cbSystemSetDuanxinPaw;
    @BindView(R.id.img_save)
    TextView imgSave;
    @BindView(R.id.middle_view)
    LinearLayout middleView;
    /**
     * Holds whatever was last loaded: the list restored from the "switch" cache, or the server's
     * list once `getSwitch` succeeds.
     */
    private List<ReportMessageBean.DataBean.GetSysSwitchListBean> mSwitchEntity;//系统开关
    @BindView(R.id.cb_system_set_cancel_paw)
    SwitchButton cbCancelPaw;
    @BindView(R.id.et_system_set_cansel_paw)
    EditText etCanselPaw;
    @BindView(R.id.tv_kk_pwd)
    TextView tvKkPwd;
    @BindView(R.id.tv_cd_pwd)
    TextView tvCdPwd;
    @BindView(R.id.rl_gesture_password)
    RelativeLayout rlGesturePassword;

    /**
     * Rebuilt from scratch by each `getSet` call and then read by `postSetting` to build the
     * request; it is not kept in step with `mSwitchEntity`.
     */
    private ArrayList<SystemParamsSetBean> mSwitchList;
    /**
     * True from the moment a save request is sent until it fails or its success dialog is
     * confirmed or cancelled.
     */
    private boolean mIsSave;
    private SweetAlertDialog mSweetAlertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_set);
        // Binding must come before `init`, because `update` writes straight into the bound views.
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        // `init` runs before `setListener`, so when the list comes from cache, `update` sets the
        // switches while no listener is attached. The master switch's defaults (turning on balance
        // and password) therefore cannot override the stored states.
        init();
        setListener();
    }

    private void init() {
        //获取密码显示
        mSwitchEntity = (List<ReportMessageBean.DataBean.GetSysSwitchListBean>) CacheData.restoreObject("switch");
        // With no cached list, the switches stay at their layout defaults until the asynchronous
        // fetch returns.
        if (mSwitchEntity == null) {
            getSwitch();
        } else {
            update(mSwitchEntity);
        }
        // Created after `update` has run. That is safe because `update` never touches this list
        // and `getSwitch` only answers later.
        mSwitchList = new ArrayList<>();
    }

    private void getSwitch() {
        HttpAPI.API();
        // Fetches the same list that is cached under "switch". It is called from `init` and again
        // after a confirmed save, so the cache is refreshed with the server's view of the new
        // settings.
        HttpHelper.post(this, HttpAPI.HttpAPIOfficial.PRE_LOAD, new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                ReportMessageBean reportMessageBean=CommonFun.JsonToObj(responseString,ReportMessageBean.class);
                mSwitchEntity = reportMessageBean.getData().getGetSysSwitchList();
                // A NullPointerException thrown inside `update` is discarded, so the fetched list
                // is still cached below even if the views could not be filled.
                try {
                    update(mSwitchEntity);
                } catch (NullPointerException e) {
                }
                CacheData.saveObject("switch",mSwitchEntity);
            }

            // Failure only shows the message. The switches keep their current states and nothing
            // is cached.
            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(PasswordSettingActivity.this, msg, 0).show();
            }
        });
    }

    /**
     * Entries are applied in list order, and codes not listed in the switch are ignored. Order
     * matters: if code 202 arrives with state 0, it unchecks and disables the dependent switches.
     * A later entry such as 204 with state 1 re-checks the password switch, but that switch stays
     * disabled.
     */
    private void update(List<ReportMessageBean.DataBean.GetSysSwitchListBean> entity) {
        if (entity == null) {
            return;
        }
        for (int i = 0; i < entity.size(); i++) {
            ReportMessageBean.DataBean.GetSysSwitchListBean bean = entity.get(i);
            CommonLogUtils.d("update", bean.getSS_Code() + bean.getSS_Name());
            // `SS_Code` is turned into a String so it can be matched against the string case
            // labels.
            switch (String.valueOf(bean.getSS_Code())) {
                // For code 202, only state 1 counts as on; any other state, including a missing
                // one, takes the off branch.
                case "202":
                    if (bean.getSS_State() == 1) {
                        cbSystemSetInitPaw.setChecked(true);
                        cbSystemSetConsumePaw.setEnabled(true);
                        cbSystemSetDuanxinPaw.setEnabled(true);
                        cbSystemSetZhuanzhangPaw.setEnabled(true);
                        cbSystemSetExchangePaw.setEnabled(true);
                        cbSystemSetHuankaPaw.setEnabled(true);
                        cbSystemSetYuePaw.setEnabled(true);
                        cbSystemSetYhqPaw.setEnabled(true);
                    } else {//不填默认关闭
                        cbSystemSetInitPaw.setChecked(false);
                        cbSystemSetDuanxinPaw.setEnabled(false);
                        cbSystemSetConsumePaw.setEnabled(false);

                        cbSystemSetDuanxinPaw.setChecked(false);
                        cbSystemSetConsumePaw.setChecked(false);

                        cbSystemSetZhuanzhangPaw.setChecked(false);
                        cbSystemSetExchangePaw.setChecked(false);
                        cbSystemSetHuankaPaw.setChecked(false);
                        cbSystemSetYuePaw.setChecked(false);
                        cbSystemSetYhqPaw.setChecked(false);

                        cbSystemSetZhuanzhangPaw.setEnabled(false);
                        cbSystemSetExchangePaw.setEnabled(false);
                        cbSystemSetHuankaPaw.setEnabled(false);
                        cbSystemSetYuePaw.setEnabled(false);
                        cbSystemSetYhqPaw.setEnabled(false);
                    }
                    break;
                // The remaining codes each drive a single switch, with state 1 meaning checked and
                // anything else unchecked.
                case "225":
                    if (bean.getSS_State() == 1) {
                        cbSystemSetYhqPaw.setChecked(true);
                    } else {
                        cbSystemSetYhqPaw.setChecked(false);
                    }
                    break;
                // Code 226 carries a value as well as a state. When on, `SS_Value` is shown in
                // `etSystemSetInitPaw` and the field becomes editable. When off, the field is
                // emptied and locked, so `getSet` will not ask for it.
                case "226":
                    if (bean.getSS_State() == 1) {
                        cbSystemKkPaw.setChecked(true);
                        etSystemSetInitPaw.setText(bean.getSS_Value() + "");
                        etSystemSetInitPaw.setEnabled(true);
                    } else {
                        cbSystemKkPaw.setChecked(false);
                        etSystemSetInitPaw.setText("");
                        etSystemSetInitPaw.setEnabled(false);
                    }
                    break;
                case "204":
                    if (bean.getSS_State() == 1) {
                        cbSystemSetConsumePaw.setChecked(true);
                    } else {
                        cbSystemSetConsumePaw.setChecked(false);
                    }
                    break;
                case "224":
                    if (bean.getSS_State() == 1) {
                        cbSystemSetYuePaw.setChecked(true);
                    } else {
                        cbSystemSetYuePaw.setChecked(false);
                    }
                    break;
                case "205":
                    if (bean.getSS_State() == 1) {
                        cbSystemSetZhuanzhangPaw.setChecked(true);
                    } else {
                        cbSystemSetZhuanzhangPaw.setChecked(false);
                    }
                    break;
                case "206":
                    if (bean.getSS_State() == 1) {
                        cbSystemSetExchangePaw.setChecked(true);
                    } else {
                        cbSystemSetExchangePaw.setChecked(false);
                    }
                    break;
                case "207":
                    if (bean.getSS_State() == 1) {
                        cbSystemSetHuankaPaw.setChecked(true);
                    } else {
                        cbSystemSetHuankaPaw.setChecked(false);
                    }
                    break;
                case "217":
                    if (bean.getSS_State() == 1) {
                        cbSystemSetDuanxinPaw.setChecked(true);
                    } else {
                        cbSystemSetDuanxinPaw.setChecked(false);
                    }
                    break;
                // Code 215 also writes the global `MyApplication.IS_CANCEL_ORDER` and
                // `CANCEL_PAW`, so loading this screen changes app-wide state read elsewhere.
                case "215":
                    if (bean.getSS_State() == 1) {
                        cbCancelPaw.setChecked(true);
                        etCanselPaw.setText(bean.getSS_Value() + "");
                        etCanselPaw.setEnabled(true);
                        MyApplication.IS_CANCEL_ORDER = true;
                        MyApplication.CANCEL_PAW = bean.getSS_Value();
                    } else {
                        cbCancelPaw.setChecked(false);
                        etCanselPaw.setText("");
                        etCanselPaw.setEnabled(false);
                        MyApplication.IS_CANCEL_ORDER = false;
                    }
                    break;
            }
        }
    }

    /**
     * Keeps the controls consistent while the user edits. The master switch gates its dependents,
     * each password switch locks its text field, and the password and SMS switches exclude each
     * other.
     */
    private void setListener() {
        tvBackActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        imgSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postSetting();
            }
        });
        cbSystemSetInitPaw.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Turning the master switch on enables all seven dependents and pre-checks balance
                // and password. That gives one transaction type and one verification method, which
                // is the minimum `postSetting` demands.
                if (isChecked) {
                    cbSystemSetZhuanzhangPaw.setEnabled(true);
                    cbSystemSetExchangePaw.setEnabled(true);
                    cbSystemSetHuankaPaw.setEnabled(true);
                    cbSystemSetDuanxinPaw.setEnabled(true);
                    cbSystemSetConsumePaw.setEnabled(true);
                    cbSystemSetYuePaw.setEnabled(true);
                    cbSystemSetYhqPaw.setEnabled(true);
                    cbSystemSetYuePaw.setChecked(true);
                    cbSystemSetConsumePaw.setChecked(true);
                } else {
                    // The dependents are unchecked before they are disabled, so switching the
                    // master off never leaves a hidden, disabled switch still checked.
                    cbSystemSetZhuanzhangPaw.setChecked(false);
                    cbSystemSetExchangePaw.setChecked(false);
                    cbSystemSetHuankaPaw.setChecked(false);
                    cbSystemSetDuanxinPaw.setChecked(false);
                    cbSystemSetConsumePaw.setChecked(false);
                    cbSystemSetYuePaw.setChecked(false);
                    cbSystemSetYhqPaw.setChecked(false);

                    cbSystemSetZhuanzhangPaw.setEnabled(false);
                    cbSystemSetExchangePaw.setEnabled(false);
                    cbSystemSetHuankaPaw.setEnabled(false);
                    cbSystemSetDuanxinPaw.setEnabled(false);
                    cbSystemSetConsumePaw.setEnabled(false);
                    cbSystemSetYuePaw.setEnabled(false);
                    cbSystemSetYhqPaw.setEnabled(false);
                }
            }
        });
        // Turning the cancel-order switch off clears its field, so a later re-enable starts empty
        // and `getSet` will insist on a new entry.
        cbCancelPaw.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    etCanselPaw.setEnabled(true);
                } else {
                    etCanselPaw.setText("");
                    etCanselPaw.setEnabled(false);
                }
            }
        });
        cbSystemKkPaw.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    etSystemSetInitPaw.setEnabled(true);
                } else {
                    etSystemSetInitPaw.setText("");
                    etSystemSetInitPaw.setEnabled(false);
                }
            }
        });
        // The password and SMS switches exclude each other: checking one unchecks the other.
        // Unchecking either one does nothing, so both may end up off.
        cbSystemSetConsumePaw.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    cbSystemSetDuanxinPaw.setChecked(false);
                }
            }
        });
        cbSystemSetDuanxinPaw.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    cbSystemSetConsumePaw.setChecked(false);
                }
            }
        });
    }

    /**
     * Sends nothing unless validation passes here, no save is already in flight, and `getSet`
     * accepts the two password fields.
     */
    private void postSetting() {
        // These rules apply only while the master switch is on; with it off, any combination is
        // saved as it stands.
        if (cbSystemSetInitPaw.isChecked()) {
            // At least one transaction type must be on. The password and SMS switches are not part
            // of this check; they are checked separately below.
            if (!cbSystemSetYuePaw.isChecked() && !cbSystemSetExchangePaw.isChecked() && !cbSystemSetYhqPaw.isChecked() && !cbSystemSetZhuanzhangPaw.isChecked() && !cbSystemSetHuankaPaw.isChecked()) {
                CustomToast.makeText(this, "交易内容至少选一个", 0).show();
                return;
            }
            if (!cbSystemSetConsumePaw.isChecked() && !cbSystemSetDuanxinPaw.isChecked()) {
                CustomToast.makeText(this, "验证方式至少选一个", 0).show();
                return;
            }
        }
        // Blocks a second save while one is in flight. The flag is cleared only on failure or when
        // the success dialog is confirmed or cancelled, so until then further taps do nothing.
        if (mIsSave) {
            return;
        }
        // `getSet` shows its own toast and returns false on a bad password field, in which case no
        // request is made and `mIsSave` stays false.
        if (getSet()) {
            mIsSave = true;
            // Each entry becomes bracketed form keys; for example, entry 0 (the cancel-order
            // entry, code 215) yields `listSwitch[0][SS_Name]`, `listSwitch[0][SS_Code]` and
            // `listSwitch[0][SS_State]`.
            RequestParams params = new RequestParams();
            for (int i = 0; i < mSwitchList.size(); i++) {
                params.put("listSwitch[" + i + "][SS_Name]", mSwitchList.get(i).getSS_Name());
                params.put("listSwitch[" + i + "][SS_Code]", mSwitchList.get(i).getSS_Code());
                params.put("listSwitch[" + i + "][SS_State]", mSwitchList.get(i).getSS_State());
                // The value key is added only when the entry holds a non-null value, and only the
                // 215 and 226 entries are built with one, when switched on.
                if (mSwitchList.get(i).getSS_Value() != null) {
                    params.put("listSwitch[" + i + "][SS_Value]", mSwitchList.get(i).getSS_Value());
                }
            }
            final CallBack back = new CallBack() {
                @Override
                public void onSuccess(String responseString, Gson gson) {
                    mSweetAlertDialog = new SweetAlertDialog(PasswordSettingActivity.this, SweetAlertDialog.SUCCESS_TYPE);
                    mSweetAlertDialog.setTitleText("设置密码配置");
                    mSweetAlertDialog.setContentText("成功");
                    mSweetAlertDialog.setConfirmText("确认");
                    // Confirming dismisses the dialog and reloads the switches from the server,
                    // then releases the save guard.
                    mSweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            mSweetAlertDialog.dismiss();
                            getSwitch();
                            mIsSave = false;
                        }
                    });
                    // Backing out of the dialog releases the guard too, but skips the reload,
                    // leaving the screen as the user set it.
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
                    CustomToast.makeText(PasswordSettingActivity.this, msg, 0).show();
                    mIsSave = false;
                }
            };
            back.setLoadingAnimation(this, "保存设置中...", false);
            // Unlike `getSwitch`, which uses a path from `HttpAPI`, this request posts to a
            // relative path given inline.
            HttpHelper.post(this, "SetSwitch/EditSysSwitch", params, back);
        }
    }


    /**
     * Returns true only after it has added all ten entries, in a fixed order: 215, 226, 202, 224,
     * 206, 225, 205, 207, 204, 217. When it returns false, the list may hold just the entries
     * added before the check failed.
     */
    private boolean getSet() {
        // Cleared first, so repeated saves never stack entries from earlier attempts.
        mSwitchList.clear();
        if (cbCancelPaw.isChecked()) {
            if (TextUtils.isEmpty(etCanselPaw.getText())) {
                CustomToast.makeText(this, "请输入撤单密码", 0).show();
                return false;
            } else if (etCanselPaw.getText().toString().length() <= 3) {
                CustomToast.makeText(this, "密码长度不能小于4", 0).show();
                return false;
            } else {
                String s = etCanselPaw.getText().toString();
                mSwitchList.add(new SystemParamsSetBean("撤单密码", 215, 1, s));
            }
        } else {
            // Without a value, the 215 entry carries state 0 and nothing in the field is sent.
            mSwitchList.add(new SystemParamsSetBean("撤单密码", 215, 0));
        }
        // The same rules apply to the 226 initial password: it must be non-empty and at least four
        // characters long, and is sent as the value only when its switch is on.
        if (cbSystemKkPaw.isChecked()) {
            if (TextUtils.isEmpty(etSystemSetInitPaw.getText())) {
                CustomToast.makeText(this, "请输入会员开卡初始密码", 0).show();
                return false;
            } else if (etSystemSetInitPaw.getText().toString().length() <= 3) {
                CustomToast.makeText(this, "密码长度不能小于4", 0).show();
                return false;
            } else {
                String s = etSystemSetInitPaw.getText().toString();
                mSwitchList.add(new SystemParamsSetBean("会员开卡初始密码", 226, 1, s));
            }
        } else {
            mSwitchList.add(new SystemParamsSetBean("会员开卡初始密码", 226, 0));
        }
        // From here on, each switch becomes a plain state entry, 1 when checked and 0 otherwise,
        // with no value.
        if (cbSystemSetInitPaw.isChecked()) {
            mSwitchList.add(new SystemParamsSetBean("开启会员验证", 202, 1));
        } else {
            mSwitchList.add(new SystemParamsSetBean("开启会员验证", 202, 0));
        }
        if (cbSystemSetYuePaw.isChecked()) {
            mSwitchList.add(new SystemParamsSetBean("会员余额", 224, 1));
        } else {
            mSwitchList.add(new SystemParamsSetBean("会员余额", 224, 0));
        }

        if (cbSystemSetExchangePaw.isChecked()) {
            mSwitchList.add(new SystemParamsSetBean("会员积分", 206, 1));
        } else {
            mSwitchList.add(new SystemParamsSetBean("会员积分", 206, 0));
        }

        if (cbSystemSetYhqPaw.isChecked()) {
            mSwitchList.add(new SystemParamsSetBean("优惠券", 225, 1));
        } else {
            mSwitchList.add(new SystemParamsSetBean("优惠券", 225, 0));
        }
        if (cbSystemSetZhuanzhangPaw.isChecked()) {
            mSwitchList.add(new SystemParamsSetBean("会员转账", 205, 1));
        } else {
            mSwitchList.add(new SystemParamsSetBean("会员转账", 205, 0));
        }
        if (cbSystemSetHuankaPaw.isChecked()) {
            mSwitchList.add(new SystemParamsSetBean("会员换卡", 207, 1));
        } else {
            mSwitchList.add(new SystemParamsSetBean("会员换卡", 207, 0));
        }
        if (cbSystemSetConsumePaw.isChecked()) {
            mSwitchList.add(new SystemParamsSetBean("会员密码", 204, 1));
        } else {
            mSwitchList.add(new SystemParamsSetBean("会员密码", 204, 0));
        }
        if (cbSystemSetDuanxinPaw.isChecked()) {
            mSwitchList.add(new SystemParamsSetBean("短信验证码", 217, 1));
        } else {
            mSwitchList.add(new SystemParamsSetBean("短信验证码", 217, 0));
        }
        // Every switch state is recorded, not just the changed ones, so the server receives the
        // full set on each save.
        return true;
    }


    /**
     * ButterKnife binds this handler to the gesture-password row; it opens the gesture-password
     * settings screen.
     */
    @OnClick(R.id.rl_gesture_password)
    public void onViewClicked() {
        Intent intent=new Intent(this,GesturePasswordSettingActivity.class);
        startActivity(intent);
    }
}
