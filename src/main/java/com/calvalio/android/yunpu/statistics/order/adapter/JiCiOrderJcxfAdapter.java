/*
 * Binds a list of counted-consumption order records to RecyclerView rows of the
 * item_vip_count_detail layout, one row per entry of the bean's data list. Each row shows the
 * record's update time split into year, month-day and clock parts. It also shows the order total
 * summed from the record's detail lines, and the member name and card. Rows are grouped by day: a
 * row's time header appears only when its date prefix differs from the previous row's, and that
 * result is also written back into the entry through setVisiable. The bean is shared mutable state
 * that setParam replaces, and row clicks go to the listener passed to the constructor.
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

import androidx.recyclerview.widget.RecyclerView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.statistics.order.bean.TimesConsumeOrderBean;
import com.calvalio.android.yunpu.statistics.order.bean.VIPOrderRecordJcxfBean;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;
import com.calvalio.android.yunpu.yslutils.YSLUtils;

public class JiCiOrderJcxfAdapter extends RecyclerView.Adapter<JiCiOrderJcxfAdapter.Myholder> {


    private Context mContext;
    /**
     * Source of every row; may be null, in which case getItemCount reports zero rows.
     */
    private VIPOrderRecordJcxfBean bean;
    /**
     * Scratch values rewritten on each onBindViewHolder call and read only within that call; they
     * carry no per-row state between binds.
     */
    private String name = "";
    private String cardnum = "";
    private OnItemClickListener itemClickListener;

    public JiCiOrderJcxfAdapter(Context context, VIPOrderRecordJcxfBean reportBean, OnItemClickListener itemClick) {
        mContext = context;
        bean = reportBean;
        this.itemClickListener = itemClick;
    }

    @Override
    public Myholder onCreateViewHolder( ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_vip_count_detail, parent, false);
        Myholder myholder = new Myholder(inflate);
        return myholder;
    }

    @Override
    public void onBindViewHolder(final Myholder holder, final int position) {
        // The time string is expected as a 10-character date, one separator, then the time: the
        // first 10 characters become the date, and everything from index 11 on becomes the time
        // shown in tvTimeB.
        String wo_UpdateTime = bean.getData().get(position).getWO_UpdateTime();
        // Holders are recycled, so all three time views are cleared first; otherwise a row with an
        // empty time would keep the previous row's text.
        holder.tvTimeA.setText("");
        holder.tvTimeB.setText("");
        holder.mTimeC.setText("");
        if (!TextUtils.isEmpty(wo_UpdateTime)) {
            String before = wo_UpdateTime.substring(0,10);
            String after = wo_UpdateTime.substring(11,wo_UpdateTime.length());
            if (!TextUtils.isEmpty(before)) {
                // With exactly three dash-separated parts, the year goes to mTimeC and the month
                // and day to tvTimeA; any other date shape is shown unchanged in tvTimeA.
                String[] strings = before.split("-");
                if (strings.length == 3) {
                    String year = strings[0];
                    String mut = strings[1];
                    String day = strings[2];
                    holder.mTimeC.setText(year);
                    // One leading zero is dropped from the month and the day, so "07" becomes "7",
                    // while "10" and a single "0" are kept.
                    if (mut.startsWith("0") && mut.length()>1) {
                        mut = mut.substring(1,mut.length());
                    }
                    if (day.startsWith("0") && day.length()>1) {
                        day = day.substring(1,day.length());
                    }

                    holder.tvTimeA.setText(mut+"月"+day+"日");
                } else {
                    holder.tvTimeA.setText(before);
                }
            }
            if (after != null) {
                holder.tvTimeB.setText(after);
            }
        }


        // 总金额
        double totalPrice = 0;
        // The total is the sum of SG_Price times WOD_UseNumber over the detail lines; for example,
        // 12.5 × 2 plus 3 × 1 gives 28.0, passed as the string "28.0" to stringToDecimal for
        // display, and an empty detail list yields 0.
        for (int i=0; i<bean.getData().get(position).getWouldOrderDetail().size(); i++) {
            totalPrice += bean.getData().get(position).getWouldOrderDetail().get(i).getSG_Price()*bean.getData().get(position).getWouldOrderDetail().get(i).getWOD_UseNumber();
        }
        holder.tvDiscountMoney.setText(Decima2KeeplUtil.stringToDecimal(totalPrice + ""));

        name = bean.getData().get(position).getVIP_Name();
        cardnum = bean.getData().get(position).getVIP_Card();
        // The name falls back to the card number, and then to the literal 散客 when both are null.
        holder.tvVipName.setText(name != null ? name : cardnum != null ? cardnum : "散客");

        // The card line is filled only for a named member other than 散客; when the card contains
        // the member's phone it is passed through YSLUtils.setCell, otherwise it is shown as is.
        if (name != null && !name.equals("散客")) {
            if (cardnum != null && bean.getData().get(position).getVIP_Phone() != null) {
                if (cardnum.contains(bean.getData().get(position).getVIP_Phone().toString())){
                    String name1 = YSLUtils.setCell(cardnum);
                    holder.tvVipCard.setText(name1);
                } else {
                    holder.tvVipCard.setText(cardnum != null ? ""+cardnum : "");
                }
            } else {
                holder.tvVipCard.setText(cardnum != null ? ""+cardnum : "");
            }
        } else {
            holder.tvVipCard.setText("");
        }

        // The first row always starts a day group; later rows show the header only when
        // isVisiliable finds a new date, and each branch writes the same flag back into the data
        // entry.
        if (position == 0) {
            holder.rlTime.setVisibility(View.VISIBLE);
            bean.getData().get(position).setVisiable(true);
        } else {
            boolean b = isVisiliable(bean, position);
            if (b) {
                //显示
                bean.getData().get(position).setVisiable(true);
                holder.rlTime.setVisibility(View.VISIBLE);
            } else {
                holder.rlTime.setVisibility(View.GONE);
                bean.getData().get(position).setVisiable(false);
            }

            holder.tvTotalMoney.setText(getMoney(position)+"");
        }

        holder.tvTotalMoney.setText("");
        // The same pay-way icon is set for every row.
        holder.ivPayWay.setImageResource(R.mipmap.vip_rechange_pic);

        // The listener receives the position captured at bind time, not a live adapter position.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.itemClick(position);
            }
        });

    }

    private double getMoney(int position) {
        // Needs a position of at least 1 because it reads the previous row; it returns this row's
        // detail total when both rows share the same 10-character date prefix, and 0 when the
        // dates differ or either time is null or shorter than 10 characters.
        String wo_UpdateTime = bean.getData().get(position).getWO_UpdateTime();
        String wo_UpdateTime1 = bean.getData().get(position - 1).getWO_UpdateTime();
        if (wo_UpdateTime == null || wo_UpdateTime1 == null || wo_UpdateTime.length() < 10 || wo_UpdateTime1.length() < 10) {
            return 0;
        }
        if (wo_UpdateTime.substring(0, 10).equals(wo_UpdateTime1.substring(0, 10))){
            return 0 + getItemMoney(bean,position);
        } else {
            return 0;
        }
    }

    /**
     * Same price-times-quantity sum as the one computed inline in onBindViewHolder, but over the
     * bean passed in rather than the field.
     */
    private double getItemMoney (VIPOrderRecordJcxfBean bean, int position) {
        double totalPrice = 0;
        for (int i=0; i<bean.getData().get(position).getWouldOrderDetail().size(); i++) {
            totalPrice += bean.getData().get(position).getWouldOrderDetail().get(i).getSG_Price()*bean.getData().get(position).getWouldOrderDetail().get(i).getWOD_UseNumber();
        }
        return totalPrice;
    }

    /**
     * Returns true when the date part differs from the previous row. The position must be at least
     * 1; timestamps shorter than 10 characters or null are compared whole.
     */
    private boolean isVisiliable(VIPOrderRecordJcxfBean bean, int position){
        String wo_UpdateTime = bean.getData().get(position).getWO_UpdateTime();
        String wo_UpdateTime1 = bean.getData().get(position - 1).getWO_UpdateTime();
        if (wo_UpdateTime == null || wo_UpdateTime1 == null || wo_UpdateTime.length() < 10 || wo_UpdateTime1.length() < 10) {
            // Here two null times count as equal and hide the header, while one null and one
            // non-null time, or two different short strings, show it.
            return !TextUtils.equals(wo_UpdateTime, wo_UpdateTime1);
        }
        if (wo_UpdateTime.substring(0, 10).equals(wo_UpdateTime1.substring(0, 10))){
            return false;
        } else {
            return true;
        }
    }

    private boolean calculateTimeAndMoney(TimesConsumeOrderBean bean, int position){
        if (position >= bean.getData().getDataList().size()) return false;
        boolean visiable = false;
        String wo_UpdateTime = bean.getData().getDataList().get(position).getWO_UpdateTime();
        String wo_UpdateTime1 = bean.getData().getDataList().get(position - 1).getWO_UpdateTime();
        if (bean.getData().getDataList().get(position + 1) != null && wo_UpdateTime.substring(0, 10).equals(wo_UpdateTime1.substring(0, 10))){
            visiable = true;
        }
        return visiable;
    }

    @Override
    public int getItemCount() {
        // When bean is set, bean.getData() must be non-null.
        return bean == null ? 0 : bean.getData().size();
    }

    /**
     * Only swaps the data reference; RecyclerView redraws nothing until the caller invokes one of
     * the adapter's notify methods.
     */
    public void setParam(VIPOrderRecordJcxfBean mReportBean) {
        this.bean = mReportBean;
    }

    /**
     * Caches the row's views once per inflated item so binding does not repeat findViewById;
     * ly_time is the per-day header toggled in onBindViewHolder, and ly_item_click is the
     * clickable area.
     */
    class Myholder extends RecyclerView.ViewHolder {

        private final TextView tvTimeA;
        private final TextView tvTimeB;
        private final TextView tvTotalMoney;
        private final TextView tvDiscountMoney;
        private final TextView tvVipCard;
        private final TextView tvVipName;
        private final TextView mTimeC;
        private final LinearLayout linearLayout;
        private final ImageView ivPayWay;
        private final RelativeLayout rlTime;

        public Myholder(View itemView) {
            super(itemView);
            tvTimeA = (TextView) itemView.findViewById(R.id.tv_time_a);
            tvTimeB = (TextView) itemView.findViewById(R.id.tv_time_b);
            mTimeC = (TextView) itemView.findViewById(R.id.tv_time_c);
            tvTotalMoney = (TextView) itemView.findViewById(R.id.tv_total_money);
            tvDiscountMoney = (TextView) itemView.findViewById(R.id.tv_discount_money);
            tvVipCard = (TextView) itemView.findViewById(R.id.tv_vip_card);
            tvVipName = (TextView) itemView.findViewById(R.id.tv_vip_name);
            ivPayWay = (ImageView) itemView.findViewById(R.id.iv_pay_way);
            rlTime = (RelativeLayout) itemView.findViewById(R.id.ly_time);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.ly_item_click);
        }
    }

    /**
     * Callback for row taps, given the row's index in the bean's data list.
     */
    public interface OnItemClickListener {
        void itemClick(int position);
    }
}
