/*
 * Shows the goods passed in under the intent extra "GOODS_LIST" and prints a label for each of
 * them. At start it posts to PRE_LOAD for the print settings, which set the copy count and the
 * paper code sCheck and refresh the size text. Tapping the size text opens LabelPrintTemplate for
 * a result, and its returned name replaces that text. Submit prints the same list through the
 * Sunmi printer helper on a flagged Sunmi device, and through HttpGetPrintContents.BQDY otherwise.
 */
package com.calvalio.android.yunpu.labelprint;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.config.MyApplication;
import com.calvalio.android.yunpu.goods.manager.bean.GoodsCheckResponseByType;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.login.jsonbean.ReportMessageBean;
import com.calvalio.android.yunpu.print.sunmi.SunmiPrintHelper;
import com.calvalio.android.yunpu.print.util.HttpGetPrintContents;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.StatusBarUtil;
import com.calvalio.android.yunpu.yslutils.YSLUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * ------------- Description -------------
 * 标签打印
 * ------------- Description -------------
 */

public class LabelPrintActivity extends BaseActivity {

    @BindView(R.id.tv_back_activity)
    TextView tvBackActivity;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_dymb)
    TextView tv_dymb;
    @BindView(R.id.btn_pay_confirm_submit)
    TextView btnPayConfirmSubmit;
    private List<GoodsCheckResponseByType.DataBean.DataListBean> mList = new ArrayList<>();

    private LabelPrintAdapter labelPrintAdapter;
    /**
     * Static, so the paper code outlives this screen and is shared by all instances; the start
     * value "s" matches no case in updateUI, so the size text keeps its layout value until
     * settings arrive.
     */
    public static String sCheck="s";
    /** 标签的打印份数（标签打印设置的 PS_TipPrintTimes）。 */
    private int mPrintTimes = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_label_print);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        ButterKnife.bind(this);
        // The settings request is asynchronous and the list setup below does not wait for it;
        // sCheck and mPrintTimes change only when the response comes back.
        getAllMessage();
        initData();
        initLisinner();
    }

    private void initLisinner() {
        tvBackActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnPayConfirmSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Printing goes ahead only when YSLUtils.isFastClick() returns true, which keeps
                // quick repeated taps from sending the job more than once.
                if (YSLUtils.isFastClick()) {
                    // Both print paths get the same list and paper code; only the non-Sunmi path
                    // takes the interval and copy count.
                    if (MyApplication.IS_SUNMI_POS_V2S_DEVICE) {
                        printLabel(mList,sCheck);
                    } else {
                        new HttpGetPrintContents(LabelPrintActivity.this, MyApplication.H_PS_INTERVALSTIME,
                                mPrintTimes).BQDY(mList,sCheck);
                    }
                }
            }
        });
        tv_dymb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(LabelPrintActivity.this, LabelPrintTemplate.class);
                startActivityForResult(mIntent,666);
            }
        });

    }

    public void printLabel(List<GoodsCheckResponseByType.DataBean.DataListBean> mTwo,String sChu) {
        // The Sunmi path prints only when the printer is already in label mode; otherwise it shows
        // a toast asking the user to set label mode and prints nothing.
        if (SunmiPrintHelper.getInstance().isLabelMode()) {
            SunmiPrintHelper.getInstance().printMultiLabel(mTwo,sChu);
        } else {
            Toast.makeText(this, "请设置打印机为标签模式!", Toast.LENGTH_LONG).show();
        }
    }

    private void initData() {
        List<GoodsCheckResponseByType.DataBean.DataListBean> Goods =
                (List<GoodsCheckResponseByType.DataBean.DataListBean>) getIntent().getSerializableExtra
                        ("GOODS_LIST");
        // mList is set before the null check, so the submit button always prints whatever the
        // intent carried.
        mList = Goods;
        // With no list in the intent no adapter is attached and the list area stays empty.
        if (Goods == null) {
            return;
        }
        if (labelPrintAdapter != null) {
            labelPrintAdapter = null;
        }
        labelPrintAdapter = new LabelPrintAdapter(LabelPrintActivity.this, Goods,false);
        //设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(LabelPrintActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        //设置Adapter
        recyclerView.setAdapter(labelPrintAdapter);
    }

    private void getAllMessage() {
        RequestParams params = new RequestParams();
        CallBack mCallBack = new CallBack() {
            @Override
            public void onSuccess(String result, Gson gson) {
                ReportMessageBean mBeans = CommonFun.JsonToObj(result, ReportMessageBean.class);
                if (mBeans != null) {
                    ReportMessageBean.DataBean.PrintSetBean printSet = mBeans.getData().getPrintSet();
                    if (printSet != null) {
                        // Clamped to at least one copy: a setting of 0 or below gives 1, and a
                        // setting of 3 gives 3.
                        mPrintTimes = Math.max(1, (int) printSet.getPS_TipPrintTimes());
                    }
                    // The paper code is stored as text, so a value of 2 becomes "2" and updateUI
                    // shows 40mmX50mm.
                    if (printSet != null && printSet.getPS_TipPrintPaper()!= null){
                         sCheck = printSet.getPS_TipPrintPaper()+"";
                        updateUI();
                    }
                }
            }
            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(LabelPrintActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        };
        // Shows a loading animation with the text 加载中... while the request is pending.
        mCallBack.setLoadingAnimation(this, "加载中...", false);
        HttpAPI.API();
        // Posts with empty parameters; the handler above takes the print settings from the
        // response.
        HttpHelper.post(this, HttpAPI.HttpAPIOfficial.PRE_LOAD, params, mCallBack);
    }

    /**
     * Maps paper codes "0" to "5" to a size text, for example "3" gives 50mmX40mm; any other code
     * leaves the text as it is.
     */
    private void updateUI() {
        if (sCheck.equals("0")) {
            tv_dymb.setText("40mmX30mm");
        }  if (sCheck.equals("1")) {
            tv_dymb.setText("40mmX30mm");
        }  if (sCheck.equals("2")) {
            tv_dymb.setText("40mmX50mm");
        }  if (sCheck.equals("3")) {
            tv_dymb.setText("50mmX40mm");
        }  if (sCheck.equals("4")) {
            tv_dymb.setText("40mmX30mm");
        }  if (sCheck.equals("5")) {
            tv_dymb.setText("40mmX30mm");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from the template screen started with request code 666 that set result
        // code 888 replaces the size text, using its "name" extra.
        if (requestCode==666 && resultCode==888){
            String name = data.getStringExtra("name");
            tv_dymb.setText(name);
        }
    }

}
