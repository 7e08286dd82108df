/*
 * Lets a cashier undo a goods order, either by cancelling it (intent types "car" for one item and
 * "carall" for the whole order) or by returning goods ("single" for one line and "all" for the
 * whole order). onCreate runs initView, initData, loadSwitch and initLisenter in that order.
 * initView reads the intent and fills the form, and initData appends fixed labels to mlist.
 * loadSwitch builds mPayWayList from cached or freshly fetched switch settings, and initLisenter
 * wires the buttons. The method picked in showPayWayDialog is kept in mPayTypeCode, which the
 * submit button checks before undoOrder or allundoOrder posts the cancellation, sometimes after a
 * password dialog. postReture builds the return request from the same form fields plus the WayCode
 * set by showRulesDialog, and each successful undo or return ends by calling
 * ActivityManager.getInstance().exit(), starting GoodConsumeActivity and finishing.
 */
package com.calvalio.android.yunpu.statistics.order.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.liangmutian.mypicker.DataPickerDialog;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.config.MyApplication;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.login.jsonbean.ReportMessageBean;
import com.calvalio.android.yunpu.print.util.GetPrintSet;
import com.calvalio.android.yunpu.print.util.HttpGetPrintContents;
import com.calvalio.android.yunpu.statistics.order.bean.GoodsOrderReportBean;
import com.calvalio.android.yunpu.statistics.order.bean.GoodsOrderRetureBean;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.ActivityManager;
import com.calvalio.android.yunpu.utils.CacheData;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.DateTimeUtil;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：退单/退货
 */
