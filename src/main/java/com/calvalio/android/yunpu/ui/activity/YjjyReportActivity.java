/*
 * Report of one-key refuelling orders within the chosen date range. putParams supplies the type
 * and range filter. show parses the list into a GoodsRecoderAdapter, then posts the same filter to
 * QUERY_ORDER so the two totals cover the same orders. Tapping a row opens its detail with the
 * order and the type.
 */
package com.calvalio.android.yunpu.ui.activity;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.statistics.DayReportActivity;
import com.calvalio.android.yunpu.statistics.order.activity.GoodsOrderDetailActivity;
import com.calvalio.android.yunpu.statistics.order.adapter.GoodsRecoderAdapter;
import com.calvalio.android.yunpu.statistics.order.bean.GoodsOrderReportBean;
import com.calvalio.android.yunpu.statistics.order.bean.QueryOrderBean;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;

/**
 * 一键加油记录：所选日期段的一键加油单（类型 YJJY），合计消费金额（优惠前）和实收由服务器按同样条件统计；点一单看它的明细。
 */
public class YjjyReportActivity extends DayReportActivity implements GoodsRecoderAdapter.OnItemClickListener {
    /**
     * Sent as CO_TypeCode to both requests and passed as "type" to the detail screen.
     */
    static final String TYPE = "YJJY";
    private GoodsOrderReportBean mReportBean;

    @Override
    protected void init() {
        // This report uses the recycler instead of the base list view.
        listView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    protected String title() {
        return "一键加油记录";
    }

    @Override
    protected String url() {
        return HttpAPI.API().History;
    }

    @Override
    protected void putParams(RequestParams params) {
        // mStartTime and mEndTime come from the date range chosen on the base screen.
        params.put("CO_TypeCode", TYPE);
        params.put("CO_StartUpdateTime", mStartTime);
        params.put("CO_EndUpdateTime", mEndTime);
    }

    @Override
    protected int show(String responseString) {
        // The parsed report is kept in a field because itemClick reads rows from it by position.
        mReportBean = CommonFun.JsonToObj(responseString, GoodsOrderReportBean.class);
        recyclerView.setAdapter(new GoodsRecoderAdapter(this, mReportBean, this));
        // The totals request is built by calling putParams again, so its filter always matches the
        // listed orders.
        RequestParams params = new RequestParams();
        putParams(params);
        HttpHelper.post(this, HttpAPI.API().QUERY_ORDER, params, new CallBack() {
            @Override
            public void onSuccess(String response, Gson gson) {
                QueryOrderBean totals = CommonFun.JsonToObj(response, QueryOrderBean.class);
                // Both totals go through Decima2KeeplUtil.stringToDecimal for display. On failure
                // both show "--" and the message appears as a toast.
                tvTotalFirst.setText("消费金额：" + Decima2KeeplUtil.stringToDecimal(totals.getData().getMonetary() + ""));
                tvTotalSecond.setText("实收：" + Decima2KeeplUtil.stringToDecimal(totals.getData().getDiscountMoney() + ""));
            }

            @Override
            public void onFailure(String msg) {
                tvTotalFirst.setText("消费金额：--");
                tvTotalSecond.setText("实收：--");
                CustomToast.makeText(YjjyReportActivity.this, msg, 0).show();
            }
        });
        // Returns how many orders the list holds.
        return mReportBean.getData().getDataList().size();
    }

    @Override
    public void itemClick(int position) {
        Intent intent = new Intent(this, GoodsOrderDetailActivity.class);
        // The position indexes the same list the adapter was built from.
        intent.putExtra("goods", mReportBean.getData().getDataList().get(position));
        intent.putExtra("type", TYPE);
        startActivity(intent);
    }
}
