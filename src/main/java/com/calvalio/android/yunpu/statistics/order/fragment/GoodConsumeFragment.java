/*
 * Fills the goods-consumption page: the request carries CO_TypeCode from typeCode(). show parses
 * GoodsOrderReportBean into a GoodsRecoderAdapter and returns its row count. itemClick sends the
 * tapped row plus the same type code to GoodsOrderDetailActivity. Subclasses change one hook each:
 * OneKeyFragment swaps the type code to "YJJY", and SYKDConsumeFragment swaps the endpoint.
 */
package com.calvalio.android.yunpu.statistics.order.fragment;

import android.content.Intent;

import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.statistics.order.activity.GoodsOrderDetailActivity;
import com.calvalio.android.yunpu.statistics.order.adapter.GoodsRecoderAdapter;
import com.calvalio.android.yunpu.statistics.order.bean.GoodsOrderReportBean;
import com.calvalio.android.yunpu.utils.CommonFun;

/** Goods consumption orders (type SPXF); a tapped order opens its detail. */
public class GoodConsumeFragment extends OrderRecordFragment implements GoodsRecoderAdapter.OnItemClickListener {
    /**
     * Set by show and read by position in itemClick, so taps only make sense after a reply has
     * been shown.
     */
    private GoodsOrderReportBean mReportBean;

    @Override
    protected String url() {
        return HttpAPI.API().History;
    }

    /** The order type sent as CO_TypeCode and passed on to the detail screen. */
    protected String typeCode() {
        return "SPXF";
    }

    @Override
    protected void putParams(RequestParams params) {
        params.put("CO_TypeCode", typeCode());
    }

    @Override
    protected int show(String responseString) {
        mReportBean = CommonFun.JsonToObj(responseString, GoodsOrderReportBean.class);
        recyclerView.setAdapter(new GoodsRecoderAdapter(getActivity(), mReportBean, this));
        return mReportBean.getData().getDataList().size();
    }

    @Override
    public void itemClick(int position) {
        Intent intent = new Intent(getActivity(), GoodsOrderDetailActivity.class);
        intent.putExtra("goods", mReportBean.getData().getDataList().get(position));
        intent.putExtra("type", typeCode());
        startActivity(intent);
    }
}
