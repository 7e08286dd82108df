package com.calvalio.android.yunpu.member.consume.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.gift.bean.ChargeListBean;

import java.util.List;

/** 会员的计次账户：每行服务项目、剩余次数和这次要消费的次数。 */
public class ChargeAccountAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<ChargeListBean.DataBean> mAccounts;
    private final List<Double> mCounts;

    /** counts 与 accounts 一一对应，是每个项目这次要消费的次数。 */
    public ChargeAccountAdapter(Context context, List<ChargeListBean.DataBean> accounts, List<Double> counts) {
        mContext = context;
        mAccounts = accounts;
        mCounts = counts;
    }

    @Override
    public int getCount() {
        return mAccounts.size();
    }

    @Override
    public Object getItem(int position) {
        return mAccounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_charge_account, parent, false);
        }
        ChargeListBean.DataBean account = mAccounts.get(position);
        ((TextView) convertView.findViewById(R.id.tv_charge_account_name)).setText(account.getSG_Name());
        ((TextView) convertView.findViewById(R.id.tv_charge_account_left)).setText("剩余" + (int) account.getMCA_HowMany() + "次");
        ((TextView) convertView.findViewById(R.id.tv_charge_account_num)).setText("本次" + mCounts.get(position).intValue() + "次");
        return convertView;
    }
}
