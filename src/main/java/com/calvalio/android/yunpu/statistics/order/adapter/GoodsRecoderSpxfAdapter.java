/*
 * Fills a RecyclerView list of member consumption records from a VIPOrderRecordSpxfBean. Each row
 * shows the date and time of the record, its total price, the member name and card, and an icon
 * chosen from the consume-way text. onBindViewHolder reads the record at the row's position and
 * splits its update time. It then calls isVisiliable so that a date header appears only on the
 * first row of each run of same-day records, and writes that choice back into the record through
 * setVisiable. Taps on a row are passed, with the bound position, to the OnItemClickListener given
 * to the constructor. setParm replaces the shared bean, and getItemCount reads it.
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
import com.calvalio.android.yunpu.statistics.order.bean.GoodsOrderReportBean;
import com.calvalio.android.yunpu.statistics.order.bean.VIPOrderRecordSpxfBean;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;
import com.calvalio.android.yunpu.yslutils.YSLUtils;

/**
 * Rows follow bean.getData() in list order. Records of one day must be next to each other, or the
 * same date header repeats further down the list.
 */
public class GoodsRecoderSpxfAdapter extends RecyclerView.Adapter<GoodsRecoderSpxfAdapter.Myholder> {

    private Context mContext;
    /**
     * This may be null, and getItemCount then reports no rows. Binding, however, needs both the
     * bean and its getData() list to be non-null.
     */
    private VIPOrderRecordSpxfBean bean;
    /**
     * These scratch fields are overwritten on every bind with the current record's member name and
     * card, so their values mean something only inside one onBindViewHolder call.
     */
    private String name = "";
    private String cardnum = "";
    /**
     * This must be non-null before the first tap, because onClick calls it without a check.
     */
    private GoodsRecoderSpxfAdapter.OnItemClickListener itemClickListener;

    public GoodsRecoderSpxfAdapter(Context mContext, VIPOrderRecordSpxfBean bean, GoodsRecoderSpxfAdapter.OnItemClickListener itemClick) {
        this.mContext = mContext;
        this.bean = bean;
        this.itemClickListener = itemClick;
    }

