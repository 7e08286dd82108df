/*
 * Supplies the quick-consumption variant to MemberRecordFragment: its layout, the History
 * endpoint, a CO_TypeCode of KSXF and the three row strings.
 */
package com.calvalio.android.yunpu.member.manager.fragment;

import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.member.manager.bean.MemberRecordBean;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;

/** 会员的快速消费记录。 */
public class FastConsumeRecordFragment extends MemberRecordFragment {
    @Override
    protected int layoutId() {
        return R.layout.fragment_fast_consume_record;
    }

    @Override
    protected String url() {
        return HttpAPI.API().History;
    }

    @Override
    protected void addConditions(RequestParams params) {
        params.put("CO_TypeCode", "KSXF");
    }

    @Override
    protected String[] row(MemberRecordBean.Record r) {
        // The price is first turned into a string by concatenation, so 12.5 becomes "12.5", and
        // then passed to Decima2KeeplUtil. The code and time are passed through unchanged,
        // including null.
        return new String[]{r.getCO_OrderCode(), Decima2KeeplUtil.stringToDecimal(r.getCO_TotalPrice() + ""), r.getCO_UpdateTime()};
    }
}
