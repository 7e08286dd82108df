/*
 * Binds the rows of a RechargeTimesReportBean page to item_vip_count_detail views. Each row's
 * MC_ChargeTime is split into a day (the first 10 characters) and a clock time (from index 11). A
 * row shows the date header when its day differs from the row above, and that header totals
 * MC_AmountDis over all loaded rows of the same day. The header decision is also written back into
 * the row with setVisiable.
 */
package com.calvalio.android.yunpu.statistics.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.statistics.account.bean.RechargeTimesReportBean;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;

import java.util.List;

/**
 * 充次记录报表的列表：一行一笔充次（会员、实收金额、支付方式图标），当天第一笔带日期头和当天已载入各笔的
 * 合计；点一行交给 OnItemClickListener（它在列表里的位置）。
 */
public class InflateCountAdapter extends RecyclerView.Adapter<InflateCountAdapter.Myholder> {
    private final Context mContext;
    /**
     * Replaced by setParams; it may be null, which getItemCount counts as zero rows.
     */
    private RechargeTimesReportBean bean;
    private final OnItemClickListener itemClickListener;

    public InflateCountAdapter(Context context, RechargeTimesReportBean bean, OnItemClickListener itemClickListener) {
        this.mContext = context;
        this.bean = bean;
        this.itemClickListener = itemClickListener;
    }

    /** 只换数据，之后要调 notifyDataSetChanged。 */
    public void setParams(RechargeTimesReportBean bean) {
        this.bean = bean;
    }

    /**
     * Does no null checks: binding is only asked for positions below getItemCount, which is 0
     * whenever bean, data or list is null.
     */
    private List<RechargeTimesReportBean.DataBean.DataListBean> rows() {
        return bean.getData().getDataList();
    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Myholder(LayoutInflater.from(mContext).inflate(R.layout.item_vip_count_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(Myholder holder, final int position) {
        RechargeTimesReportBean.DataBean.DataListBean row = rows().get(position);
        String time = row.getMC_ChargeTime() == null ? "" : row.getMC_ChargeTime();
        String day = day(time);
        String[] ymd = day.split("-");
        // For a day of form yyyy-MM-dd the year goes to tvTimeC, and with month 03 and day 07
        // tvTimeA reads "3月7日". A day that does not split into three parts is shown raw in
        // tvTimeA.
        if (ymd.length == 3) {
            holder.tvTimeC.setText(ymd[0]);
            holder.tvTimeA.setText(noZero(ymd[1]) + "月" + noZero(ymd[2]) + "日");
        } else {
            holder.tvTimeA.setText(day);
        }
        // For yyyy-MM-dd HH:mm:ss, index 10 is the space and substring(11) gives HH:mm:ss; a time
        // of 11 characters or fewer shows nothing.
        holder.tvTimeB.setText(time.length() > 11 ? time.substring(11) : "");
        // Only the previous row is compared, so rows must be grouped by day for each day to get a
        // single header. A null time counts as day "", the same as an empty one.
        boolean header = position == 0 || !day.equals(day(rows().get(position - 1).getMC_ChargeTime()));
        row.setVisiable(header);
        holder.rlTime.setVisibility(header ? View.VISIBLE : View.GONE);
        if (header) {
            // The total scans every loaded row, not only the neighbours, so a day spread over
            // several loaded pages is summed across all of them. For example, amounts 10 and 5.5
            // on one day give 15.5 before formatting.
            double total = 0;
            for (RechargeTimesReportBean.DataBean.DataListBean r : rows()) {
                if (day.equals(day(r.getMC_ChargeTime()))) {
                    total += r.getMC_AmountDis();
                }
            }
            holder.tvTotalMoney.setText(Decima2KeeplUtil.stringToDecimal(total + ""));
        }
        holder.tvDiscountMoney.setText(Decima2KeeplUtil.stringToDecimal(row.getMC_AmountDis() + ""));
        // 没有会员名时名字处显示卡号
        holder.tvVipName.setText(row.getVIP_Name() != null ? row.getVIP_Name() : row.getVCH_Card() == null ? "" : row.getVCH_Card());
        // The card line is filled only when both name and card exist, because a missing name
        // already puts the card in the name line.
        holder.tvVipCard.setText(row.getVIP_Name() != null && row.getVCH_Card() != null ? row.getVCH_Card() : "");
        holder.ivPayWay.setImageResource(payIcon(row.getMC_Way()));
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured at bind time. The listener is called without a
                // null check, so the constructor needs a non-null one.
                itemClickListener.itemClick(position);
            }
        });
    }

    private static String day(String time) {
        if (time == null) {
            return "";
        }
        return time.length() >= 10 ? time.substring(0, 10) : time;
    }

    /** 先匹配的先用；几种方式合付（名里有 "),"）时为合付图标，都不匹配时为现金。 */
    private static int payIcon(String way) {
        if (way == null) {
            return R.mipmap.sr_tj_xj;
        }
        // keys and icons are paired by index and must keep the same length. A way containing both
        // ")," and "微信" gets the combined icon because ")," is tested first.
        String[] keys = {"),", "余额", "银联", "微信", "支付宝", "扫码", "其他", "美团", "大众", "代金"};
        int[] icons = {R.mipmap.ysl_unio_pay, R.mipmap.ysl_yue_pay, R.mipmap.sr_tj_yl, R.mipmap.sr_tj_wx, R.mipmap.sr_tj_zfb,
                R.mipmap.sr_tj_sm, R.mipmap.sr_tj_qt, R.mipmap.sr_tj_mt, R.mipmap.sr_tj_dz, R.mipmap.sr_tj_dj};
        for (int i = 0; i < keys.length; i++) {
            if (way.contains(keys[i])) {
                return icons[i];
            }
        }
        return R.mipmap.sr_tj_xj;
    }


    /** 去掉月、日前面的 0，如 "03" 为 "3"。 */
    private static String noZero(String s) {
        // A lone "0" stays "0" because of the length check.
        return s.startsWith("0") && s.length() > 1 ? s.substring(1) : s;
    }

    @Override
    public int getItemCount() {
        return bean == null || bean.getData() == null || bean.getData().getDataList() == null ? 0 : rows().size();
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }

    class Myholder extends RecyclerView.ViewHolder {
        private final TextView tvTimeA;
        private final TextView tvTimeB;
        private final TextView tvTimeC;
        private final TextView tvTotalMoney;
        private final TextView tvDiscountMoney;
        private final TextView tvVipCard;
        private final TextView tvVipName;
        private final ImageView ivPayWay;
        private final View rlTime;
        private final View linearLayout;

        Myholder(View itemView) {
            super(itemView);
            tvTimeA = (TextView) itemView.findViewById(R.id.tv_time_a);
            tvTimeB = (TextView) itemView.findViewById(R.id.tv_time_b);
            tvTimeC = (TextView) itemView.findViewById(R.id.tv_time_c);
            tvTotalMoney = (TextView) itemView.findViewById(R.id.tv_total_money);
            tvDiscountMoney = (TextView) itemView.findViewById(R.id.tv_discount_money);
            tvVipCard = (TextView) itemView.findViewById(R.id.tv_vip_card);
            tvVipName = (TextView) itemView.findViewById(R.id.tv_vip_name);
            ivPayWay = (ImageView) itemView.findViewById(R.id.iv_pay_way);
            rlTime = itemView.findViewById(R.id.ly_time);
            linearLayout = itemView.findViewById(R.id.ly_item_click);
        }
    }
}