public class CarGoodsRetureActivity extends Activity {
    @BindView(R.id.tv_no_confirm_back) TextView tvNoConfirmBack;
    @BindView(R.id.tv_no_confirm_title) TextView tvNoConfirmTitle;
    @BindView(R.id.btn_reture_submit) TextView btnRetureSubmit;
    @BindView(R.id.tv_reture_order_date) TextView tvRetureOrderDate;
    @BindView(R.id.iv_reture_order_date) ImageView ivRetureOrderDate;
    @BindView(R.id.lr_order_time) LinearLayout lrOrderTime;
    @BindView(R.id.tv_em) TextView tvEm;
    @BindView(R.id.tv_reture_num) EditText tvRetureNum;
    @BindView(R.id.tv_reture_money) EditText tvRetureMoney;
    @BindView(R.id.cb_rebate) CheckBox cbRebate;
    @BindView(R.id.tv_reture_means) TextView tvRetureMeans;
    @BindView(R.id.et_reture_integral) EditText tvRetureReceivable;
    @BindView(R.id.cb_entry) CheckBox cbEntry;
    @BindView(R.id.cb_print) CheckBox cbPrint;
    @BindView(R.id.et_constom_pay_detail) EditText etConstomPayDetail;
    @BindView(R.id.rl_reture_means) RelativeLayout rlRetureMeans;
    @BindView(R.id.rl_reture_integral) RelativeLayout rlRetureIntegral;
    @BindView(R.id.r_layout_num) RelativeLayout rLayoutNum;
    @BindView(R.id.r_layout_money) RelativeLayout rLayoutMoney;
    /**
     * cogid is the order id that postReture sends as CO_GID. It is taken from the line item for
     * "single" and from the order for "all". type and pos are copied straight from the intent
     * extras "TYPE" and "pos". pos must be a decimal integer string by the time a "car"
     * cancellation is submitted, or Integer.parseInt throws.
     */
    private String cogid,VIP_Card,type,pos;
    /**
     * The order being undone. initView first reads it from the extra "mmBean" and, for type "all",
     * replaces it with the extra "mBean". The SMZF check on submit, undoOrder and allundoOrder all
     * dereference it, so it must be non-null by then.
     */
    private GoodsOrderReportBean.DataBean.DataListBean mBean;
    /**
     * The single line being returned, set only for type "single". While it is null the quantity
     * watcher returns at once, so editing the quantity changes nothing else.
     */
    private GoodsOrderReportBean.DataBean.DataListBean.ViewGoodsDetailBean viewBean;
    /**
     * Refund labels offered by the picker on tvRetureMeans, rebuilt by initVariable. It stays null
     * until the switch list is available, so after a failed PRE_LOAD request a tap on the field
     * shows a warning instead of the picker.
     */
    private List<String> mPayWayList;
    /**
     * Refund method code sent as RefundType. It starts empty, which the submit button reads as
     * "nothing chosen". For type "all", initView presets it from the order's own way code, so
     * submit passes that check without any pick.
     */
    private String mPayTypeCode = "";
    private String mPayTypeName;
    /**
     * One flag per refund method, set from the switch list by initVariable. Only cash and bank
     * start true, so with no switch data at all the picker still offers the cash and bank labels.
     */
    private boolean ylth = false, cash = true,
            bank = true, yue = false, zfb = false, mtq = false, dzq = false, djq = false, wx = false ,sm = false,qtzf = false;
    private Dialog chooseDialog ;
    /**
     * Switch settings, each with an SS_Code and an SS_State, stored in CacheData under the key
     * "switch" so a later visit can skip the network request.
     */
    private List<ReportMessageBean.DataBean.GetSysSwitchListBean> mSwitchEntity;
    /**
     * Holds whichever SweetAlertDialog was shown last. The warning and each success dialog
     * overwrite it, and the dismiss listeners read it back.
     */
    private SweetAlertDialog mSweetAlertDialog ;
    /**
     * Method code set only by showRulesDialog and posted by postReture as WayCode. It stays empty
     * until a pick is made there.
     */
    private String WayCode = "";
    private IntentHandler intentHandler ;
    /**
     * Sent by postReture as ReturnType: 0 for "single" and 1 for "all". The two cancel types leave
     * it at its default of 0.
     */
    private int ReturnType;
    /**
     * Labels for showRulesDialog. initView adds the balance and "原路返回" entries before initData
     * appends its four fixed ones, so those two, when present, come first.
     */
    private List<String> mlist = new ArrayList<String>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_goods_reture);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        // Every @BindView field is null until this bind, so it has to come before initView touches
        // the views.
        ButterKnife.bind(this);
        initView();
        initData();
        // loadSwitch may call initVariable at once, and initVariable compares type, so it must run
        // after initView has read the intent.
        loadSwitch();
        initLisenter();
    }

    private void initView() {
        // The submit button is relabelled for cancelling in every mode, the return types included.
        btnRetureSubmit.setText("撤单");
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getStringExtra("TYPE");
            pos = intent.getStringExtra("pos");
            mBean = (GoodsOrderReportBean.DataBean.DataListBean) intent.getSerializableExtra("mmBean");
            // For one line the refund amount follows from the quantity through the watcher below.
            // That is why the money field cannot take focus and the commission option is hidden.
            if(type != null && type.equals("single")){
                cbRebate.setVisibility(View.GONE);
                rLayoutMoney.setBackground(new ColorDrawable(getResources().getColor(R.color.white)));
                tvRetureMoney.setFocusable(false);
                ReturnType = 0;
                viewBean = (GoodsOrderReportBean.DataBean.DataListBean.ViewGoodsDetailBean) intent.getSerializableExtra("data");
                tvNoConfirmTitle.setText("单品退货");
                if (viewBean != null) {
                    cogid = viewBean.getCO_GID();
                    VIP_Card = intent.getStringExtra("VIP_Card");
                    tvRetureNum.setText(""+viewBean.getPM_Number());
                    tvRetureMoney.setText(""+viewBean.getDiscountPrice());
                    tvRetureReceivable.setText(""+viewBean.getGOD_Integral());
                    // Points can be edited only when the line earned some. At 0 or below the field
                    // stays disabled and still shows the value sent as RO_Integral.
                    if (viewBean.getGOD_Integral() > 0){
                        rlRetureIntegral.setBackground(new ColorDrawable(getResources().getColor(R.color.white)));
                        tvRetureReceivable.setEnabled(true);
                    }else{
                        tvRetureReceivable.setEnabled(false);
                    }
                }
            } else if (type.equals("all")) {
                tvNoConfirmTitle.setText("整单退货");
                rLayoutMoney.setBackground(new ColorDrawable(getResources().getColor(R.color.white)));
                tvRetureMoney.setFocusable(false);
                tvRetureMoney.setFocusableInTouchMode(false);
                // A whole-order return has no quantity to edit, so that row is hidden. The amount
                // is fixed to the order total, adjusted below.
                rLayoutNum.setVisibility(View.GONE);
                cbRebate.setVisibility(View.VISIBLE);
                ReturnType = 1;
                // The whole order comes from the extra "mBean", replacing the one read from
                // "mmBean" above.
                GoodsOrderReportBean.DataBean.DataListBean serializableExtra = (GoodsOrderReportBean.DataBean.DataListBean) intent.getSerializableExtra("mBean");
                mBean = serializableExtra;
                if (mBean != null) {
                    cogid = mBean.getGID();
                    VIP_Card = mBean.getVIP_Card();
                    double co_TotalPrice = mBean.getCO_TotalPrice();
                    if (mBean.getCO_ConsumeWay() != null) {
                        // When the consume-way text mentions 抹零, the text starting two characters
                        // past "零" and ending at the next ")" is parsed and subtracted from the
                        // total. For example, "抹零(1.5)" yields "1.5", so a total of 100.0 becomes
                        // 98.5. Text without a number in that place makes substring or
                        // Double.parseDouble throw.
                        if (mBean.getCO_ConsumeWay().contains("抹零")){
                            String co_ConsumeWay = mBean.getCO_ConsumeWay();
                            String s = co_ConsumeWay.substring(co_ConsumeWay.indexOf("零")+2);
                            Double amout = Double.parseDouble(s.substring(0, s.indexOf(")")));
                            co_TotalPrice -= amout;
                        }
                    }
                    tvRetureMoney.setText(""+co_TotalPrice);
                    tvRetureReceivable.setText(""+mBean.getCO_Integral());
                    // Presetting the code from the order lets submit pass without a pick. It also
                    // drives the "原路返回" entry added below for orders whose code contains SMZF.
                    mPayTypeCode = mBean.getCO_WayCode();
                }
            }else if (type.equals("car")){
                tvNoConfirmTitle.setText("单品撤单");
            }else if (type.equals("carall")){
                tvNoConfirmTitle.setText("整单撤单");
            }
            // postReture sends this text as RO_UpdateTime, so the time is fixed when the screen
            // opens, not when the request is submitted.
            tvRetureOrderDate.setText(DateTimeUtil.getReallyTimeNow());
        }

        // Orders with any card other than "00000" can be refunded to balance in the
        // showRulesDialog list. Both branches set the same hint.
        if (VIP_Card != null && !VIP_Card.equals("00000")){
                tvRetureMeans.setHint("请选择");
                mlist.add("余额退款");
        }else {
            tvRetureMeans.setHint("请选择");
        }

        // "原路返回" is offered only for a whole-order return whose order code contains SMZF;
        // showRulesDialog maps it back to SMZF.
        if (!TextUtils.isEmpty(mPayTypeCode) && mPayTypeCode.contains("SMZF") && type.equals("all")){
            mlist.add("原路返回");
        }

        // The print box starts from the app-wide print setting. postReture's success handler reads
        // the box, so the user can still change it per return.
        if (MyApplication.PRINT_IS_OPEN){
            cbPrint.setChecked(true);
        }else{
            cbPrint.setChecked(false);
        }

        tvRetureNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (viewBean == null) {
                    return;
                }
                // Keeps the refund amount in step with the quantity typed. Above the purchased
                // quantity, both fields go back to the full line. Exactly the purchased quantity
                // restores the discounted line price. Anything less is charged at that price's
                // share per item, e.g. 2 of 4 items paid 50.0 gives 25.0 before Decima2KeeplUtil
                // formats it. An empty field means a refund of 0, and a lone "." is ignored.
                if (!s.toString().equals("") && !s.toString().equals(".")){
                        if (Double.parseDouble(s.toString()) > viewBean.getPM_Number()){
                            CustomToast.makeText(CarGoodsRetureActivity.this,"退货数量不能超过购买数量",0).show();
                            // Setting the capped quantity runs this watcher again. The new text
                            // equals the purchased quantity, so that pass takes the second branch
                            // and does not recurse further.
                            tvRetureNum.setText(""+viewBean.getPM_Number());
                            tvRetureMoney.setText(""+viewBean.getDiscountPrice());
                        }else if (Double.parseDouble(s.toString()) == viewBean.getPM_Number()){
                            tvRetureMoney.setText(""+viewBean.getDiscountPrice());
                        }else if (Double.parseDouble(s.toString()) < viewBean.getPM_Number()){
                            tvRetureMoney.setText(Decima2KeeplUtil.stringToDecimal(""+viewBean.getDiscountPrice()/viewBean.getPM_Number()*Double.parseDouble(s.toString())));
                        }
                }else{
                    tvRetureMoney.setText("0");
                }

            }
        });

    }

    /*读取后台现金，刷卡等开关*/
    private  void  loadSwitch(){
        // The cached list is used when present, and the network request is made only when nothing
        // is stored.
        mSwitchEntity = (List<ReportMessageBean.DataBean.GetSysSwitchListBean>) CacheData.restoreObject("switch");
        if (mSwitchEntity == null) {
            getSwitch();
        } else {
            initVariable();
        }
    }

    private void getSwitch() {
        // HttpAPI.API() is called before each HttpAPIOfficial constant is read in this class.
        HttpAPI.API();
        HttpHelper.post(this, HttpAPI.HttpAPIOfficial.PRE_LOAD, new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                ReportMessageBean reportMessageBean = CommonFun.JsonToObj(responseString, ReportMessageBean.class);
                // Saving the list lets the next loadSwitch call skip this request. initVariable
                // then reads the saved copy back from the cache.
                mSwitchEntity = reportMessageBean.getData().getGetSysSwitchList();
                CacheData.saveObject("switch", mSwitchEntity);
                initVariable();
            }
            @Override
            public void onFailure(String msg) {}
        });
    }

    private void initData() {
        // The handler is created here on the UI thread. It finishes the activity only for messages
        // with what equal to 1.
        intentHandler = new IntentHandler();
        // These four labels follow any that initView added, since initView runs first.
        mlist.add("微信退款");
        mlist.add("支付宝退款");
        mlist.add("现金退款");
        mlist.add("银联退款");
    }

    private void initVariable() {
        // The list is read back from the cache, not from the field, so both loadSwitch paths work
        // from the stored copy.
        mSwitchEntity = (List<ReportMessageBean.DataBean.GetSysSwitchListBean>) CacheData.restoreObject("switch");
        if (mSwitchEntity != null && mSwitchEntity.size() > 0) {
            // Each SS_Code from "1000" to "1010" drives one flag: state 1 sets it, state 0 clears
            // it, and any other state keeps the previous value. If a code appears twice, the later
            // entry wins. Codes outside that set are ignored.
            for (int i = 0; i < mSwitchEntity.size(); i++) {
                if ("1000".equals(mSwitchEntity.get(i).getSS_Code())) {
                    if (mSwitchEntity.get(i).getSS_State() == 1) {
                        ylth = true;
                    } else if(mSwitchEntity.get(i).getSS_State() == 0) {
                        ylth = false;
                    }
                }
                if ("1001".equals(mSwitchEntity.get(i).getSS_Code())) {
                    if (mSwitchEntity.get(i).getSS_State() == 1) {
                        yue = true;
                    } else if(mSwitchEntity.get(i).getSS_State() == 0) {
                        yue = false;
                    }
                }
                if ("1006".equals(mSwitchEntity.get(i).getSS_Code())) {
                    if (mSwitchEntity.get(i).getSS_State() == 1) {
                        bank = true;
                    } else if(mSwitchEntity.get(i).getSS_State() == 0) {
                        bank = false;
                    }
                }
                if ("1002".equals(mSwitchEntity.get(i).getSS_Code())) {
                    if (mSwitchEntity.get(i).getSS_State() == 1) {
                        cash = true;
                    } else if(mSwitchEntity.get(i).getSS_State() == 0) {
                        cash = false;
                    }
                }
                if ("1007".equals(mSwitchEntity.get(i).getSS_Code())) {
                    if (mSwitchEntity.get(i).getSS_State() == 1) {
                        qtzf = true;
                    } else if(mSwitchEntity.get(i).getSS_State() == 0) {
                        qtzf = false;
                    }
                }
                if ("1005".equals(mSwitchEntity.get(i).getSS_Code())) {
                    if (mSwitchEntity.get(i).getSS_State() == 1) {
                        zfb = true;
                    } else if(mSwitchEntity.get(i).getSS_State() == 0) {
                        zfb = false;
                    }
                }
                if ("1008".equals(mSwitchEntity.get(i).getSS_Code())) {
                    if (mSwitchEntity.get(i).getSS_State() == 1) {
                        mtq = true;
                    } else if(mSwitchEntity.get(i).getSS_State() == 0) {
                        mtq = false;
                    }
                }
                if ("1009".equals(mSwitchEntity.get(i).getSS_Code())) {
                    if (mSwitchEntity.get(i).getSS_State() == 1) {
                        dzq = true;
                    } else if(mSwitchEntity.get(i).getSS_State() == 0) {
                        dzq = false;
                    }
                }
                if ("1010".equals(mSwitchEntity.get(i).getSS_Code())) {
                    if (mSwitchEntity.get(i).getSS_State() == 1) {
                        djq = true;
                    } else if(mSwitchEntity.get(i).getSS_State() == 0) {
                        djq = false;
                    }
                }
                if ("1004".equals(mSwitchEntity.get(i).getSS_Code())) {
                    if (mSwitchEntity.get(i).getSS_State() == 1) {
                        wx = true;
                    } else if(mSwitchEntity.get(i).getSS_State() == 0) {
                        wx = false;
                    }
                }
                if ("1003".equals(mSwitchEntity.get(i).getSS_Code())) {
                    if (mSwitchEntity.get(i).getSS_State() == 1) {
                        sm = true;
                    } else if(mSwitchEntity.get(i).getSS_State() == 0) {
                        sm = false;
                    }
                }
            }
        } else {//默认现金
            // With no switches only the defaults remain, so the cash and bank labels are both
            // offered.
            cash = true;
        }
        // The order of these additions is the order shown in the picker. "按原路退回" is offered only
        // for whole-order cancellations and always comes first. For example, a list holding only
        // 1001 at state 1 and 1002 at state 0 gives "carall" the labels 按原路退回, 余额退款 and 银联退款,
        // because bank keeps its default.
        mPayWayList = new ArrayList<>();
        if(type.equals("carall")){
            mPayWayList.add("按原路退回");
        }
        if(yue) {
            mPayWayList.add("余额退款");
        }
        if(cash) {
            mPayWayList.add("现金退款");
        }
        if(bank) {
            mPayWayList.add("银联退款");
        }
        if(wx){
            mPayWayList.add("微信退款");
        }
        if(zfb){
            mPayWayList.add("支付宝退款");
        }
        if(mtq){
            mPayWayList.add("美团券退款");
        }
        if(dzq){
            mPayWayList.add("大众券退款");
        }
        if(djq){
            mPayWayList.add("代金券退款");
        }
        if(qtzf){
            mPayWayList.add("其他退款");
        }
    }
    //监听
    private void initLisenter() {
        tvNoConfirmBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnRetureSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty code means no method has been picked and, for type "all", none was
                // preset from the order.
                if (mPayTypeCode != null && !mPayTypeCode.equals("")){
                    // A code of SMZF is accepted only when the order's own CO_WayCode is SMZF as
                    // well. Otherwise the user gets a toast and nothing is posted.
                    if (mPayTypeCode.equals("SMZF")){
                        if (!mBean.getCO_WayCode().equals("SMZF")){
                            CustomToast.makeText(CarGoodsRetureActivity.this,"该订单不能扫码退款",0).show();
                            return;
                        }
                    }
                    // When MyApplication.IS_CANCEL_ORDER is set, the cancellation waits for the
                    // password dialog. Otherwise it is posted at once. Only "car" and "carall"
                    // lead to a request from this button.
                    if (MyApplication.IS_CANCEL_ORDER){
                        if(type.equals("car")){//撤单走到这里必须先校验密码
                            // pos is parsed here and passed on as the index of the line to cancel
                            // in the order's detail list.
                            showPasswordDialog(Integer.parseInt(pos));
                        }else if(type.equals("carall")){
                            allshowPasswordDialog();
                        }
                    }else{
                        if(type.equals("car")){
                            undoOrder(Integer.parseInt(pos));
                        }else if(type.equals("carall")){
                            allundoOrder();
                        }
                    }
                }else{
                    CustomToast.makeText(CarGoodsRetureActivity.this,"请选择退款方式",0).show();
                }
            }
        });

        tvRetureMeans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker needs a non-empty list. A null list, before or without switch data,
                // and an empty one both lead to the warning.
                if (mPayWayList != null && mPayWayList.size() > 0){
                    showPayWayDialog(mPayWayList,tvRetureMeans);
                }else{
                    warnDialog("请先设置支付方式！");
                }
            }
        });
    }

    /**
     * Created in initData on the UI thread, so its no-argument constructor binds it to that
     * thread's looper. Any what other than 1 is ignored.
     */
    public class IntentHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1){
                finish();
            }
        }
    }



    private void showPasswordDialog(final int pos){
        // Inflates the shared password layout. The cancel text and the cancel button both close
        // the dialog without posting.
        View dialogView= getLayoutInflater().inflate(R.layout.input_password_dialog_layout, (ViewGroup) findViewById(R.id.input_dialog));
        final EditText etPassword = (EditText) dialogView.findViewById(R.id.et_input_dialog_password);
        Button btnCancel = (Button) dialogView.findViewById(R.id.btn_input_cancel);
        Button btnConfirm = (Button) dialogView.findViewById(R.id.btn_input_confirm);
        TextView delText = (TextView) dialogView.findViewById(R.id.del_txt);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.inputDialog);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setContentView(dialogView);
        alertDialog.setView(dialogView);
        //取消
        delText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
            }
        });
        //提交
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty entry and a wrong password give the same message. The dialog is
                // dismissed either way, so another attempt needs another tap on submit.
                if (!etPassword.getText().toString().isEmpty()){
                    // The entry must equal MyApplication.CANCEL_PAW exactly; no trimming is done.
                    if (etPassword.getText().toString().equals(MyApplication.CANCEL_PAW)){
                        if(type.equals("car")){
                            // Uses the line index passed in from the submit button.
                            undoOrder(pos);
                        }else if(type.equals("carall")){
                            allundoOrder();
                        }
                    }else{
                        CustomToast.makeText(CarGoodsRetureActivity.this,"密码错误！",0).show();
                    }
                }else{
                    CustomToast.makeText(CarGoodsRetureActivity.this,"密码错误！",0).show();
                }
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    private void allshowPasswordDialog(){
        // Builds the same dialog as showPasswordDialog, but takes no line index.
        View dialogView= getLayoutInflater().inflate(R.layout.input_password_dialog_layout, (ViewGroup) findViewById(R.id.input_dialog));
        final EditText etPassword = (EditText) dialogView.findViewById(R.id.et_input_dialog_password);
        Button btnCancel = (Button) dialogView.findViewById(R.id.btn_input_cancel);
        Button btnConfirm = (Button) dialogView.findViewById(R.id.btn_input_confirm);
        TextView delText = (TextView) dialogView.findViewById(R.id.del_txt);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.inputDialog);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setContentView(dialogView);
        alertDialog.setView(dialogView);
        //取消
        delText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
            }
        });
        //提交
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!etPassword.getText().toString().isEmpty()){
                    if (etPassword.getText().toString().equals(MyApplication.CANCEL_PAW)){
                        if(type.equals("car")){
                            // With no index passed in, a "car" match here cancels the line at
                            // index 0.
                            undoOrder(0);
                        }else if(type.equals("carall")){
                            allundoOrder();
                        }
                    }else{
                        CustomToast.makeText(CarGoodsRetureActivity.this,"密码错误！",0).show();
                    }
                }else{
                    CustomToast.makeText(CarGoodsRetureActivity.this,"密码错误！",0).show();
                }
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    private void warnDialog(String msg) {
        // The dialog cannot be cancelled by back or an outside touch, so only its confirm button
        // closes it.
        mSweetAlertDialog = new SweetAlertDialog(CarGoodsRetureActivity.this, SweetAlertDialog.WARNING_TYPE);
        mSweetAlertDialog.setTitleText("提示");
        mSweetAlertDialog.setContentText(msg);
        mSweetAlertDialog.setCancelable(false);
        mSweetAlertDialog.setConfirmText("确定");
        mSweetAlertDialog.show();
    }

    private void showPayWayDialog(List<String> mlist, final TextView mTextView){
        // Preselects the entry whose label equals the field's current text. The last match wins,
        // and index 0 is used when nothing matches, as with the empty field on first open.
        int i = 0;
        for(int j= 0;j<mlist.size();j++){
            if(mTextView.getText().toString().equals(mlist.get(j))){
                i = j;
            }
        }
        chooseDialog = new DataPickerDialog.Builder(this)
                .setData(mlist)
                .setSelection(i)
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String item, int i) {
                        // Each known label maps to one refund code and name. A label not listed
                        // here leaves the previous code in place. For example, picking "现金退款" sets
                        // XJZF, which undoOrder then sends as RefundType.
                        mTextView.setText(item);
                        if(item.equals("按原路退回")){
                            mPayTypeCode = "YLTH";
                            mPayTypeName = "按原路退回";
                        }
                        if(item.equals("余额退款")){
                            mPayTypeCode = "YEZF";
                            mPayTypeName = "余额退款";
                        }
                        if(item.equals("现金退款")){
                            mPayTypeCode = "XJZF";
                            mPayTypeName = "现金退款";
                        }
                        if(item.equals("银联退款")){
                            mPayTypeCode = "YLZF";
                            mPayTypeName = "银联退款";
                        }
                        if(item.equals("微信退款")){
                            mPayTypeCode = "WX_JZ";
                            mPayTypeName = "微信退款";
                        }
                        if(item.equals("支付宝退款")){
                            mPayTypeCode = "ZFB_JZ";
                            mPayTypeName = "支付宝退款";
                        }
                        if(item.equals("美团券退款")){
                            mPayTypeCode = "MTJ_JZ";
                            mPayTypeName = "美团券退款";
                        }
                        if(item.equals("大众券退款")){
                            mPayTypeCode = "DZJ_JZ";
                            mPayTypeName = "大众券退款";
                        }
                        if(item.equals("代金券退款")){
                            mPayTypeCode = "DJJ_JZ";
                            mPayTypeName = "代金券退款";
                        }
                        if (item.equals("扫码退款")){
                            mPayTypeCode = "SMZF";
                            mPayTypeName = "扫码退款";
                        }
                        if (item.equals("其他退款")){
                            mPayTypeCode = "QTZF";
                            mPayTypeName = "其他退款";
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create();
        chooseDialog.show();
    }

    private void showRulesDialog(List<String> mlist, final TextView mTextView){
        // Uses the same preselection as showPayWayDialog, but writes only WayCode, through an
        // else-if chain, so each pick sets at most one code. "原路返回" maps to SMZF. An unknown label
        // leaves WayCode unchanged.
        int i = 0;
        for(int j= 0;j<mlist.size();j++){
            if(mTextView.getText().toString().equals(mlist.get(j))){
                i = j;
            }
        }
        chooseDialog = new DataPickerDialog.Builder(this)
                .setData(mlist)
                .setSelection(i)
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String item, int i) {
                        mTextView.setText(item);
                        if(item.equals("余额退款")){WayCode = "YEZF";}
                        else if(item.equals("现金退款")){WayCode = "XJZF";}
                        else if(item.equals("微信退款")){WayCode = "WX_JZ";}
                        else if(item.equals("支付宝退款")){WayCode = "ZFB_JZ";}
                        else if(item.equals("银联退款")){WayCode = "YLZF";}
                        else if (item.equals("原路返回")){WayCode = "SMZF";}
                    }
                    @Override
                    public void onCancel() {
                    }
                }).create();
        chooseDialog.show();
    }

    //撤单
    private void undoOrder(int i){
        // i indexes mBean's ViewGoodsDetail list and must be in range, or get(i) throws before
        // anything is posted.
        RequestParams params = new RequestParams();
        params.put("GID", mBean.getGID());
        params.put("RefundType", mPayTypeCode);
        params.put("Type", 1);//0整单撤单，1单品撤单
        params.put("GoodsGID", mBean.getViewGoodsDetail().get(i).getGID());
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                mSweetAlertDialog = new SweetAlertDialog(CarGoodsRetureActivity.this, SweetAlertDialog.SUCCESS_TYPE);
                mSweetAlertDialog.setTitleText("撤单成功");
                mSweetAlertDialog.setConfirmText("确定");
                // The screen is left only when the success dialog is dismissed, so the user sees
                // the confirmation first.
                mSweetAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        mSweetAlertDialog.dismiss();
                        ActivityManager.getInstance().exit();
                        Intent intent = new Intent(CarGoodsRetureActivity.this,GoodConsumeActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
                mSweetAlertDialog.show();
            }

            @Override
            public void onFailure(String msg) {
                // On failure the server's message is shown and the screen stays open, with the
                // chosen method kept for a retry.
                CustomToast.makeText(CarGoodsRetureActivity.this,msg,0).show();
            }
        };
        HttpAPI.API();
        HttpHelper.post(this, HttpAPI.HttpAPIOfficial.UNDOCASHIERORDER, params, callBack);
    }

    //整单撤单
    private void allundoOrder(){
        RequestParams params = new RequestParams();
        params.put("GID", mBean.getGID());
        params.put("RefundType", mPayTypeCode);
        params.put("Type", 0);//0整单撤单，1单品撤单
        // A whole-order cancellation sends Type 0 with an empty GoodsGID, so no line is singled
        // out.
        params.put("GoodsGID", "");

        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                mSweetAlertDialog = new SweetAlertDialog(CarGoodsRetureActivity.this, SweetAlertDialog.SUCCESS_TYPE);
                mSweetAlertDialog.setTitleText("撤单成功");
                mSweetAlertDialog.setConfirmText("确定");
                mSweetAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        mSweetAlertDialog.dismiss();
                        ActivityManager.getInstance().exit();
                        Intent intent = new Intent(CarGoodsRetureActivity.this,GoodConsumeActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
                mSweetAlertDialog.show();
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(CarGoodsRetureActivity.this,msg,0).show();
            }
        };
        HttpAPI.API();
        HttpHelper.post(this, HttpAPI.HttpAPIOfficial.UNDOCASHIERORDER, params, callBack);
    }

    //退货
    private void postReture(){
        RequestParams params = new RequestParams();
        params.put("CO_GID", cogid);
        params.put("VIP_Card", VIP_Card);
        params.put("ReturnType", ReturnType);//ReturnType  0单品退货、1 整单退货

        // The line id and quantity are sent only for a single-line return. The whole-order request
        // leaves them out.
        if(type.equals("single")){
            params.put("RD_GID", viewBean.getGID());
            params.put("RO_Number", tvRetureNum.getText().toString());
        }

        // The amount is whatever the field shows: the watcher's derived value for "single", or the
        // adjusted order total for "all".
        params.put("RO_MonetaryMoney", tvRetureMoney.getText().toString());
        params.put("RO_Integral", tvRetureReceivable.getText().toString());
        // ConsumeWay is the label shown in tvRetureMeans, while WayCode comes only from
        // showRulesDialog. The two can disagree when the label was picked through
        // showPayWayDialog.
        params.put("ConsumeWay", tvRetureMeans.getText().toString());
        params.put("WayCode", WayCode);
        params.put("IsStockIn", cbEntry.isChecked());
        params.put("IsCancelCommission", cbRebate.isChecked());
        params.put("RO_Remark", etConstomPayDetail.getText().toString());
        params.put("RO_UpdateTime", tvRetureOrderDate.getText().toString());

        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                // This local bean shadows the order field. The GID in its data identifies the new
                // return for printing.
                final GoodsOrderRetureBean mBean = CommonFun.JsonToObj(responseString,GoodsOrderRetureBean.class);
                mSweetAlertDialog = new SweetAlertDialog(CarGoodsRetureActivity.this, SweetAlertDialog.SUCCESS_TYPE);
                mSweetAlertDialog.setTitleText("退货成功");
                mSweetAlertDialog.setConfirmText("确定");
                mSweetAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        mSweetAlertDialog.dismiss();
                        // With the print box checked the return's slip is printed; the print settings
                        // are fetched first when MyApplication.mReTureOrder is empty.
                        if (cbPrint.isChecked()) {
                            if (MyApplication.mReTureOrder.isEmpty()) {
                                GetPrintSet.getPrintParamSet();
                            }
                            new HttpGetPrintContents(CarGoodsRetureActivity.this, MyApplication.H_PS_INTERVALSTIME,
                                    MyApplication.SPXF_PRINT_TIMES, mBean.getData().getGID()).SPTH();
                        }
                        // Printing, if chosen, is started before the screen is left.
                        ActivityManager.getInstance().exit();
                        Intent intent = new Intent(CarGoodsRetureActivity.this,GoodConsumeActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
                mSweetAlertDialog.show();

            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(CarGoodsRetureActivity.this, msg, 0).show();
            }
        };
        // Shows the loading text "提交中..." while the return is posted. The two cancellation
        // requests set no such animation.
        callBack.setLoadingAnimation(this,"提交中...",false);
        HttpAPI.API();
        HttpHelper.post(this, HttpAPI.HttpAPIOfficial.RETURE_ORDER, params, callBack);
    }
}
