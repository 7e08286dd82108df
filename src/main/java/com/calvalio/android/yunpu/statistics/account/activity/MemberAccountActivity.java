/*
 * Member account report built on DayReportActivity's hooks. It hides the day choice and posts to
 * the member account endpoint with no extra parameters. It then lists the returned members and
 * writes the member count and the balance and points totals above the list.
 */
package com.calvalio.android.yunpu.statistics.account.activity;

import android.view.View;

import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.config.MyApplication;
import com.calvalio.android.yunpu.statistics.DayReportActivity;
import com.calvalio.android.yunpu.statistics.account.adapter.MemberAccountAdapter;
import com.calvalio.android.yunpu.statistics.account.bean.MemberAccountReportBean;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;

/**
 * 会员账户：每个会员现在的余额和积分，合计所有会员的余额和积分。账户是当前的状态，不按日期段查。
 */
public class MemberAccountActivity extends DayReportActivity {

    @Override
    protected void init() {
        // Hides the rg_day period choice; no date is put into the request either.
        findViewById(R.id.rg_day).setVisibility(View.GONE);
    }

    @Override
    protected String title() {
        return "会员账户";
    }

    @Override
    protected String url() {
        return MyApplication.BASE_URL + "Report/GetMemberAccountReport";
    }

    @Override
    protected void putParams(RequestParams params) {
    }

    @Override
    protected int show(String responseString) {
        // The reply's data, its list and its StatisticsInfo must all be present. The header count
        // uses the server's DataCount, while the returned value is the size of the list actually
        // received.
        MemberAccountReportBean bean = CommonFun.JsonToObj(responseString, MemberAccountReportBean.class);
        listView.setAdapter(new MemberAccountAdapter(this, bean.getData().getDataList()));
        MemberAccountReportBean.DataBean.StatisticsInfoBean totals = bean.getData().getStatisticsInfo();
        tvTotalFirst.setText("会员 " + bean.getData().getDataCount() + " 人，余额合计：" + Decima2KeeplUtil.stringToDecimal(totals.getTotalBalance() + ""));
        tvTotalSecond.setText("积分合计：" + Decima2KeeplUtil.stringToDecimal(totals.getTotalIntegral() + ""));
        return bean.getData().getDataList().size();
    }
}
