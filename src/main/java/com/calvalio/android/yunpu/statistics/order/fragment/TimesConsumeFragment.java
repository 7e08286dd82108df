/*
 * Fills the count-consumption page from REPORT_TIMES_CONSUME, with no filters beyond the base
 * paging parameters. show parses TimesConsumeOrderBean, installs a JiCiOrderAdapter with this
 * fragment as its click listener and returns the list size. itemClick looks the tapped position up
 * in that stored bean and passes the row as "times" to TimesConsumeDetailActivity.
 */
package com.calvalio.android.yunpu.statistics.order.fragment;

import android.content.Intent;

import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.statistics.order.activity.TimesConsumeDetailActivity;
import com.calvalio.android.yunpu.statistics.order.adapter.JiCiOrderAdapter;
import com.calvalio.android.yunpu.statistics.order.bean.TimesConsumeOrderBean;
import com.calvalio.android.yunpu.utils.CommonFun;

/** Count-based consumption orders; a tapped order opens its detail. */
public class TimesConsumeFragment extends OrderRecordFragment implements JiCiOrderAdapter.OnItemClickListener {
    private TimesConsumeOrderBean mReportBean;

    @Override
    protected String url() {
        return HttpAPI.API().REPORT_TIMES_CONSUME;
    }

    @Override
    protected void putParams(RequestParams params) {
    }

    @Override
    protected int show(String responseString) {
        mReportBean = CommonFun.JsonToObj(responseString, TimesConsumeOrderBean.class);
        recyclerView.setAdapter(new JiCiOrderAdapter(getActivity(), mReportBean, this));
        // OrderRecordFragment uses the returned size to show or hide the empty label; zero shows
        // it.
        return mReportBean.getData().getDataList().size();
    }

    @Override
    public void itemClick(int position) {
        Intent intent = new Intent(getActivity(), TimesConsumeDetailActivity.class);
        intent.putExtra("times", mReportBean.getData().getDataList().get(position));
        startActivity(intent);
    }
}
