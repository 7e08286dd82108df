/*
 * Submits a goods return, either of one goods line or of a whole order, to the RETURE_ORDER
 * endpoint. initView reads the mode and source from the Intent, fills in quantity, refund and
 * points, and builds the list of refund ways. For a single line it also keeps the refund in step
 * with the entered quantity. Picking a way sets WayCode through chooseWay, and submitting needs
 * both WayCode and cogid. postReture then sends the form. After the success dialog is dismissed,
 * it optionally prints, sets RESULT_OK and finishes.
 */
package com.calvalio.android.yunpu.statistics.order.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.calvalio.android.yunpu.print.util.GetPrintSet;
import com.calvalio.android.yunpu.print.util.HttpGetPrintContents;
import com.calvalio.android.yunpu.statistics.order.bean.GoodsOrderReportBean;
import com.calvalio.android.yunpu.statistics.order.bean.GoodsOrderRetureBean;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.DateTimeUtil;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;
import com.calvalio.android.yunpu.utils.StatusBarUtil;
import com.calvalio.android.yunpu.listener.TextChanges;

import java.util.ArrayList;
import java.util.List;

/**
 * 退货：退回一个商品行（TYPE "single"，行在 "data"，会员卡在 "VIP_Card"）或整单（TYPE "all"，订单在
 * "mBean"）。退款金额随退货数量变化，选好退款方式后提交到 Order/ReturnOrder。
 */
public class GoodsRetureActivity extends BaseActivity {
    @BindView(R.id.tv_no_confirm_back)
    TextView tvNoConfirmBack;
    @BindView(R.id.tv_no_confirm_title)
    TextView tvNoConfirmTitle;
    @BindView(R.id.tv_reture_num)
    EditText tvRetureNum;
    @BindView(R.id.r_layout_num)
    RelativeLayout rLayoutNum;
    @BindView(R.id.tv_reture_money)
    EditText tvRetureMoney;
    @BindView(R.id.r_layout_money)
    RelativeLayout rLayoutMoney;
    /**
     * Bound to the points field despite its name. Its text is sent as RO_Integral.
     */
    @BindView(R.id.et_reture_integral)
    EditText tvRetureReceivable;
    /**
     * Shows the return time set in initView, which is sent as RO_UpdateTime.
     */
    @BindView(R.id.tv_reture_order_date)
    TextView tvRetureOrderDate;
    @BindView(R.id.iv_reture_order_date)
    ImageView ivRetureOrderDate;
    @BindView(R.id.lr_order_time)
    LinearLayout lrOrderTime;
    @BindView(R.id.tv_em)
    TextView tvEm;
    @BindView(R.id.tv_reture_means)
    TextView tvRetureMeans;
    @BindView(R.id.rl_reture_means)
    RelativeLayout rlRetureMeans;
    @BindView(R.id.et_constom_pay_detail)
    EditText etConstomPayDetail;
    @BindView(R.id.cb_entry)
    CheckBox cbEntry;
    @BindView(R.id.cb_rebate)
    CheckBox cbRebate;
    @BindView(R.id.cb_print)
    CheckBox cbPrint;
    @BindView(R.id.btn_reture_submit)
    TextView btnRetureSubmit;
    @BindView(R.id.rl_reture_integral)
    RelativeLayout rlRetureIntegral;

