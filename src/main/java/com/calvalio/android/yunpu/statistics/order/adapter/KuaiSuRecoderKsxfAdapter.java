/*
 * Fills a RecyclerView with one row per record in a VIPOrderRecordSpxfBean, showing the record's
 * date and time, total price, member name and card, and a payment-method icon. onCreateViewHolder
 * inflates item_vip_count_detail and Myholder caches its views; onBindViewHolder then fills them
 * from bean.getData() at the row's position. A date header is shown on the first row and wherever
 * a record's day differs from the row above, and that choice is also written back onto the record
 * with setVisiable. Taps on a row are passed to the OnItemClickListener given to the constructor,
 * and setParam swaps the whole data set.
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
import com.calvalio.android.yunpu.statistics.order.bean.FastConsumeReportBean;
import com.calvalio.android.yunpu.statistics.order.bean.VIPOrderRecordSpxfBean;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;
import com.calvalio.android.yunpu.yslutils.YSLUtils;

public class KuaiSuRecoderKsxfAdapter extends RecyclerView.Adapter<KuaiSuRecoderKsxfAdapter.Myholder> {


    private Context mContext;
    private OnItemClickListener itemClickListener;
    /**
     * Scratch values that every bind overwrites before reading, so they carry nothing from one row
     * to the next.
     */
    private String name = "";
    private String cardnum = "";

    private VIPOrderRecordSpxfBean bean;

    public KuaiSuRecoderKsxfAdapter(Context mContext, VIPOrderRecordSpxfBean bean, OnItemClickListener itemClick) {
        this.mContext = mContext;
        this.bean = bean;
        this.itemClickListener = itemClick;
    }


    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false lets the inflater apply the parent's layout params while
        // RecyclerView stays the one that attaches the view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_vip_count_detail, parent, false);
        return new Myholder(view);
    }

    @Override
    public void onBindViewHolder(final Myholder holder, final int position) {

        // The split below expects a value laid out as a ten-character date, one separator, then
        // the time.
        String co_OperateTimes = bean.getData().get(position).getCO_UpdateTime();
        // Holders are reused, so the three time views are cleared first; an empty time then leaves
        // them blank instead of showing an older row's date.
        holder.tvTimeA.setText("");
        holder.tvTimeB.setText("");
        holder.mTimeC.setText("");
        if(!TextUtils.isEmpty(co_OperateTimes)){
            // Characters 0 to 9 hold the date and everything from index 11 is the time; index 10
            // is the separator and is dropped.
            String timeA=co_OperateTimes.substring(0,10);
            String timeB=co_OperateTimes.substring(11,co_OperateTimes.length());

            if(!TextUtils.isEmpty(timeA)){
                String co_TimeA ="";
                String co_TimeB ="";
                String co_TimeC ="";

                String[] split = timeA.split("-");
                // With three dash-separated parts, the first goes to mTimeC and the other two
                // become the month-day label; any other shape shows the raw date text in tvTimeA.
                if(split.length==3){
                     co_TimeA =split[0];
                      co_TimeB =split[1];
                      co_TimeC =split[2];
                    //根据时间显示tv_time_a textview的内容

                    holder.mTimeC.setText(co_TimeA);

                    // One leading zero is cut from the month and the day, so "07" and "05" give
                    // the label 7月5日. A single "0" is kept because of the length check.
                    if (co_TimeB.startsWith("0")&&co_TimeB.length()>1){
                        co_TimeB=co_TimeB.substring(1,co_TimeB.length());}
                    if (co_TimeC.startsWith("0")&&co_TimeC.length()>1){
                        co_TimeC=co_TimeC.substring(1,co_TimeC.length());
                    }
                    holder.tvTimeA.setText(co_TimeB+"月"+co_TimeC+"日");
                }else{
                    //根据时间显示tv_time_a textview的内容
                    holder.tvTimeA.setText(timeA);
                }
            }

            if(co_OperateTimes!=null){
                holder.tvTimeB.setText(timeB);
            }

        }


        double money = bean.getData().get(position).getCO_TotalPrice();

        holder.tvDiscountMoney.setText(Decima2KeeplUtil.stringToDecimal(money + ""));

        name = bean.getData().get(position).getVIP_Name();
        cardnum = bean.getData().get(position).getVIP_Card();

        // Falls back from name to card number to the label 散客, so a row with neither name nor card
        // still shows a name.
        holder.tvVipName.setText(name == null ? cardnum == null ? "散客" : cardnum : name);

        // No card text is shown for rows without a member name or for the 散客 label itself.
        if(name==null||name.equals("散客")){
            holder.tvVipCard.setText("");
        }else{
            // When the card number contains the member's phone, the card text goes through
            // YSLUtils.setCell; otherwise the raw card number is shown, or nothing if it is null.
            if(cardnum!=null&&bean.getData().get(position).getVIP_Phone()!=null&&cardnum.contains(bean.getData().get(position).getVIP_Phone().toString())){
                holder.tvVipCard.setText(YSLUtils.setCell(cardnum));
            }else{
                holder.tvVipCard.setText(cardnum == null ? "" : cardnum + "");
            }
        }

        // The first row always gets a header because it has no row above to compare with. Every
        // other row asks isVisiliable, and the result is both applied to the view and stored on
        // the record.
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

        // tvTotalMoney is only cleared here, so a reused holder never shows an old value in it.
        holder.tvTotalMoney.setText("");

        if (position < bean.getData().size()) {
            // The checks run in order and the first match picks the icon, so a value containing
            // ")," gets ysl_unio_pay even if it also names a single method such as 现金.
            if (bean.getData().get(position).getCO_ConsumeWay().contains("),")) {
                holder.ivPayWay.setImageResource(R.mipmap.ysl_unio_pay);
            } else if (bean.getData().get(position).getCO_ConsumeWay().contains("现金" )) {//现金
                holder.ivPayWay.setImageResource(R.mipmap.sr_tj_xj);

            } else if (bean.getData().get(position).getCO_ConsumeWay().contains("余额") ) {//余额
                holder.ivPayWay.setImageResource(R.mipmap.ysl_yue_pay);

            } else if (bean.getData().get(position).getCO_ConsumeWay().contains("银联" )) {//银联
                holder.ivPayWay.setImageResource(R.mipmap.sr_tj_yl);

            } else if (bean.getData().get(position).getCO_ConsumeWay().contains("微信" )) {//微信
                holder.ivPayWay.setImageResource(R.mipmap.sr_tj_wx);

            }else if (bean.getData().get(position).getCO_ConsumeWay().contains("积分" )) {
                holder.ivPayWay.setImageResource(R.mipmap.ysl_jifen_pay);

            }
             else if (bean.getData().get(position).getCO_ConsumeWay().contains("支付宝" )) {//支付宝
                holder.ivPayWay.setImageResource(R.mipmap.sr_tj_zfb);

            } else if (bean.getData().get(position).getCO_ConsumeWay().contains("扫码" )) {//扫码
                holder.ivPayWay.setImageResource(R.mipmap.sr_tj_sm);

            } else if (bean.getData().get(position).getCO_ConsumeWay().contains("其他" )) {//其他
                holder.ivPayWay.setImageResource(R.mipmap.sr_tj_qt);

            } else if (bean.getData().get(position).getCO_ConsumeWay().contains("美团" )) {//美团
                holder.ivPayWay.setImageResource(R.mipmap.sr_tj_mt);

            } else if (bean.getData().get(position).getCO_ConsumeWay().contains("大众" )) {//大众点评
                holder.ivPayWay.setImageResource(R.mipmap.sr_tj_dz);

            } else if (bean.getData().get(position).getCO_ConsumeWay().contains("代金" )) {//代金券
                holder.ivPayWay.setImageResource(R.mipmap.sr_tj_dj);
            } else {
                // Clearing the drawable stops a reused holder from keeping the previous row's icon
                // when no keyword matches.
                holder.ivPayWay.setImageDrawable(null);
            }

            holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.itemClick(position);

                }
            });
        }

        // The listener gets the position captured at bind time, so it reflects the list as it was
        // when this row was last bound.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.itemClick(position);

            }
        });
    }


    // Shows the date header when this item's day differs from the previous item's day
    private boolean isVisiliable(VIPOrderRecordSpxfBean bean, int position) {
        // Requires position >= 1; null or short times are compared whole. Only the date part
        // is compared, so two records on the same day at different times share one header.
        String currentTimes = bean.getData().get(position).getCO_UpdateTime();
        // position - 1 is only valid because onBindViewHolder handles position 0 itself before
        // calling this.
        String beforeTimes = bean.getData().get(position - 1).getCO_UpdateTime();
        if (currentTimes == null || beforeTimes == null || currentTimes.length() < 10 || beforeTimes.length() < 10) {
            return !TextUtils.equals(currentTimes, beforeTimes);
        }
        if (currentTimes.substring(0, 10).equals(beforeTimes.substring(0, 10))) {
            return false;
        } else {
            return true;
        }
    }

    private boolean calculateTimeAndMoney(FastConsumeReportBean bean, int position) {
        if (position >= bean.getData().getDataList().size()) {
            return false;
        }
        boolean isCaculater = false;
        String times = bean.getData().getDataList().get(position).getCO_UpdateTime();
        String beforeTimes = bean.getData().getDataList().get(position - 1).getCO_UpdateTime();
        if (bean.getData().getDataList().get(position + 1) == null) {
            return isCaculater;
        }
        if (times.substring(0, 10).equals(beforeTimes.substring(0, 10))) {
            isCaculater = true;
        }

        return isCaculater;
    }

    /**
     * A null bean yields zero rows, so the adapter can be built before data arrives; a non-null
     * bean must have a non-null data list.
     */
    @Override
    public int getItemCount() {
        return bean == null ? 0 : bean.getData().size();
    }


    /**
     * Only the reference is replaced; the list redraws once the caller notifies the adapter of the
     * change.
     */
    public void setParam(VIPOrderRecordSpxfBean mReportBean) {
        this.bean = mReportBean;
    }

    /**
     * Looks up every view once, by id, in the inflated item_vip_count_detail layout, so binding
     * does no view searches.
     */
    class Myholder extends RecyclerView.ViewHolder {
        private TextView tvTimeA, tvTimeB,mTimeC, tvTotalMoney, tvDiscountMoney;
        private TextView tvVipName, tvVipCard;
        private ImageView ivPayWay;
        private RelativeLayout rlTime;
        private LinearLayout linearLayout;

        public Myholder(View itemView) {
            super(itemView);
            tvTimeA=itemView.findViewById(R.id.tv_time_a);
            tvTimeB=itemView.findViewById(R.id.tv_time_b);
            mTimeC=itemView.findViewById(R.id.tv_time_c);
            tvTotalMoney = itemView.findViewById(R.id.tv_total_money);
            tvDiscountMoney =itemView.findViewById(R.id.tv_discount_money);
            tvVipCard = itemView.findViewById(R.id.tv_vip_card);
            tvVipName = itemView.findViewById(R.id.tv_vip_name);
            ivPayWay=  itemView.findViewById(R.id.iv_pay_way);
            rlTime=   itemView.findViewById(R.id.ly_time);
            linearLayout=itemView.findViewById(R.id.ly_item_click);
        }
    }


    /**
     * Receives the adapter position of the tapped row, which indexes the same bean.getData() list
     * the adapter is showing.
     */
    public interface OnItemClickListener {
        void itemClick(int position);
    }
}
