package com.calvalio.android.yunpu.member.manager.fragment;

import android.widget.ListView;

import butterknife.BindView;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.member.manager.bean.MemberRecordBean;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;

/** 会员的充次记录：服务项目、次数和金额。 */
public class RechargeTimesRecordFragment extends MemberRecordFragment {
    @BindView(R.id.lv_recharge_times_record)
    ListView mListView;
    @BindView(R.id.refresh_recharge_times_record)
    WaveSwipeRefreshLayout mRefreshLayout;

    @Override
    protected int layoutId() {
        return R.layout.fragment_recharge_times_record;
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
        return HttpAPI.API().REPORT_RECHARGE_TIMES;
    }

    @Override
    protected String[] row(MemberRecordBean.Record r) {
        return new String[]{r.getMC_Code(), (r.getSG_Name() == null ? "" : r.getSG_Name() + " ") + (int) r.getMC_Number() + "次 " + Decima2KeeplUtil.stringToDecimal(r.getMC_AmountDis() + ""), r.getMC_ChargeTime()};
    }
}
