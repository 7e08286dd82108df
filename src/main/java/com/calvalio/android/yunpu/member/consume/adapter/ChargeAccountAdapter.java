/*
 * Binds each of a member's count accounts to an item_charge_account row. The name and remaining
 * count come from the account, and the chosen count comes from a parallel list owned by the
 * screen.
 */
package com.calvalio.android.yunpu.member.consume.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.gift.bean.ChargeListBean;
import com.calvalio.android.yunpu.ui.adapter.ListRowAdapter;

import java.util.List;

/** 会员的计次账户：每行服务项目、剩余次数和这次要消费的次数。 */
public class ChargeAccountAdapter extends ListRowAdapter<ChargeListBean.DataBean> {
    private final List<Double> mCounts;

    /** counts 与 accounts 一一对应，是每个项目这次要消费的次数。 */
    public ChargeAccountAdapter(Context context, List<ChargeListBean.DataBean> accounts, List<Double> counts) {
        super(context, accounts, R.layout.item_charge_account);
        // Kept by reference rather than copied, so counts changed by the screen show after a
        // refresh. position indexes both lists, so they must stay the same length.
        mCounts = counts;
    }

    /**
     * Both counts are doubles cut to int for display, so 2.0 and 2.5 both show as 2.
     */
    @Override
    protected void bind(View convertView, ChargeListBean.DataBean account, int position) {
        ((TextView) convertView.findViewById(R.id.tv_charge_account_name)).setText(account.getSG_Name());
        ((TextView) convertView.findViewById(R.id.tv_charge_account_left)).setText("剩余" + (int) account.getMCA_HowMany() + "次");
        ((TextView) convertView.findViewById(R.id.tv_charge_account_num)).setText("本次" + mCounts.get(position).intValue() + "次");
    }
}
