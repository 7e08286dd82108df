package com.calvalio.android.yunpu.member.manager.fragment;

import android.widget.ListView;

import butterknife.BindView;

import com.loopj.android.http.RequestParams;
import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.member.manager.bean.MemberRecordBean;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;

/** 会员的商品消费记录。 */
public class GoodsConsumeRecordFragment extends MemberRecordFragment {
    @BindView(R.id.lv_goods_consume_record)
    ListView mListView;
    @BindView(R.id.refresh_goods_consume_record)
    WaveSwipeRefreshLayout mRefreshLayout;

    @Override
    protected int layoutId() {
        return R.layout.fragment_goods_consume_record;
    }

    @Override
    protected ListView listView() {
        return mListView;
    }

    @Override
    protected WaveSwipeRefreshLayout refreshLayout() {
        return mRefreshLayout;
    }

    @Override
    protected String url() {
        return HttpAPI.API().History;
    }

    @Override
    protected void addConditions(RequestParams params) {
        params.put("CO_TypeCode", "SPXF");
    }

    @Override
    protected String[] row(MemberRecordBean.Record r) {
        return new String[]{r.getCO_OrderCode(), Decima2KeeplUtil.stringToDecimal(r.getCO_Monetary() + ""), r.getCO_UpdateTime()};
    }
}
