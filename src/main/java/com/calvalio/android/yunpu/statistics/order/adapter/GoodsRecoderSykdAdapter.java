/*
 * Fills a RecyclerView list of member records from a VIPOrderRecordSykdBean. Each row shows the
 * date and time of the record, its total price, the member name and card, and an icon chosen from
 * the cashier-way text. onBindViewHolder splits the record's update time into year, month-day and
 * clock views. It then asks isVisiliable whether the row starts a new day, toggles the date header
 * to match and records the result on the item through setVisiable. Each row carries a single click
 * listener that forwards the bound position to the OnItemClickListener passed at construction. The
 * bean is shared by binding, getItemCount and setParm.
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
import com.calvalio.android.yunpu.statistics.order.bean.VIPOrderRecordSykdBean;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;
import com.calvalio.android.yunpu.yslutils.YSLUtils;

/**
 * Row order is the list order of bean.getData(). Date headers group only adjacent records, so
 * same-day records need to be consecutive.
 */
public class GoodsRecoderSykdAdapter extends RecyclerView.Adapter<GoodsRecoderSykdAdapter.Myholder> {

    private Context mContext;
    /**
     * getItemCount tolerates null here, but onBindViewHolder dereferences the bean and its data
     * list without checks.
     */
    private VIPOrderRecordSykdBean bean;
    /**
     * These are reassigned per bind to the current record's VIP name and card. Nothing else reads
     * them between binds.
     */
    private String name = "";
    private String cardnum = "";
    /**
     * This is invoked from every row tap without a null check, so it has to be set.
     */
    private GoodsRecoderSykdAdapter.OnItemClickListener itemClickListener;

    public GoodsRecoderSykdAdapter(Context mContext, VIPOrderRecordSykdBean bean, GoodsRecoderSykdAdapter.OnItemClickListener itemClick) {
        this.mContext = mContext;
        this.bean = bean;
        this.itemClickListener = itemClick;
    }

