/*
 * Binds a list of charge records into rows that show the charge date and time, the paid amount,
 * the member's name and card, a payment-method icon and a per-day total. A date header appears on
 * the first row and on each row whose date (the first 10 characters of MC_ChargeTime) differs from
 * the row above. Each row's visibility flag is written back into its record. Day totals come from
 * getDayMoneyList, which sums runs of consecutive rows that share a date. Tapping a row passes its
 * position to the OnItemClickListener given to the constructor.
 */
package com.calvalio.android.yunpu.statistics.account.adapter;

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
import com.calvalio.android.yunpu.statistics.account.bean.CalculateMoneyBean;
import com.calvalio.android.yunpu.statistics.account.bean.RechargeTimesReportBean;
import com.calvalio.android.yunpu.statistics.order.bean.VIPOrderRecordCcjlBean;
import com.calvalio.android.yunpu.utils.CommonLogUtils;
import com.calvalio.android.yunpu.yslutils.YSLUtils;

import java.util.ArrayList;
import java.util.List;

public class InflateCountCcjlAdapter extends RecyclerView.Adapter<InflateCountCcjlAdapter.Myholder> {

    private Context mContext;
    /**
     * The only source of rows: getItemCount reads its data list, and onBindViewHolder also writes
     * each item's visible flag back into it.
     */
    private VIPOrderRecordCcjlBean bean;
    private int length = 0;
    private int flags = 0;
    private OnItemClickListener itemClickListener;

