/*
 * Shows one commission record read-only. The record arrives as the serializable "staff" extra,
 * each of its fields is written into a labelled TextView, and the back text closes the screen.
 */
package com.calvalio.android.yunpu.statistics.staff.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.statistics.staff.adapter.StaffRebateAdapter;
import com.calvalio.android.yunpu.statistics.staff.bean.StaffRebateReportBean;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.utils.CommonUtils;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

/** 一条提成记录的详情，只读：内容是提成记录列表传来的 "staff"。 */
public class StaffRebateDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_rebate_detail);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        // The cast expects a DataListBean under "staff", as StaffReportActivity sends it. A
        // missing extra gives null, and then the labels keep whatever text the layout gives them.
        StaffRebateReportBean.DataBean.DataListBean item =
                (StaffRebateReportBean.DataBean.DataListBean) getIntent().getSerializableExtra("staff");
        if (item != null) {
            ((TextView) findViewById(R.id.tv_ygxm)).setText("员工：" + CommonUtils.convertNullString(item.getEM_Name()));
            ((TextView) findViewById(R.id.tv_ssbm)).setText("部门：" + CommonUtils.convertNullString(item.getDM_Name()));
            ((TextView) findViewById(R.id.tv_tclx)).setText("提成类型：" + StaffRebateAdapter.typeName(item.getSC_Type()));
            ((TextView) findViewById(R.id.tv_xfje)).setText("消费金额：" + Decima2KeeplUtil.twoDouble(item.getSC_ConsumptionAmount()));
            ((TextView) findViewById(R.id.tv_tcje)).setText("提成金额：" + Decima2KeeplUtil.twoDouble(item.getSC_TipMoney()));
            ((TextView) findViewById(R.id.tv_tcsj)).setText("时间：" + CommonUtils.convertNullString(item.getSC_UpdateTime()));
            ((TextView) findViewById(R.id.tv_bz)).setText("备注：" + CommonUtils.convertNullString(item.getSC_Remark()));
        }
        // Back only finishes and sets no result, since nothing is edited on this screen.
        findViewById(R.id.tv_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