    @NonNull
    @Override
    public Myholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // All rows share item_vip_count_detail. The parent is passed only for layout parameters,
        // and the RecyclerView attaches the view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_vip_count_detail,parent, false);
        return new Myholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Myholder holder, final int position) {
        String co_UpdateTime = bean.getData().get(position).getCO_UpdateTime();
        // Clearing first stops a recycled holder from showing another record's date when this
        // record's time is empty.
        holder.tvTimeA.setText("");
        holder.tvTimeB.setText("");
        holder.mTimeC.setText("");
        if (!TextUtils.isEmpty(co_UpdateTime)){
            // The date is taken from indices 0-9 and the clock from index 11 onward, which assumes
            // 'YYYY-MM-DD hh:mm:ss'. A non-empty time of fewer than 11 characters throws here.
            String strA = co_UpdateTime.substring(0,10);
            String strB = co_UpdateTime.substring(11,co_UpdateTime.length());
            if (!TextUtils.isEmpty(strA)){
                String[] strings = strA.split("-");
                if (strings.length==3){
                    String year = strings[0];
                    String month = strings[1];
                    String day = strings[2];
                    holder.mTimeC.setText(year);
                    // At most one leading zero is stripped, and single characters are kept, so
                    // '09' becomes '9' and '0' stays '0'.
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
        // The price is stringified with +"" before stringToDecimal, so null arrives as the text
        // "null".
        holder.tvDiscountMoney.setText(Decima2KeeplUtil.stringToDecimal(bean.getData().get(position).getCO_TotalPrice()+""));
        name =bean.getData().get(position).getVIP_Name();
        cardnum =bean.getData().get(position).getVIP_Card();
        // Display order for the name: the VIP name, else the card number, else "散客".
        holder.tvVipName.setText(name==null?(cardnum==null?"散客":cardnum):name);
        // A blank card line is shown for unnamed records and for the name "散客", whatever the card
        // field holds.
        if (name != null && !name.equals("散客")) {
            if (cardnum != null && bean.getData().get(position).getVIP_Phone() != null) {

                // A card number that contains the phone goes through YSLUtils.setCell. Any other
                // card number is shown as stored.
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
        // Position 0 always opens a date group. Other rows compare their date with the row above
        // through isVisiliable, and the outcome is written to both the header view and the
        // record's visiable flag.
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
        // The total-money view is emptied on every bind, and only tvDiscountMoney carries an
        // amount.
        holder.tvTotalMoney.setText("");
        if (position<bean.getData().size()){
            // This is first-match-wins over the cashier-way text. ")," is tested before the
            // single-method names, so a string with several entries gets ysl_unio_pay, and
            // unmatched text falls back to ysl_cash_pay. getCO_CashierWay must not return null.
            if (bean.getData().get(position).getCO_CashierWay().contains("),")){
                holder.ivPayWay.setImageResource(R.mipmap.ysl_unio_pay);
            } else if (bean.getData().get(position).getCO_CashierWay().contains("现金")){
                holder.ivPayWay.setImageResource(R.mipmap.sr_tj_xj);
            }else if (bean.getData().get(position).getCO_CashierWay().contains("余额")){
                holder.ivPayWay.setImageResource(R.mipmap.ysl_yue_pay);
            }else if (bean.getData().get(position).getCO_CashierWay().contains("银联")){
                holder.ivPayWay.setImageResource(R.mipmap.sr_tj_yl);
            }else if (bean.getData().get(position).getCO_CashierWay().contains("微信")){
                holder.ivPayWay.setImageResource(R.mipmap.sr_tj_wx);
            }else if (bean.getData().get(position).getCO_CashierWay().contains("支付宝")){
                holder.ivPayWay.setImageResource(R.mipmap.sr_tj_zfb);
            }else if (bean.getData().get(position).getCO_CashierWay().contains("积分")){
                holder.ivPayWay.setImageResource(R.mipmap.ysl_jifen_pay);
            }else if (bean.getData().get(position).getCO_CashierWay().contains("其它")){
                holder.ivPayWay.setImageResource(R.mipmap.sr_tj_qt);
            }else if (bean.getData().get(position).getCO_CashierWay().contains("扫码")){
                holder.ivPayWay.setImageResource(R.mipmap.sr_tj_sm);
            }else if (bean.getData().get(position).getCO_CashierWay().contains("美团")){
                holder.ivPayWay.setImageResource(R.mipmap.sr_tj_mt);
            }else if (bean.getData().get(position).getCO_CashierWay().contains("大众")){
                holder.ivPayWay.setImageResource(R.mipmap.sr_tj_dz);
            }else if (bean.getData().get(position).getCO_CashierWay().contains("代金")){
                holder.ivPayWay.setImageResource(R.mipmap.sr_tj_dj);
            }else{
                holder.ivPayWay.setImageResource(R.mipmap.ysl_cash_pay);
            }
        }

        // The listener captures the position of this bind, so a tap reports the index the row had
        // when it was last bound.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.itemClick(position);
            }
        });


    }

    /**
     * True when the date part differs from the previous record's. Requires position ≥ 1; times
     * shorter than 10 characters are compared whole, with null treated as empty.
     */
    private boolean isVisiliable(VIPOrderRecordSykdBean bean, int position) {
        String time_now = bean.getData().get(position).getCO_UpdateTime();
        String time_last = bean.getData().get(position - 1).getCO_UpdateTime();
        time_now = time_now == null ? "" : time_now;
        time_last = time_last == null ? "" : time_last;
        time_now = time_now.substring(0,Math.min(10, time_now.length()));
        time_last = time_last.substring(0,Math.min(10, time_last.length()));
        if (time_now.equals(time_last)){
            return false;
        } else {
            return true;
        }
    }

    /**
     * True only when the record's first ten time characters match the previous record's. Because
     * it also fetches position + 1, valid positions run from 1 to size - 2, and any position at or
     * beyond size returns false before any lookup.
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
        // Null bean means zero rows. Otherwise the count is the size of getData(), which must be
        // non-null.
        return bean==null?0:bean.getData().size();
    }

    /**
     * Replaces the records without notifying the RecyclerView, so the caller must request a
     * redraw.
     */
    public void setParm(VIPOrderRecordSykdBean mReportBean) {
        this.bean = mReportBean;

    }
    public interface OnItemClickListener{
        void itemClick(int position);
    }

    /**
     * Holds the view references found once when the holder is created, so each bind only sets
     * their contents.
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
            // Taps are attached to this ly_item_click container rather than to the whole itemView.
            linearLayout = itemView.findViewById(R.id.ly_item_click);
        }
    }

}
