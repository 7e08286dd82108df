/*
 * Feeds MemberRecordFragment the layout, report path and row builder for a member's bought-times
 * history. Each row holds the order code, the service with its count and amount, and the charge
 * time.
 */
package com.calvalio.android.yunpu.member.manager.fragment;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.member.manager.bean.MemberRecordBean;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;

/** 会员的充次记录：服务项目、次数和金额。 */
public class RechargeTimesRecordFragment extends MemberRecordFragment {
    @Override
    protected int layoutId() {
        return R.layout.fragment_recharge_times_record;
    }

    @Override
    protected String url() {
        return HttpAPI.API().REPORT_RECHARGE_TIMES;
    }

    @Override
    protected String[] row(MemberRecordBean.Record r) {
        // A null service name drops both the name and its trailing space. The count is cast to
        // int, so 5.0 shows as 5次.
        return new String[]{r.getMC_OrderCode(), (r.getSG_Name() == null ? "" : r.getSG_Name() + " ") + (int) r.getMC_Number() + "次 " + Decima2KeeplUtil.stringToDecimal(r.getMC_AmountDis() + ""), r.getMC_ChargeTime()};
    }
}