    public InflateCountCcjlAdapter(Context context, VIPOrderRecordCcjlBean mbean, OnItemClickListener mItemClick) {
        this.mContext = context;
        this.bean = mbean;
        this.itemClickListener = mItemClick;
    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_vip_count_detail, parent, false);
        return new Myholder(view);
    }


    /**
     * Running sum shared across calls; getDayMoneyList zeroes it at the start and again after each
     * day it closes.
     */
    private double money = 0;

    @Override
    public void onBindViewHolder(Myholder holder, final int position) {

        //时间
        String chargeTime = bean.getData().get(position).getMC_ChargeTime();

        // Holders are recycled, so the three date views are cleared first; otherwise a row with an
        // empty charge time would keep the previous row's date.
        holder.tvTimeA.setText("");
        holder.tvTimeB.setText("");
        holder.tvTimeC.setText("");
        //如果时间不为空
        if (!TextUtils.isEmpty(chargeTime)) {
            // Expects "yyyy-MM-dd HH:mm:ss" shaped text: time1 takes characters 0 to 9, and timex
            // takes everything after index 11 ("HH:mm:ss"). A value shorter than 11 characters
            // throws here.
            String time1 = chargeTime.substring(0, 10);
            String timex = chargeTime.substring(11, chargeTime.length());
            if (!TextUtils.isEmpty(time1)) {
                String[] times = time1.split("-");
                if (times.length == 3) {
                    String year = times[0];
                    String month = times[1];
                    String day = times[2];
                    holder.tvTimeC.setText(year);
                    //月
                    if (month.startsWith("0") && month.length() > 1) {
                        month = month.substring(1, month.length());
                    }
                    //日
                    if (day.startsWith("0") && day.length() > 1) {
                        day = day.substring(1, day.length());
                    }
                    holder.tvTimeA.setText(month + "月" + day + "日");
                } else {
                    // When the date part does not split into exactly three pieces, the raw
                    // 10-character text is shown and the year view stays empty.
                    holder.tvTimeA.setText(time1);
                }
            }
            if (timex != null) {
                holder.tvTimeB.setText(timex);
            }
        }
        //实收金额
        holder.tvDiscountMoney.setText(bean.getData().get(position).getMC_AmountDis() + "");
        //会员姓名
        if (bean.getData().get(position).getVIP_Name() != null) {
            // With a name, the name goes in the name view and the card in the card view. A card
            // number that contains the phone number is passed through YSLUtils.setCell first; any
            // other card is shown as is, or as "" when null.
            holder.tvVipName.setText(bean.getData().get(position).getVIP_Name() + "");
            if (bean.getData().get(position).getVCH_Card() != null && bean.getData().get(position).getVIP_Phone() != null) {
                if (bean.getData().get(position).getVCH_Card().contains(bean.getData().get(position).getVIP_Phone())) {
                    holder.tvVipCard.setText(YSLUtils.setCell(bean.getData().get(position).getVCH_Card()));
                } else {
                    holder.tvVipCard.setText(bean.getData().get(position).getVCH_Card() == null ? "" : bean.getData().get(position).getVCH_Card());
                }
            } else {
                holder.tvVipCard.setText(bean.getData().get(position).getVCH_Card() == null ? "" : bean.getData().get(position).getVCH_Card());
            }

        } else {
            //无会员姓名时以卡号代替
            if (bean.getData().get(position).getVCH_Card() != null && bean.getData().get(position).getVIP_Phone() != null) {
                if (bean.getData().get(position).getVCH_Card().contains(bean.getData().get(position).getVIP_Phone())) {
                    holder.tvVipName.setText(YSLUtils.setCell(bean.getData().get(position).getVCH_Card()));
                } else {
                    holder.tvVipName.setText(bean.getData().get(position).getVCH_Card() == null ? "" : bean.getData().get(position).getVCH_Card());
                }
            } else {
                holder.tvVipName.setText(bean.getData().get(position).getVCH_Card() == null ? "" : bean.getData().get(position).getVCH_Card());
            }
            // The card already fills the name view, so the card view is emptied rather than left
            // with a recycled value.
            holder.tvVipCard.setText("");
        }

        //如果为首行显示日期栏
        if (position == 0) {
            // The first row always opens a date group, so it always shows the header and is
            // flagged visible.
            holder.rlTime.setVisibility(View.VISIBLE);
            bean.getData().get(position).setVisiable(true);
        } else {

            // Later rows show the header only when their date differs from the row above. The flag
            // is stored on the item as well as applied to the view.
            if (isVisiliable(bean, position)) {
                bean.getData().get(position).setVisiable(true);
                holder.rlTime.setVisibility(View.VISIBLE);
            } else {
                holder.rlTime.setVisibility(View.GONE);
                bean.getData().get(position).setVisiable(false);
            }
        }

        //按时间查找合计金额
        CommonLogUtils.d("-----------长度=-----" + getDayMoneyList().size());
        // Entries are matched on the date part of the charge time. getDayMoneyList builds a new
        // list on every call.
        for (int i = 0; i < getDayMoneyList().size(); i++) {
            // A row takes the total of each day entry whose date is a prefix of its charge time.
            // The value is set on every row, whether or not its header is shown.
            if (bean.getData().get(position).getMC_ChargeTime().startsWith(getDayMoneyList().get(i).getTime())) {
                CommonLogUtils.d("position---" + bean.getData().get(position).getMC_ChargeTime());
                CommonLogUtils.d("k-------" + getDayMoneyList().get(i).getTime());
                holder.tvTotalMoney.setText(getDayMoneyList().get(i).getMoney() + "");
            }
        }


        // Icon and click listener are reset because the holder may be recycled; a row with a null
        // MC_Way keeps no icon and cannot be clicked.
        holder.ivPayWay.setImageDrawable(null);
        holder.linearLayout.setOnClickListener(null);
        if (position < bean.getData().size() && bean.getData().get(position).getMC_Way() != null) {
            // The checks run in order and the first match wins. A way string containing ")," gets
            // the combined-payment icon before any single-method keyword is tested, and a string
            // with none of the keywords keeps no icon.
            if (bean.getData().get(position).getMC_Way().contains("),")) {
                holder.ivPayWay.setImageResource(R.mipmap.ysl_unio_pay);
            } else if (bean.getData().get(position).getMC_Way().contains("现金")) {
                holder.ivPayWay.setImageResource(R.mipmap.sr_tj_xj);
            } else if (bean.getData().get(position).getMC_Way().contains("余额")) {
                holder.ivPayWay.setImageResource(R.mipmap.ysl_yue_pay);
            } else if (bean.getData().get(position).getMC_Way().contains("银联")) {
                holder.ivPayWay.setImageResource(R.mipmap.sr_tj_yl);
            } else if (bean.getData().get(position).getMC_Way().contains("微信")) {
                holder.ivPayWay.setImageResource(R.mipmap.sr_tj_wx);
            } else if (bean.getData().get(position).getMC_Way().contains("支付宝")) {
                holder.ivPayWay.setImageResource(R.mipmap.sr_tj_zfb);
            } else if (bean.getData().get(position).getMC_Way().contains("扫码")) {
                holder.ivPayWay.setImageResource(R.mipmap.sr_tj_sm);
            } else if (bean.getData().get(position).getMC_Way().contains("其他")) {
                holder.ivPayWay.setImageResource(R.mipmap.sr_tj_qt);
            } else if (bean.getData().get(position).getMC_Way().contains("美团")) {
                holder.ivPayWay.setImageResource(R.mipmap.sr_tj_mt);
            } else if (bean.getData().get(position).getMC_Way().contains("大众")) {
                holder.ivPayWay.setImageResource(R.mipmap.sr_tj_dz);

            } else if (bean.getData().get(position).getMC_Way().contains("代金")) {
                holder.ivPayWay.setImageResource(R.mipmap.sr_tj_dj);
            }

            holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the position that was bound to this holder.
                    itemClickListener.itemClick(position);
                }
            });
        }
    }

    /**
     * Walks the rows in order, adding each MC_AmountDis to money. When the next row has a
     * different date, or there is no next row, it emits the date and sum and resets the sum.
     * Amounts 10 and 20 on one day, then 5 on the next, give two entries of 30 and 5. Only
     * consecutive runs are merged, so a date split by another date yields two entries.
     */
    private List<CalculateMoneyBean> getDayMoneyList() {
        List<CalculateMoneyBean> list = new ArrayList<>();
        // Starting from zero keeps a value left from an earlier call out of the first day's sum.
        money = 0;
        for (int i = 0; i < bean.getData().size(); i++) {
            CalculateMoneyBean calculateMoneyBean = new CalculateMoneyBean();
            // The last row always closes its day, so i + 1 is only read when it exists.
            try {
                money = money + bean.getData().get(i).getMC_AmountDis();
                if (i + 1 < bean.getData().size() && bean.getData().get(i).getMC_ChargeTime().substring(0, 10).equals(bean.getData().get(i + 1).getMC_ChargeTime().substring(0, 10))) {
                    continue;
                } else {
                    calculateMoneyBean.setMoney(money);
                    calculateMoneyBean.setTime(bean.getData().get(i).getMC_ChargeTime().substring(0, 10));
                    list.add(calculateMoneyBean);
                    money = 0;
                }
            } catch (Exception e) {

            }

        }

        return list;
    }

    private double getMoney(int position) {

        for (int i = 0; i < bean.getData().size(); i++) {
            if (position != bean.getData().size() - 1) {
                if (bean.getData().get(position + 1).isVisiable()) {
                    return money;

                } else {
                    money = money + bean.getData().get(position).getMC_AmountDis();
                }
            }
        }

        return money;
    }

    /**
     * 是否显示时间框
     *
     * @param position
     */
    private boolean isVisiliable(VIPOrderRecordCcjlBean bean, int position) {
        //时间
        String d1 = bean.getData().get(position).getMC_ChargeTime();
        // position - 1 is always valid here, because onBindViewHolder handles position 0 before it
        // calls this method.
        String d2 = bean.getData().get(position - 1).getMC_ChargeTime();

        // True when the two dates differ, meaning this row starts a new day and needs the header.
        return !d1.substring(0, 10).equals(d2.substring(0, 10));

    }

    /**
     * 是否与下一条记录为同一天
     *
     * @param position
     */
    private boolean calculateTimeAndMoney(RechargeTimesReportBean bean, int position) {

        if (position >= bean.getData().getDataList().size()) {
            return false;
        }

        //时间

        String d1 = bean.getData().getDataList().get(position).getMC_ChargeTime();
        String d2 = bean.getData().getDataList().get(position + 1).getMC_ChargeTime();

        if (bean.getData().getDataList().get(position + 1) != null) {
            if (d1.substring(0, 10).equals(d2.substring(0, 10))) {

                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        // A null bean gives an empty list; otherwise the size of its data list is the row count.
        return bean == null ? 0 : bean.getData().size();
    }

    /**
     * Replaces the backing data without notifying; rows already on screen keep their old content
     * until the caller triggers a rebind, for example with notifyDataSetChanged.
     */
    public void setParams(VIPOrderRecordCcjlBean mReportBean) {
        this.bean = mReportBean;

    }

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface OnItemClickListener {
        void itemClick(int position);
    }

    class Myholder extends RecyclerView.ViewHolder {
        private TextView tvTimeA;
        private TextView tvTimeB;
        private TextView tvTimeC;
        private TextView tvTotalMoney;
        private TextView tvDiscountMoney;
        private TextView tvVipCard;
        private TextView tvVipName;
        private ImageView ivPayWay;
        private RelativeLayout rlTime;
        private LinearLayout linearLayout;

        /**
         * Looks each view up once so that later binds reuse the references; rlTime is the date
         * header and linearLayout is the tap target.
         */
        public Myholder(View itemView) {
            super(itemView);
            tvTimeA = (TextView) itemView.findViewById(R.id.tv_time_a);
            tvTimeB = (TextView) itemView.findViewById(R.id.tv_time_b);
            tvTimeC = (TextView) itemView.findViewById(R.id.tv_time_c);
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
