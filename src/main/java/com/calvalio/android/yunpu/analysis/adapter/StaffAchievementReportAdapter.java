/*
 * Backs a BaseAdapter list with the Data entries of a StaffAchievementReportBean, one
 * item_staff_achievement_report row per entry. getView reuses rows through a ViewHolder stored in
 * the view tag and fills the EM_Name and DM_Name text plus a money figure that calculateTotalMoney
 * sums from nine amount fields of the entry. setParm swaps the bean in place, so the caller must
 * call notifyDataSetChanged afterwards.
 */
package com.calvalio.android.yunpu.analysis.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.analysis.bean.StaffAchievementReportBean;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;

//员工业绩报表
public class StaffAchievementReportAdapter extends BaseAdapter {
    StaffAchievementReportBean reportBean;
    Context context;

    public StaffAchievementReportAdapter(Context mContext, StaffAchievementReportBean reportBean) {
        this.context = mContext;
        this.reportBean = reportBean;
    }

    @Override
    public int getCount() {
        // A null data list yields zero rows, so getView is never asked for an entry of an empty
        // bean.
        return reportBean.getData() == null ? 0 : reportBean.getData().size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than the entry; callers needing the entry must read
        // the bean.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // The entry is fetched before the recycle check, relying on getCount having reported a
        // non-null list.
        StaffAchievementReportBean.Data data = reportBean.getData().get(i);
        if (view == null) {
            // Inflated without a parent and tagged with its holder, so a recycled view skips
            // findViewById on later calls.
            view = View.inflate(context, R.layout.item_staff_achievement_report, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Null or empty names become "" so a recycled row never keeps the previous entry's text.
        if (TextUtils.isEmpty(data.getEM_Name())) {
            holder.tv_name.setText("");
        } else {
            holder.tv_name.setText(data.getEM_Name());
        }
        if (TextUtils.isEmpty(data.getDM_Name())) {
            holder.tv_bm_value.setText("");
        } else {
            holder.tv_bm_value.setText(data.getDM_Name());
        }
        // Example: CardTotal 100, RechargeTotal 50, ProductConsumption 20 and all other amounts 0
        // give 170.0, passed to the formatter as the string "170.0".
        double totalMoney = calculateTotalMoney(data);
        holder.tv_discount_money.setText(Decima2KeeplUtil.stringToDecimal(totalMoney + ""));
        return view;
    }


    //金额总计方法：=会员消费+售卡总和+会员充值+延时消耗+快餐消耗+计时消耗+商品 消耗+加油消耗+自助装修;
    private double calculateTotalMoney(StaffAchievementReportBean.Data data) {
        // ProductConsumption and FastConsumption are added first, then the other seven amounts,
        // with ChargeTotal counted alongside RechargeTotal.
        double value1 = data.getEM_ProductConsumption() + data.getEM_FastConsumption();
        return data.getEM_CardTotal() + data.getEM_RechargeTotal() + data.getEM_ChargeTotal() +
                data.getEM_DelayConsume() + value1 + data.getEM_TimingConsume()
                + data.getEM_OilsConsume() + data.getEM_HouseConsume();
    }


    class ViewHolder {
        TextView tv_name;
        TextView tv_bm_value;
        TextView tv_discount_money;

        public ViewHolder(View view) {
            this.tv_name = view.findViewById(R.id.tv_name);
            this.tv_bm_value = view.findViewById(R.id.tv_bm_value);
            this.tv_discount_money=view.findViewById(R.id.tv_discount_money);

        }
    }
    /**
     * Replaces the bean only; the list redraws after notifyDataSetChanged.
     */
    public void setParm(StaffAchievementReportBean mReportBean) {
        this.reportBean=mReportBean;
    }
}
