/*
 * Fills each item_member_account row with a member's name and card, blank when null, and with the
 * available balance and points after their labels, each formatted by Decima2KeeplUtil.
 */
package com.calvalio.android.yunpu.statistics.account.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.statistics.account.bean.MemberAccountReportBean;
import com.calvalio.android.yunpu.ui.adapter.ListRowAdapter;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;

import java.util.List;

/** 会员账户列表：每行会员名、卡号、余额、积分。 */
public class MemberAccountAdapter extends ListRowAdapter<MemberAccountReportBean.DataBean.DataListBean> {

    public MemberAccountAdapter(Context context, List<MemberAccountReportBean.DataBean.DataListBean> rows) {
        super(context, rows, R.layout.item_member_account);
    }

    /**
     * The doubles are joined with "" before formatting, so a balance of 12.5 reaches
     * Decima2KeeplUtil as the string "12.5".
     */
    @Override
    protected void bind(View view, MemberAccountReportBean.DataBean.DataListBean row, int position) {
        ((TextView) view.findViewById(R.id.tv_vip_name)).setText(row.getVIP_Name() == null ? "" : row.getVIP_Name());
        ((TextView) view.findViewById(R.id.tv_vip_card)).setText(row.getVCH_Card() == null ? "" : row.getVCH_Card());
        ((TextView) view.findViewById(R.id.tv_balance)).setText("余额：" + Decima2KeeplUtil.stringToDecimal(row.getMA_AvailableBalance() + ""));
        ((TextView) view.findViewById(R.id.tv_integral)).setText("积分：" + Decima2KeeplUtil.stringToDecimal(row.getMA_AvailableIntegral() + ""));
    }
}
