/*
 * Binds one page of records to rows that share the item_warehouse_record layout; subclasses supply
 * only each record's time string and four cell texts. onBindViewHolder splits the time into year,
 * month-day and clock labels. It shows the date header only when the row's day, the first ten
 * characters of the time, differs from the previous row's, so each day gets a single header only
 * if the list is ordered by day. Rows are read from bean on every call, so after setParm the
 * caller must notify the adapter.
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

import androidx.recyclerview.widget.RecyclerView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.entity.DataReply;
import com.calvalio.android.yunpu.statistics.account.bean.Page;

import java.util.List;

/**
 * 按天排的记录行（item_warehouse_record）：同一天的第一行上显示日期头，其余四格由子类从记录 T 填，
 * 整份数据是一页记录的返回 B。
 */
public abstract class DayRecordAdapter<B extends DataReply<? extends Page<T>>, T> extends RecyclerView.Adapter<DayRecordAdapter.Myholder> {

    private final Context mContext;
    private B bean;
    private final OnItemClickListener itemClickListener;

    protected DayRecordAdapter(Context context, B bean, OnItemClickListener oic) {
        this.mContext = context;
        this.bean = bean;
        this.itemClickListener = oic;
    }

    /** 数据里的记录，没有时为 null。 */
    private List<T> rows(B bean) {
        // Needs a non-null bean; getItemCount checks for null before calling.
        return bean.getData() == null ? null : bean.getData().getDataList();
    }

    /** 记录的时间，"yyyy-MM-dd HH:mm:ss"。 */
    protected abstract String time(T item);

    /** 名字、卡号（或门店）、金额、单号四格的文字。 */
    protected abstract String[] cells(T item);

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_warehouse_record, null);
        return new Myholder(view);
    }

    @Override
    public void onBindViewHolder(final Myholder holder, final int position) {
        List<T> list = rows(bean);
        T item = list.get(position);
        String date = time(item);
        // Holders are recycled, so the date labels are cleared first; otherwise a null or short
        // time would leave the previous row's date showing.
        holder.mTimeC.setText("");
        holder.tvTimeA.setText("");
        holder.tvTimeB.setText("");
        if (!TextUtils.isEmpty(date) && date.length() >= 10) {
            String[] ymd = date.substring(0, 10).split("-");
            if (ymd.length == 3) {
                holder.mTimeC.setText(ymd[0]);
                // parseInt drops leading zeros, so "04" and "05" give "4月5日"; a part that is not
                // digits throws NumberFormatException.
                holder.tvTimeA.setText(Integer.parseInt(ymd[1]) + "月" + Integer.parseInt(ymd[2]) + "日");
            } else {
                holder.tvTimeA.setText(date.substring(0, 10));
            }
            // Index 10 is the separator, so the clock part starts at 11; a time of exactly 11
            // characters leaves it empty.
            holder.tvTimeB.setText(date.length() > 11 ? date.substring(11) : "");
        }
        // Example: days A, A, B, A give headers on rows 0, 2 and 3, because only the row just
        // before is compared.
        boolean header = position == 0 || !day(item).equals(day(list.get(position - 1)));
        holder.rlTime.setVisibility(header ? View.VISIBLE : View.GONE);

        String[] cells = cells(item);
        holder.tvVipName.setText(cells[0]);
        holder.tvVipCard.setText(cells[1]);
        holder.tvDiscountMoney.setText(cells[2]);
        holder.tvTotalMoney.setText(cells[3]);
        holder.ivPayWay.setVisibility(View.GONE);
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time, not the holder's current position.
                itemClickListener.itemClick(position);
            }
        });
    }

    /**
     * A null time becomes "", so two neighbouring rows with null times count as one day and only
     * the first gets a header.
     */
    private String day(T item) {
        String time = time(item);
        return time == null ? "" : time.substring(0, Math.min(10, time.length()));
    }

    @Override
    public int getItemCount() {
        // A null bean, null data or null list all count as zero rows.
        List<T> list = bean == null ? null : rows(bean);
        return list == null ? 0 : list.size();
    }

    /** 只换数据，调用方随后通知刷新。 */
    public void setParm(B bean) {
        this.bean = bean;
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }

    static class Myholder extends RecyclerView.ViewHolder {
        private final TextView tvTimeA;
        private final TextView tvTimeB;
        private final TextView mTimeC;
        private final TextView tvTotalMoney;
        private final TextView tvDiscountMoney;
        private final TextView tvVipCard;
        private final TextView tvVipName;
        private final ImageView ivPayWay;
        private final RelativeLayout rlTime;
        private final LinearLayout linearLayout;

        Myholder(View itemView) {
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
}
