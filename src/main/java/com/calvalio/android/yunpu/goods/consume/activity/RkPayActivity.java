/*
 * Settles an on-account warehouse return identified by the "gid" extra. The user picks a refund
 * method, may type a remark, and saves. The picker writes the chosen label into tv_tkfs and sets
 * mPayTypeCode. save sends that code and runs only when tv_tkfs shows some text. The
 * returned-goods link opens WarehouseReturnDetailActivity for the same gid. On success, pressing
 * confirm in the dialog calls ActivityManager.exit and opens WarehousRecordActivity.
 */
package com.calvalio.android.yunpu.goods.consume.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
import com.calvalio.android.yunpu.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class RkPayActivity extends BaseActivity {
    private TextView tv_no_confirm_title,tv_thsp,tv_ddh,tv_hjje,tv_thje,tv_tkfs,tv_save;
    private EditText et_bz;
    private List<String> mPayWayList;
    private String gid;
    private WarehouseReturnDetailBean detailBean;
    /**
     * Sent as PayCode; it starts empty and only the picker's selection handler changes it.
     */
    private String mPayTypeCode="";
    private String mPayTypeName;//支付类型
    private SweetAlertDialog mSweetAlertDialog;
    private Dialog chooseDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(this);
        setContentView(R.layout.activity_rk_pay);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);

        // Read once here and sent unchanged both to the detail screen and as GID in save; it is
        // null if the caller omitted it.
        gid=getIntent().getStringExtra("gid");
        initView();
    }
    private void initView() {
        tv_thsp=findViewById(R.id.tv_thsp);
        tv_ddh=findViewById(R.id.tv_ddh);
        tv_hjje=findViewById(R.id.tv_hjje);
        tv_thje=findViewById(R.id.tv_thje);
        tv_tkfs=findViewById(R.id.tv_tkfs);
        tv_save=findViewById(R.id.tv_save);//保存
        et_bz=findViewById(R.id.et_bz);

        tv_no_confirm_title=findViewById(R.id.tv_no_confirm_title);
        tv_no_confirm_title.setText("挂账结算");

        // The order here fixes the picker indexes that showPayWayDialog uses to preselect the
        // current choice.
        mPayWayList = new ArrayList<>();
        mPayWayList.add("现金支付");
        mPayWayList.add("银联支付");
        mPayWayList.add("支付宝记账");
        mPayWayList.add("微信记账");

        /**
         * 点击事件
         */
        //查看退货商品
        tv_thsp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same gid lets the detail screen load this return's goods; it is started for
                // a result with request code 666.
                Intent intent =new Intent(RkPayActivity.this,WarehouseReturnDetailActivity.class);
                intent.putExtra("gid",gid);
                startActivityForResult(intent,666);
            }
        });
        //选择退款方式
        tv_tkfs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPayWayList.size() > 0) {
                    showPayWayDialog(mPayWayList, tv_tkfs);
                }
            }
        });
        //保存
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation looks only at the displayed label; the toast duration 0 is the value
                // of Toast.LENGTH_SHORT.
                if(tv_tkfs.getText().toString().equals("")){
                    CustomToast.makeText(RkPayActivity.this,"退款方式不能为空",0).show();
                    return;
                }else {
                    save();
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * 选择退款方式弹窗
     */
    private void showPayWayDialog(List<String> mlist, final TextView mTextView) {
        // Preselects the entry equal to the current label. For "支付宝记账" the loop stops matching at
        // index 2. Any label not in the list leaves index 0, which is cash.
        int select = 0;
        for (int i = 0; i < mlist.size(); i++) {
            String s = mTextView.getText().toString();
            if (s.equals(mlist.get(i))) {
                select = i;
            }
        }
        chooseDialog = new DataPickerDialog.Builder(this)
                .setData(mlist)
                .setSelection(select)
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String itemValue, int position) {
                        // The label is shown first, then the matching branch sets the code and
                        // name. A label with no branch leaves the previous code in place.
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

    /**
     * 挂账结算保存
     */
    private void save(){
        // GID identifies the on-account record, PayCode is the picker code such as XJZF for cash,
        // and Remark is the editor text, which may be empty.
        RequestParams params=new RequestParams();
        params.put("GID",gid);
        params.put("PayCode",mPayTypeCode);
        params.put("Remark",et_bz.getText().toString());

        CallBack back=new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                mSweetAlertDialog=new SweetAlertDialog(RkPayActivity.this,SweetAlertDialog.SUCCESS_TYPE);
                mSweetAlertDialog.setTitleText("挂账结算");
                mSweetAlertDialog.setContentText("成功");
                mSweetAlertDialog.setConfirmText("确认");
                // Unlike the remark screen, the follow-up here is tied to the confirm button only,
                // so dismissing the dialog another way keeps this screen open.
                mSweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        mSweetAlertDialog.dismiss();
                        ActivityManager.getInstance().exit();
                        Intent intent =new Intent(RkPayActivity.this,WarehousRecordActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
                mSweetAlertDialog.show();
            }

            @Override
            public void onFailure(String msg) {
                // The server message is shown and nothing else changes, so the user can pick
                // another method and save again.
                CustomToast.makeText(RkPayActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        };
        // Set on the callback before posting, so the "settling" message is in place while the
        // request is pending.
        back.setLoadingAnimation(RkPayActivity.this, "结算中...", false);
        HttpAPI.API();
        HttpHelper.post(this, HttpAPI.HttpAPIOfficial.EDITHANGPAY,params,back);
    }
}
