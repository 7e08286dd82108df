/*
 * Shows warehouse stock-in records from a WarehouseRecordBean in a RecyclerView, with one row for
 * each entry of the bean's data list. A date header appears on the first row and on any row whose
 * day differs from the row above. onBindViewHolder splits each SI_CreateTime into a year, a
 * month-day and a time text, formats the total price, and fills the name from SI_TrackingNo. It
 * also writes the header decision back into the entry through setVisiable. The bean can be swapped
 * through setParm, and row taps are reported to the OnItemClickListener with the bound position.
 */
package com.calvalio.android.yunpu.goods.consume.adapter;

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
import com.calvalio.android.yunpu.goods.consume.bean.WarehouseRecordBean;
import com.calvalio.android.yunpu.statistics.order.bean.GoodsOrderReportBean;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;

public class WarehouseRecordAdapter extends RecyclerView.Adapter<WarehouseRecordAdapter.Myholder> {

    /**
     * The bean is shared with the caller and changed here: each bind sets the visibility flag on
     * its own entry.
     */
    private WarehouseRecordBean bean;
    private Context mContext;
    private OnItemClickListener itemClickListener;
    /**
     * name and cardnum are reassigned on every bind, so they hold only the current row's values
     * during onBindViewHolder.
     */
    private String name = "";
    private String cardnum = "";

    public interface OnItemClickListener {
        void itemClick(int position);
    }

    /**
     * A null bean is allowed here; getItemCount then reports zero rows and no bind runs.
     */
    public WarehouseRecordAdapter(Context mContext, WarehouseRecordBean bean, OnItemClickListener itemClick) {
        this.mContext = mContext;
        this.bean = bean;
        this.itemClickListener = itemClick;
    }


