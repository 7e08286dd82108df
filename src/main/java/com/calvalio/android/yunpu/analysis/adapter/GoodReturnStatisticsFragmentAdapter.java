/*
 * Feeds an expandable list with one group per record in the bean's data list, and each group has a
 * single child that repeats the same record in detail. getGroupView splits the record's update
 * time into a year, a month-and-day label and a time of day. It shows the date header on the first
 * row and wherever the date part changes from the row above; isVisiliable makes that comparison,
 * and the result is also written back onto the record through setVisiable. getChildView fills the
 * detail fields from the same record, and every read goes through the reportBean field that
 * setParams replaces.
 */
package com.calvalio.android.yunpu.analysis.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.analysis.bean.GoodReturnStatisticsFragmentBean;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;

public class GoodReturnStatisticsFragmentAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Every count and row re-reads getData().getDataList() from this field, so rows built after
     * setParams read the new bean.
     */
    private GoodReturnStatisticsFragmentBean reportBean;

    public GoodReturnStatisticsFragmentAdapter(GoodReturnStatisticsFragmentBean reportBean, Context context) {
        this.reportBean = reportBean;
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        return reportBean.getData().getDataList().size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every record has exactly one child, which shows the same record as its group, so
        // getChild returns the group's record.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return reportBean.getData().getDataList().get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return reportBean.getData().getDataList().get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // With one child per group this is always 0, so child IDs repeat across groups, in line
        // with hasStableIds returning false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View View;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_good_sales_statistics_fragment, null);
        }
        View = convertView;
        RelativeLayout layout = (RelativeLayout) View.findViewById(R.id.ly_time);
        TextView tvDate = (TextView) View.findViewById(R.id.tv_time);
        TextView tvTime = (TextView) View.findViewById(R.id.tv_time_b);
        TextView tvYear = (TextView) View.findViewById(R.id.tv_time_c);
        TextView tvVipName = (TextView) View.findViewById(R.id.parent_vip_name);
        TextView tvXl = (TextView) View.findViewById(R.id.tv_xl);
        TextView tvRehangeCount = (TextView) View.findViewById(R.id.tv_rehange_count);
        String time = reportBean.getData().getDataList().get(groupPosition).getROD_UpdateTime();
        String tv_date = "";
        String tv_time = "";
        // A recycled row keeps its old text and header visibility, which is why the three date
        // fields are cleared here and the visibility is set in every branch below.
        tvDate.setText("");
        tvTime.setText("");
        tvYear.setText("");
        if (!TextUtils.isEmpty(time)) {
            // date part (first 10 chars) and time part (after the separator)
            tv_date = time.substring(0, 10);
            // A non-empty time must be at least 11 characters or substring throws; the character
            // at index 10 is skipped as the separator, so in a yyyy-MM-dd HH:mm:ss form the time
            // part starts at the hour.
            tv_time = time.substring(11, time.length());

            if (!TextUtils.isEmpty(tv_date)) {
                String[] split = tv_date.split("-");
                // Anything that does not split into exactly three dash-separated pieces is shown
                // as the raw 10 characters instead.
                if (split.length == 3) {
                    String year = split[0];
                    String month = split[1];
                    String day = split[2];
                    tvYear.setText(year);
                    // Drops one leading zero but keeps a lone 0, so a month of 05 and a day of 07
                    // give the label 5月7日.
                    if (month.startsWith("0") && month.length() > 1) {
                        month = month.substring(1, month.length());
                    }
                    if (day.startsWith("0") && day.length() > 1) {
                        day = day.substring(1, day.length());
                    }
                    tvDate.setText(month + "月" + day + "日");
                } else {
                    tvDate.setText(tv_date);
                }
            }
            if (tv_time != null) {
                tvTime.setText(tv_time);
            }
        }
        // The discount price is concatenated into a string before being passed to
        // Decima2KeeplUtil.stringToDecimal for the amount column.
        tvRehangeCount.setText(Decima2KeeplUtil.stringToDecimal("" + reportBean.getData().getDataList().get(groupPosition).getROD_DiscountPrice()));
        tvVipName.setText(reportBean.getData().getDataList().get(groupPosition).getPM_Name());
        tvXl.setText("" + reportBean.getData().getDataList().get(groupPosition).getPM_Number());
        // The first row has no row above it, so its date header is always shown; later rows defer
        // to isVisiliable.
        if (groupPosition == 0) {
            layout.setVisibility(View.VISIBLE);
            // The header state is stored on the record as well as applied to the view.
            reportBean.getData().getDataList().get(groupPosition).setVisiable(true);
        } else {
            if (isVisiliable(reportBean.getData(), groupPosition)) {
                reportBean.getData().getDataList().get(groupPosition).setVisiable(true);
                layout.setVisibility(View.VISIBLE);
            } else {
                layout.setVisibility(View.GONE);
                reportBean.getData().getDataList().get(groupPosition).setVisiable(false);
            }
        }
        return View;
    }

    /**
     * Only called for groupPosition >= 1. A null or empty update time counts as a date of its own,
     * and a non-empty one must be at least 10 characters long.
     */
    private boolean isVisiliable(GoodReturnStatisticsFragmentBean.Data Data, int groupPosition) {
        // shown only when the date part differs from the previous group's
        String rod_UpdateTime_f = Data.getDataList().get(groupPosition).getROD_UpdateTime();
        String rod_UpdateTime_l = Data.getDataList().get(groupPosition - 1).getROD_UpdateTime();
        if (TextUtils.isEmpty(rod_UpdateTime_f) || TextUtils.isEmpty(rod_UpdateTime_l)) {
            // Exactly one empty time counts as a new date and returns true, while two empty times
            // count as the same date and return false.
            return TextUtils.isEmpty(rod_UpdateTime_f) != TextUtils.isEmpty(rod_UpdateTime_l);
        }
        // Only the first 10 characters are compared, so two records on the same date at different
        // times share one header.
        String s = rod_UpdateTime_f.substring(0, 10);
        String substring = rod_UpdateTime_l.substring(0, 10);
        if (s.equals(substring)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_good_return_statistics_fragment_child, null);
        }
        // A fresh holder is built on every call and never stored on the view, so every lookup
        // below runs each time the child is shown.
        ChildViewHolder holder = new ChildViewHolder();
        // The group and child positions are stored as keyed tags, with resource IDs used as the
        // keys.
        convertView.setTag(R.id.parent, groupPosition);
        convertView.setTag(R.layout.item_vipchangemoney_child, childPosition);
        holder.tv_spbm = (TextView) convertView.findViewById(R.id.tv_spbm);
        holder.tv_spmc = (TextView) convertView.findViewById(R.id.tv_spmc);
        holder.tv_sppp = (TextView) convertView.findViewById(R.id.tv_sppp);
        holder.tv_spgg = (TextView) convertView.findViewById(R.id.tv_spgg);
        holder.tv_splx = (TextView) convertView.findViewById(R.id.tv_splx);
        holder.tv_spsj = (TextView) convertView.findViewById(R.id.tv_spsj);
        holder.tv_thsl = (TextView) convertView.findViewById(R.id.tv_thsl);
        holder.tv_thje = (TextView) convertView.findViewById(R.id.tv_thje);
        holder.tv_thsj = (TextView) convertView.findViewById(R.id.tv_thsj);
        // A null code is shown as empty text rather than being passed to setText.
        holder.tv_spbm.setText(reportBean.getData().getDataList()
                .get(groupPosition).getPM_Code() == null ? "" : reportBean.getData().getDataList().get(groupPosition).getPM_Code());
        holder.tv_spmc.setText(reportBean.getData().getDataList().get(groupPosition).getPM_Name());
        holder.tv_sppp.setText("" + reportBean.getData().getDataList().get(groupPosition).getPM_Brand());
        holder.tv_spgg.setText("" + reportBean.getData().getDataList().get(groupPosition).getPM_Modle());
        // Only the values 0 and 1 set the type text. Any other value shows no type.
        holder.tv_splx.setText("");
        if (reportBean.getData().getDataList().get(groupPosition).getPM_IsService() == 0) {
            holder.tv_splx.setText("普通商品");
        }
        if (reportBean.getData().getDataList().get(groupPosition).getPM_IsService() == 1) {
            holder.tv_splx.setText("服务商品");
        }
        holder.tv_spsj.setText("" + reportBean.getData().getDataList().get(groupPosition).getPM_OriginalPrice());
        holder.tv_thsl.setText("" + reportBean.getData().getDataList().get(groupPosition).getPM_Number());
        holder.tv_thje.setText("" + reportBean.getData().getDataList().get(groupPosition).getROD_DiscountPrice());
        // The child shows the full update time, including the time of day that the group row shows
        // in its own field.
        holder.tv_thsj.setText("" + reportBean.getData().getDataList().get(groupPosition).getROD_UpdateTime());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Replaces the bean only and does not call notifyDataSetChanged; the new bean's data list must
     * be non-null because every count and row reads it.
     */
    public void setParams(GoodReturnStatisticsFragmentBean ReportBean) {
        this.reportBean = ReportBean;
    }

    public class ChildViewHolder {
        TextView tv_spbm;
        TextView tv_spmc;
        TextView tv_sppp;
        TextView tv_spgg;
        TextView tv_splx;
        TextView tv_spsj;
        TextView tv_thsl;
        TextView tv_thje;
        TextView tv_thsj;

        void ChildViewHolder() {
        }
    }
}
