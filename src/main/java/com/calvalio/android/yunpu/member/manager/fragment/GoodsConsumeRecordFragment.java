/*
 * Inherits url and row from the quick-consumption list, so only the layout and the SPXF type code
 * differ.
 */
package com.calvalio.android.yunpu.member.manager.fragment;

import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;

/** 会员的商品消费记录：与快速消费记录同一列表，换了布局和单据类型。 */
public class GoodsConsumeRecordFragment extends FastConsumeRecordFragment {
    @Override
    protected int layoutId() {
        return R.layout.fragment_goods_consume_record;
    }

    @Override
    protected void addConditions(RequestParams params) {
        // The parent's put is never called, so only SPXF is sent.
        params.put("CO_TypeCode", "SPXF");
    }
}
