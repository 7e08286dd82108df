/*
 * Binds expense records from a PayDetailBean into list rows, each showing an icon picked by
 * expense type, the spender, the amount and a date and time split out of the record's time string.
 * A row's date header is shown for the first row and wherever a record's date differs from the
 * previous record's, so records from the same day share one header. That decision is also written
 * back into each record through setVisiable. Views are reused through a ViewHolder kept in the
 * row's tag, and setParm swaps in the bean that later calls read.
 */
package com.calvalio.android.yunpu.paymanager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.paymanager.bean.PayDetailBean;

public class PayDetailAdapter extends BaseAdapter {


    private Context context;


    private PayDetailBean reportBean;

    public PayDetailAdapter(Context context, PayDetailBean reportBean) {
        this.context = context;
        this.reportBean = reportBean;
    }

    @Override
    public int getCount() {
        // A null data list counts as zero rows, so an empty bean shows an empty list instead of
        // reaching getView.
        return reportBean.getData().getDataList()==null?0:reportBean.getData().getDataList().size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the record; callers wanting the record must index the
        // bean's list.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        final PayDetailBean.DataBean.DataListBean data = reportBean.getData().getDataList().get(position);
        ViewHolder holder;
        // Inflate and look up child views only for a new row; a recycled row gets its cached
        // holder from the tag.
        if (view == null) {
            view = View.inflate(context, R.layout.item_member_sign_report, null);
            holder = new ViewHolder(view);
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }
        String et_name = data.getET_Name();//支出类型
        if (!TextUtils.isEmpty(et_name)) {
            // Keywords are tested in order with contains, so a name holding several takes the
            // first match; names matching none, and empty names, get the same icon as the personal
            // expense case.
            if (et_name.contains("个人支出")) {
                holder.vipPhoto.setImageDrawable(context.getResources().getDrawable(R.mipmap.zc_grzc));
            } else if (et_name.contains("运营成本")) {
                holder.vipPhoto.setImageDrawable(context.getResources().getDrawable(R.mipmap.zc_yycb));
            }else if (et_name.contains("日常费用")){
                holder.vipPhoto.setImageDrawable(context.getResources().getDrawable(R.mipmap.zc_rcfy));
            } else {
                holder.vipPhoto.setImageDrawable(context.getResources().getDrawable(R.mipmap.zc_grzc));
            }
            holder.tvName.setText(et_name);
        } else {
            holder.vipPhoto.setImageDrawable(context.getResources().getDrawable(R.mipmap.zc_grzc));
            holder.tvName.setText("");
        }


        String nameString = TextUtils.isEmpty(data.getED_Expendiator()) ? "" : data.getED_Expendiator();//支出人
        holder.mVipCard.setText(nameString);//支出人
        holder.mZcMonery.setText(data.getED_Money()+"");//支出金额
        String time = data.getED_Time();//支出时间
        if (!TextUtils.isEmpty(time)) {
            // The time is read as "yyyy-MM-dd HH:mm:ss": "2017-03-16 21:00:20" gives "2017-03-16"
            // here and "21:00:20" from index 11 on.
            String time2 = time.substring(0, 10); //待转换的时间字段2017-03-16
            String time3 = time.substring(11, time.length()); //待转换的时间字段21:00:20

            if (!TextUtils.isEmpty(time2)) {

                String[] split = time2.split("-");
                if (split.length == 3) {
                    String mTimeC = split[0];
                    String mTimeD = split[1];
                    String mTimeE = split[2];
                    holder.mTimeC.setText(mTimeC);
                    // Drops one leading zero, so "03" becomes "3", while a lone "0" is kept;
                    // "2017-03-16" shows "2017" in mTimeC and "3月16日" in mTime.
                    if (mTimeD.startsWith("0")&&mTimeD.length()>1){
                        mTimeD = mTimeD.substring(1,mTimeD.length());
                    }
                    if (mTimeE.startsWith("0")&&mTimeE.length()>1){
                        mTimeE = mTimeE.substring(1,mTimeE.length());
                    }
                    holder.mTime.setText(mTimeD+"月"+mTimeE+"日");
                } else {
                    // A date that does not split into exactly three parts is shown as raw text.
                    holder.mTime.setText(time2);
                }
            }


            if (time3 != null) {
                holder.mTimeB.setText(time3);
            }

        } else {
            // Clears every time field so a recycled row does not keep the text of the record it
            // showed before.
            holder.mTimeC.setText("");
            holder.mTime.setText("");
            holder.mTimeB.setText("");
        }

        // Visibility is set in every branch because a recycled row may arrive with the header in
        // either state.
        if (position == 0) {
            holder.rl_time.setVisibility(View.VISIBLE);

            data.setVisiable(true);
        } else {
            if(isVisiliable(reportBean,position)){
                data.setVisiable(true);
                holder.rl_time.setVisibility(View.VISIBLE);
            }else {
                holder.rl_time.setVisibility(View.GONE);
                data.setVisiable(false);
            }
        }



        return view;
    }

    /**
     * 判断显示日期
     */
    private boolean isVisiliable(PayDetailBean reportBean, int position) {
        // Compares the first ten characters of this record's time with the previous record's, so
        // position must be at least 1; "2017-03-16 08:00:00" after "2017-03-16 21:00:20" gives
        // false and hides the header.
        String  time = reportBean.getData().getDataList().get(position).getED_Time(); // 2017-03-16 21:00:20待转换的时间字段  2017年3月16日 21:00:20
        String  time1 = reportBean.getData().getDataList().get(position - 1).getED_Time();//上一个时间
        if (time.substring(0,10).equals(time1.substring(0,10))) {
            return false;
        }else {
            return true;
        }
    }


    /**
     * getCount and getView read the bean on each call, so the adapter uses the new data from its
     * next call on.
     */
    public void setParm(PayDetailBean mReportBean) {
        this.reportBean = mReportBean;
    }

    /**
     * Caches the row's child views so getView binds data without repeated lookups.
     */
    class ViewHolder {

        private TextView mTime;
        private TextView mTimeB;
        private ImageView vipPhoto; //个人支出类型
        private TextView tvName;    //支出类型名称
        private TextView mZcMonery;  //支出金额
        private TextView mVipCard;  //支出人
        private TextView mTimeC;
        private RelativeLayout rl_time;
        private LinearLayout relativeLayout;


        public ViewHolder(View itemView) {
            rl_time = (RelativeLayout) itemView.findViewById(R.id.ly_time);
            mTime = (TextView) itemView.findViewById(R.id.tv_time);
            mTimeB = (TextView) itemView.findViewById(R.id.tv_time_b);
            mTimeC = (TextView) itemView.findViewById(R.id.tv_time_c);
            vipPhoto = (ImageView) itemView.findViewById(R.id.iv_vip_photo);
            tvName = (TextView) itemView.findViewById(R.id.tv_item_check_name);
            mZcMonery = (TextView) itemView.findViewById(R.id.zc_monery);
            mVipCard = (TextView) itemView.findViewById(R.id.parent_vip_card);
            relativeLayout = (LinearLayout) itemView.findViewById(R.id.rl_item_click);

        }
    }

}
