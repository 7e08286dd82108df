/*
 * Feeds the commission list. The adapter holds the report bean, and each row reads the record at
 * its position from getData().getDataList(). typeName is static and is also called by the detail
 * screen, so both screens use one mapping from type codes to names.
 */
package com.calvalio.android.yunpu.statistics.staff.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.statistics.staff.bean.StaffRebateReportBean;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;

/** 提成记录列表：每行员工、提成类型、时间和提成金额。 */
public class StaffRebateAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * Not final, so setParm can swap in another report. It may be null, which getCount treats as
     * an empty list.
     */
    private StaffRebateReportBean mBean;

    public StaffRebateAdapter(Context context, StaffRebateReportBean bean) {
        mContext = context;
        mBean = bean;
    }

    /** 只换数据，之后要调 notifyDataSetChanged */
    public void setParm(StaffRebateReportBean bean) {
        mBean = bean;
    }

    @Override
    public int getCount() {
        // A null bean or null data counts as zero rows, so an adapter built without a report shows
        // nothing.
        return mBean == null || mBean.getData() == null ? 0 : mBean.getData().getDataList().size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount this has no null check. It relies on the list only asking for positions
        // below getCount.
        return mBean.getData().getDataList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled row is reused as is. Every field is set again below, so no text from an
        // earlier record remains.
        if (view == null) {
            view = View.inflate(mContext, R.layout.item_staff_rebate, null);
        }
        StaffRebateReportBean.DataBean.DataListBean item = mBean.getData().getDataList().get(position);
        ((TextView) view.findViewById(R.id.tv_name)).setText(item.getEM_Name() == null ? "" : item.getEM_Name());
        ((TextView) view.findViewById(R.id.tv_type)).setText(typeName(item.getSC_Type()));
        ((TextView) view.findViewById(R.id.tv_time)).setText(item.getSC_UpdateTime() == null ? "" : item.getSC_UpdateTime());
        ((TextView) view.findViewById(R.id.tv_money)).setText(Decima2KeeplUtil.twoDouble(item.getSC_TipMoney()));
        return view;
    }

    /** 提成类型代码的名称，与筛选界面的代码一致 */
    public static String typeName(String type) {
        // A null code shows as empty, and any code not listed falls through to default and is
        // shown as the raw code.
        if (type == null) {
            return "";
        }
        switch (type) {
            case "10":
                return "办卡";
            case "20":
                return "充值";
            case "30":
                return "充次";
            case "50":
                return "收银";
            case "60":
                return "计次";
            case "110":
                return "延期";
            default:
                return type;
        }
    }
}
