/*
 * Shows one staff member's achievement totals, passed in through the Intent as the serializable
 * extra "mBean", one figure per TextView. Tapping the back view closes the screen, and without the
 * extra the layout's own texts stay as they are.
 */
package com.calvalio.android.yunpu.analysis.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.analysis.bean.StaffAchievementReportBean;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

public class StaffAchievementReportDetailActivity extends BaseActivity {

    private TextView tv_ygxm, tv_ssbm, tv_sksl, tv_skje, tv_czje, tv_ccje, tv_ksxf,
            tv_spxf, tv_jsxf, tv_ftxf, tv_yexf;
    private StaffAchievementReportBean.Data mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_achievement_record_detail);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);

        this.tv_ygxm = (TextView) findViewById(R.id.tv_ygxm);
        this.tv_ssbm = (TextView) findViewById(R.id.tv_ssbm);
        this.tv_sksl = (TextView) findViewById(R.id.tv_sksl);
        this.tv_skje = (TextView) findViewById(R.id.tv_skje);
        this.tv_czje = (TextView) findViewById(R.id.tv_czje);
        this.tv_ccje = (TextView) findViewById(R.id.tv_ccje);
        this.tv_ksxf = (TextView) findViewById(R.id.tv_ksxf);
        this.tv_spxf = (TextView) findViewById(R.id.tv_spxf);
        this.tv_jsxf = (TextView) findViewById(R.id.tv_jsxf);
        this.tv_ftxf = (TextView) findViewById(R.id.tv_ftxf);
        this.tv_yexf = (TextView) findViewById(R.id.tv_yexf);

        // The extra is cast straight to the bean type. A missing extra gives null, which the check
        // below handles by leaving every field untouched.
        mBean = (StaffAchievementReportBean.Data) getIntent().getSerializableExtra("mBean");

        if (mBean != null) {
            this.tv_ygxm.setText(mBean.getEM_Name());
            this.tv_ssbm.setText(mBean.getDM_Name());
            // Appending "" turns each value into a String, so setText always gets text; a bare int
            // argument would be read as a string resource id instead.
            this.tv_sksl.setText(mBean.getEM_CardNumber() + "");
            this.tv_skje.setText(mBean.getEM_CardTotal() + "");
            this.tv_czje.setText(mBean.getEM_RechargeTotal() + "");
            this.tv_ccje.setText(mBean.getEM_ChargeTotal() + "");
            this.tv_ksxf.setText(mBean.getEM_FastConsumption() + "");
            this.tv_spxf.setText(mBean.getEM_ProductConsumption() + "");
            this.tv_jsxf.setText(mBean.getEM_TimingConsume() + "");
            this.tv_ftxf.setText(mBean.getEM_HouseConsume() + "");
            this.tv_yexf.setText(mBean.getEM_BalanceTip() + "");
        }

        setListener();

    }

    private void setListener() {
        // The back view only finishes the activity; no result is set for the caller.
        findViewById(R.id.tv_no_confirm_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