    /**
     * Holds TYPE from the Intent, set to "all" for anything other than "single".
     */
    private String type;
    /**
     * The order GID sent as CO_GID. It comes from the line's CO_GID for a single return and from
     * the order's GID for a whole one. Submitting is refused while it is empty.
     */
    private String cogid;
    /**
     * The member card sent with the return. For a single line it comes from its own extra; for a
     * whole order it comes from the order.
     */
    private String VIP_Card;
    /** 0 single-line return, 1 whole-order return. */
    private int ReturnType;
    /**
     * Only viewBean is read in single mode and only mBean in whole mode; the other one stays null.
     */
    private GoodsOrderReportBean.DataBean.DataListBean mBean;
    private GoodsOrderReportBean.DataBean.DataListBean.ViewGoodsDetailBean viewBean;
    /** The refund ways offered, in picker order. */
    private final List<String> mlist = new ArrayList<>();
    /** The code of the chosen refund way; empty until one is picked. */
    private String WayCode = "";
    private Dialog chooseDialog;
    /**
     * Kept so that the success dialog's dismissal can drive printing and finishing.
     */
    private SweetAlertDialog mSweetAlertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_reture);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        ButterKnife.bind(this);
        initView();
        // All three views share one listener, which routes by view id.
        tvNoConfirmBack.setOnClickListener(onViewClicked);
        tvRetureMeans.setOnClickListener(onViewClicked);
        btnRetureSubmit.setOnClickListener(onViewClicked);
    }

    private void initView() {
        Intent intent = getIntent();
        type = intent.getStringExtra("TYPE");
        // Stays empty for a single line, so only a whole order can offer the original-route
        // refund.
        String payCode = "";
        if ("single".equals(type)) {
            tvNoConfirmTitle.setText("单品退货");
            ReturnType = 0;
            cbRebate.setVisibility(View.GONE);
            // The refund field is not focusable in either mode. In single mode it follows the
            // quantity instead.
            tvRetureMoney.setFocusable(false);
            viewBean = (GoodsOrderReportBean.DataBean.DataListBean.ViewGoodsDetailBean) intent.getSerializableExtra("data");
            VIP_Card = intent.getStringExtra("VIP_Card");
            if (viewBean != null) {
                cogid = viewBean.getCO_GID();
                tvRetureNum.setText(Decima2KeeplUtil.convertDoubleToString(viewBean.getPM_Number()));
                // The full quantity refunds the line's whole DiscountPrice, which the quantity
                // listener below also relies on.
                tvRetureMoney.setText("" + viewBean.getDiscountPrice());
                tvRetureReceivable.setText("" + viewBean.getGOD_Integral());
                // Points can be changed only when the line earned some.
                tvRetureReceivable.setEnabled(viewBean.getGOD_Integral() > 0);
                if (viewBean.getGOD_Integral() > 0) {
                    rlRetureIntegral.setBackground(new ColorDrawable(getResources().getColor(R.color.white)));
                }
            }
        } else {
            // Any TYPE other than "single", including a missing one, becomes a whole-order return.
            type = "all";
            tvNoConfirmTitle.setText("整单退货");
            ReturnType = 1;
            // Quantity is hidden because a whole order returns everything. cbRebate, sent as
            // IsCancelCommission, is offered only in this mode.
            rLayoutNum.setVisibility(View.GONE);
            cbRebate.setVisibility(View.VISIBLE);
            tvRetureMoney.setFocusable(false);
            mBean = (GoodsOrderReportBean.DataBean.DataListBean) intent.getSerializableExtra("mBean");
            if (mBean != null) {
                cogid = mBean.getGID();
                VIP_Card = mBean.getVIP_Card();
                // refundable takes off any rounding recorded in the consume way.
                tvRetureMoney.setText("" + refundable(mBean));
                tvRetureReceivable.setText("" + mBean.getCO_Integral());
                payCode = mBean.getCO_WayCode();
            }
        }
        tvRetureOrderDate.setText(DateTimeUtil.getReallyTimeNow());
        // Printing defaults to the app-wide setting and can be changed for each return.
        cbPrint.setChecked(MyApplication.PRINT_IS_OPEN);

        // Picker order is fixed. These four ways are always offered; the balance and
        // original-route options are added only when the checks below allow them.
        mlist.add("微信退款");
        mlist.add("支付宝退款");
        mlist.add("现金退款");
        mlist.add("银联退款");
        // "00000" is the walk-in card: no balance to refund to.
        if (VIP_Card != null && !VIP_Card.equals("00000")) {
            mlist.add("余额退款");
        }
        // A whole order paid by scan can go back the way it came.
        if (!TextUtils.isEmpty(payCode) && payCode.contains("SMZF")) {
            mlist.add("原路返回");
        }

        // Runs on every change to the quantity text, including the setText calls made inside this
        // listener.
        tvRetureNum.addTextChangedListener(new TextChanges() {
            @Override
            public void afterTextChanged(Editable s) {
                // Whole-order mode has no line to scale from, and its quantity row is hidden.
                if (viewBean == null) {
                    return;
                }
                if (s.toString().isEmpty()) {
                    tvRetureMoney.setText("0");
                    return;
                }
                // Text that is not a number, such as a lone "." or "-", leaves the refund
                // unchanged.
                double num;
                try {
                    num = Double.parseDouble(s.toString());
                } catch (NumberFormatException e) {
                    return;
                }
                // A quantity that is too large is reset to the bought number. That setText
                // re-enters the listener and takes the equal branch, restoring the full
                // DiscountPrice.
                if (num > viewBean.getPM_Number()) {
                    CustomToast.makeText(GoodsRetureActivity.this, "退货数量不能超过购买数量", 0).show();
                    tvRetureNum.setText(Decima2KeeplUtil.convertDoubleToString(viewBean.getPM_Number()));
                } else if (num == viewBean.getPM_Number()) {
                    tvRetureMoney.setText("" + viewBean.getDiscountPrice());
                } else {
                    // The refund is pro rata: DiscountPrice divided by the bought number, times
                    // the entered number. For example, 30 for 3 items with 2 entered gives 20,
                    // formatted by stringToDecimal. A bought number of 0 never gets here, since
                    // any other entry is either larger or equal.
                    tvRetureMoney.setText(Decima2KeeplUtil.stringToDecimal("" + viewBean.getDiscountPrice() / viewBean.getPM_Number() * num));
                }
            }
        });
    }

    /**
     * The order's total less any rounding (抹零) recorded in its consume way, e.g. "现金(20.00),抹零(0.50)"
     * gives 19.5 for a total of 20.
     */
    static double refundable(GoodsOrderReportBean.DataBean.DataListBean order) {
        double total = order.getCO_TotalPrice();
        String way = order.getCO_ConsumeWay();
        if (way != null && way.contains("抹零(")) {
            // The label is three characters long, so +3 starts right after the opening
            // parenthesis. The amount runs to the next ")".
            String s = way.substring(way.indexOf("抹零(") + 3);
            try {
                // A missing ")" makes indexOf return -1 so substring throws, and a non-number
                // makes parseDouble throw. Both are caught as RuntimeException.
                total -= Double.parseDouble(s.substring(0, s.indexOf(")")));
            } catch (RuntimeException e) {
                // No amount after the label: nothing is taken off.
            }
        }
        return total;
    }

    /**
     * Java keeps fields and methods in separate namespaces, so this listener field and the method
     * below can share a name. The field only forwards the click to the method.
     */
    private final View.OnClickListener onViewClicked = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onViewClicked(view);
        }
    };

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_no_confirm_back:
                finish();
                break;
            case R.id.tv_reture_means:
                showRulesDialog();
                break;
            case R.id.btn_reture_submit:
                // The way is checked before the order, so when both are missing only the
                // refund-way message shows.
                if (TextUtils.isEmpty(WayCode)) {
                    CustomToast.makeText(this, "请选择退款方式", 0).show();
                } else if (TextUtils.isEmpty(cogid)) {
                    CustomToast.makeText(this, "没有要退货的订单", 0).show();
                } else {
                    postReture();
                }
                break;
        }
    }

    private void showRulesDialog() {
        // Preselects the way currently shown. If none has been chosen yet, or the text is not in
        // the list, the first entry is selected.
        int selection = 0;
        for (int j = 0; j < mlist.size(); j++) {
            if (tvRetureMeans.getText().toString().equals(mlist.get(j))) {
                selection = j;
            }
        }
        // A new dialog is built on every tap from the current mlist.
        chooseDialog = new DataPickerDialog.Builder(this).setData(mlist).setSelection(selection).setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String item, int i) {
                        chooseWay(item);
                    }

                    // Cancelling keeps the previous way and WayCode.
                    @Override
                    public void onCancel() {
                    }
                }).create();
        chooseDialog.show();
    }

    /** Shows the picked refund way and sets the code sent with the return. */
    void chooseWay(String item) {
        tvRetureMeans.setText(item);
        // An unmatched item changes the shown text but leaves WayCode as it was. These labels must
        // match the ones added to mlist in initView.
        if (item.equals("余额退款")) {
            WayCode = "YEZF";
        } else if (item.equals("现金退款")) {
            WayCode = "XJZF";
        } else if (item.equals("微信退款")) {
            WayCode = "WX_JZ";
        } else if (item.equals("支付宝退款")) {
            WayCode = "ZFB_JZ";
        } else if (item.equals("银联退款")) {
            WayCode = "YLZF";
        } else if (item.equals("原路返回")) {
            // The original-route option reuses the code that initView looked for in the order's
            // CO_WayCode.
            WayCode = "SMZF";
        }
    }

    private void postReture() {
        RequestParams params = new RequestParams();
        params.put("CO_GID", cogid);
        params.put("VIP_Card", VIP_Card);
        params.put("ReturnType", ReturnType);
        // Only a single-line return sends the line's GID and the entered quantity. A whole return
        // is identified by CO_GID alone.
        if (ReturnType == 0) {
            params.put("RD_GID", viewBean.getGID());
            params.put("RO_Number", tvRetureNum.getText().toString());
        }
        // Amounts and points are sent as the text in their fields, without parsing.
        params.put("RO_MonetaryMoney", tvRetureMoney.getText().toString());
        params.put("RO_Integral", tvRetureReceivable.getText().toString());
        // ConsumeWay is the shown label, and WayCode is its code from chooseWay.
        params.put("ConsumeWay", tvRetureMeans.getText().toString());
        params.put("WayCode", WayCode);
        params.put("IsStockIn", cbEntry.isChecked());
        // True is sent only for a whole order with the box checked. In single mode the box is
        // hidden and false is sent.
        params.put("IsCancelCommission", ReturnType == 1 && cbRebate.isChecked());
        params.put("RO_Remark", etConstomPayDetail.getText().toString());
        params.put("RO_UpdateTime", tvRetureOrderDate.getText().toString());
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                // This local shadows the mBean field. It holds the server's return record, whose
                // GID is passed to the print request.
                final GoodsOrderRetureBean mBean = CommonFun.JsonToObj(responseString, GoodsOrderRetureBean.class);
                mSweetAlertDialog = new SweetAlertDialog(GoodsRetureActivity.this, SweetAlertDialog.SUCCESS_TYPE);
                mSweetAlertDialog.setTitleText("退货成功");
                mSweetAlertDialog.setConfirmText("确定");
                // Printing, the result and finishing all run on dismissal, so they follow however
                // the dialog is closed.
                mSweetAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // When MyApplication.mReTureOrder is empty, GetPrintSet.getPrintParamSet
                        // is called before printing.
                        if (cbPrint.isChecked() && MyApplication.mReTureOrder.isEmpty()) {
                            GetPrintSet.getPrintParamSet();
                        }
                        if (cbPrint.isChecked()) {
                            new HttpGetPrintContents(GoodsRetureActivity.this, MyApplication.H_PS_INTERVALSTIME,
                                    MyApplication.SPXF_PRINT_TIMES, mBean.getData().getGID()).SPTH();
                        }
                        // RESULT_OK tells a caller that started this screen for a result that the
                        // return went through.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
                mSweetAlertDialog.show();
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(GoodsRetureActivity.this, msg, 0).show();
            }
        };
        // Shows a loading indicator with "提交中..." while the request runs.
        callBack.setLoadingAnimation(this, "提交中...", false);
        HttpHelper.post(this, HttpAPI.API().RETURE_ORDER, params, callBack);
    }
}