    @NonNull
    @Override
    public Myholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_warehouse_record, null);
        Myholder myholder = new Myholder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder(@NonNull final Myholder holder, final int position) {

        // A non-empty time must have at least 11 characters, because the date is the first 10 and
        // the time runs from index 11 on. For example, "yyyy-MM-dd HH:mm:ss" splits into
        // "yyyy-MM-dd" and "HH:mm:ss".
        String date1 = (bean.getData().getDataList().get(position)).getSI_CreateTime();
        // All three time views are cleared first, so a recycled holder never keeps the previous
        // row's text when this row's time is empty.
        holder.mTimeC.setText("");
        holder.tvTimeA.setText("");
        holder.tvTimeB.setText("");
        if (!TextUtils.isEmpty(date1)) {
            String date = date1.substring(0, 10);
            String time = date1.substring(11, date1.length());
            if (!TextUtils.isEmpty(date)) {
                String[] split = date.split("-");
                // Only a date with three dash-separated parts is broken into year and month-day;
                // any other shape is shown whole in tvTimeA.
                if (split.length == 3) {
                    String year = split[0];//年
                    String month = split[1];//月
                    String day = split[2];//日
                    //年份显示
                    holder.mTimeC.setText(year);
                    //月份显示
                    month = month.startsWith("0") && month.length() > 1 ? month.substring(1, month.length()) : month;
                    //日期显示
                    day = day.startsWith("0") && day.length() > 1 ? day.substring(1, day.length()) : day;
                    // One leading zero is dropped from month and day, so a month "07" becomes "7"
                    // and a day "10" stays "10"; a lone "0" is kept because of the length check.
                    holder.tvTimeA.setText(month + "月" + day + "日");
                } else {
                    holder.tvTimeA.setText(date);
                }
            }
            if (time != null) {
                holder.tvTimeB.setText(time);
            }
        }

        //总金额
        holder.tvDiscountMoney.setText(Decima2KeeplUtil.stringToDecimal(bean.getData().getDataList().get(position).getSI_TotalPrice() + ""));

        name = bean.getData().getDataList().get(position).getSI_TrackingNo();
        cardnum = null;
        // Because cardnum is set to null just above, a null SI_TrackingNo shows "散客" and any other
        // value shows itself.
        holder.tvVipName.setText(name == null ? (cardnum == null ? "散客" : cardnum) : name);
        // With cardnum null, tvVipCard ends up empty on both branches.
        if (name != null && !name.equals("散客")) {
            holder.tvVipCard.setText(cardnum == null ? "" : "" + cardnum);
        } else {
            holder.tvVipCard.setText("");
        }

        // The first row always gets a header because it has no previous row to compare with.
        // isVisiliable reads position - 1, so it is reached only from position 1 on.
        if (position == 0) {
            holder.rlTime.setVisibility(View.VISIBLE);
            // The flag stored on each entry mirrors the header visibility just applied to the
            // view.
            bean.getData().getDataList().get(position).setVisiable(true);
        } else {
            if (isVisiliable(bean, position)) {
                bean.getData().getDataList().get(position).setVisiable(true);
                holder.rlTime.setVisibility(View.VISIBLE);
            } else {
                holder.rlTime.setVisibility(View.GONE);
                bean.getData().getDataList().get(position).setVisiable(false);
            }
        }

        // tvTotalMoney and the pay-way icon are reset on every bind, so these parts of the layout
        // stay empty and hidden for every row.
        holder.tvTotalMoney.setText("");


        holder.ivPayWay.setVisibility(View.GONE);

        //跳转
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured at bind time. The listener is replaced on each
                // bind, so a recycled holder reports its new row.
                itemClickListener.itemClick(position);
            }
        });
    }

    /**
     * True when this row's first 10 characters of SI_CreateTime differ from the previous row's.
     * Requires position >= 1 and each non-empty time to have at least 10 characters; a null or
     * empty time counts as an empty day.
     */
    private boolean isVisiliable(WarehouseRecordBean bean, int position) {
        String preTime = bean.getData().getDataList().get(position).getSI_CreateTime();
        String nextTime = bean.getData().getDataList().get(position - 1).getSI_CreateTime();
        String preDay = TextUtils.isEmpty(preTime) ? "" : preTime.substring(0, 10);
        String nextDay = TextUtils.isEmpty(nextTime) ? "" : nextTime.substring(0, 10);
        // For example, two times sharing the same "yyyy-MM-dd" part but with different clock times
        // compare equal, which hides the header.
        boolean sameDay = preDay.equals(nextDay);
        if (sameDay) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Compares the first 10 characters of CO_UpdateTime on a GoodsOrderReportBean row and on the
     * row before it, returning true when they match. It returns false when position is at or past
     * the list size, or when the entry after position is null.
     */
    private boolean calculateTimeAndMoney(GoodsOrderReportBean bean, int position) {
        int size = bean.getData().getDataList().size();
        if (position >= size) {
            return false;
        }
        String preTime = bean.getData().getDataList().get(position).getCO_UpdateTime();
        String nextTime = bean.getData().getDataList().get(position - 1).getCO_UpdateTime();
        if (bean.getData().getDataList().get(position + 1) != null) {
            boolean sameDay = preTime.substring(0, 10).equals(nextTime.substring(0, 10));
            return sameDay;
        } else {
            return false;
        }
    }

    @Override
    public int getItemCount() {
        // Assumes getData() and its list are non-null whenever bean is.
        return bean == null ? 0 : bean.getData().getDataList().size();
    }

    /**
     * Only replaces the reference and does not notify the RecyclerView, so the caller must request
     * a refresh for the new rows to show.
     */
    public void setParm(WarehouseRecordBean mReportBean) {
        bean = mReportBean;
    }

    /**
     * Looks up each row's views once when the holder is created, so every later bind reuses them.
     */
    class Myholder extends RecyclerView.ViewHolder {

        private LinearLayout linearLayout;
        private RelativeLayout rlTime;
        private TextView tvTimeA;
        private TextView tvTimeB;
        private ImageView ivPayWay;
        private TextView tvVipCard;
        private TextView tvVipName;
        private TextView mTimeC;
        private TextView tvTotalMoney;
        private TextView tvDiscountMoney;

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
}
