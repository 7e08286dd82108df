/*
 * Shows DeliveryRecordBean rows with a track number, a formatted total price and a creation time
 * split into year, month-day and time-of-day text. A date header appears on the first row and on
 * each row whose day part differs from the row above. isVisiliable makes that choice and
 * setVisiable records it on the item. Row clicks go to the OnItemClickListener with the bound
 * position. setParm swaps the data that getItemCount and each bind read.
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
import com.calvalio.android.yunpu.goods.consume.bean.DeliveryRecordBean;
import com.calvalio.android.yunpu.statistics.order.bean.GoodsOrderReportBean;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;

public class DeliveryRecordAdapter extends RecyclerView.Adapter<DeliveryRecordAdapter.Myholder> {

    private Context mContext;
    private DeliveryRecordBean bean;
    private OnItemClickListener itemClickListener;
    /**
     * These values are written on every bind, so after a pass they hold whatever the last bound
     * row set.
     */
    private String name = "";
    private String cardnum = "";

    public DeliveryRecordAdapter(Context context, DeliveryRecordBean bean, OnItemClickListener oic) {
        this.mContext = context;
        this.bean = bean;
        this.itemClickListener = oic;
    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_warehouse_record,null);
        return new Myholder(view);
    }

    @Override
    public void onBindViewHolder(final Myholder holder, final int position) {

        // A non-empty time needs at least 11 characters: the first 10 are the day part, index 10
        // is a skipped separator, and the rest is the time.
        String date = bean.getData().getDataList().get(position).getSO_CreateTime();
        // Cleared first because holders are reused; a blank time would otherwise keep the prior
        // row's text.
        holder.mTimeC.setText("");
        holder.tvTimeA.setText("");
        holder.tvTimeB.setText("");
        if(!TextUtils.isEmpty(date)){
            String a = date.substring(0,10);
            String d = date.substring(11,date.length());
            if(!TextUtils.isEmpty(a)){
                String[] split = a.split("-");
                // A day part with three pieces shows the year alone, and month and day each lose
                // one leading zero, so pieces 05 and 07 become 5月7日. Any other shape shows the raw
                // 10 characters.
                if(split.length==3) {
                    String b = split[0];
                    String c = split[1];
                    String s = split[2];
                    holder.mTimeC.setText(b);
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

            // The total price goes through its string form into Decima2KeeplUtil.stringToDecimal
            // before display.
            holder.tvDiscountMoney.setText(Decima2KeeplUtil.stringToDecimal(""+bean.getData().getDataList().get(position).getSO_TotalPrice()));
            name = bean.getData().getDataList().get(position).getSO_TrackingNo();
            // cardnum is null here, so the name field shows the track number, or the fixed
            // placeholder when the track number is null, and the card field is always empty. A
            // null track number gives the placeholder and "", while a value such as AB12 gives
            // AB12 and "".
            cardnum = null;
            holder.tvVipName.setText(name==null?(cardnum==null?"散客":cardnum):name);
            if(name == null || name.equals("散客")){
                if(cardnum!=null){
                    holder.tvVipCard.setText(cardnum);
                }else{
                    holder.tvVipCard.setText("");
                }
            }else{
                holder.tvVipCard.setText(cardnum==null?"":""+cardnum);
            }

         // Position 0 is shown without comparison because isVisiliable reads the row above. The
         // item flag copies the header choice.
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

            // No total and no pay-way icon are shown for these rows.
            holder.tvTotalMoney.setText("");
            holder.ivPayWay.setVisibility(View.GONE);




            // The listener gets the position captured at bind time.
            holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.itemClick(position);
                }
            });


    }

    //判断当前item的显示时间数据是否与上一个相同
    private boolean isVisiliable(DeliveryRecordBean bean, int position) {
        // Returns true when this row's day part differs from the row above. It needs position >= 1
        // and times that are empty, missing or at least 10 characters.
        String timeString = bean.getData().getDataList().get(position).getSO_CreateTime();
        String timeString2 = bean.getData().getDataList().get(position - 1).getSO_CreateTime();
        String time = TextUtils.isEmpty(timeString) ? "" : timeString.substring(0, 10);
        String time2 = TextUtils.isEmpty(timeString2) ? "" : timeString2.substring(0, 10);
        return !time.equals(time2);
    }

    //判断当前item的显示时间数据是否与上一个相同，且存在下一个item
    private boolean calculateTimeAndMoney(GoodsOrderReportBean bean, int position) {
        // Gives false at or past the end. Otherwise it gives true only when this row and the
        // previous share their first 10 update-time characters and the entry after this one is
        // non-null. Reading position - 1 and position + 1 needs 1 <= position <= size - 2.
        int size = bean.getData().getDataList().size();
        if (position >= size)
            return false;
        String timeString = bean.getData().getDataList().get(position).getCO_UpdateTime();
        String timeString2 = bean.getData().getDataList().get(position - 1).getCO_UpdateTime();
        GoodsOrderReportBean.DataBean.DataListBean dataListBean = bean.getData().getDataList().get(position + 1);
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
        // Null data counts as zero rows.
        return bean == null ? 0 : bean.getData().getDataList().size();
    }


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
     * Only swaps the reference; rows change once the caller notifies the adapter.
     */
    public void setParm(DeliveryRecordBean bean){
        this.bean = bean;
    }

    public interface OnItemClickListener{
        void itemClick(int position);
    }
}
