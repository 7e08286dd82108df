/*
 * Feeds a ListView-style BaseAdapter from a RebateDetailReportBean, inflating item_rebate_adapter
 * rows and reusing them through a ViewHolder kept in each view's tag. getView splits each row's
 * IntegralTime into year, month-day and clock text, shows the member name and card with a walk-in
 * fallback, and shows the row's Number value. It hides the date header when isVisiliable finds the
 * same date as the row above. setParams swaps the report bean, and the list changes only after the
 * caller notifies the adapter.
 */
package com.calvalio.android.yunpu.statistics.rebate.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.statistics.rebate.bean.RebateDetailReportBean;

public class RebateDetailAdapter extends BaseAdapter {
    Context context;
    RebateDetailReportBean reportBean;
    private String name = "";
    private String cardnum = "";


    public RebateDetailAdapter(Context context, RebateDetailReportBean reportBean) {
        this.context = context;
        this.reportBean = reportBean;
    }

    @Override

    public int getCount() {
        // A null data list gives zero rows, but getData() itself must be non-null.
        return reportBean.getData().getDataList() == null ? 0 : reportBean.getData().getDataList().size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position rather than the row bean, so getItem callers receive an Integer.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    class ViewHolder {
        private TextView tvTimeA;//时间日月
        private TextView tvTimeB;//时间  时分秒
        private TextView mTimeC;//年
        private TextView tvTotalMoney;//总价
        private TextView tvDiscountMoney;//折扣
        private TextView tvVipCard;//卡号
        private TextView tvVipName;//名称
        private ImageView ivPayWay;//支付方式
        private RelativeLayout rlTime;//时间
        private LinearLayout linearLayout;//跳转

        public ViewHolder(View view){
            tvTimeA = view.findViewById(R.id.tv_time_a);
            tvTimeB = view.findViewById(R.id.tv_time_b);
            mTimeC = view.findViewById(R.id.tv_time_c);
            tvTotalMoney = view.findViewById(R.id.tv_total_money);
            tvDiscountMoney = view.findViewById(R.id.tv_discount_money);
            tvVipCard = view.findViewById(R.id.tv_vip_card);
            tvVipName = view.findViewById(R.id.tv_vip_name);
            ivPayWay = view.findViewById(R.id.iv_pay_way);
            rlTime = view.findViewById(R.id.ly_time);
            linearLayout = view.findViewById(R.id.ly_item_click);
        }
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        RebateDetailReportBean.DataBean.DataListBean listBean;
        ViewHolder holder;
        listBean = reportBean.getData().getDataList().get(i);
        // A null convert view means a fresh inflate with its holder stored in the tag; a recycled
        // view reuses the holder from its tag and skips the findViewById lookups.
        if (view == null) {
            view = View.inflate(context, R.layout.item_rebate_adapter, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }

        holder.ivPayWay.setImageResource(R.mipmap.vip_rechange_pic);

        String substring = listBean.getIntegralTime();//"2018-04-06 16:48:20"
        // Clears recycled time text before parsing, so an empty IntegralTime leaves the fields
        // blank.
        holder.tvTimeA.setText("");
        holder.tvTimeB.setText("");
        holder.mTimeC.setText("");
        // Uses the same format as the points list: "2018-04-06 16:48:20" shows 2018, "4月6日" and
        // "16:48:20". Non-empty text must be at least 11 characters long for the substrings.
        if (!TextUtils.isEmpty(substring)){
            String db = substring.substring(0,10);//"2018-04-06"
            String ts = substring.substring(11,substring.length());//"16:48:20"
            if (!TextUtils.isEmpty(db)){
                String[] split = db.split("-");
                if (split.length == 3){
                    String a = split[0];
                    String b = split[1];
                    String c = split[2];
                    holder.mTimeC.setText(a);
                    if (b.startsWith("0")&&b.length()>1){
                        b = b.substring(1,b.length());
                    }
                    if (c.startsWith("0")&&c.length()>1){
                        c = c.substring(1,c.length());
                    }
                    holder.tvTimeA.setText(b+"月"+c+"日");
                }else {
                    holder.tvTimeA.setText(db);
                }
            }
            if (ts != null){
                holder.tvTimeB.setText(ts);
            }
        }

        name = listBean.getVIP_Name();
        cardnum = listBean.getVCH_Card();
        // The name comes first, then the card number, then 散客 when both are missing.
        holder.tvVipName.setText(name == null ? (cardnum==null?"散客":cardnum) : name);

        if (name == null || name.equals("散客")) {
            holder.tvVipCard.setText("");
        } else {
            // The card number is shown raw, with no phone comparison.
            holder.tvVipCard.setText((cardnum == null?"" : cardnum+""));
        }

        // The date header is visible for the first row and for each row whose date differs from
        // the previous row's.
        if (i == 0) {
            holder.rlTime.setVisibility(View.VISIBLE);
        }else {
            if (isVisiliable(reportBean,i)){
                holder.rlTime.setVisibility(View.VISIBLE);
            }else {
                holder.rlTime.setVisibility(View.GONE);
            }
        }

        // Number is set as text directly, without decimal formatting.
        holder.tvDiscountMoney.setText((listBean.getNumber()));

        return view;
    }

    /**
     * Needs position >= 1; a null or short IntegralTime is compared whole. The list must be
     * time-ordered for the grouping to hold.
     */
    private boolean isVisiliable(RebateDetailReportBean beans, int position){
        String orderTime = beans.getData().getDataList().get(position).getIntegralTime();
        String orderTime2 = beans.getData().getDataList().get(position-1).getIntegralTime();
        if (orderTime == null || orderTime2 == null || orderTime.length() < 10 || orderTime2.length() < 10) {
            return !TextUtils.equals(orderTime, orderTime2);
        }
        String subTime1 = orderTime.substring(0,10);
        String substring2 = orderTime2.substring(0, 10);
        if (subTime1.equals(substring2)){
            return false;
        }else {
            return true;
        }
    }

    /**
     * Replaces only the bean reference; the caller must notify the adapter for the list to redraw.
     */
    public void setParams(RebateDetailReportBean mReportBean) {
        reportBean = mReportBean;
    }
}
