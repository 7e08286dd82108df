/*
 * Shows BatchAountBean records as rows. Each row has a track number, a brokerage value and a
 * creation time split into year, month-day and time-of-day text. A date header is shown on the
 * first row and on each row whose day differs from the row above; isVisiliable makes that choice
 * and setVisiable records it on the item. Row clicks reach the OnItemClickListener with the bound
 * position. setParm swaps the bean that getItemCount and every bind read.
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
import com.calvalio.android.yunpu.goods.consume.bean.BatchAountBean;
import com.calvalio.android.yunpu.statistics.handover.HandOverReportBean;

public class BatchAountAdapter extends RecyclerView.Adapter<BatchAountAdapter.Myholder> {

    private Context mContext;
    private BatchAountBean bean;
    private OnItemClickListener itemClickListener;
    private String name = "";
    private String cardnum = "";

    public BatchAountAdapter(Context context, BatchAountBean bean, OnItemClickListener oic) {
        this.mContext = context;
        this.bean = bean;
        this.itemClickListener = oic;
    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_batch_aount,null);
        return new Myholder(view);
    }

    @Override
    public void onBindViewHolder(final Myholder holder, final int position) {


        // A non-empty creation time needs at least 11 characters, because the first 10 are read as
        // the day part and everything after index 10 as the time.
        String date = bean.getData().getDataList().get(position).getSC_CreateTime();
        // Holders are reused, so the three time fields are cleared first; otherwise a blank time
        // would leave the previous row's text.
        holder.mTimeC.setText("");
        holder.tvTimeA.setText("");
        holder.tvTimeB.setText("");
        if(!TextUtils.isEmpty(date)){
            // Index 10 is the separator between the day part and the time, and both substrings
            // skip it.
            String a = date.substring(0,10);
            String d = date.substring(11,date.length());

            if(!TextUtils.isEmpty(a)){
                // A day part with three pieces shows the year on its own, and month and day each
                // lose one leading zero, so pieces 05 and 07 become 5月7日. Any other shape shows
                // the raw 10 characters.
                String[] split = a.split("-");
                if(split.length==3) {
                    String b = split[0];
                    String c = split[1];
                    String s = split[2];
                    holder.mTimeC.setText(b);
                    // Only one leading zero is removed and a lone "0" is kept, so "05" becomes "5"
                    // while "10" stays.
                    if (c.startsWith("0") && c.length() > 1) {
                        c = c.substring(1, c.length());
                    }
                    if (s.startsWith("0") && s.length() > 1) {
                        s = s.substring(1, s.length());
                    }
                    String a1 = c + "月" + s + "日";
                    holder.tvTimeA.setText(a1);
                }else{
                    holder.tvTimeA.setText(a);
                }
            }
            if(d!=null){
                holder.tvTimeB.setText(d);
            }
        }

        for (int i = 0; i <bean.getData().getDataList().size() ; i++) {

        }



        // The name field shows the track number and the card field shows the brokerage value.
        holder.tvVipName.setText(bean.getData().getDataList().get(position).getSC_TrackNo());
        holder.tvVipCard.setText(bean.getData().getDataList().get(position).getSC_Brokerage());

         // Position 0 is handled before any comparison because isVisiliable reads position - 1.
         // The item flag copies whichever header choice is made.
         if(position == 0){
            holder.rlTime.setVisibility(View.VISIBLE);
            bean.getData().getDataList().get(position).setVisiable(true);
        }else if (isVisiliable(bean,position)){
            bean.getData().getDataList().get(position).setVisiable(true);
            holder.rlTime.setVisibility(View.VISIBLE);
        }else{
            holder.rlTime.setVisibility(View.GONE);
            bean.getData().getDataList().get(position).setVisiable(false);
        }

            // Every row gets an empty total and the same pay-way image.
            holder.tvTotalMoney.setText("");
            holder.ivPayWay.setImageResource(R.mipmap.vip_rechange_pic);

        if(position<bean.getData().getDataList().size()){
            holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.itemClick(position);
                }
            });
        }

        // The click reports the position captured at bind time.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.itemClick(position);
            }
        });

    }

    //判断当前item的显示时间数据是否与上一个相同
    private boolean isVisiliable(BatchAountBean bean, int position) {
        // Returns true when this row's first 10 characters differ from the previous row's. It
        // needs position >= 1, and each non-empty time must be at least 10 characters long.
        String timeString = bean.getData().getDataList().get(position).getSC_CreateTime();
        String timeString2 = bean.getData().getDataList().get(position - 1).getSC_CreateTime();
        String time = TextUtils.isEmpty(timeString) ? "" : timeString.substring(0, 10);
        String time2 = TextUtils.isEmpty(timeString2) ? "" : timeString2.substring(0, 10);
        return !time.equals(time2);
    }

    //判断当前item的显示时间数据是否与上一个相同，且存在下一个item
    private boolean calculateTimeAndMoney(HandOverReportBean bean, int position) {
        // Returns false at or past the end. Otherwise it returns true only when this row and the
        // previous share the first 10 characters of their shift time and the entry at position + 1
        // is non-null. It reads both neighbours, so it needs 1 <= position <= size - 2.
        int size = bean.getData().getDataList().size();
        if (position >= size)
            return false;
        String timeString = bean.getData().getDataList().get(position).getSA_ShiftDateTime();
        String timeString2 = bean.getData().getDataList().get(position - 1).getSA_ShiftDateTime();
        HandOverReportBean.DataBean.DataListBean dataListBean = bean.getData().getDataList().get(position + 1);
        if (dataListBean != null) {
            String time = timeString.substring(0, 10);
            String time2 = timeString2.substring(0, 10);

            return (time.equals(time2));
        } else {
            return false;
        }
    }

    @Override
    public int getItemCount() {
        // A null bean counts as zero rows; a non-null bean must supply non-null data and a
        // non-null list.
        return bean == null ? 0 : bean.getData().getDataList().size();
    }


    /**
     * Looks up each child view once per inflated row, so binding only sets values.
     */
    class Myholder extends RecyclerView.ViewHolder{
        private  TextView tvTimeA;
        private  TextView tvTimeB;
        private  TextView tvTotalMoney;
        private  TextView tvDiscountMoney;
        private  TextView tvVipCard;
        private  TextView tvVipName;
        private  ImageView  ivPayWay;
        private RelativeLayout rlTime;
        private LinearLayout linearLayout;
        private TextView mTimeC;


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
            rlTime= (RelativeLayout) itemView.findViewById(R.id.ly_time);
            linearLayout= (LinearLayout) itemView.findViewById(R.id.ly_item_click);

        }
    }

    /**
     * Only replaces the reference; rows change after the caller notifies the adapter.
     */
    public void setParm(BatchAountBean bean){
        this.bean = bean;
    }

    /**
     * Receives the adapter position captured when the row was bound.
     */
    public interface OnItemClickListener{
        void itemClick(int position);
    }
}
