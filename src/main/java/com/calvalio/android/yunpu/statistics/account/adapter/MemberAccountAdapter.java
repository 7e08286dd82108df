package com.calvalio.android.yunpu.statistics.account.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.statistics.account.bean.MemberAccountReportBean;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;

import java.util.List;

/** 会员账户列表：每行会员名、卡号、余额、积分。 */
public class MemberAccountAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<MemberAccountReportBean.DataBean.DataListBean> mRows;

    public MemberAccountAdapter(Context context, List<MemberAccountReportBean.DataBean.DataListBean> rows) {
        mContext = context;
        mRows = rows;
    }

    @Override
    public int getCount() {
        return mRows == null ? 0 : mRows.size();
    }

    @Override
    public Object getItem(int position) {
        return mRows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = View.inflate(mContext, R.layout.item_member_account, null);
        }
        MemberAccountReportBean.DataBean.DataListBean row = mRows.get(position);
        ((TextView) view.findViewById(R.id.tv_vip_name)).setText(row.getVIP_Name() == null ? "" : row.getVIP_Name());
        ((TextView) view.findViewById(R.id.tv_vip_card)).setText(row.getVCH_Card() == null ? "" : row.getVCH_Card());
        ((TextView) view.findViewById(R.id.tv_balance)).setText("余额：" + Decima2KeeplUtil.stringToDecimal(row.getMA_AvailableBalance() + ""));
        ((TextView) view.findViewById(R.id.tv_integral)).setText("积分：" + Decima2KeeplUtil.stringToDecimal(row.getMA_AvailableIntegral() + ""));
        return view;
    }
}
