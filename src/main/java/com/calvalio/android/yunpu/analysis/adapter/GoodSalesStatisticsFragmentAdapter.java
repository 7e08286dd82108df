/*
 * Feeds an expandable list with one group per record in the bean's data list and one child per
 * group that repeats the record in detail. getGroupView reuses the same row layout as the dated
 * list, hides its date header and time field, and shows the name, quantity and total money.
 * getChildView fills the detail fields and derives one value itself, the discounted total minus
 * the total cost. Every method reads through the reportBean field, which setParams replaces.
 */
package com.calvalio.android.yunpu.analysis.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.analysis.bean.GoodSalesStatisticsFragmentBean;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;

public class GoodSalesStatisticsFragmentAdapter extends BaseExpandableListAdapter {
    private Context context;
    private GoodSalesStatisticsFragmentBean reportBean;

    public GoodSalesStatisticsFragmentAdapter(GoodSalesStatisticsFragmentBean reportBean, Context context) {
        this.reportBean = reportBean;
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        // A null bean, data object or list makes this throw, so the constructor and setParams need
        // a fully populated bean.
        return reportBean.getData().getDataList().size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each record has exactly one child showing the same record, so getChild returns the
        // group's record.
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
        // With one child per group this is always 0, which is why hasStableIds returns false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_good_sales_statistics_fragment, null);
        }
        RelativeLayout layout = (RelativeLayout) convertView.findViewById(R.id.ly_time);
        TextView tvTimeB = (TextView) convertView.findViewById(R.id.tv_time_b);
        TextView tvVipName = (TextView) convertView.findViewById(R.id.parent_vip_name);
        TextView tvXl = (TextView) convertView.findViewById(R.id.tv_xl);
        TextView tvRehangeCount = (TextView) convertView.findViewById(R.id.tv_rehange_count);
        // Both are hidden on every call, so a row inflated or recycled from this shared layout
        // never shows a date header in this list.
        layout.setVisibility(View.GONE);
        tvTimeB.setVisibility(View.GONE);
        // The total money is concatenated into a string before being passed to
        // Decima2KeeplUtil.stringToDecimal for the amount column.
        tvRehangeCount.setText(Decima2KeeplUtil.stringToDecimal("" + reportBean.getData().getDataList().get(groupPosition).getTotalMoney()));
        tvVipName.setText(reportBean.getData().getDataList().get(groupPosition).getPM_Name());
        tvXl.setText("" + reportBean.getData().getDataList().get(groupPosition).getNumber());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_good_sales_statistics_fragment_child, null);
        }
        // A fresh holder is built on every call and not stored on the view, so each lookup below
        // repeats whenever the child is shown.
        ChildViewHolder holder = new ChildViewHolder();
        // The group and child positions are kept as tags keyed by resource IDs.
        convertView.setTag(R.id.parent, groupPosition);
        convertView.setTag(R.layout.item_vipchangemoney_child, childPosition);
        holder.tv_spbm = (TextView) convertView.findViewById(R.id.tv_spbm);
        holder.tv_spmc = (TextView) convertView.findViewById(R.id.tv_spmc);
        holder.tv_sppp = (TextView) convertView.findViewById(R.id.tv_sppp);
        holder.tv_spgg = (TextView) convertView.findViewById(R.id.tv_spgg);
        holder.tv_spfl = (TextView) convertView.findViewById(R.id.tv_spfl);
        holder.tv_spyj = (TextView) convertView.findViewById(R.id.tv_spyj);
        holder.tv_ckjj = (TextView) convertView.findViewById(R.id.tv_ckjj);
        holder.tv_xssl = (TextView) convertView.findViewById(R.id.tv_xssl);
        holder.tv_xsje = (TextView) convertView.findViewById(R.id.tv_xsje);
        holder.tv_yhje = (TextView) convertView.findViewById(R.id.tv_yhje);
        holder.tv_ysje = (TextView) convertView.findViewById(R.id.tv_ysje);
        holder.tv_spcb = (TextView) convertView.findViewById(R.id.tv_spcb);
        holder.tv_mlr = (TextView) convertView.findViewById(R.id.tv_mlr);
        holder.tv_spbm.setText(reportBean.getData().getDataList()
                .get(groupPosition).getPM_Code() == null ? "" : reportBean.getData().getDataList().get(groupPosition).getPM_Code());
        holder.tv_spmc.setText(reportBean.getData().getDataList().get(groupPosition).getPM_Name());
        holder.tv_sppp.setText("" + reportBean.getData().getDataList().get(groupPosition).getPM_Brand());
        holder.tv_spgg.setText("" + reportBean.getData().getDataList().get(groupPosition).getPM_Modle());
        holder.tv_spfl.setText(reportBean.getData().getDataList().get(groupPosition).getPT_Name());
        holder.tv_spyj.setText("" + reportBean.getData().getDataList().get(groupPosition).getPM_OriginalPrice());
        holder.tv_ckjj.setText("" + reportBean.getData().getDataList().get(groupPosition).getPM_PurchasePrice());
        holder.tv_xssl.setText("" + reportBean.getData().getDataList().get(groupPosition).getNumber());
        holder.tv_xsje.setText("" + reportBean.getData().getDataList().get(groupPosition).getTotalMoney());
        holder.tv_yhje.setText("" + reportBean.getData().getDataList().get(groupPosition).getDisAmount());
        holder.tv_ysje.setText("" + reportBean.getData().getDataList().get(groupPosition).getDisTotalMoney());
        holder.tv_spcb.setText("" + reportBean.getData().getDataList().get(groupPosition).getTotalCost());
        // Computed here rather than read from the record: the discounted total minus the total
        // cost, so 120 and 80 give 40, and a cost above the total gives a negative value.
        holder.tv_mlr.setText("" + (reportBean.getData().getDataList().get(groupPosition).getDisTotalMoney() - reportBean.getData().getDataList().get(groupPosition).getTotalCost()));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Replaces the bean only and does not call notifyDataSetChanged; the new bean needs non-null
     * data and list for getGroupCount.
     */
    public void setParams(GoodSalesStatisticsFragmentBean ReportBean) {
        this.reportBean = ReportBean;
    }

    public class ChildViewHolder {
        TextView tv_spbm;
        TextView tv_spmc;
        TextView tv_sppp;
        TextView tv_spgg;
        TextView tv_spfl;
        TextView tv_spyj;
        TextView tv_ckjj;
        TextView tv_xssl;
        TextView tv_xsje;
        TextView tv_yhje;
        TextView tv_ysje;
        TextView tv_spcb;
        TextView tv_mlr;

        void ChildViewHolder() {
        }
    }
}
