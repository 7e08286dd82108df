/*
 * Lists counted-consumption orders, one row per entry of the bean's data list, grouped by day.
 * Each bind splits the order's update timestamp into a year, a month-day and a time label, sums
 * its detail lines for the row amount, and picks a member name and card text. The date header
 * shows on the first row, or where the date differs from the row above. That header decision is
 * also written back into the bean through setVisiable. Row taps reach the listener given at
 * construction as positions, and setParam swaps the whole data source.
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
import com.calvalio.android.yunpu.statistics.order.bean.TimesConsumeOrderBean;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;
import com.calvalio.android.yunpu.yslutils.YSLUtils;

import java.util.List;

//计次全部流水适配器
public class JiCiOrderAdapter extends
        RecyclerView.Adapter<JiCiOrderAdapter.Myholder> {

    private Context mContext;
    private TimesConsumeOrderBean
            bean;
    /**
     * Called on every row tap; the adapter does not check it for null.
     */
    private OnItemClickListener itemClickListener; //点击事件接口

    public JiCiOrderAdapter(Context context, TimesConsumeOrderBean
            bean, OnItemClickListener itemClick) {
        this.mContext = context;
        this.bean = bean;
        this.itemClickListener = itemClick;
    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(mContext)
                .inflate(R.layout.item_vip_count_detail, parent, false);
        Myholder holder = new Myholder(view);
        return holder;
    }

    /**
     * Scratch fields overwritten on each bind and read only within that bind, so a row never
     * depends on what a previous bind left here.
     */
    private String name = "";
    private String cardnum = "";

    @Override
    public void onBindViewHolder(Myholder holder, final int position) {

        String wo_UpdateTime = bean.getData().getDataList().get(position).getWO_UpdateTime();

        String dateJ = "";
        String dateS = "";

        // Holders are recycled, so the three date labels are cleared first; a row with an empty
        // timestamp would otherwise keep another row's date.
        holder.tvTimeA.setText("");
        holder.tvTimeB.setText("");
        holder.mTimeC.setText("");
        if (!TextUtils.isEmpty(wo_UpdateTime)) {
            // Expects a timestamp like "2018-03-10 09:00": the first ten characters give the date,
            // and everything after the separator at index 10 gives the time ("09:00").
            dateJ = wo_UpdateTime.substring(0, 10);
            dateS = wo_UpdateTime.substring(11, wo_UpdateTime.length());
            if (!TextUtils.isEmpty(dateJ)) {
                String[] split = dateJ.split("-");
                if (split != null) {
                    // Only a three-part date is reformatted; any other shape is shown as the raw
                    // date text in the else branch.
                    if (split.length == 3) {
                        String strYear = split[0];
                        String strMonth = split[1];
                        String strDay = split[2];
                        holder.mTimeC.setText(strYear);
                        //                    2018-03-10
                        if (strMonth != null && strMonth.length() > 1
                                && strMonth.startsWith("0")) {
                            // Drops one leading zero, so month "03" becomes "3" while "10" stays
                            // "10", giving a label such as "3月10日".
                            strMonth = strMonth.substring(1, strMonth.length());
                        }

                        if (strDay != null && strDay.length() > 1 && strDay.startsWith("0")) {
                            strDay = strDay.substring(1, strDay.length());
                        }
                        holder.tvTimeA.setText(strMonth + "月" + strDay + "日");
                    } else {
                        holder.tvTimeA.setText(dateJ);
                    }

                }
            }

            if (dateS != null) {
                holder.tvTimeB.setText(dateS);
            }
        }

        // Row amount is the sum of SG_UnitPrice × WOD_UseNumber over the order's detail lines; for
        // example, 15.0×2 + 8.0×1 gives 38.0, passed as the text "38.0". No detail list leaves it
        // at 0.
        double sum = 0;

        if (bean.getData().getDataList().get(position).getWouldOrderDetail() != null) {
            for (int i = 0; i < bean.getData().getDataList().get(position).getWouldOrderDetail().size(); i++) {
                sum += (bean.getData().getDataList()
                        .get(position).getWouldOrderDetail().get(i).getSG_UnitPrice()) * (bean.getData().getDataList()
                        .get(position).getWouldOrderDetail().get(i).getWOD_UseNumber());
            }
        }

        holder.tvDiscountMoney.setText(Decima2KeeplUtil
                .stringToDecimal(sum + "")); //金额合计
        name = bean.getData().getDataList().get(position).getVIP_Name();
        cardnum = bean.getData().getDataList().get(position).getVIP_Card();

        // Shows the name if present, else the card number, else the walk-in label "散客".
        holder.tvVipName.setText(name == null ? cardnum == null ? "散客" : cardnum : name);

        // Walk-in or unnamed orders get no card text.
        if (name == null || name != null && name.equals("散客")) {

            holder.tvVipCard.setText("");
        } else {

            if (cardnum != null && bean.getData().getDataList().get(position).getVIP_Phone() != null) {
                //会员卡号手机号一致的时候手机号吗隐藏
                if (cardnum.contains(bean.getData().getDataList().get(position).getVIP_Phone().toString())) {
                    holder.tvVipCard.setText(YSLUtils.setCell(cardnum));
                } else {
                    holder.tvVipCard.setText(cardnum == null ? "" : "" + cardnum);
                }
            } else {
                holder.tvVipCard.setText(cardnum == null ? "" : "" + cardnum);
            }
        }

        //时间和金额
        if (position == 0) {
            // The first row always starts a date group, so its header is shown and flagged on the
            // bean.
            holder.rlTime.setVisibility(View.VISIBLE);
            bean.getData().getDataList().get(position).setVisiable(true);
        } else {


            // Rows are assumed sorted so that same-day orders are adjacent; a header appears only
            // where the date part changes from the row above.
            if (isVisiliable(bean, position)) {
                bean.getData().getDataList().get(position).setVisiable(true);
                holder.rlTime.setVisibility(View.VISIBLE);

            } else {

                holder.rlTime.setVisibility(View.GONE);
                bean.getData().getDataList().get(position).setVisiable(false);

            }
            holder.tvTotalMoney.setText(getMoney(position) + "");

        }

        holder.tvTotalMoney.setText("");
        // Every row gets the same payment icon, whatever the order's data.
        holder.ivPayWay.setImageResource(R.mipmap.vip_rechange_pic);


        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time, not re-read at click time.
                itemClickListener.itemClick(position);
            }
        });
    }

    /**
     * Needs position of at least 1. Returns this row's price sum only when it shares its date with
     * the row above, else 0; a null timestamp or one shorter than 10 characters also gives 0. For
     * example, two rows both dated "2018-03-10" return the second row's sum.
     */
    private double getMoney(int position) {
        double sum = 0;
        String wo_updateTime1 = bean.getData().getDataList().get(position).getWO_UpdateTime();
        String wo_updateTime2 = bean.getData().getDataList().get(position - 1).getWO_UpdateTime();
        if (wo_updateTime1 == null || wo_updateTime2 == null || wo_updateTime1.length() < 10 || wo_updateTime2.length() < 10) {
            return 0;
        }
        String series1 = wo_updateTime1.substring(0, 10);
        String series2 = wo_updateTime2.substring(0, 10);

        if (series1.equals(series2)) {
            sum += getItemMoney(bean, position);
        }
        return sum;
    }

    /**
     * Sums SG_Price × WOD_UseNumber per detail line, whereas the amount shown on each row uses
     * SG_UnitPrice; a null detail list gives 0.
     */
    private double getItemMoney(TimesConsumeOrderBean bean, int position) {
        double sum = 0;
        List<TimesConsumeOrderBean.DataBean.DataListBean.WouldOrderDetailBean> wouldOrderDetail = bean.getData().getDataList().get(position).getWouldOrderDetail();

        if (wouldOrderDetail != null) {
            for (int i = 0; i < bean.getData().getDataList().get(position).getWouldOrderDetail().size(); i++) {
                sum += (bean.getData().getDataList()
                        .get(position).getWouldOrderDetail().get(i).getSG_Price()) * (bean.getData().getDataList()
                        .get(position).getWouldOrderDetail().get(i).getWOD_UseNumber());
            }
        }

        return sum;
    }

    /**
     * Compares only the date part, so "2018-03-10 09:00" after "2018-03-09 18:00" returns true.
     * Needs position of at least 1; null or shorter timestamps are compared whole.
     */
    private boolean isVisiliable(TimesConsumeOrderBean bean, int position) {

        String wo_updateTime1 = bean.getData().getDataList().get(position).getWO_UpdateTime();
        String wo_updateTime2 = bean.getData().getDataList().get(position - 1).getWO_UpdateTime();
        if (wo_updateTime1 == null || wo_updateTime2 == null || wo_updateTime1.length() < 10 || wo_updateTime2.length() < 10) {
            return !TextUtils.equals(wo_updateTime1, wo_updateTime2);
        }
        String series1 = wo_updateTime1.substring(0, 10);
        String series2 = wo_updateTime2.substring(0, 10);

        return !series1.equals(series2);
    }

    /**
     * Returns true only when position is below the list size, the row shares its date with the one
     * above, and the entry after it is non-null. Position must be at least 1, and both timestamps
     * must hold a full ten-character date.
     */
    private boolean calculateTimeAndMoney(TimesConsumeOrderBean bean, int position) {
        int length = bean.getData().getDataList().size();

        if (position >= length) {
            return false;
        }

        boolean isCalculate = false;
        String wo_updateTime1 = bean.getData().getDataList().get(position).getWO_UpdateTime();
        String wo_updateTime2 = bean.getData().getDataList().get(position - 1).getWO_UpdateTime();
        String series1 = wo_updateTime1.substring(0, 10);
        String series2 = wo_updateTime2.substring(0, 10);

        if (bean.getData().getDataList().get(position + 1) != null) {
            if (series1.equals(series2)) {
                isCalculate = true;
            }
        }

        return isCalculate;
    }

    @Override
    public int getItemCount() {
        // A null bean gives an empty list; otherwise every data list entry is one row.
        return bean == null ? 0 : bean.getData().getDataList().size();
    }

    /**
     * 点击接口
     */

    public interface OnItemClickListener {
        /**
         * Receives the adapter position of the tapped row.
         */
        void itemClick(int position);
    }

    /**
     * Caches the views of one item_vip_count_detail row so binds skip repeated lookups.
     */
    class Myholder extends
            RecyclerView.ViewHolder {

        private TextView tvTimeA;
        private TextView tvTimeB;
        private TextView mTimeC; //xx年
        private TextView tvTotalMoney;
        private TextView tvDiscountMoney;
        private TextView tvVipCard;
        private TextView tvVipName;
        private ImageView ivPayWay;
        private RelativeLayout rlTime;
        private LinearLayout linearLayout;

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
            // The date header area whose visibility onBindViewHolder toggles per date group.
            rlTime = itemView.findViewById(R.id.ly_time);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.ly_item_click);
        }
    }

    /**
     * Only swaps the reference; rows show the new data once the RecyclerView is told that the data
     * changed.
     */
    public void setParam(TimesConsumeOrderBean mReportBean) {

        bean = mReportBean;
    }
}
