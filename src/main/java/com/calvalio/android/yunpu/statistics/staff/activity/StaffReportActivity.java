/*
 * Fills the shared day-report screen with staff commission records. The base class takes url and
 * putParams to build the request for the chosen date range, then hands the response to show, which
 * parses it, sets the list adapter and fills the two totals lines. The parsed report is kept so
 * that a tapped row can be sent to the detail screen.
 */
package com.calvalio.android.yunpu.statistics.staff.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.statistics.DayReportActivity;
import com.calvalio.android.yunpu.statistics.staff.adapter.StaffRebateAdapter;
import com.calvalio.android.yunpu.statistics.staff.bean.StaffRebateReportBean;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;

/**
 * 员工提成：所选日期段里各员工的提成记录（员工、提成类型、时间、金额），合计笔数和提成金额；点一条看它的详情。
 */
public class StaffReportActivity extends DayReportActivity {
    /**
     * Last parsed report. The item click reads its list by position, so it has to be the same
     * report the current adapter shows.
     */
    private StaffRebateReportBean mReportBean;

    @Override
    protected void init() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(StaffReportActivity.this, StaffRebateDetailActivity.class);
                // The row position indexes the same list the adapter shows, and the record goes
                // across as a Serializable extra under "staff".
                intent.putExtra("staff", mReportBean.getData().getDataList().get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    protected String title() {
        return "员工提成";
    }

    @Override
    protected String url() {
        return HttpAPI.API().REPORT_STAFF_REBATE;
    }

    @Override
    protected void putParams(RequestParams params) {
        params.put("StartDate", mStartTime);
        params.put("EndDate", mEndTime);
    }

    @Override
    protected int show(String responseString) {
        mReportBean = CommonFun.JsonToObj(responseString, StaffRebateReportBean.class);
        listView.setAdapter(new StaffRebateAdapter(this, mReportBean));
        // The returned value is the number of rows in this response, while the first totals line
        // shows getDataCount instead.
        int count = mReportBean.getData().getDataList().size();
        tvTotalFirst.setText("提成笔数：" + mReportBean.getData().getDataCount());
        // Monetary is a double, and appending "" turns it into text for stringToDecimal, e.g. 12.5
        // becomes "12.5" before formatting.
        tvTotalSecond.setText("提成合计：" + Decima2KeeplUtil.stringToDecimal(mReportBean.getData().getStatisticsInfo().getMonetary() + ""));
        return count;
    }
}
