/*
 * Renders each record of a VIPOrderRecordXsxfBean, whose getData() returns the record list
 * directly, as a RecyclerView row with the update time split into date and time parts and a member
 * name and card line, using the same row layout as the report adapter. onBindViewHolder compares
 * each row's date with the previous record's through isVisiliable, so only the first row of each
 * same-date run shows the date header, and stores that flag on the record with setVisiable. Taps
 * go to the OnItemClickListener passed in, and setParams replaces the bean.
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
import com.calvalio.android.yunpu.statistics.order.bean.VIPOrderRecordXsxfBean;
import com.calvalio.android.yunpu.yslutils.YSLUtils;

public class LimitedConsumeFragmentXsxfAdapter extends RecyclerView.Adapter<LimitedConsumeFragmentXsxfAdapter.Myholder> {

    private Context mContext;
    private VIPOrderRecordXsxfBean  bean;
    private OnItemClickListener itemClickListener;
    /**
     * name and cardnum are rewritten on every bind and hold only the current row's values.
     */
    private String name = "";
    private String cardnum = "";

    public interface OnItemClickListener {
        void itemClick(int position);
    }
    /**
     * A null bean makes the list show no rows until setParams supplies one.
     */
    public LimitedConsumeFragmentXsxfAdapter(Context context, VIPOrderRecordXsxfBean reportBean, OnItemClickListener itemClick) {
        this.mContext = context;
        this.bean = reportBean;
        this.itemClickListener = itemClick;
    }

    @Override
    public Myholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_limited_consume_apter, parent, false);
        return new Myholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final Myholder holder, final int position) {
        // Assumes getData() is non-null and position is within its size.
        String time = bean.getData().get(position).getTS_UpdateTime();

        // Resetting the time views means a recycled row shows blanks, not stale text, when this
        // record has no time.
        holder.tvTimeA.setText("");
        holder.tvTimeB.setText("");
        holder.mTimeC.setText("");
        if (!TextUtils.isEmpty(time)) {
            // Takes characters 0 to 10 as the date and 11 onward as the time, so a non-empty time
            // must have at least 11 characters or substring throws.
            String na = time.substring(0, 10);
            String tiem = time.substring(11, time.length());
            if (!TextUtils.isEmpty(na)) {
                String[] stringnuts = na.split("-");
                // A three-part date has one leading zero stripped from month and day, so 03 and 05
                // become 3月5日; a lone 0 stays as it is, and other date shapes are shown raw.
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

        name = bean.getData().get(position).getVIP_Name();
        cardnum = bean.getData().get(position).getVIP_Card();
        // Name first, then card number, then the literal 散客 when both are null.
        holder.tvVipName.setText(null == name ? (null == cardnum ? "散客" : cardnum) : name);
        // The card line is blank for a null or 散客 name; a card containing the phone text goes
        // through YSLUtils.setCell, and any other card is shown as is.
        if (name == null || name.equals("散客")) {
            holder.tvVipCard.setText("");
        } else {
            if (cardnum != null && bean.getData().get(position).getVIP_Phone() != null) {
                if (cardnum.contains(bean.getData().get(position).getVIP_Phone().toString())) {
                    holder.tvVipCard.setText(YSLUtils.setCell(cardnum));
                } else {
                    holder.tvVipCard.setText(null == cardnum ? "" : cardnum + "");
                }
            } else {
                holder.tvVipCard.setText(null == cardnum ? "" : cardnum + "");
            }
        }
        // Row 0 always shows the header; other rows show it only when their date differs from the
        // previous record, and the choice is saved on the record too.
        if (position == 0) {
            holder.rlTime.setVisibility(View.VISIBLE);
            bean.getData().get(position).setVisiable(true);
        } else if (isVisiliable(bean, position)) {
            bean.getData().get(position).setVisiable(true);
            holder.rlTime.setVisibility(View.VISIBLE);
        } else {
            holder.rlTime.setVisibility(View.GONE);
            bean.getData().get(position).setVisiable(false);
        }
        // Every row gets an empty amount and the same pay-way image.
        holder.tvTotalMoney.setText("");
        holder.ivPayWay.setImageResource(R.mipmap.vip_rechange_pic);

        // The reported position is the one captured when this row was bound.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.itemClick(position);
            }
        });
    }

    private double getMoney(int position) {
        String timenow = bean.getData().get(position).getTS_UpdateTime();
        String timelast = bean.getData().get(position - 1).getTS_UpdateTime();
        String pointtime = timenow.substring(0, 10);
        String pointtime1 = timelast.substring(0, 10);
        double money = 0;
        if (pointtime.equals(pointtime1)) {
            //是同一天
        }
        return money;
    }

    /**
     * Works on a LimitedConsumeReportBean passed in, not on this adapter's bean, summing SG_Price
     * times WOD_UseNumber per detail: 4.0 x 2 plus 6.5 x 1 gives 14.5.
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
     * Compares the 10-character date prefixes of this and the previous record. When either time is
     * null or empty, the header shows only if the current time is non-empty, so a dated row after
     * an undated one shows it and an undated row never does; non-empty times must have at least 10
     * characters.
     */
    private boolean isVisiliable(VIPOrderRecordXsxfBean mReportBean, int position) {
        String timenow = mReportBean.getData().get(position).getTS_UpdateTime();
        String timelast = mReportBean.getData().get(position - 1).getTS_UpdateTime();
        if (TextUtils.isEmpty(timenow) || TextUtils.isEmpty(timelast)) {
            return !TextUtils.isEmpty(timenow);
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
        // Zero rows for a null bean; a non-null bean must return a non-null list.
        return null == bean ? 0 : bean.getData().size();
    }

    /**
     * Caches the row's views once per inflated layout for reuse on later binds.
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
     * Swaps the bean without notifying the RecyclerView; the caller has to trigger a refresh.
     */
    public void setParams(VIPOrderRecordXsxfBean mReportBean) {
        this.bean = mReportBean;
    }
}
