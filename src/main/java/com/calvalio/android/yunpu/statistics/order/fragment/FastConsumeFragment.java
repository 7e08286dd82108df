/*
 * Fills the quick-consumption page of the order records screen through OrderRecordFragment's
 * hooks. url and putParams shape the request, adding CO_TypeCode "KSXF". show parses the reply
 * into FastConsumeReportBean, installs a KuaiSuRecoderAdapter and returns the row count. The
 * parsed bean is kept so itemClick can hand the tapped row to FastConsumeDetailActivity, so show
 * must run before any tap.
 */
package com.calvalio.android.yunpu.statistics.order.fragment;

import android.content.Intent;

import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.statistics.order.activity.FastConsumeDetailActivity;
import com.calvalio.android.yunpu.statistics.order.adapter.KuaiSuRecoderAdapter;
import com.calvalio.android.yunpu.statistics.order.bean.FastConsumeReportBean;
import com.calvalio.android.yunpu.utils.CommonFun;

/** Quick consumption orders (type KSXF); a tapped order opens its detail. */
public class FastConsumeFragment extends OrderRecordFragment implements KuaiSuRecoderAdapter.OnItemClickListener {
    /**
     * Null until show runs; show replaces it with each new reply.
     */
    private FastConsumeReportBean mReportBean;

    @Override
    protected String url() {
        return HttpAPI.API().History;
    }

    @Override
    protected void putParams(RequestParams params) {
        params.put("CO_TypeCode", "KSXF");
    }

    @Override
    protected int show(String responseString) {
        mReportBean = CommonFun.JsonToObj(responseString, FastConsumeReportBean.class);
        recyclerView.setAdapter(new KuaiSuRecoderAdapter(getActivity(), mReportBean, this));
        return mReportBean.getData().getDataList().size();
    }

    @Override
    public void itemClick(int position) {
        Intent intent = new Intent(getActivity(), FastConsumeDetailActivity.class);
        intent.putExtra("fast", mReportBean.getData().getDataList().get(position));
        startActivity(intent);
    }
}
