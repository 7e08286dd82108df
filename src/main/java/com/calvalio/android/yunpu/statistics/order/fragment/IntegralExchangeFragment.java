/*
 * Fills the points-exchange page: url points at REPORT_POINT_EXCHANGE and putParams adds nothing,
 * so the request carries only the PageIndex and PageSize set by OrderRecordFragment. show parses
 * IntegralNewBean, installs an IntegralRecoderAdapter and returns the row count that drives the
 * empty label. itemClick reads the bean stored by show and sends the tapped row under "point" to
 * PointExchangeDetailActivity.
 */
package com.calvalio.android.yunpu.statistics.order.fragment;

import android.content.Intent;

import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.statistics.order.activity.PointExchangeDetailActivity;
import com.calvalio.android.yunpu.statistics.rebate.adapter.IntegralRecoderAdapter;
import com.calvalio.android.yunpu.statistics.rebate.bean.IntegralNewBean;
import com.calvalio.android.yunpu.utils.CommonFun;

/** Points-exchange orders; a tapped order opens its detail. */
public class IntegralExchangeFragment extends OrderRecordFragment implements IntegralRecoderAdapter.OnItemClickListener {
    /**
     * Null until the first reply is shown.
     */
    private IntegralNewBean mReportBean;

    @Override
    protected String url() {
        return HttpAPI.API().REPORT_POINT_EXCHANGE;
    }

    @Override
    protected void putParams(RequestParams params) {
    }

    @Override
    protected int show(String responseString) {
        mReportBean = CommonFun.JsonToObj(responseString, IntegralNewBean.class);
        recyclerView.setAdapter(new IntegralRecoderAdapter(getActivity(), mReportBean, this));
        return mReportBean.getData().getDataList().size();
    }

    @Override
    public void itemClick(int position) {
        Intent intent = new Intent(getActivity(), PointExchangeDetailActivity.class);
        intent.putExtra("point", mReportBean.getData().getDataList().get(position));
        startActivity(intent);
    }
}
