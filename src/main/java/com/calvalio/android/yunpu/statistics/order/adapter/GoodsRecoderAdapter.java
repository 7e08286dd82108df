/*
 * Shows the rows of a goods order report in a RecyclerView. Each row shows its update time split
 * into year, month-day and clock time, the total price, the member name or card, and an icon
 * chosen from the payment way code. A row whose calendar date matches the row above hides its date
 * header. That decision is also written back onto each list item through setVisiable, so binding
 * changes the shared data list. Clicks pass the row position to the OnItemClickListener given at
 * construction, and setParm can swap the report bean.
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
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;
import com.calvalio.android.yunpu.yslutils.YSLUtils;

public class GoodsRecoderAdapter extends RecyclerView.Adapter<GoodsRecoderAdapter.Myholder> {


    /**
     * Held on the adapter rather than per row, so together with cardnum it only keeps the values
     * of the most recently bound row.
     */
    private  String  name="";
    private  String  cardnum="";
    private Context mContext;
    private GoodsOrderReportBean bean;

    private OnItemClickListener itemClickListener;

    /**
     * The bean may be null here, since getItemCount treats null as an empty list, and it can be
     * replaced later through setParm.
     */
    public GoodsRecoderAdapter(Context mContext, GoodsOrderReportBean bean, OnItemClickListener onItemClickListener) {
        this.mContext = mContext;
        this.bean = bean;
        this.itemClickListener=onItemClickListener;
    }

    /**
     * Receives the adapter position of the tapped row, which is also its index in the bean's data
     * list.
     */
    public interface OnItemClickListener{
        void itemClick(int position);
    }
    @NonNull
    @Override
    public Myholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent supplies layout params but attachToRoot is false, because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_vip_count_detail, parent, false);
        return new Myholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Myholder holder, final int position) {
        String date = "";
        String time = "";
        String strTime = bean.getData().getDataList().get(position).getCO_UpdateTime();
        // Holders are recycled, so all three time views are cleared first; otherwise a row with an
        // empty time would keep the previous row's text.
        holder.tvTimeA.setText("");
        holder.tvTimeB.setText("");
        holder.mTimeC.setText("");
        if (!TextUtils.isEmpty(strTime)) {
            // Expects a timestamp with the date in the first ten characters and the time after one
            // separator, so a non-empty value shorter than 11 characters makes substring throw.
            date = strTime.substring(0, 10);
            time = strTime.substring(11, strTime.length());
            if (!TextUtils.isEmpty(date)) {
                String[] s = date.split("-");
                if (s.length == 3) {
                    String year = s[0];
                    String month = s[1];
                    String day = s[2];
                    holder.mTimeC.setText(year);
                    // Drops one leading zero, so "05" becomes "5", while the length check keeps a
                    // lone "0" intact and "10" is left unchanged.
                    if (month.startsWith("0") && month.length()>1) {
                        month = month.substring(1, month.length());
                    }
                    if (day.startsWith("0") && day.length()>1) {
                        day = day.substring(1, day.length());
                    }
                    // With month "5" and day "7" this shows 5月7日; the year was already put in its
                    // own view above.
                    holder.tvTimeA.setText(month + "月" + day + "日");
                } else {
                    // When the date does not split into exactly three dash-separated parts, the
                    // raw ten-character prefix is shown as is.
                    holder.tvTimeA.setText(date);
                }
            }
            if (time!=null){
                holder.tvTimeB.setText(time);
            }
        }
        for (int i = 0; i < bean.getData().getDataList().size(); i++) {

           bean.getData().getDataList().get(position).getCO_Monetary();
        }
        // Concatenating with "" turns the price into a String of any type before
        // Decima2KeeplUtil.stringToDecimal formats it for display.
        holder.tvDiscountMoney.setText(Decima2KeeplUtil.stringToDecimal(bean.getData().getDataList().get(position).getCO_TotalPrice()+""));
        name=bean.getData().getDataList().get(position).getVIP_Name();
        cardnum=bean.getData().getDataList().get(position).getVIP_Card();

        // Falls back in order: member name, then card number, then the fixed label 散客 when both
        // are null.
        holder.tvVipName.setText(name != null ? name :cardnum == null ? "散客" : cardnum );
        // A card line appears only for a named member other than 散客; if the card number contains
        // the member's phone, it is passed through YSLUtils.setCell first.
        if (name != null && !name.equals("散客")) {
            if (cardnum != null && bean.getData().getDataList().get(position).getVIP_Phone() != null) {
                if (cardnum.contains(bean.getData().getDataList().get(position).getVIP_Phone().toString())) {
                    holder.tvVipCard.setText(YSLUtils.setCell(cardnum));
                } else {
                    holder.tvVipCard.setText(cardnum == null ? "" : "" + cardnum);
                }
            } else {
                holder.tvVipCard.setText(cardnum == null ? "" : "" + cardnum);
            }
        } else {
            holder.tvVipCard.setText("");
        }



        //判断是否为同一天的业务
        if (position==0){
            holder.rlTime.setVisibility(View.VISIBLE);
            bean.getData().getDataList().get(position).setVisiable(true);
        }else if (isVisiliable(bean,position)){
            //true代表日期不相同   false为日期相相同
            bean.getData().getDataList().get(position).setVisiable(true);
            holder.rlTime.setVisibility(View.VISIBLE);

        }else {
            // Same-day rows collapse their header with GONE, so they take no space under the
            // header of the earlier row.
            holder.rlTime.setVisibility(View.GONE);
            bean.getData().getDataList().get(position).setVisiable(false);
        }


        String payWay = "";
        // The payment way is never written as text; this view is only cleared, and the icon below
        // carries the payment type.
        holder.tvTotalMoney.setText(payWay);

        //判断支付方式来适配图标
        if (position<bean.getData().getDataList().size()) {
            // A null way code clears the image so a recycled holder does not keep another row's
            // icon; any non-null code that matches no check gets the default icon.
            if (bean.getData().getDataList().get(position).getCO_WayCode() != null) {
                // Codes are matched by substring in this order, and the first match wins. A code
                // with a comma names several payment types and gets the combined icon before any
                // single type is checked.
                if (bean.getData().getDataList().get(position).getCO_WayCode().contains(",")) {
                    holder.ivPayWay.setImageResource(R.mipmap.ysl_unio_pay);
                } else if (bean.getData().getDataList().get(position).getCO_WayCode().contains("XJZF")) {
                    holder.ivPayWay.setImageResource(R.mipmap.sr_tj_xj);
                } else if (bean.getData().getDataList().get(position).getCO_WayCode().contains("YEZF")) {
                    holder.ivPayWay.setImageResource(R.mipmap.ysl_yue_pay);
                } else if (bean.getData().getDataList().get(position).getCO_WayCode().contains("YL")) {
                    holder.ivPayWay.setImageResource(R.mipmap.sr_tj_yl);
                } else if (bean.getData().getDataList().get(position).getCO_WayCode().contains("WX")) {
                    holder.ivPayWay.setImageResource(R.mipmap.sr_tj_wx);
                } else if (bean.getData().getDataList().get(position).getCO_WayCode().contains("ZFB")) {
                    holder.ivPayWay.setImageResource(R.mipmap.sr_tj_zfb);
                } else if (bean.getData().getDataList().get(position).getCO_WayCode().contains("JF")) {
                    holder.ivPayWay.setImageResource(R.mipmap.ysl_jifen_pay);
                } else if (bean.getData().getDataList().get(position).getCO_WayCode().contains("QT")) {
                    holder.ivPayWay.setImageResource(R.mipmap.other_pay_t);
                } else if (bean.getData().getDataList().get(position).getCO_WayCode().contains("SM")) {
                    holder.ivPayWay.setImageResource(R.mipmap.sr_tj_sm);
                } else if (bean.getData().getDataList().get(position).getCO_WayCode().contains("MT")) {
                    holder.ivPayWay.setImageResource(R.mipmap.sr_tj_mt);
                } else if (bean.getData().getDataList().get(position).getCO_WayCode().contains("DZ")) {
                    holder.ivPayWay.setImageResource(R.mipmap.sr_tj_dz);
                } else if (bean.getData().getDataList().get(position).getCO_WayCode().contains("DJ")) {
                    holder.ivPayWay.setImageResource(R.mipmap.sr_tj_dj);
                } else {
                    holder.ivPayWay.setImageResource(R.mipmap.ysl_cash_pay);
                }

            } else {
                holder.ivPayWay.setImageDrawable(null);
            }
            holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.itemClick(position);
                }
            });
        }


        // Rebinding replaces the listener each time, so a tap reports the position captured in
        // this bind call.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.itemClick(position);
            }
        });
    }

    /**
     *  true：与上一条的日期不同
     *  false：与上一条是同一天的业务
     */

    private boolean isVisiliable(GoodsOrderReportBean bean ,int position){
      // Needs position ≥ 1. When both timestamps are at least 10 characters long only their date
      // parts are compared; otherwise the whole values are compared.
      String  timeOne= bean.getData().getDataList().get(position).getCO_UpdateTime();
      String timeTwo=bean.getData().getDataList().get(position-1).getCO_UpdateTime();
      // TextUtils.equals treats two nulls as equal, so two missing times count as the same day and
      // return false, while one null against a real time returns true.
      if (timeOne == null || timeTwo == null || timeOne.length() < 10 || timeTwo.length() < 10) {
          return !TextUtils.equals(timeOne, timeTwo);
      }

        return !timeOne.substring(0, 10).equals(timeTwo.substring(0, 10));

    }


    private boolean calculateTimeAndMoney(GoodsOrderReportBean bean,int position){
        boolean visiable=false;
        if (position>=bean.getData().getDataList().size()){
            return false;
        }else {
            String timeOne= bean.getData().getDataList().get(position).getCO_UpdateTime();
            String timeTwo=bean.getData().getDataList().get(position-1).getCO_UpdateTime();
            GoodsOrderReportBean.DataBean.DataListBean lastDataBean = bean.getData().getDataList().get(position+1);
            if(lastDataBean!=null){
                if (timeOne.substring(0, 10).equals(timeTwo.substring(0, 10))){
                    visiable=true;
                }else {
                    visiable=false;
                }
            }
        }
        return visiable;
    }



    @Override
    public int getItemCount() {
        // A null bean gives zero rows, so nothing is bound before data arrives; a non-null bean
        // must carry a non-null data list.
        return bean == null ? 0 : bean.getData().getDataList().size();
    }

    /**
     * Only swaps the reference and does not notify the RecyclerView, so the caller must trigger a
     * notify call for the rows to redraw.
     */
    public void setParm(GoodsOrderReportBean mReportBean) {

        bean = mReportBean;
    }


    /**
     * Caches the views of one row, looked up once by id from the inflated item layout, so binding
     * does not search the view tree again.
     */
    class Myholder extends RecyclerView.ViewHolder {
        private TextView tvTimeA;
        private TextView tvTimeB;
        private TextView mTimeC;
        private TextView tvTotalMoney;
        private TextView tvDiscountMoney;
        private TextView tvVipName;
        private TextView tvVipCard;
        private ImageView ivPayWay;
        private RelativeLayout rlTime;
        private LinearLayout linearLayout;
        public Myholder(View itemView) {
            super(itemView);
            tvTimeA = itemView.findViewById(R.id.tv_time_a);
            tvTimeB = itemView.findViewById(R.id.tv_time_b);
            mTimeC = itemView.findViewById(R.id.tv_time_c);
            tvTotalMoney = itemView.findViewById(R.id.tv_total_money);
            tvDiscountMoney = itemView.findViewById(R.id.tv_discount_money);
            tvVipName = itemView.findViewById(R.id.tv_vip_name);
            tvVipCard = itemView.findViewById(R.id.tv_vip_card);
            ivPayWay = itemView.findViewById(R.id.iv_pay_way);
            rlTime = itemView.findViewById(R.id.ly_time);
            linearLayout = itemView.findViewById(R.id.ly_item_click);
        }
    }
}
