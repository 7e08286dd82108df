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
import com.calvalio.android.yunpu.goods.consume.bean.ReturnRecordBean;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;

import java.util.List;

/**
 * 退货记录的行：会员（没有会员为散客）、卡号、退款金额；同一天的第一行上显示日期头。
 */
public class ReturnRecordAdapter extends RecyclerView.Adapter<ReturnRecordAdapter.Myholder> {

    private final Context mContext;
    private ReturnRecordBean bean;
    private final OnItemClickListener itemClickListener;

    public ReturnRecordAdapter(Context context, ReturnRecordBean bean, OnItemClickListener oic) {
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
        List<ReturnRecordBean.Data.DataList> list = bean.getData().getDataList();
        ReturnRecordBean.Data.DataList item = list.get(position);
        String date = item.getRO_CreaterTime();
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

        holder.tvVipName.setText(TextUtils.isEmpty(item.getVIP_Name()) ? "散客" : item.getVIP_Name());
        holder.tvVipCard.setText(item.getVIP_Card() == null ? "" : item.getVIP_Card());
        holder.tvDiscountMoney.setText(Decima2KeeplUtil.stringToDecimal("" + item.getRO_Monetary()));
        holder.tvTotalMoney.setText(item.getRO_OrderCode() == null ? "" : item.getRO_OrderCode());
        holder.ivPayWay.setVisibility(View.GONE);
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.itemClick(position);
            }
        });
    }

    private static String day(ReturnRecordBean.Data.DataList item) {
        String time = item.getRO_CreaterTime();
        return time == null ? "" : time.substring(0, Math.min(10, time.length()));
    }

    @Override
    public int getItemCount() {
        return bean == null || bean.getData() == null || bean.getData().getDataList() == null ? 0 : bean.getData().getDataList().size();
    }

    /** 只换数据，调用方随后通知刷新。 */
    public void setParm(ReturnRecordBean bean) {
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
