/*
 * Shows one return record handed over by the caller and lets staff print it or edit its remark.
 * onCreate registers the screen with ActivityManager, binds views in initView, fills them from the
 * intent's "goods" record in initVariable, then wires clicks in setListener. That order matters
 * because each step reads views or data set by the step before. The record held in mBean is shared
 * by the item adapter, the print action and the remark save, and the last two key on its GID.
 * After a remark save succeeds, closing the dialog calls ActivityManager.exit and reopens the
 * return record list.
 */
package com.calvalio.android.yunpu.goods.consume.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.config.MyApplication;
import com.calvalio.android.yunpu.goods.consume.adapter.ReturnRecordDetailAdapter;
import com.calvalio.android.yunpu.goods.consume.bean.ReturnRecordBean;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.print.util.HttpGetPrintContents;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.ActivityManager;
import com.calvalio.android.yunpu.utils.StatusBarUtil;
import com.calvalio.android.yunpu.yslutils.YSLUtils;

/**
 * Implementing the adapter's retureClick callback lets the adapter be built with this activity as
 * its listener.
 */
public class ReturnRecordDetailActivity extends BaseActivity implements ReturnRecordDetailAdapter.retureClick{

    private TextView mTvTitle;
    private RecyclerView recyclerView;
    /**
     * Set once in initVariable from the intent, then read without null checks by the adapter, the
     * print handler and saveEdit.
     */
    private ReturnRecordBean.Data.DataList mBean;
    private ReturnRecordDetailAdapter adapter;
    private TextView mTvOrderNum, mTvVipName, mTvVipCardNo, tv_thdh,tv_thsj,tv_thze,tv_zfxx,
            mTvstusta,mTvDevice, mTvOperation, mTvRemark;
    private String mType;
    private PopupWindow popupWindow;
    private ImageView igMore;
    /**
     * Handed to the adapter as false; nothing in this class changes it.
     */
    private boolean isYJJY = false;
    /**
     * The remark editor, its save button and its container are shown by the Edit entry of the more
     * popup.
     */
    private EditText orderEditext;
    private TextView tvOk;
    private LinearLayout llTop;
    private SweetAlertDialog mSweetAlertDialog;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here pairs with the ActivityManager.exit call made once a successful remark
        // save's dialog closes.
        ActivityManager.getInstance().addActivity(this);
        setContentView(R.layout.activity_return_record_detail);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        // initView must come first because initVariable writes into the views it binds and
        // setListener attaches to them.
        initView();
        initVariable();
        setListener();

    }

    private void initView() {
        mTvTitle = (TextView) findViewById(R.id.tv_no_confirm_title);
        mTvTitle.setText("退货详情");
        mTvOrderNum = (TextView) findViewById(R.id.tv_goods_order_num);
        mTvVipName = (TextView) findViewById(R.id.tv_goods_order_name);
        mTvVipCardNo = (TextView) findViewById(R.id.tv_goods_order_card);
        tv_thdh = (TextView) findViewById(R.id.tv_thdh);
        tv_thsj = (TextView) findViewById(R.id.tv_thsj);
        tv_thze = (TextView) findViewById(R.id.tv_thze);
        tv_zfxx = (TextView) findViewById(R.id.tv_zfxx);
        mTvstusta = (TextView) findViewById(R.id.tv_goods_order_stusta);
        mTvDevice = (TextView) findViewById(R.id.tv_goods_order_device);
        mTvOperation = (TextView) findViewById(R.id.tv_goods_order_staff);
        mTvRemark = (TextView) findViewById(R.id.tv_goods_order_remark);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        //编辑备注

        orderEditext = (EditText) findViewById(R.id.order_editext);
        tvOk = (TextView) findViewById(R.id.tv_ok);
        llTop = (LinearLayout) findViewById(R.id.ll_top);


        igMore = (ImageView) findViewById(R.id.iv_more);


        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
    }

    private void initVariable() {
        // The caller must put a ReturnRecordBean.Data.DataList under "goods"; without it mBean is
        // null and the next line throws.
        mBean = (ReturnRecordBean.Data.DataList) getIntent().getSerializableExtra("goods");
        mTvOrderNum.setText(mBean.getCO_OrderCode() == null ? "" : mBean.getCO_OrderCode());
        mTvVipName.setText(mBean.getVIP_Name() == null ? "" : mBean.getVIP_Name());
        // When both card and phone exist and the card text contains the phone, for example card
        // "13800001111" with the same phone, the card goes through YSLUtils.setCell; otherwise the
        // raw card, or an empty string for null, is shown.
        if (mBean.getVIP_Card() !=null && mBean.getVIP_Phone() !=null){
            if (mBean.getVIP_Card().contains(mBean.getVIP_Phone().toString())){
                mTvVipCardNo.setText(YSLUtils.setCell(mBean.getVIP_Card()));
            }else {
                mTvVipCardNo.setText(mBean.getVIP_Card() == null ? "" : mBean.getVIP_Card());
            }
        }else {
            mTvVipCardNo.setText(mBean.getVIP_Card() == null ? "" : mBean.getVIP_Card());
        }

        //退货单号
        tv_thdh.setText(mBean.getRO_OrderCode() == null ? "" : mBean.getRO_OrderCode());
        //退货时间
        tv_thsj.setText(mBean.getRO_CreaterTime() == null ? "" : mBean.getRO_CreaterTime());
        //退货总额
        tv_thze.setText("¥"+mBean.getRO_Monetary());
        //支付信息
        tv_zfxx.setText(mBean.getRO_ConsumeWay() == null ? "" : mBean.getRO_ConsumeWay());
        //操作设备
        if(mBean.getRO_Device() ==2){
            mTvDevice.setText("安卓手机");
        }else if(mBean.getRO_Device() ==4){
            mTvDevice.setText("IOS");
        }else if(mBean.getRO_Device() ==5){
            mTvDevice.setText("触屏收银");
        }else {
            mTvDevice.setText("浏览器");
        }


        mTvOperation.setText(mBean.getRO_Creator() == null ? "" : mBean.getRO_Creator());
        mTvstusta.setText(mBean.getSM_Name() == null ? "" : mBean.getSM_Name());
        mTvRemark.setText(mBean.getRO_Remark() == null ? "" : mBean.getRO_Remark());

        // Built only after mBean is set, because the adapter receives the whole record rather than
        // a separate item list.
        setAdapter();
    }

    private void setAdapter() {
        adapter = new ReturnRecordDetailAdapter(this, mBean, isYJJY,this);
        recyclerView.setAdapter(adapter);
    }

    private void setListener() {
        findViewById(R.id.tv_no_confirm_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //更多弹框
        igMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showPop(v);

            }
        });
        //编辑备注
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveEdit();
            }
        });


    }

    @Override
    public void reClick(View view) {
    }
    /*编辑备注*/
    private void saveEdit(){
        // Oder_GID carries the record's GID and Remark the editor's current text, so an empty
        // editor sends an empty remark; EditType is always the fixed value 10.
        RequestParams params=new RequestParams();
        params.put("Oder_GID",mBean.getGID());
        params.put("EditType",10);
        params.put("Remark",orderEditext.getText().toString());
        CallBack callback;
        callback = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                mSweetAlertDialog=new SweetAlertDialog(ReturnRecordDetailActivity.this,SweetAlertDialog.SUCCESS_TYPE);
                mSweetAlertDialog.setTitleText("编辑成功");
                mSweetAlertDialog.setConfirmText("确定");

                // The follow-up runs on dismissal, so closing the success dialog by any means, not
                // just the confirm button, calls ActivityManager.exit, opens ReturnRecordActivity
                // and finishes this screen.
                mSweetAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        mSweetAlertDialog.dismiss();
                        ActivityManager.getInstance().exit();
                        Intent intent=new Intent(ReturnRecordDetailActivity.this, ReturnRecordActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
                mSweetAlertDialog.show();
            }

            @Override
            public void onFailure(String msg) {
                // On failure the server message is shown and the screen stays as it is, so the
                // user can retry the save.
                CustomToast.makeText(ReturnRecordDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        };
        HttpAPI.API();
        HttpHelper.post(this,HttpAPI.HttpAPIOfficial.EDITREMARK,params,callback);
    }


    /*更多弹框*/
    private void showPop(View v) {
        // A fresh layout and PopupWindow are built on every tap, and popupWindow is replaced by
        // the newest one.
        View view = LayoutInflater.from(this).inflate(R.layout.popwindow_goods_reture, null);
        final WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        //获得屏幕的宽和高
        int width = windowManager.getDefaultDisplay().getWidth();
        int height = windowManager.getDefaultDisplay().getHeight();
        //设置可以获取焦点
        popupWindow = new PopupWindow(this);
        popupWindow.setContentView(view);
        // A background drawable together with focusable lets the popup close on a touch outside it
        // or on Back.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        // Sized from the screen: on a 1080 by 1920 display the width is (int)(1080 / 2.5) = 432
        // and the height is 1920 / 5 = 384.
        popupWindow.setWidth((int) (width / 2.5));
        popupWindow.setHeight(height / 5);
        popupWindow.showAsDropDown(v);
        RelativeLayout rAllReture = (RelativeLayout) view.findViewById(R.id.r_all_reture);
        RelativeLayout rPrint = (RelativeLayout) view.findViewById(R.id.r_print);
        RelativeLayout rEdit = (RelativeLayout) view.findViewById(R.id.r_edit);

        //全部退货
        rAllReture.setVisibility(View.GONE);
        //打印
        rPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Printing is gated by the global switch; when it is off only a toast appears and
                // nothing is sent.
                if(MyApplication.PRINT_IS_OPEN){
                    // Passes the configured print interval, the goods-sale print count and the
                    // record GID, then SPTH runs the return-receipt print.
                    HttpGetPrintContents content=new HttpGetPrintContents(ReturnRecordDetailActivity.this, MyApplication.H_PS_INTERVALSTIME,MyApplication.SPXF_PRINT_TIMES,mBean.getGID());
                    content.SPTH();
                }else {
                    CustomToast.makeText(ReturnRecordDetailActivity.this, "打印开关未开启", Toast.LENGTH_SHORT).show();
                }

            }
        });
        //编辑
        rEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Entering edit mode shows the remark container and save button and hides the more
                // icon, so the popup cannot be reopened while editing.
                llTop.setVisibility(View.VISIBLE);
                igMore.setVisibility(View.GONE);
                tvOk.setVisibility(View.VISIBLE);
            }
        });
    }




}