    @NonNull
    @Override
    public Myholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses one layout. attachToRoot is false because the RecyclerView adds the view
        // itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_vip_count_detail,parent, false);
        return new Myholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Myholder holder, final int position) {
        String co_UpdateTime = bean.getData().get(position).getCO_UpdateTime();
        // The time views are cleared first because holders are recycled. Without this, a record
        // with an empty update time would keep the previous row's date and time.
        holder.tvTimeA.setText("");
        holder.tvTimeB.setText("");
        holder.mTimeC.setText("");
        if (!TextUtils.isEmpty(co_UpdateTime)){
            // The time is expected in the form 'YYYY-MM-DD hh:mm:ss': characters 0-9 hold the date
            // and everything from index 11 holds the clock part. A non-empty time shorter than 11
            // characters makes substring throw.
            String strA = co_UpdateTime.substring(0,10);
            String strB = co_UpdateTime.substring(11,co_UpdateTime.length());
            if (!TextUtils.isEmpty(strA)){
                String[] strings = strA.split("-");
                if (strings.length==3){
                    String year = strings[0];
                    String month = strings[1];
                    String day = strings[2];
                    holder.mTimeC.setText(year);
                    // Only one leading zero is dropped and a lone '0' is kept, so '05' becomes '5'
                    // while '12' stays '12'. tvTimeA then reads month + '月' + day + '日', and the
                    // year goes to mTimeC.
                    if (month.startsWith("0")&&month.length()>1){
                        month = month.substring(1,month.length());
                    }
                    if (day.startsWith("0")&&(day.length()>1==true)){
                        day = day.substring(1,day.length());
                    }
                    holder.tvTimeA.setText(month+"月"+day+"日");
                }else{
                    holder.tvTimeA.setText(strA);
                }
            }
            if (strB!=null){
                holder.tvTimeB.setText(strB);
            }
        }
        for (int i = 0; i < bean.getData().size(); i++) {
            bean.getData().get(position).getCO_Monetary();

        }
        // Concatenating with "" turns the price into a string before formatting, so a null price
        // reaches stringToDecimal as the text "null".
        holder.tvDiscountMoney.setText(Decima2KeeplUtil.stringToDecimal(bean.getData().get(position).getCO_TotalPrice()+""));
        name =bean.getData().get(position).getVIP_Name();
        cardnum =bean.getData().get(position).getVIP_Card();
        // The name falls back to the card number, and to the literal "散客" when both are null.
        holder.tvVipName.setText(name==null?(cardnum==null?"散客":cardnum):name);
        // The card line is filled only for a named member. A record with no name, or one named
        // "散客", gets a blank card line even if it has a card number.
        if (name != null && !name.equals("散客")) {
            if (cardnum != null && bean.getData().get(position).getVIP_Phone() != null) {

                // If the card number contains the member's phone, it is passed through
                // YSLUtils.setCell before display. Otherwise the raw card number is shown.
                if (cardnum.contains(bean.getData().get(position).getVIP_Phone().toString())) {
                    holder.tvVipCard.setText(YSLUtils.setCell(cardnum));
                } else {

                    holder.tvVipCard.setText(cardnum==null?"":cardnum+"");
                }
            } else {
                holder.tvVipCard.setText(cardnum==null?"":cardnum+"");

            }
        } else {
            holder.tvVipCard.setText("");

        }
        // The first row always shows the date header. A later row shows it only when isVisiliable
        // finds a different date from the row above. The result is also stored on the record, so
        // the bean carries each row's header state.
        if (position==0){
            holder.rlTime.setVisibility(View.VISIBLE);
            bean.getData().get(position).setVisiable(true);
        }else{
            boolean visiliable = isVisiliable(bean, position);
            if (visiliable){
                bean.getData().get(position).setVisiable(true);
                holder.rlTime.setVisibility(View.VISIBLE);
            }else{
                holder.rlTime.setVisibility(View.GONE);
                bean.getData().get(position).setVisiable(false);
            }
        }
        // tvTotalMoney is always blanked, so each row's amount appears only in tvDiscountMoney.
        holder.tvTotalMoney.setText("");
        if (position<bean.getData().size()){
            // The checks run in order and the first match picks the icon. A way string containing
            // ")," therefore gets ysl_unio_pay even if it also names 现金 or 微信, and a string with
            // no match gets ysl_cash_pay. The way string must be non-null.
            if (bean.getData().get(position).getCO_ConsumeWay().contains("),")){
                holder.ivPayWay.setImageResource(R.mipmap.ysl_unio_pay);
            } else if (bean.getData().get(position).getCO_ConsumeWay().contains("现金")){
                holder.ivPayWay.setImageResource(R.mipmap.sr_tj_xj);
            }else if (bean.getData().get(position).getCO_ConsumeWay().contains("余额")){
                holder.ivPayWay.setImageResource(R.mipmap.ysl_yue_pay);
            }else if (bean.getData().get(position).getCO_ConsumeWay().contains("银联")){
                holder.ivPayWay.setImageResource(R.mipmap.sr_tj_yl);
            }else if (bean.getData().get(position).getCO_ConsumeWay().contains("微信")){
                holder.ivPayWay.setImageResource(R.mipmap.sr_tj_wx);
            }else if (bean.getData().get(position).getCO_ConsumeWay().contains("支付宝")){
                holder.ivPayWay.setImageResource(R.mipmap.sr_tj_zfb);
            }else if (bean.getData().get(position).getCO_ConsumeWay().contains("积分")){
                holder.ivPayWay.setImageResource(R.mipmap.ysl_jifen_pay);
            }else if (bean.getData().get(position).getCO_ConsumeWay().contains("其它")){
                holder.ivPayWay.setImageResource(R.mipmap.sr_tj_qt);
            }else if (bean.getData().get(position).getCO_ConsumeWay().contains("扫码")){
                holder.ivPayWay.setImageResource(R.mipmap.sr_tj_sm);
            }else if (bean.getData().get(position).getCO_ConsumeWay().contains("美团")){
                holder.ivPayWay.setImageResource(R.mipmap.sr_tj_mt);
            }else if (bean.getData().get(position).getCO_ConsumeWay().contains("大众")){
                holder.ivPayWay.setImageResource(R.mipmap.sr_tj_dz);
            }else if (bean.getData().get(position).getCO_ConsumeWay().contains("代金")){
                holder.ivPayWay.setImageResource(R.mipmap.sr_tj_dj);
            }else{
                holder.ivPayWay.setImageResource(R.mipmap.ysl_cash_pay);
            }
            holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.itemClick(position);
                }
            });
        }

        // setOnClickListener keeps only the latest listener, so this one receives the taps. It
        // reports the position captured at bind time, which goes stale if items move without this
        // row being rebound.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.itemClick(position);
            }
        });


    }

    /**
     * Returns true when this record's date (first 10 characters) differs from the previous one.
     * Needs position ≥ 1 and any non-empty time at least 10 characters long. An empty or null
     * time counts as a different date.
     */
    private boolean isVisiliable(VIPOrderRecordSpxfBean bean, int position) {
        String time_now = bean.getData().get(position).getCO_UpdateTime();
        String time_last = bean.getData().get(position - 1).getCO_UpdateTime();
        if (TextUtils.isEmpty(time_now) || TextUtils.isEmpty(time_last)){
            return true;
        }
        time_now = time_now.substring(0,10);
        time_last = time_last.substring(0,10);
        if (time_now.equals(time_last)){
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns true only when the record at position has the same first ten characters of update
     * time as the record before it. It reads position - 1 and position + 1, so position must lie
     * between 1 and size - 2, and both times need at least ten characters. A position at or past
     * size returns false at once.
     */
    private boolean calculateTimeAndMoney(GoodsOrderReportBean bean, int position) {
        int size = bean.getData().getDataList().size();
        if (position >= size){
            return false;
        }
        String time_now = bean.getData().getDataList().get(position).getCO_UpdateTime();
        String time_last = bean.getData().getDataList().get(position-1).getCO_UpdateTime();
        GoodsOrderReportBean.DataBean.DataListBean dataListBean = bean.getData().getDataList().get(position+1);
        if (dataListBean!=null){
            time_now = time_now.substring(0,10);
            time_last = time_last.substring(0,10);
            if (time_now.equals(time_last)){
                return true;
            }else{
                return false;
            }
        }else {
            return false;
        }

    }

    @Override
    public int getItemCount() {
        return bean==null?0:bean.getData().size();
    }

    /**
     * This swaps the data source without notifying the RecyclerView, so the caller must trigger a
     * refresh before the new records appear.
     */
    public void setParm(VIPOrderRecordSpxfBean mReportBean) {
        this.bean = mReportBean;

    }
    public interface OnItemClickListener{
        void itemClick(int position);
    }

    /**
     * Looks up the views of item_vip_count_detail once per holder, so later binds do not repeat
     * the findViewById calls.
     */
    class Myholder extends RecyclerView.ViewHolder{

        private TextView tvTimeA;
        private TextView tvTimeB;
        private TextView mTimeC;
        private TextView tvTotalMoney;
        private TextView tvDiscountMoney;
        private TextView tvVipCard;
        private TextView tvVipName;
        private ImageView ivPayWay;
        private LinearLayout linearLayout;
        private RelativeLayout rlTime;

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
            // ly_item_click is the tappable area. Click listeners are attached to it rather than
            // to the whole itemView.
            linearLayout = itemView.findViewById(R.id.ly_item_click);
        }
    }

}
