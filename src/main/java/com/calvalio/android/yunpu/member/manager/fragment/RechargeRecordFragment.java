/*
 * Feeds MemberRecordFragment what it needs for a member's recharge history: the layout, the bound
 * list and wave refresh views, the request path, and a row builder. Each row has three cells:
 * order number, formatted amount with any bonus, and prepaid time.
 */
package com.calvalio.android.yunpu.member.manager.fragment;

import android.widget.ListView;

import butterknife.BindView;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.member.manager.bean.MemberRecordBean;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;

/** 会员的充值记录：充值金额和赠送金额。 */
public class RechargeRecordFragment extends MemberRecordFragment {
    @BindView(R.id.lv_recharge_record)
    ListView listView;
    @BindView(R.id.refresh_recharge_record)
    WaveSwipeRefreshLayout refresh;

    @Override
    protected int layoutId() {
        return R.layout.fragment_recharge_record;
    }

    @Override
    protected ListView listView() {
        return listView;
    }

    @Override
    protected WaveSwipeRefreshLayout refreshLayout() {
        return refresh;
    }

    @Override
    protected String url() {
        return "Recharge/GetMoneyRecords";
    }

    @Override
    protected String[] row(MemberRecordBean.Record r) {
        // Numbers become strings with + "" before formatting. The （赠…） part is added only when the
        // bonus is above 0, so a zero bonus shows just the amount.
        return new String[]{r.getMR_Order(), Decima2KeeplUtil.stringToDecimal(r.getMR_Amount() + "") + (r.getMR_GivenAmount() > 0 ? "（赠" + Decima2KeeplUtil.stringToDecimal(r.getMR_GivenAmount() + "") + "）" : ""), r.getMR_PrepaidTime()};
    }
}
