/*
 * Lists staff commission rows from the DataList inside a StaffConmissionStatisticsBean, one
 * item_staff_conmisstion_statistics view per entry, reusing rows through a ViewHolder kept in the
 * view tag. Each row shows the entry's EM_Name, TotalMoney, DM_Name and TotalNum, and setParm
 * replaces the bean, needing a following notifyDataSetChanged.
 */
package com.calvalio.android.yunpu.analysis.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.analysis.bean.StaffConmissionStatisticsBean;

//员工提成统计报表
public class StaffCommissionStatisticsAdapter extends BaseAdapter {
    StaffConmissionStatisticsBean reportBean;
    Context context;


    public StaffCommissionStatisticsAdapter(Context context, StaffConmissionStatisticsBean reportBean) {
        this.context = context;
        this.reportBean = reportBean;
    }

    @Override
    public int getCount() {
        // Only a null DataList counts as empty; getData() itself must be non-null here.
        return reportBean.getData().getDataList() == null ? 0 : reportBean.getData().getDataList().size();
    }

    @Override
    public Object getItem(int i) {
        // Hands back the position, not the row object.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Read before the recycle branch, relying on the count above to keep the index in range.
        StaffConmissionStatisticsBean.Data.DataList dataList = reportBean.getData().getDataList().get(i);
        ViewHolder holder;
        if (view == null) {
            view = View.inflate(context, R.layout.item_staff_conmisstion_statistics, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tv_name.setText(dataList.getEM_Name());
        // TotalMoney is shown through plain string concatenation, without the decimal formatting
        // the achievement report applies.
        holder.tv_zje.setText(dataList.getTotalMoney() + "");
        holder.tv_bm.setText(dataList.getDM_Name());
        holder.tv_zcs.setText(dataList.getTotalNum());
        return view;
    }

    class ViewHolder {
        TextView tv_name, tv_zje, tv_bm, tv_zcs;

        public ViewHolder(View view) {
            tv_name = view.findViewById(R.id.tv_name);
            tv_zje = view.findViewById(R.id.tv_zje);
            tv_bm = view.findViewById(R.id.tv_bm);
            tv_zcs = view.findViewById(R.id.tv_zcs);
        }
    }

    /**
     * Swaps the data source only; callers refresh the list themselves.
     */
    public void setParm(StaffConmissionStatisticsBean mReportBean) {
        this.reportBean = mReportBean;
    }
}
