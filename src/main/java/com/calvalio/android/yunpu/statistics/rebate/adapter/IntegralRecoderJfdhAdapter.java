/*
 * Binds a list of points-record rows from a VIPOrderRecordJfdhBean into a RecyclerView, one
 * item_vip_count_detail row per entry. onBindViewHolder splits each row's EGD_DateTime into year,
 * month-day and clock text, and shows the score, member name and card. The date header appears
 * only when isVisiliable finds that the row's IEG_UpdateTime date differs from the row above, and
 * that choice is also saved on the row via setVisiable. Row taps go to the OnItemClickListener
 * with the bound position, and setParam swaps the whole data bean.
 */
package com.calvalio.android.yunpu.statistics.rebate.adapter;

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
import com.calvalio.android.yunpu.statistics.order.bean.VIPOrderRecordJfdhBean;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;
import com.calvalio.android.yunpu.yslutils.YSLUtils;

public class IntegralRecoderJfdhAdapter extends RecyclerView.Adapter<IntegralRecoderJfdhAdapter.Myholder> {

    /**
     * Called on every row tap, so it must be non-null whenever rows are on screen.
     */
    private OnItemClickListener itemClickListener;
    private Context mContext;
    private VIPOrderRecordJfdhBean bean;
    /**
     * Scratch values overwritten on each bind; afterwards they hold only the most recently bound
     * row's member name and card.
     */
    private String name = "";
    private String cardnum = "";

    public IntegralRecoderJfdhAdapter(Context context, VIPOrderRecordJfdhBean mBean, OnItemClickListener itemClickListener) {
        this.mContext = context;
        this.bean = mBean;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates against the parent with attachToRoot false, so layout params come from the
        // RecyclerView while the RecyclerView itself attaches the view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_vip_count_detail,viewGroup, false);
        return new Myholder(view);
    }

    private double getMoney(int i){
        String orderTime = bean.getData().get(i).getIEG_UpdateTime();
        String orderTime2 = bean.getData().get(i-1).getIEG_UpdateTime();

        String subTime1 = orderTime.substring(0,10);
        String substring2 = orderTime2.substring(0, 10);
        if (subTime1.equals(substring2)){

        }
        return 0.0;
    }

    /**
     * Needs position >= 1; a null or short IEG_UpdateTime is compared whole. It returns
     * true when the "yyyy-MM-dd" part differs from the previous row. Rows must already be ordered
     * by time so that equal dates sit next to each other.
     */
    private boolean isVisiliable(VIPOrderRecordJfdhBean bean, int position){
        String orderTime = bean.getData().get(position).getIEG_UpdateTime();
        String orderTime2 = bean.getData().get(position-1).getIEG_UpdateTime();
        if (orderTime == null || orderTime2 == null || orderTime.length() < 10 || orderTime2.length() < 10) {
            return !TextUtils.equals(orderTime, orderTime2);
        }
        String subTime1 = orderTime.substring(0,10);
        String substring2 = orderTime2.substring(0, 10);
        if (subTime1.equals(substring2)){
            return false;
        }else {
            return true;
        }
    }

    private boolean calculateTimeAndMoney(TimesConsumeOrderBean timesConsumeOrderBean, int i) {
        if (i>=timesConsumeOrderBean.getData().getDataList().size()){
            return false;
        }
        String orderTime = timesConsumeOrderBean.getData().getDataList().get(i).getWO_UpdateTime();
        String orderTime2 = timesConsumeOrderBean.getData().getDataList().get(i - 1).getWO_UpdateTime();

        String subTime1 = orderTime.substring(0, 10);
        String substring2 = orderTime2.substring(0, 10);
        boolean doubleElement = false;
        if (timesConsumeOrderBean.getData().getDataList().get(i + 1) != null) {

            if (subTime1.equals(substring2)) {
                doubleElement = true;
            } else {
                doubleElement = false;
            }
        }else {
            doubleElement = false;
        }

        return doubleElement;
    }

