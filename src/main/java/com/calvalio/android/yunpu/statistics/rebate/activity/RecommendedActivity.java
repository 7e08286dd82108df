/*
 * Shows the recommend-rebate report for the chosen date range on DayReportActivity's list page.
 * The request posts mStartTime and mEndTime to Report/GetRecommendRebateReport under BASE_URL.
 * show parses RebateDetailReportBean, fills the list with RebateDetailAdapter and sets the two
 * totals.
 */
package com.calvalio.android.yunpu.statistics.rebate.activity;

import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.config.MyApplication;
import com.calvalio.android.yunpu.statistics.DayReportActivity;
import com.calvalio.android.yunpu.statistics.rebate.adapter.RebateDetailAdapter;
import com.calvalio.android.yunpu.statistics.rebate.bean.RebateDetailReportBean;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;

/**
 * 推荐返利：所选日期段里会员因推荐别人得到的返利（时间、会员、返利积分），合计笔数和积分。
 */
public class RecommendedActivity extends DayReportActivity {

    @Override
    protected String title() {
        return "推荐返利";
    }

    @Override
    protected String url() {
        return MyApplication.BASE_URL + "Report/GetRecommendRebateReport";
    }

    @Override
    protected void putParams(RequestParams params) {
        params.put("StartTime", mStartTime);
        params.put("EndTime", mEndTime);
    }

    @Override
    protected int show(String responseString) {
        RebateDetailReportBean bean = CommonFun.JsonToObj(responseString, RebateDetailReportBean.class);
        listView.setAdapter(new RebateDetailAdapter(this, bean));
        tvTotalFirst.setText("返利笔数：" + bean.getData().getDataCount());
        // TotalNumber is a double, so + "" first yields Java's text form, e.g. 12.5 becomes "12.5"
        // and 100 becomes "100.0", before stringToDecimal formats it.
        tvTotalSecond.setText("返利积分：" + Decima2KeeplUtil.stringToDecimal(bean.getData().getStatisticsInfo().getTotalNumber() + ""));
        return bean.getData().getDataList().size();
    }
}
