/*
 * Lets the user turn twelve goods-attribute switches on or off and saves them to the server as
 * system switch entries. Each entry has a fixed name, a code (401–409 or 412–414) and a state of 1
 * for on or 0 for off. On start, init fills the switches from the list cached under "switch", or
 * fetches that list from the server when no cache exists. Saving rebuilds the full entry list from
 * the switch positions and posts it as indexed form fields. After the user confirms the success
 * dialog, the screen refetches the list, so the switches and the cache follow the server's copy.
 */
package com.calvalio.android.yunpu.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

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

/**
 * 设置商品属性
 */
public class CommodityAttributesActivity extends BaseActivity {

    private TextView imgSave;//完成
    //商品设置开关
    private SwitchButton cbsystem_set_spjm;
    private SwitchButton cbsystem_set_hyjg;
    private SwitchButton cbsystem_set_sppp;
    private SwitchButton cbsystem_set_ggxh;
    private SwitchButton cbsystem_set_ckjj;
    private SwitchButton cbsystem_set_cskc;
    private SwitchButton cbsystem_set_kcyjz;
    private SwitchButton cbsystem_set_pxbh;
    private SwitchButton cbsystem_set_bzq;
    /**
     * Rebuilt from scratch by getSet on every save. After a save it holds twelve entries, in code
     * order 401 to 409, then 412, 413, 414.
     */
    private ArrayList<SystemParamsSetBean> mSwitchList;
    /**
     * The server's switch list as last loaded, either from the cache in init or from the network
     * in getSwitch. getSwitch writes it back to the cache after each fetch.
     */
    private List<ReportMessageBean.DataBean.GetSysSwitchListBean> mSwitchEntity;
    /**
     * Kept in a field so the confirm listener can dismiss the same dialog it belongs to.
     */
    private SweetAlertDialog mSweetAlertDialog;
    private SwitchButton cb_system_set_plu_encode;
    private SwitchButton cb_system_set_multi_code;
    private SwitchButton cb_system_set_season;
    private TextView tvBack_activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_attributes);
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarGradiant(this,R.drawable.ysl_main_style);

        cbsystem_set_spjm = (SwitchButton) findViewById(R.id.cb_system_set_spjm);
        cbsystem_set_hyjg = (SwitchButton) findViewById(R.id.cb_system_set_hyjg);
        cbsystem_set_sppp = (SwitchButton) findViewById(R.id.cb_system_set_sppp);
        cbsystem_set_ggxh = (SwitchButton) findViewById(R.id.cb_system_set_ggxh);
        cbsystem_set_ckjj = (SwitchButton) findViewById(R.id.cb_system_set_ckjj);
        cbsystem_set_cskc = (SwitchButton) findViewById(R.id.cb_system_set_cskc);
        cbsystem_set_kcyjz = (SwitchButton) findViewById(R.id.cb_system_set_kcyjz);
        cbsystem_set_pxbh = (SwitchButton) findViewById(R.id.cb_system_set_pxbh);
        cbsystem_set_bzq = (SwitchButton) findViewById(R.id.cb_system_set_bzq);
        // No cast is written here, so the generic findViewById infers SwitchButton from the
        // field's type.
        cb_system_set_plu_encode =  findViewById(R.id.cb_system_set_plu_encode);
        cb_system_set_multi_code =  findViewById(R.id.cb_system_set_multi_code);
        cb_system_set_season =  findViewById(R.id.cb_system_set_season);
        tvBack_activity = (TextView) findViewById(R.id.tv_back_activity);

        imgSave = (TextView) findViewById(R.id.img_save);//确认按钮
        // Must run after every switch above has been looked up, because update calls setChecked on
        // all of them as soon as cached data exists.
        init();
        //返回
        tvBack_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommodityAttributesActivity.this.finish();
            }
        });
        //确定
        imgSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                set();
            }
        });
    }

    private void init() {
        // The cast is unchecked and trusts that the value stored under "switch" is the list
        // getSwitch saved. A null result, when nothing has been cached yet, sends init to the
        // network instead.
        mSwitchEntity = (List<ReportMessageBean.DataBean.GetSysSwitchListBean>) CacheData.restoreObject("switch");
        // Created here, before any save click can reach getSet, which clears and refills this list
        // on each call.
        mSwitchList = new ArrayList<>();
        if (mSwitchEntity == null) {
            getSwitch();
        } else {
            update(mSwitchEntity);
        }
    }

    /**
     * 保存设置
     */
    private void set() {
        // getSet always returns true, so this branch runs on every save click.
        if (getSet()) {
            RequestParams requestParams = new RequestParams();
            // Each entry becomes nested form keys indexed by its position. For example, entry 0
            // with the brief-code switch on is sent as listSwitch[0][SS_Name]=商品简码,
            // listSwitch[0][SS_Code]=401 and listSwitch[0][SS_State]=1.
            for (int i = 0; i < mSwitchList.size(); i++) {
                requestParams.put("listSwitch[" + i + "][SS_Name]", mSwitchList.get(i).getSS_Name());
                requestParams.put("listSwitch[" + i + "][SS_Code]", mSwitchList.get(i).getSS_Code());
                requestParams.put("listSwitch[" + i + "][SS_State]", mSwitchList.get(i).getSS_State());
                // When an entry's value is null, the SS_Value key is left out for that index
                // instead of being sent empty.
                if (mSwitchList.get(i).getSS_Value() != null) {
                    requestParams.put("listSwitch[" + i + "][SS_Value]", mSwitchList.get(i).getSS_Value());
                }
            }
            CallBack callBack = new CallBack() {
                @Override
                public void onSuccess(String responseString, Gson gson) {
                    mSweetAlertDialog = new SweetAlertDialog(CommodityAttributesActivity.this, SweetAlertDialog.SUCCESS_TYPE);
                    mSweetAlertDialog.setTitleText("设置商品属性");
                    mSweetAlertDialog.setContentText("成功");
                    mSweetAlertDialog.setConfirmText("确认");
                    mSweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            // After the dialog closes, getSwitch reloads the list, which
                            // re-applies the server's states to the switches and overwrites the
                            // cached copy.
                            mSweetAlertDialog.dismiss();
                            getSwitch();
                        }
                    });
                    mSweetAlertDialog.show();
                }

                @Override
                public void onFailure(String msg) {
                    CustomToast.makeText(CommodityAttributesActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            };
            callBack.setLoadingAnimation(this, "保存设置中...", false);
            // This endpoint is written as a literal path, while the load in getSwitch takes its
            // path from HttpAPI.
            HttpHelper.post(this, "SetSwitch/EditSysSwitch", requestParams, callBack);
        }
    }

    private boolean getSet() {
        // Clearing first keeps repeated saves from piling up entries. Without it, a second save
        // would post 24 entries, each code twice.
        mSwitchList.clear();
        // Each switch maps to exactly one entry with a fixed name and code. A checked switch gives
        // state 1, an unchecked one gives 0.
        if (cbsystem_set_spjm.isChecked()) {
            mSwitchList.add(new SystemParamsSetBean("商品简码", 401, 1));
        } else {
            mSwitchList.add(new SystemParamsSetBean("商品简码", 401, 0));
        }
        if (cbsystem_set_hyjg.isChecked()) {
            mSwitchList.add(new SystemParamsSetBean("会员价格", 402, 1));
        } else {
            mSwitchList.add(new SystemParamsSetBean("会员价格", 402, 0));
        }
        if (cbsystem_set_sppp.isChecked()) {
            mSwitchList.add(new SystemParamsSetBean("商品品牌", 403, 1));
        } else {
            mSwitchList.add(new SystemParamsSetBean("商品品牌", 403, 0));
        }
        if (cbsystem_set_ggxh.isChecked()) {
            mSwitchList.add(new SystemParamsSetBean("规格型号", 404, 1));
        } else {
            mSwitchList.add(new SystemParamsSetBean("规格型号", 404, 0));
        }
        if (cbsystem_set_ckjj.isChecked()) {
            mSwitchList.add(new SystemParamsSetBean("参考进价", 405, 1));
        } else {
            mSwitchList.add(new SystemParamsSetBean("参考进价", 405, 0));
        }
        if (cbsystem_set_cskc.isChecked()) {
            mSwitchList.add(new SystemParamsSetBean("初始库存", 406, 1));
        } else {
            mSwitchList.add(new SystemParamsSetBean("初始库存", 406, 0));
        }
        if (cbsystem_set_kcyjz.isChecked()) {
            mSwitchList.add(new SystemParamsSetBean("库存预警值", 407, 1));
        } else {
            mSwitchList.add(new SystemParamsSetBean("库存预警值", 407, 0));
        }
        if (cbsystem_set_pxbh.isChecked()) {
            mSwitchList.add(new SystemParamsSetBean("排序编号", 408, 1));
        } else {
            mSwitchList.add(new SystemParamsSetBean("排序编号", 408, 0));
        }
        if (cbsystem_set_bzq.isChecked()) {
            mSwitchList.add(new SystemParamsSetBean("保质期", 409, 1));
        } else {
            mSwitchList.add(new SystemParamsSetBean("保质期", 409, 0));
        }
        // The multi-code switch is added before the PLU switch so the list stays in code order,
        // 412 then 413. Codes 410 and 411 have no switch on this screen and are never sent.
        if (cb_system_set_multi_code.isChecked()) {
            mSwitchList.add(new SystemParamsSetBean("一品多码", 412, 1));
        } else {
            mSwitchList.add(new SystemParamsSetBean("一品多码", 412, 0));
        }
        if (cb_system_set_plu_encode.isChecked()) {
            mSwitchList.add(new SystemParamsSetBean("PLU编码", 413, 1));
        } else {
            mSwitchList.add(new SystemParamsSetBean("PLU编码", 413, 0));
        }
        if (cb_system_set_season.isChecked()) {
            mSwitchList.add(new SystemParamsSetBean("季节", 414, 1));
        } else {
            mSwitchList.add(new SystemParamsSetBean("季节", 414, 0));
        }
        // No check is made, so the save always goes ahead with the twelve entries built above.
        return true;
    }

    /**
     * 获取开关集合
     */
    private void getSwitch() {
        // The response is parsed as a ReportMessageBean, and only its system switch list is used
        // on this screen.
        HttpHelper.post(this, HttpAPI.API().PRE_LOAD, new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                ReportMessageBean reportMessageBean = CommonFun.JsonToObj(responseString, ReportMessageBean.class);
                mSwitchEntity = reportMessageBean.getData().getGetSysSwitchList();
                // A NullPointerException raised while applying the list, for example from a null
                // entry, is caught and ignored. Switches set before it keep their new state, and
                // the list is still cached below.
                try{            update(mSwitchEntity);}catch (NullPointerException e){}

                // Saving after each fetch lets the next visit to this screen fill the switches
                // from the cache in init without going to the network.
                CacheData.saveObject("switch", mSwitchEntity);
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(CommodityAttributesActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 更新开关状态
     *
     * @param entity
     */
    private void update(List<ReportMessageBean.DataBean.GetSysSwitchListBean> entity) {
        // When the list is null, no switch is touched and each keeps whatever state it already
        // had.
        if (entity != null) {
            for (int i = 0; i < entity.size(); i++) {
                ReportMessageBean.DataBean.GetSysSwitchListBean switchBean = entity.get(i);
                // Codes arrive as strings here, although getSet sends them as ints. Codes with no
                // case, and a missing code, are ignored. If a code repeats, the later entry wins.
                // Any state other than 1 turns the switch off.
                switch (String.valueOf(switchBean.getSS_Code())) {
                    case "401":
                        // State 1 turns this switch on and any other state turns it off, which
                        // matches the 1 or 0 that getSet sends back for the same code.
                        if (switchBean.getSS_State() == 1) {
                            cbsystem_set_spjm.setChecked(true);
                        } else {
                            cbsystem_set_spjm.setChecked(false);
                        }
                        break;
                    case "402":
                        if (switchBean.getSS_State() == 1) {
                            cbsystem_set_hyjg.setChecked(true);
                        } else {
                            cbsystem_set_hyjg.setChecked(false);
                        }
                        break;
                    case "403":
                        if (switchBean.getSS_State() == 1) {
                            cbsystem_set_sppp.setChecked(true);
                        } else {
                            cbsystem_set_sppp.setChecked(false);
                        }
                        break;
                    case "404":
                        if (switchBean.getSS_State() == 1) {
                            cbsystem_set_ggxh.setChecked(true);
                        } else {
                            cbsystem_set_ggxh.setChecked(false);
                        }
                        break;
                    case "405":
                        if (switchBean.getSS_State() == 1) {
                            cbsystem_set_ckjj.setChecked(true);
                        } else {
                            cbsystem_set_ckjj.setChecked(false);
                        }
                        break;
                    case "406":
                        if (switchBean.getSS_State() == 1) {
                            cbsystem_set_cskc.setChecked(true);
                        } else {
                            cbsystem_set_cskc.setChecked(false);
                        }
                        break;
                    case "407":
                        if (switchBean.getSS_State() == 1) {
                            cbsystem_set_kcyjz.setChecked(true);
                        } else {
                            cbsystem_set_kcyjz.setChecked(false);
                        }
                        break;
                    case "408":
                        if (switchBean.getSS_State() == 1) {
                            cbsystem_set_pxbh.setChecked(true);
                        } else {
                            cbsystem_set_pxbh.setChecked(false);
                        }
                        break;

                    case "409":
                        if (switchBean.getSS_State() == 1) {
                            cbsystem_set_bzq.setChecked(true);
                        } else {
                            cbsystem_set_bzq.setChecked(false);
                        }
                        break;
                    // Code 412 drives the multi-code switch and 413 the PLU switch, the same
                    // pairing getSet uses, so a save followed by a reload shows the same
                    // positions.
                    case "412":
                        if (switchBean.getSS_State() == 1) {
                            cb_system_set_multi_code.setChecked(true);
                        } else {
                            cb_system_set_multi_code.setChecked(false);
                        }
                        break;
                    case "413":
                        if (switchBean.getSS_State() == 1) {
                            cb_system_set_plu_encode.setChecked(true);
                        } else {
                            cb_system_set_plu_encode.setChecked(false);
                        }
                        break;
                    // Code 414 is the last one handled. Any higher code, and 410 or 411, matches
                    // no case and leaves every switch unchanged.
                    case "414":
                        if (switchBean.getSS_State() == 1) {
                            cb_system_set_season.setChecked(true);
                        } else {
                            cb_system_set_season.setChecked(false);
                        }
                        break;
                }
            }
        }
    }
}
