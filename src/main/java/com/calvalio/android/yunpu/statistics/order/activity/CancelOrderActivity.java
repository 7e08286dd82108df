/*
 * Lets the user choose a refund method for cancelling an order and hands the choice back to the
 * activity that started it. onCreate binds views, reads the order number and member flag from the
 * intent, then loads the system switch list from cache or, on a miss, from the server.
 * initVariable turns switch codes and states into flags and builds the ordered list of refund
 * labels. Tapping the refund field opens a picker over that list, and a selection sets a code and
 * a name. Confirm returns these with result code 777.
 */
package com.calvalio.android.yunpu.statistics.order.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.liangmutian.mypicker.DataPickerDialog;
import com.google.gson.Gson;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.login.jsonbean.ReportMessageBean;
import com.calvalio.android.yunpu.utils.CacheData;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class CancelOrderActivity extends Activity {
    @BindView(R.id.tv_no_confirm_back)
    TextView tvNoConfirmBack;
    @BindView(R.id.tv_no_confirm_title)
    TextView tvNoConfirmTitle;
    @BindView(R.id.tv_order_num)
    EditText tvOrderNum;
    @BindView(R.id.r_layout_num)
    RelativeLayout rLayoutNum;
    @BindView(R.id.tv_em)
    TextView tvEm;
    @BindView(R.id.tv_reture_means)
    TextView tvRetureMeans;
    @BindView(R.id.rl_reture_means)
    RelativeLayout rlRetureMeans;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    /**
     * mPayTypeCode starts as an empty string, so confirm is refused until a picker selection
     * assigns a code; mPayTypeName stays null until then.
     */
    private String  mPayTypeName,mPayTypeCode="";
    private String orderNo;
    /**
     * Defaults apply when a switch is missing or has a state other than 0 or 1. Cash and bank
     * start enabled; every other method starts disabled.
     */
    private boolean ylth = false, cash = true, bank = true, yue = false, zfb = false, mtq = false,
            dzq = false, djq = false, wx = false, sm = false, qtzf = false;
    /**
     * Defaults to true when the caller passes no "member" extra; balance refund is offered only
     * when this is true.
     */
    private boolean haveMember = true;
    private Dialog chooseDialog;
    private int returnType;
    private SweetAlertDialog mSweetAlertDialog;
    private List<ReportMessageBean.DataBean.GetSysSwitchListBean> mSwitchEntity;
    private List<String> mPayWayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_cancel);
        StatusBarUtil.setStatusBarGradiant(this,R.drawable.ysl_main_style);
        // Binding must precede initView, which writes to tvNoConfirmTitle and tvOrderNum; before
        // binding these fields are null.
        ButterKnife.bind(this);
        initView();

        // Runs after initView because initVariable reads haveMember, which initView sets from the
        // intent.
        loadSwitch();

    }

    private void initView() {
        tvNoConfirmTitle.setText("撤单");
        Intent intent = getIntent();
        if (intent != null) {
            returnType = intent.getIntExtra("type", 0);
            orderNo = intent.getStringExtra("orderNo");
            haveMember = intent.getBooleanExtra("member", true);
            tvOrderNum.setText(orderNo);
        }
    }

    private void loadSwitch() {
        // The switch list is cached under the key "switch"; the unchecked cast assumes that key
        // only ever holds this list type.
        mSwitchEntity = (List<ReportMessageBean.DataBean.GetSysSwitchListBean>) CacheData.restoreObject("switch");
        // On a cache miss the list is fetched asynchronously, so mPayWayList stays null until the
        // response arrives. Tapping the refund field before then shows the warning instead of the
        // picker.
        if (mSwitchEntity == null) {
            getSwitch();

        } else {
            initVariable();
        }
    }

    private void initVariable() {
        // Re-reads the cache rather than using the field; on the network path, getSwitch saves the
        // list under the same key just before calling here.
        mSwitchEntity = (List<ReportMessageBean.DataBean.GetSysSwitchListBean>) CacheData.restoreObject("switch");
        if (mSwitchEntity != null && mSwitchEntity.size() > 0) {

            // Each entry is matched against every code independently. If a code appears twice, the
            // last entry with state 0 or 1 decides the flag.
            for (int i = 0; i < mSwitchEntity.size(); i++) {
                if ("1000".equals(mSwitchEntity.get(i).getSS_Code())) {   //原路退回
                    if (mSwitchEntity.get(i).getSS_State() == 1) {
                        ylth = true;
                    } else if (mSwitchEntity.get(i).getSS_State() == 0) {
                        ylth = false;
                    }

                }
                if ("1001".equals(mSwitchEntity.get(i).getSS_Code())) {   //余额
                    if (mSwitchEntity.get(i).getSS_State() == 1) {
                        yue = true;
                    } else if (mSwitchEntity.get(i).getSS_State() == 0) {
                        yue = false;
                    }

                }
                if ("1006".equals(mSwitchEntity.get(i).getSS_Code())) {   //银联
                    if (mSwitchEntity.get(i).getSS_State() == 1) {
                        bank = true;
                    } else if (mSwitchEntity.get(i).getSS_State() == 0) {
                        bank = false;
                    }

                }
                if ("1002".equals(mSwitchEntity.get(i).getSS_Code())) {   //现金
                    if (mSwitchEntity.get(i).getSS_State() == 1) {
                        cash = true;
                    } else if (mSwitchEntity.get(i).getSS_State() == 0) {
                        cash = false;
                    }

                }
                if ("1007".equals(mSwitchEntity.get(i).getSS_Code())) {   //其他支付方式
                    if (mSwitchEntity.get(i).getSS_State() == 1) {
                        qtzf = true;
                    } else if (mSwitchEntity.get(i).getSS_State() == 0) {
                        qtzf = false;
                    }

                }
                if ("1005".equals(mSwitchEntity.get(i).getSS_Code())) {       // 支付宝
                    if (mSwitchEntity.get(i).getSS_State() == 1) {
                        zfb = true;
                    } else if (mSwitchEntity.get(i).getSS_State() == 0) {
                        zfb = false;
                    }

                }
                if ("1008".equals(mSwitchEntity.get(i).getSS_Code())) {    // 美团券
                    if (mSwitchEntity.get(i).getSS_State() == 1) {
                        mtq = true;
                    } else if (mSwitchEntity.get(i).getSS_State() == 0) {
                        mtq = false;
                    }

                }
                if ("1009".equals(mSwitchEntity.get(i).getSS_Code())) {   //  大众点评券
                    if (mSwitchEntity.get(i).getSS_State() == 1) {
                        dzq = true;
                    } else if (mSwitchEntity.get(i).getSS_State() == 0) {
                        dzq = false;
                    }

                }
                if ("1010".equals(mSwitchEntity.get(i).getSS_Code())) {   //  代金券
                    if (mSwitchEntity.get(i).getSS_State() == 1) {
                        djq = true;
                    } else if (mSwitchEntity.get(i).getSS_State() == 0) {
                        djq = false;
                    }

                }
                if ("1004".equals(mSwitchEntity.get(i).getSS_Code())) {       //微信支付
                    if (mSwitchEntity.get(i).getSS_State() == 1) {
                        wx = true;
                    } else if (mSwitchEntity.get(i).getSS_State() == 0) {
                        wx = false;
                    }

                }

                if ("1003".equals(mSwitchEntity.get(i).getSS_Code())) {   //扫码支付
                    if (mSwitchEntity.get(i).getSS_State() == 1) {
                        sm = true;
                    } else if (mSwitchEntity.get(i).getSS_State() == 0) {
                        sm = false;
                    }

                }


            }

        } else {
            // Reached when the list is missing or empty. Every flag keeps its default, so the
            // picker offers just the cash and UnionPay refunds, in that order.
            cash = true;
        }
        // A new list is built on each call, and its order is fixed by the checks below, not by the
        // order of the switches. For example, if only switches 1004 and 1002 are on and 1006 is
        // off, the list is cash, then WeChat.
        mPayWayList = new ArrayList<>();
        if (ylth) {
            mPayWayList.add("按原路退回");
        }
        // Balance refund needs both its switch and a member on the order.
        if (yue && haveMember) {
            mPayWayList.add("余额退款");
        }
        if (cash) {
            mPayWayList.add("现金退款");
        }
        if (bank) {
            mPayWayList.add("银联退款");
        }
        if (wx) {
            mPayWayList.add("微信退款");
        }if (zfb) {
            mPayWayList.add("支付宝退款");
        }if (mtq) {
            mPayWayList.add("美团券退款");
        }if (dzq) {
            mPayWayList.add("大众券退款");
        }if (djq) {
            mPayWayList.add("代金券退款");
        }
        if (qtzf) {
            mPayWayList.add("其他退款");
        }
    }

    private void getSwitch() {
        HttpAPI.API();
        HttpHelper.post(CancelOrderActivity.this, HttpAPI.HttpAPIOfficial.PRE_LOAD, new CallBack() {

            @Override
            public void onSuccess(String s, Gson gson) {
                // The parsed list is cached before initVariable runs, so later screens and later
                // visits skip the request.
                ReportMessageBean bean = CommonFun.JsonToObj(s, ReportMessageBean.class);
                mSwitchEntity = bean.getData().getGetSysSwitchList();
                CacheData.saveObject("switch", mSwitchEntity);
                initVariable();
            }


            @Override
            public void onFailure(String s) {

            }
        });
    }

    /**
     * All four clickable views share this handler, and the view id selects the action.
     */
    @OnClick({R.id.tv_no_confirm_back, R.id.tv_reture_means, R.id.btn_confirm, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_no_confirm_back:
                finish();
                break;
            case R.id.tv_reture_means:
                // The list is null until the switch load finishes, and it is empty when no method
                // is enabled; both cases warn instead of opening an empty picker.
                if (mPayWayList != null && !mPayWayList.isEmpty()) {
                    showPayWayDialog(mPayWayList, tvRetureMeans);
                } else {
                    warnDialog("请先设置退款方式！");
                }

                break;
            case R.id.btn_confirm:
                // mPayTypeCode is set only by a picker selection, so confirming without one shows
                // a warning and keeps the screen open.
                if (!TextUtils.isEmpty(mPayTypeCode)) {
                    Intent intent =new Intent();
                    intent.putExtra("code",mPayTypeCode);
                    intent.putExtra("name",mPayTypeName);
                    // The caller receives result code 777 with the chosen code under "code" and
                    // the label under "name".
                    setResult(777,intent);
                    finish();
                }else{
                    warnDialog("请先选择退款方式！");

                }


                break;
            case R.id.btn_cancel:
                finish();
                break;
        }
    }

    /**
     * Preselects the entry equal to the text view's current text, so reopening the picker shows
     * the last choice. If nothing matches, position stays 0. For example, with text "银联退款" and
     * list [现金退款, 银联退款] the picker opens at 1.
     */
    private void showPayWayDialog(List<String> mlist, final TextView mTextView) {
        int postion =0;

        for (int i = 0; i < mlist.size(); i++) {
            if (mTextView.getText().toString().equals(mlist.get(i))) {
                postion=i;
            }

        }
        chooseDialog = new DataPickerDialog.Builder(this).setData(mlist).setSelection(postion).setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String itemValue, int position) {
                        // The shown text changes first, and the label is then mapped to a code by
                        // exact string match. For example, "微信退款" sets WX_JZ. A label with no
                        // branch would update the text but leave the previous code in place.
                        mTextView.setText(itemValue);
                        if (itemValue.equals("按原路退回")) {
                            mPayTypeCode = "YLTH";
                            mPayTypeName ="按原路退回";
                        }
                        if (itemValue.equals("余额退款")) {
                            mPayTypeCode = "YEZF";
                            mPayTypeName ="余额退款";
                        }
                        if (itemValue.equals("现金退款")) {
                            mPayTypeCode = "XJZF";
                            mPayTypeName ="现金退款";
                        }
                        if (itemValue.equals("银联退款")) {
                            mPayTypeCode = "YLZF";
                            mPayTypeName ="银联退款";
                        }
                        if (itemValue.equals("微信退款")) {
                            mPayTypeCode = "WX_JZ";
                            mPayTypeName ="微信退款";
                        }
                        if (itemValue.equals("支付宝退款")) {
                            mPayTypeCode = "ZFB_JZ";
                            mPayTypeName ="支付宝退款";
                        }
                        if (itemValue.equals("美团券退款")) {
                            mPayTypeCode = "MTJ_JZ";
                            mPayTypeName ="美团券退款";
                        }
                        if (itemValue.equals("大众券退款")) {
                            mPayTypeCode = "DZJ_JZ";
                            mPayTypeName ="大众券退款";
                        }
                        if (itemValue.equals("代金券退款")) {
                            mPayTypeCode = "DJJ_JZ";
                            mPayTypeName ="代金券退款";
                        }
                        if (itemValue.equals("扫码退款")) {
                            mPayTypeCode = "SMZF";
                            mPayTypeName ="扫码退款";
                        }
                        if (itemValue.equals("其他退款")) {
                            mPayTypeCode = "QTZF";
                            mPayTypeName ="其他退款";
                        }

                    }


                    @Override
                    public void onCancel() {

                    }

                }).create();
        chooseDialog.show();
    }
    /**
     * Creates a new warning dialog for each call and replaces the field. Back press cannot dismiss
     * it, so the user must tap the single confirm button.
     */
    private void warnDialog(String msg) {
        mSweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        mSweetAlertDialog.setTitleText("提示");
        mSweetAlertDialog.setContentText(msg);
        mSweetAlertDialog.setCancelable(false);
        mSweetAlertDialog.setConfirmText("确定");
        mSweetAlertDialog.show();
    }

}
