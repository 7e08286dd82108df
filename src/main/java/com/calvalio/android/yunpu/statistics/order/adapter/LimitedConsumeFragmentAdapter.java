/*
 * Binds a LimitedConsumeReportBean's data list to RecyclerView rows, one row per record, each
 * showing the record's update time split into year, month-day and time-of-day parts, plus a member
 * name and card line. onBindViewHolder reads the record at the row position and, for every row
 * after the first, calls isVisiliable to compare its date with the previous record's, so a date
 * header appears only on the first row of each run of same-date records. That result is also
 * written back into the record with setVisiable. Row taps go to the OnItemClickListener given at
 * construction, and setParams swaps in a new report.
 */
package com.calvalio.android.yunpu.statistics.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.statistics.account.bean.LimitedConsumeReportBean;
import com.calvalio.android.yunpu.yslutils.YSLUtils;

public class LimitedConsumeFragmentAdapter extends RecyclerView.Adapter<LimitedConsumeFragmentAdapter.Myholder> {

    private Context mContext;
    private LimitedConsumeReportBean bean;
    private OnItemClickListener itemClickListener;
    /**
     * name and cardnum are scratch values overwritten on each bind; they carry nothing from one
     * row to the next.
     */
    private String name = "";
    private String cardnum = "";

    /**
     * Receives the position of a tapped row; it must be non-null, since every tap calls it
     * directly.
     */
    public interface OnItemClickListener {
        void itemClick(int position);
    }
    /**
     * The report may be null, in which case the list shows no rows until setParams supplies one.
     */
    public LimitedConsumeFragmentAdapter(Context context, LimitedConsumeReportBean reportBean, OnItemClickListener itemClick) {
        this.mContext = context;
        this.bean = reportBean;
        this.itemClickListener = itemClick;
    }

