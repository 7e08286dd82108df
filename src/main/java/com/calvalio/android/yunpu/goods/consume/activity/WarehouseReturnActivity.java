/*
 * Builds a purchase-return (stock-out) order for one stock-in record. The record's id comes in as
 * the "gid" extra. Tapping the goods field opens WarehouseReturnDetailActivity for that record and
 * waits for a result. When the rows come back, onActivityResult creates an order number and fills
 * in the stocked total and the refund total. The picker dialog sets both the refund-method label
 * and the code that goes with it. The save button checks the fields and then calls save(), which
 * posts every returned row and, on success, moves to the record screen.
 */
package com.calvalio.android.yunpu.goods.consume.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.liangmutian.mypicker.DataPickerDialog;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.goods.consume.bean.WarehouseReturnDetailBean;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.ActivityManager;
import com.calvalio.android.yunpu.utils.CreateOrder;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class WarehouseReturnActivity extends BaseActivity {

    /**
     * Stock-in record id read from the launching intent. It is passed on to the detail screen and
     * sent as InGID when saving.
     */
    private String gid;
    /**
     * Rows handed back by the detail screen, each carrying its chosen return quantity in SID_Num.
     * It stays null until a result arrives, and the save button checks for that first.
     */
    private WarehouseReturnDetailBean detailBean;
    private TextView tv_thsp;
    private SweetAlertDialog mSweetAlertDialog;
    /**
     * Refund-method code sent as PayType. It stays empty until the picker maps a chosen label onto
     * it.
     */
    private String mPayTypeCode = "";
    private String mPayTypeName;
    private TextView tv_ddh;
    private TextView tv_hjje;
    private TextView tv_thje;
    private TextView tv_tkfs;
    private TextView tv_no_confirm_title;
    private Dialog chooseDialog;
    /**
     * Labels offered by the refund-method picker. Each one must match a branch in showPayWayDialog
     * so that a code gets set.
     */
    private List<String> mPayWayList;
    private TextView tv_save;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(this);
        setContentView(R.layout.activity_warehouse_return);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        gid = getIntent().getStringExtra("gid");
        initView();
    }

    private void initView() {
        tv_thsp = (TextView) findViewById(R.id.tv_thsp);
        tv_ddh = (TextView) findViewById(R.id.tv_ddh);
        tv_hjje = (TextView) findViewById(R.id.tv_hjje);
        tv_thje = (TextView) findViewById(R.id.tv_thje);
        tv_tkfs = (TextView) findViewById(R.id.tv_tkfs);
        tv_save = (TextView) findViewById(R.id.tv_save);
        tv_no_confirm_title = (TextView) findViewById(R.id.tv_no_confirm_title);
        tv_no_confirm_title.setText("商品退货");
        mPayWayList = new ArrayList<>();
        mPayWayList.add("现金支付");
        mPayWayList.add("银联支付");
        mPayWayList.add("支付宝记账");
        mPayWayList.add("微信记账");
        /**
         * 点击选择退货商品
         */
        tv_thsp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WarehouseReturnActivity.this, WarehouseReturnDetailActivity.class);
                intent.putExtra("gid", gid);
                // Request code 666. The result is accepted in onActivityResult by checking for
                // result code 666, which the detail screen sets when its save button is tapped.
                startActivityForResult(intent, 666);
            }
        });
        /**
         * 选择退款方式
         */
        tv_tkfs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPayWayList.size() > 0) {
                    showPayWayDialog(mPayWayList, tv_tkfs);
                }
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each check stops at the first failure with a toast. Empty text in the order,
                // total or refund-method fields means onActivityResult has not run yet or no
                // method has been picked.
                if (detailBean == null) {
                    CustomToast.makeText(WarehouseReturnActivity.this, "请选择退货商品", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (tv_ddh.getText().toString().equals("")) {
                    CustomToast.makeText(WarehouseReturnActivity.this, "订单号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (tv_hjje.getText().toString().equals("")) {
                    CustomToast.makeText(WarehouseReturnActivity.this, "合计金额不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (tv_hjje.getText().toString().equals("")) {
                    CustomToast.makeText(WarehouseReturnActivity.this, "退货金额不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (tv_tkfs.getText().toString().equals("")) {
                    CustomToast.makeText(WarehouseReturnActivity.this, "退款方式不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                save();
            }
        });
    }

    /**
     * 入库退货
     */
    private void save() {
        // Sends the displayed refund total as OutCome, with OutType fixed at "2". The order number
        // shown on screen is sent as SO_TrackingNo.
        RequestParams params = new RequestParams();
        params.put("OutCome", tv_thje.getText().toString());
        params.put("PayType", mPayTypeCode);
        params.put("OutType", "2");
        params.put("SO_TrackingNo", tv_ddh.getText().toString());
        params.put("InGID", gid);
        // Products go out as form fields indexed like ProductList[0][PM_GID],
        // ProductList[1][PM_GID] and so on, one index per row of detailBean. Every row is sent,
        // including rows whose quantity was lowered to 0. Number carries SID_Num, the return
        // quantity, not the stocked SID_Amount.
        for (int i = 0; i < detailBean.getData().size(); i++) {
            params.put("ProductList[" + i + "][PM_GID]", detailBean.getData().get(i).getPM_GID());//商品ID
            params.put("ProductList[" + i + "][Number]", detailBean.getData().get(i).getSID_Num());//数量
            params.put("ProductList[" + i + "][Price]", detailBean.getData().get(i).getPM_UnitPrice());//单价
            params.put("ProductList[" + i + "][Supplier]", detailBean.getData().get(i).getPM_Purchase());//供应商
            params.put("ProductList[" + i + "][SPD_ShelfLife]", "");//保质期
            params.put("ProductList[" + i + "][SPD_ProduceDate]", "");//生产日期
        }
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                // On success the confirm button dismisses the dialog and calls ActivityManager's
                // exit. It then opens WarehousRecordActivity and finishes this screen.
                mSweetAlertDialog = new SweetAlertDialog(WarehouseReturnActivity.this, SweetAlertDialog.SUCCESS_TYPE);
                mSweetAlertDialog.setTitleText("入库退货");
                mSweetAlertDialog.setContentText("成功");
                mSweetAlertDialog.setConfirmText("确认");

                mSweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        mSweetAlertDialog.dismiss();
                        ActivityManager.getInstance().exit();
                        Intent intent = new Intent(WarehouseReturnActivity.this, WarehousRecordActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
                mSweetAlertDialog.show();
            }

            @Override
            public void onFailure(String msg) {
                // A failure only shows the message. The form keeps its values, so the user can tap
                // save again.
                CustomToast.makeText(WarehouseReturnActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        };
        // The loading animation is attached to the callback before the post, so it covers the
        // whole request.
        callBack.setLoadingAnimation(this, "退货中...", false);
        // HttpAPI.API() runs before the PURCHASERETURN endpoint constant is read, the same order
        // the detail screen uses before reading its endpoint.
        HttpAPI.API();
        HttpHelper.post(this, HttpAPI.HttpAPIOfficial.PURCHASERETURN, params, callBack);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 666) {//退货商品返回
            // Replaces any earlier selection with the bean put under "warehouseReturnDetailBean"
            // by the detail screen. A new order number is also generated on every return from that
            // screen.
            detailBean = (WarehouseReturnDetailBean) data.getSerializableExtra("warehouseReturnDetailBean");

            // The order number comes from CreateOrder with "CT" passed in and is shown read-only.
            // save() later sends it as SO_TrackingNo.
            tv_ddh.setText(CreateOrder.createOrder("CT"));//创建订单号

            // bigDecimal is the full stocked total (unit price × SID_Amount). bigDecimal_1 is the
            // refund total (unit price × SID_Num), each line's product to the cent before adding, as
            // the stock-in's lines are. Example: price 2.50, amount 4, chosen 3 gives 10.00 and 7.50.
            BigDecimal bigDecimal = new BigDecimal(0);
            BigDecimal bigDecimal_1 = new BigDecimal(0);
            //合计金额  ，退货金额
            for (int i = 0; i < detailBean.getData().size(); i++) {
                BigDecimal num = BigDecimal.valueOf(detailBean.getData().get(i).getSID_Amount());
                BigDecimal num_1 = BigDecimal.valueOf(detailBean.getData().get(i).getSID_Num());
                bigDecimal = bigDecimal.add(detailBean.getData().get(i).getPM_UnitPrice().multiply(num).setScale(2, RoundingMode.HALF_UP));
                bigDecimal_1 = bigDecimal_1.add(detailBean.getData().get(i).getPM_UnitPrice().multiply(num_1).setScale(2, RoundingMode.HALF_UP));
            }
            // Each term already has scale 2, so this final setScale mainly fixes the empty case.
            // With no rows, new BigDecimal(0) has scale 0 and would print "0". After setScale it
            // prints "0.00".
            tv_hjje.setText("" + bigDecimal.setScale(2, RoundingMode.HALF_UP));
            tv_thje.setText("" + bigDecimal_1.setScale(2, RoundingMode.HALF_UP));
        }

    }

    /**
     * 显示支付方式选择对话框
     */
    @SuppressLint("SetTextI18n")
    private void showPayWayDialog(List<String> mlist, final TextView mTextView) {

        // Preselects the entry matching the current label. If nothing matches, for example before
        // any pick, selection stays 0 and the first entry is highlighted.
        int selection = 0;
        for (int i = 0; i < mlist.size(); i++) {
            if (mTextView.getText().toString().equals(mlist.get(i))) {
                selection = i;
            }
        }
        chooseDialog = new DataPickerDialog.Builder(this)
                .setData(mlist)
                .setSelection(selection)
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String itemValue, int position) {
                        // The shown label and the code are set together, which keeps the save
                        // check on tv_tkfs in step with PayType. Example: choosing "微信记账" sets
                        // WX_JZ. A label matching no branch would change the text but keep the
                        // previous code.
                        mTextView.setText(itemValue);
                        if (itemValue.equals("现金支付")) {
                            mPayTypeCode = "XJZF";
                            mPayTypeName = "现金支付";
                        }
                        if (itemValue.equals("银联支付")) {
                            mPayTypeCode = "YLZF";
                            mPayTypeName = "银联支付";
                        }

                        if (itemValue.equals("微信记账")) {
                            mPayTypeCode = "WX_JZ";
                            mPayTypeName = "微信记账";
                        }
                        if (itemValue.equals("支付宝记账")) {
                            mPayTypeCode = "ZFB_JZ";
                            mPayTypeName = "支付宝记账";
                        }
                        if (itemValue.equals("美团券支付")) {
                            mPayTypeCode = "MTJ_JZ";
                            mPayTypeName = "美团券支付";
                        }
                        if (itemValue.equals("大众券支付")) {
                            mPayTypeCode = "DZJ_JZ";
                            mPayTypeName = "大众券支付";
                        }
                        if (itemValue.equals("代金券支付")) {
                            mPayTypeCode = "DJJ_JZ";
                            mPayTypeName = "代金券支付";
                        }
                        if (itemValue.equals("扫码支付")) {
                            mPayTypeCode = "SMZF";
                            mPayTypeName = "扫码支付";
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .create();
        chooseDialog.show();
    }
}
