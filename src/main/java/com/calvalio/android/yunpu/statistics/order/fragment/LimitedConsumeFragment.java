/*
 * Fills the limited-time consumption page from XSXF_History, with no filters beyond the base
 * paging parameters. show parses LimitedConsumeReportBean, installs a
 * LimitedConsumeFragmentAdapter with this fragment as its click listener and returns the list
 * size. itemClick looks the tapped position up in that stored bean and passes the row as "XSXF" to
 * LimitedCosumeReportDetailActivity.
 */
package com.calvalio.android.yunpu.statistics.order.fragment;

import android.content.Intent;

import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.statistics.account.bean.LimitedConsumeReportBean;
import com.calvalio.android.yunpu.statistics.order.activity.LimitedCosumeReportDetailActivity;
import com.calvalio.android.yunpu.statistics.order.adapter.LimitedConsumeFragmentAdapter;
import com.calvalio.android.yunpu.utils.CommonFun;

/** Limited-time consumption records; a tapped record opens its detail. */
public class LimitedConsumeFragment extends OrderRecordFragment implements LimitedConsumeFragmentAdapter.OnItemClickListener {
    /**
     * Holds the last parsed reply; it is null before the first, and since the adapter is only
     * created in show, no tap can reach itemClick before it is set.
     */
    private LimitedConsumeReportBean mReportBean;

    @Override
    protected String url() {
        return HttpAPI.API().XSXF_History;
    }

    @Override
    protected void putParams(RequestParams params) {
    }

    @Override
    protected int show(String responseString) {
        mReportBean = CommonFun.JsonToObj(responseString, LimitedConsumeReportBean.class);
        recyclerView.setAdapter(new LimitedConsumeFragmentAdapter(getActivity(), mReportBean, this));
        return mReportBean.getData().getDataList().size();
    }

    @Override
    public void itemClick(int position) {
        Intent intent = new Intent(getActivity(), LimitedCosumeReportDetailActivity.class);
        intent.putExtra("XSXF", mReportBean.getData().getDataList().get(position));
        startActivity(intent);
    }
}
