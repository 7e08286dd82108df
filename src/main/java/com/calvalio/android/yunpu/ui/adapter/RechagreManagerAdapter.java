/*
 * Binds a list of RechargeBean entries to list rows, each showing the entry's name and a status
 * badge in either the highlighted active style or the silver inactive style. getView recycles rows
 * through a ViewHolder stored as the view's tag, then picks the badge from RP_ValidType. Type 0 is
 * always active, type 1 tests the start and end times through DataUtils.isOverTimeNew, and types 2
 * and 3 look up a DataUtils value in the comma-separated RP_ValidWeekMonth list. The constructor
 * keeps a reference to the caller's list, and a null list shows as an empty adapter.
 */
package com.calvalio.android.yunpu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.entity.RechargeBean;
import com.calvalio.android.yunpu.yslutils.DataUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class RechagreManagerAdapter extends BaseAdapter {
    private Context mContext;
    private List<RechargeBean> mList;

    public RechagreManagerAdapter(Context mContext, List<RechargeBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so the ListView never asks getView for a position in it.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself as an Integer, not the RechargeBean at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflates with the parent only for layout params and with attachToRoot false, since the
        // ListView adds the row itself; recycled rows reuse the holder saved in their tag and skip
        // the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_discount, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvName.setText(mList.get(position).getRP_Name());
        // Each branch below sets background, text colour and label together, so a recycled row
        // that matches any of these four types shows one consistent style.
        switch (mList.get(position).getRP_ValidType()) {
            // Type 0 has no date or day condition and always shows the active badge.
            case 0:
                viewHolder.tvOverdueFlag.setBackground(mContext.getResources().getDrawable(R.drawable.bg_item_dis_fe6634));
                viewHolder.tvOverdueFlag.setTextColor(mContext.getResources().getColor(R.color.main_theme));
                viewHolder.tvOverdueFlag.setText("活动中");
                break;
            case 1:
                // Active only when isOverTimeNew returns false for the start time with mode 1 and
                // true for the end time with mode 2; any other combination shows the inactive
                // badge.
                if (!DataUtils.isOverTimeNew(mList.get(position).getRP_ValidStartTime(), 1) &&
                        DataUtils.isOverTimeNew(mList.get(position).getRP_ValidEndTime(), 2)) {
                    viewHolder.tvOverdueFlag.setBackground(mContext.getResources().getDrawable(R.drawable.bg_item_dis_fe6634));
                    viewHolder.tvOverdueFlag.setTextColor(mContext.getResources().getColor(R.color.main_theme));
                    viewHolder.tvOverdueFlag.setText("活动中");
                } else {
                    viewHolder.tvOverdueFlag.setBackground(mContext.getResources().getDrawable(R.drawable.bg_item_dis_c0c0c0));
                    viewHolder.tvOverdueFlag.setTextColor(mContext.getResources().getColor(R.color.silver));
                    viewHolder.tvOverdueFlag.setText("不在活动中");
                }
                break;
            case 2:
                // RP_ValidWeekMonth is split on commas and matched against DataUtils.getW() as
                // whole elements; for example "1,3,5" matches "3" but not "35", and an element
                // written with a space such as " 3" does not match "3".
                if (Arrays.asList(mList.get(position).getRP_ValidWeekMonth().split(",")).contains(DataUtils.getW())) {
                    viewHolder.tvOverdueFlag.setBackground(mContext.getResources().getDrawable(R.drawable.bg_item_dis_fe6634));
                    viewHolder.tvOverdueFlag.setTextColor(mContext.getResources().getColor(R.color.main_theme));
                    viewHolder.tvOverdueFlag.setText("活动中");
                } else {
                    viewHolder.tvOverdueFlag.setBackground(mContext.getResources().getDrawable(R.drawable.bg_item_dis_c0c0c0));
                    viewHolder.tvOverdueFlag.setTextColor(mContext.getResources().getColor(R.color.silver));
                    viewHolder.tvOverdueFlag.setText("不在活动中");
                }
                break;
            case 3:
                // Uses the same whole-element match as type 2, but against DataUtils.getD().
                String endTime = DataUtils.getD();
                if (Arrays.asList(mList.get(position).getRP_ValidWeekMonth().split(",")).contains(endTime)) {
                    viewHolder.tvOverdueFlag.setBackground(mContext.getResources().getDrawable(R.drawable.bg_item_dis_fe6634));
                    viewHolder.tvOverdueFlag.setTextColor(mContext.getResources().getColor(R.color.main_theme));
                    viewHolder.tvOverdueFlag.setText("活动中");
                } else {
                    viewHolder.tvOverdueFlag.setBackground(mContext.getResources().getDrawable(R.drawable.bg_item_dis_c0c0c0));
                    viewHolder.tvOverdueFlag.setTextColor(mContext.getResources().getColor(R.color.silver));
                    viewHolder.tvOverdueFlag.setText("不在活动中");

                }
                break;
        }
        return convertView;
    }


    /**
     * Returns true only when the time, parsed as yyyy-MM-dd HH:mm:ss, is strictly later than now;
     * for example a time 60 seconds ahead gives l = 60000 and true, while an equal time or an
     * unparseable string gives false, with the stack trace printed for the parse failure.
     */
    private boolean compareDate(String time) {
        boolean endFlag = false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        try {
            Date endDate = sdf.parse(time);
            long l = endDate.getTime() - date.getTime();
            if (l > 0) {
                endFlag = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return endFlag;
    }

    /**
     * Caches the name and badge views found once per inflated row, so getView can rebind them
     * without searching the layout again.
     */
    class ViewHolder {
        TextView tvName;
        TextView tvOverdueFlag;

        public ViewHolder(View view) {
            tvName = (TextView) view.findViewById(R.id.tv_grade_item_name);
            tvOverdueFlag = (TextView) view.findViewById(R.id.tv_overdue_flag);
        }
    }
}