    @Override
    public Myholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row inflates the same layout; viewType is not used.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_limited_consume_apter, parent, false);
        return new Myholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final Myholder holder, final int position) {
        // Assumes the report's data and list are present and that position lies within the list
        // size that getItemCount reports.
        String time = bean.getData().getDataList().get(position).getTS_UpdateTime();

        // Clearing all three time views first stops a recycled row from keeping the previous
        // record's text when this record's time is empty.
        holder.tvTimeA.setText("");
        holder.tvTimeB.setText("");
        holder.mTimeC.setText("");
        if (!TextUtils.isEmpty(time)) {
            // The first 10 characters are taken as the date and everything from index 11 on as the
            // time, skipping the separator at index 10, so a non-empty time shorter than 11
            // characters throws here.
            String na = time.substring(0, 10);
            String tiem = time.substring(11, time.length());
            if (!TextUtils.isEmpty(na)) {
                String[] stringnuts = na.split("-");
                // A date that splits on "-" into three parts is reformatted; anything else is
                // shown unchanged in tvTimeA. One leading zero is dropped, so month 03 and day 05
                // show as 3月5日, while a single character such as 0 is kept.
                if (stringnuts.length == 3) {
                    String year = stringnuts[0];
                    String month = stringnuts[1];
                    String day = stringnuts[2];
                    holder.mTimeC.setText(year);
                    if (month.startsWith("0") && month.length() > 1) {
                        month = month.substring(1, month.length());
                    }
                    if (day.startsWith("0") && day.length() > 1) {
                        day = day.substring(1, day.length());
                    }
                    holder.tvTimeA.setText(month + "月" + day + "日");
                } else {
                    holder.tvTimeA.setText(na);
                }
            }
            if (null != tiem) {
                holder.tvTimeB.setText(tiem);
            }
        }

        name = bean.getData().getDataList().get(position).getVIP_Name();
        cardnum = bean.getData().getDataList().get(position).getVIP_Card();
        // Shows the name, falling back to the card number, and to the literal 散客 when both are
        // null.
        holder.tvVipName.setText(null == name ? (null == cardnum ? "散客" : cardnum) : name);
        // No card line for a missing name or the 散客 name; otherwise the card number is shown,
        // passed through YSLUtils.setCell only when it contains the member's phone text, and a
        // null card shows as empty.
        if (name == null || name.equals("散客")) {
            holder.tvVipCard.setText("");
        } else {
            if (cardnum != null && bean.getData().getDataList().get(position).getVIP_Phone() != null) {
                if (cardnum.contains(bean.getData().getDataList().get(position).getVIP_Phone().toString())) {
                    holder.tvVipCard.setText(YSLUtils.setCell(cardnum));
                } else {
                    holder.tvVipCard.setText(null == cardnum ? "" : cardnum + "");
                }
            } else {
                holder.tvVipCard.setText(null == cardnum ? "" : cardnum + "");
            }
        }
        // The first row always gets the date header; later rows get it only when isVisiliable
        // finds a date different from the previous record. The flag is stored in the record as
        // well as on the view.
        if (position == 0) {
            holder.rlTime.setVisibility(View.VISIBLE);
            bean.getData().getDataList().get(position).setVisiable(true);
        } else if (isVisiliable(bean, position)) {
            bean.getData().getDataList().get(position).setVisiable(true);
            holder.rlTime.setVisibility(View.VISIBLE);
        } else {
            holder.rlTime.setVisibility(View.GONE);
            bean.getData().getDataList().get(position).setVisiable(false);
        }
        // The money and pay-way views get the same fixed values on every row: an empty amount and
        // one image.
        holder.tvTotalMoney.setText("");
        holder.ivPayWay.setImageResource(R.mipmap.vip_rechange_pic);

        // The listener captures the position at bind time and reports that value on tap.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.itemClick(position);
            }
        });
    }

    //与上一条同一天时返回本条金额,否则为0
    private double getMoney(int position) {
        // Needs position of at least 1 and both times of at least 10 characters; a different date
        // from the previous record gives 0.
        String timenow = bean.getData().getDataList().get(position).getTS_UpdateTime();
        String timelast = bean.getData().getDataList().get(position - 1).getTS_UpdateTime();
        String pointtime = timenow.substring(0, 10);
        String pointtime1 = timelast.substring(0, 10);
        double money = 0;
        if (pointtime.equals(pointtime1)) {
            //是同一天
            money = money + getItemMoney(bean, position);
        }
        return money;
    }

    /**
     * Sums SG_Price times WOD_UseNumber over the record's order details, so 12.5 x 2 plus 3 x 1
     * gives 28; an empty detail list gives 0.
     */
    private double getItemMoney(LimitedConsumeReportBean bean, int position) {
        double money = 0;
        for (int i = 0; i < bean.getData().getDataList().get(position).getWouldOrderDetail().size(); i++) {
            money = money + bean.getData().getDataList().get(position).getWouldOrderDetail().get(i).getSG_Price()
                    * bean.getData().getDataList().get(position).getWouldOrderDetail().get(i).getWOD_UseNumber();
        }
        return money;
    }

    /**
     * Compares only the first 10 characters of the two times, so differing clock times on one date
     * keep the header hidden. Null or shorter times fall back to a whole-string comparison: two
     * nulls count as the same date and hide the header, while a null beside a value shows it.
     */
    private boolean isVisiliable(LimitedConsumeReportBean mReportBean, int position) {
        String timenow = mReportBean.getData().getDataList().get(position).getTS_UpdateTime();
        String timelast = mReportBean.getData().getDataList().get(position - 1).getTS_UpdateTime();
        if (timenow == null || timelast == null || timenow.length() < 10 || timelast.length() < 10) {
            return !TextUtils.equals(timenow, timelast);
        }
        String pointtime = timenow.substring(0, 10);
        String pointtime1 = timelast.substring(0, 10);
        if (!pointtime.equals(pointtime1)) {
            return true;
        }

        return false;
    }

    @Override
    public int getItemCount() {
        // A null report gives zero rows; a report whose data or list is null is not checked here.
        return null == bean ? 0 : bean.getData().getDataList().size();
    }

    /**
     * Holds the row's views, looked up once per inflated row so later binds reuse them without
     * searching the layout.
     */
    class Myholder extends RecyclerView.ViewHolder {
        private LinearLayout linearLayout;
        private RelativeLayout rlTime;
        private TextView tvTimeA;
        private TextView tvTimeB;
        private TextView tvTotalMoney;
        private TextView tvDiscountMoney;
        private TextView tvVipCard;
        private TextView tvVipName;
        private ImageView ivPayWay;
        private TextView mTimeC;

        public Myholder(@NonNull View itemView) {
            super(itemView);
            tvTimeA = itemView.findViewById(R.id.tv_time_a);
            tvTimeB = itemView.findViewById(R.id.tv_time_b);
            mTimeC = itemView.findViewById(R.id.tv_time_c);
            tvTotalMoney = itemView.findViewById(R.id.tv_total_money);
            tvDiscountMoney = itemView.findViewById(R.id.tv_discount_money);
            tvVipCard = itemView.findViewById(R.id.tv_vip_card);
            tvVipName = itemView.findViewById(R.id.tv_vip_name);
            ivPayWay = itemView.findViewById(R.id.iv_pay_way);
            rlTime = itemView.findViewById(R.id.ly_time);
            linearLayout = itemView.findViewById(R.id.ly_item_click);
        }
    }

    /**
     * Replaces the report without notifying the RecyclerView, so the caller must request a refresh
     * for the new rows to appear.
     */
    public void setParams(LimitedConsumeReportBean mReportBean) {
        this.bean = mReportBean;
    }
}
