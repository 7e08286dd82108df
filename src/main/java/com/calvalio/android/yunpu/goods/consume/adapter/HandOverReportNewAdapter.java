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
import com.calvalio.android.yunpu.statistics.handover.HandOverReportBean;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;

import java.util.List;

/**
 * 交班记录的行：交班人、门店、上交营业额；同一天的第一行上显示日期头。
 */
public class HandOverReportNewAdapter extends RecyclerView.Adapter<HandOverReportNewAdapter.Myholder> {

    private final Context mContext;
    private HandOverReportBean bean;
    private final OnItemClickListener itemClickListener;

    public HandOverReportNewAdapter(Context context, HandOverReportBean bean, OnItemClickListener oic) {
        this.mContext = context;
        this.bean = bean;
        this.itemClickListener = oic;
    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_warehouse_record, null);
        return new Myholder(view);
    }

    @Override
    public void onBindViewHolder(final Myholder holder, final int position) {
        List<HandOverReportBean.DataBean.DataListBean> list = bean.getData().getDataList();
        HandOverReportBean.DataBean.DataListBean item = list.get(position);
        String date = item.getSA_ShiftDateTime();
        if (!TextUtils.isEmpty(date) && date.length() >= 10) {
            String[] ymd = date.substring(0, 10).split("-");
            if (ymd.length == 3) {
                holder.mTimeC.setText(ymd[0]);
                holder.tvTimeA.setText(Integer.parseInt(ymd[1]) + "月" + Integer.parseInt(ymd[2]) + "日");
            } else {
                holder.tvTimeA.setText(date.substring(0, 10));
            }
            holder.tvTimeB.setText(date.length() > 11 ? date.substring(11) : "");
        }
        boolean header = position == 0 || !day(item).equals(day(list.get(position - 1)));
        item.setVisiable(header);
        holder.rlTime.setVisibility(header ? View.VISIBLE : View.GONE);

        holder.tvVipName.setText(item.getSA_ShiftPerson() == null ? "" : item.getSA_ShiftPerson());
        holder.tvVipCard.setText(item.getSA_ShopName() == null ? "" : item.getSA_ShopName());
        holder.tvDiscountMoney.setText(Decima2KeeplUtil.stringToDecimal("" + item.getSA_IssuedBusiness()));
        holder.tvTotalMoney.setText("");
        holder.ivPayWay.setVisibility(View.GONE);
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.itemClick(position);
            }
        });
    }

    private static String day(HandOverReportBean.DataBean.DataListBean item) {
        String time = item.getSA_ShiftDateTime();
        return time == null ? "" : time.substring(0, Math.min(10, time.length()));
    }

    @Override
    public int getItemCount() {
        return bean == null || bean.getData() == null || bean.getData().getDataList() == null ? 0 : bean.getData().getDataList().size();
    }

    /** 只换数据，调用方随后通知刷新。 */
    public void setParm(HandOverReportBean bean) {
        this.bean = bean;
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }

    class Myholder extends RecyclerView.ViewHolder {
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