    @Override
    public void onBindViewHolder(final Myholder myholder, final int i) {
        String substring = bean.getData().get(i).getEGD_DateTime();//"2018-04-06 16:48:20"
        // Clears the three time fields first because holders are reused; a row with an empty
        // EGD_DateTime would otherwise keep another row's time.
        myholder.tvTimeA.setText("");
        myholder.tvTimeB.setText("");
        myholder.mTimeC.setText("");
        // Non-empty text must be at least 11 characters long, since the substrings below take up
        // to index 10 and from index 11.
        if (!TextUtils.isEmpty(substring)){
            String db = substring.substring(0,10);//"2018-04-06"
            String ts = substring.substring(11,substring.length());//"16:48:20"
            if (!TextUtils.isEmpty(db)){
                // For "2018-04-06 16:48:20", db splits into 2018, 04 and 06. The year goes to
                // mTimeC, one leading zero is dropped from month and day to give "4月6日" in
                // tvTimeA, and "16:48:20" goes to tvTimeB.
                String[] split = db.split("-");
                if (split.length == 3){
                    String a = split[0];
                    String b = split[1];
                    String c = split[2];
                    myholder.mTimeC.setText(a);
                    // Only one leading zero is removed, and a lone "0" is kept because of the
                    // length check.
                    if (b.startsWith("0")&&b.length()>1){
                        b = b.substring(1,b.length());
                    }
                    if (c.startsWith("0")&&c.length()>1){
                        c = c.substring(1,c.length());
                    }
                    myholder.tvTimeA.setText(b+"月"+c+"日");
                }else {
                    // A date part that does not split into exactly three pieces is shown
                    // unchanged.
                    myholder.tvTimeA.setText(db);
                }
            }
            if (ts != null){
                myholder.tvTimeB.setText(ts);
            }
        }

        for (int j=0; j< bean.getData().size(); j++){
            bean.getData().get(j).getIEG_Score();
        }
        myholder.tvDiscountMoney.setText(Decima2KeeplUtil.stringToDecimal(String.valueOf(bean.getData().get(i).getIEG_Score()))); //还原保留两位小数

        name = bean.getData().get(i).getVIP_Name();
        cardnum = bean.getData().get(i).getVIP_Card();
        // The name takes priority; without a name the card number is shown, and with neither the
        // walk-in label 散客.
        myholder.tvVipName.setText(name == null ? (cardnum == null ? "散客" : cardnum) : name);

        // There is no card line for a missing name or the walk-in label, even when a card number
        // exists.
        if (name == null || name.equals("散客")) {
            myholder.tvVipCard.setText("");
        } else {
            if (cardnum != null && bean.getData().get(i).getVIP_Phone() != null) {
                // When the card number contains the member's phone, it is passed through
                // YSLUtils.setCell before display; otherwise the raw card number is shown.
                if (cardnum.contains(bean.getData().get(i).getVIP_Phone().toString())) {
                    myholder.tvVipCard.setText(YSLUtils.setCell(cardnum));
                } else {
                    myholder.tvVipCard.setText(cardnum == null ? "" : cardnum + "");
                }
            } else {
                myholder.tvVipCard.setText(cardnum == null ? "" : cardnum + "");
            }

        }

        // Row 0 always shows its date header. Later rows show it only when isVisiliable reports a
        // new date, and the outcome is also stored on the row with setVisiable.
        if (i == 0) {
                myholder.rlTime.setVisibility(View.VISIBLE);
                bean.getData().get(i).setVisiable(true);

        }else {
            if (isVisiliable(bean,i)){
                bean.getData().get(i).setVisiable(true);
                myholder.rlTime.setVisibility(View.VISIBLE);
            }else {
                myholder.rlTime.setVisibility(View.GONE);
                bean.getData().get(i).setVisiable(false);
            }
            // Rows after the first get an empty total text.
            myholder.tvTotalMoney.setText("");
        }

        myholder.ivPayWay.setImageResource(R.mipmap.vip_rechange_pic);

        // 接口回调
        myholder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position i captured when this row was bound.
                itemClickListener.itemClick(i);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null bean yields no rows; a non-null bean must return a non-null data list.
        return bean == null ? 0 : bean.getData().size();
    }

    /**
     * Caches each inflated row's child views once, so rebinding does not repeat findViewById.
     */
    class Myholder extends RecyclerView.ViewHolder {
        private TextView tvTimeA;//时间日月
        private TextView tvTimeB;//时间  时分秒
        private TextView mTimeC;//年
        private TextView tvTotalMoney;//总价
        private TextView tvDiscountMoney;//折扣
        private TextView tvVipCard;//卡号
        private TextView tvVipName;//名称
        private ImageView ivPayWay;//支付方式
        private RelativeLayout rlTime;//时间
        private LinearLayout linearLayout;//跳转

        public Myholder(View itemView) {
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
            linearLayout = itemView.findViewById(R.id.ly_item_click);
        }
    }


    public interface OnItemClickListener{
        void itemClick(int mI);
    }

    /**
     * Replaces only the bean reference; the caller must notify the adapter before rows rebind with
     * the new data.
     */
    public void setParam(VIPOrderRecordJfdhBean mReportBean) {
        bean = mReportBean;
    }
}
