/*
 * Binds the rows of a member sign-in report held in a MemberSignReportBean to a RecyclerView list.
 * Each row shows the update time split into year, month-day and time-of-day, the member name or
 * card, and the card text. A date header row is shown on the first item and wherever the date
 * changes from the previous item. The adapter writes that header decision back onto each list
 * item. Taps on a row are forwarded to the OnItemClickListener with the row's position. setParams
 * swaps the backing bean.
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
import com.calvalio.android.yunpu.statistics.account.bean.MemberSignReportBean;
import com.calvalio.android.yunpu.yslutils.YSLUtils;

/**
 * @Description 会员签到报表适配器
 */
public class MemberSignAdapter extends RecyclerView.Adapter<MemberSignAdapter.Myholder> {

    private Context mContext;
    /**
     * May be null, in which case getItemCount reports no rows; when non-null, its data and list
     * are read directly on every bind.
     */
    private MemberSignReportBean bean;
    private OnItemClickListener itemClickListener;

    public MemberSignAdapter(Context mContext, MemberSignReportBean bean, OnItemClickListener itemClickListener) {
        this.mContext = mContext;
        this.bean = bean;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_member_sign_report, parent, false);
        return new Myholder(view);
    }

    @Override
    public void onBindViewHolder(Myholder holder, final int position) {
        // The three time views are cleared first so that a recycled holder never keeps text from a
        // previous row when this row's time is empty.
        String superTime = bean.getData().getDataList().get(position).getMCI_UpdateTime();
        holder.mTime.setText("");
        holder.mTimeB.setText("");
        holder.mTimeC.setText("");
        if (!TextUtils.isEmpty(superTime)) {
            // Expects at least 11 characters in the yyyy-MM-dd HH:mm:ss shape: characters 0 to 9
            // are the date, and everything after the separator at index 10 is the time of day.
            String time = superTime.substring(0, 10);
            String timeB = superTime.substring(11, superTime.length());
            if (!TextUtils.isEmpty(time)) {
                String[] array = time.split("-");
                if (array.length == 3) {
                    String digeTime1 = array[0];
                    String digeTime2 = array[1];
                    String digeTime3 = array[2];
                    holder.mTimeC.setText(digeTime1);
                    // A single leading zero is stripped from the month and the day, so "04" and
                    // "05" become "4月5日". A lone "0" is kept because of the length check.
                    if (digeTime2.startsWith("0") && digeTime2.length() > 1) {
                        digeTime2 = digeTime2.substring(1, digeTime2.length());
                    }
                    if (digeTime3.startsWith("0") && digeTime3.length() > 1) {
                        digeTime3 = digeTime3.substring(1, digeTime3.length());
                    }
                    holder.mTime.setText(digeTime2 + "月" + digeTime3 + "日");
                } else {
                    // A date part that does not split into exactly three dash-separated pieces is
                    // shown unchanged.
                    holder.mTime.setText(time);
                }
            }
            if (timeB != null) {
                holder.mTimeB.setText(timeB);
            }
        }
        holder.vipPhoto.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.vip_rechange_pic));
        // Falls back to the card number when there is no name. Appending "" means a null card
        // shows as the text "null".
        if (bean.getData().getDataList().get(position).getVIP_Name() != null) {
            holder.tvName.setText(bean.getData().getDataList().get(position).getVIP_Name() + "");

        } else {
            holder.tvName.setText(bean.getData().getDataList().get(position).getVCH_Card() + "");
        }
        // Only when the card string contains the member's cell phone is it passed through
        // YSLUtils.setCell; otherwise the raw card is shown.
        if (bean.getData().getDataList().get(position).getVCH_Card() != null &&
                bean.getData().getDataList().get(position).getVIP_CellPhone() != null
                && bean.getData().getDataList().get(position).getVCH_Card().contains(bean.getData().getDataList().get(position).getVIP_CellPhone())) {
            holder.mVipCard.setText(YSLUtils.setCell(bean.getData().getDataList().get(position).getVCH_Card()));
        } else {
            holder.mVipCard.setText(bean.getData().getDataList().get(position).getVCH_Card());
        }

        // Position 0 has no previous row to compare with, so its header is always shown. The
        // choice is also stored on the item through setVisiable, so the model matches what is
        // displayed.
        if (position == 0) {
            holder.rl_time.setVisibility(View.VISIBLE);
            bean.getData().getDataList().get(position).setVisiable(true);
        } else if (isVisiliable(bean, position)) {
            bean.getData().getDataList().get(position).setVisiable(true);
            holder.rl_time.setVisibility(View.VISIBLE);
        } else {
            holder.rl_time.setVisibility(View.GONE);
            bean.getData().getDataList().get(position).setVisiable(false);
        }
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this row was bound, not a position looked up
                // at click time.
                itemClickListener.itemClick(position);
            }
        });
    }


    /**
     * 判断时间显示
     */
    private boolean isVisiliable(MemberSignReportBean bean, int position) {
        String nowDate = bean.getData().getDataList().get(position).getMCI_UpdateTime();

        // Needs position >= 1. A null time or one shorter than 10 characters is compared whole;
        // otherwise only the first 10 characters (the date) are compared.
        String lastDate = bean.getData().getDataList().get(position - 1).getMCI_UpdateTime();

        if (nowDate == null || lastDate == null || nowDate.length() < 10 || lastDate.length() < 10) {
            return !TextUtils.equals(nowDate, lastDate);
        }
        // Two times on the same day but at different hours share the first 10 characters, so the
        // header stays hidden for the second row.
        if (!nowDate.substring(0, 10).equals(lastDate.substring(0, 10))) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int getItemCount() {
        // A non-null bean is assumed to have non-null data and a non-null list.
        return bean == null ? 0 : bean.getData().getDataList().size();
    }


    class Myholder extends RecyclerView.ViewHolder {

        private RelativeLayout rl_time;
        private TextView mTime;
        private TextView mTimeB;
        private TextView mTimeC;
        private ImageView vipPhoto;
        private TextView tvName;
        private TextView mVipCard;
        /**
         * Despite its name this is a LinearLayout, and it is the view that receives row taps.
         */
        private LinearLayout relativeLayout;

        public Myholder(View itemView) {
            super(itemView);
            // 时间
            rl_time = (RelativeLayout) itemView.findViewById(R.id.ly_time);
            mTime = (TextView) itemView.findViewById(R.id.tv_time);
            mTimeB = (TextView) itemView.findViewById(R.id.tv_time_b);
            mTimeC = (TextView) itemView.findViewById(R.id.tv_time_c);
            // 头像
            vipPhoto = (ImageView) itemView.findViewById(R.id.iv_vip_photo);
            // 昵称 会员卡号
            tvName = (TextView) itemView.findViewById(R.id.tv_item_check_name);
            mVipCard = (TextView) itemView.findViewById(R.id.parent_vip_card);

            // 点击事件
            relativeLayout = (LinearLayout) itemView.findViewById(R.id.rl_item_click);
        }
    }

    /**
     * Only replaces the reference. Rows change on screen only after the caller signals a data
     * change to the RecyclerView.
     */
    public void setParams(MemberSignReportBean mReportBean) {
        this.bean = mReportBean;
    }

    /**
     * Item 点击事件
     */
    public interface OnItemClickListener {
        /**
         * Receives the adapter position of the tapped row.
         */
        void itemClick(int position);
    }
}
