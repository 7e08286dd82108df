/*
 * Shows outbound stock records as an expandable list in which each record is one group with one
 * child. The group row gives the date, time, product name, quantity and formatted total, and shows
 * the date header only on the first row of each day. The child row lists the product code, name,
 * brand, model, category, outbound type, unit price, quantity and subtotal. Both views read the
 * same record by group position from reportBean, which setParams can replace. getGroupView also
 * writes its header decision back to each record through setVisiable.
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
import com.calvalio.android.yunpu.analysis.bean.GoodOutWarehouseStatisticsFragmentBean;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;

public class GoodOutWarehouseStatisticsFragmentAdapter extends BaseExpandableListAdapter {
    private Context context;
    private GoodOutWarehouseStatisticsFragmentBean reportBean;

    public GoodOutWarehouseStatisticsFragmentAdapter(GoodOutWarehouseStatisticsFragmentBean reportBean, Context context) {
        this.reportBean = reportBean;
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        // Requires a non-null bean, non-null data and a non-null list.
        return  reportBean.getData().getDataList().size();
    }

    @Override
    public int getChildrenCount(int i) {
        // Each record expands into exactly one detail row.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return reportBean.getData().getDataList().get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The child is the group record itself, because the detail row only shows more fields of
        // that record.
        return reportBean.getData().getDataList().get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, which point at different records once setParams swaps the data.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view;
        // Only the inflated view is reused. The lookups below run again on every bind.
        if (convertView == null)
            view = LayoutInflater.from(context).inflate(
                    R.layout.item_good_sales_statistics_fragment, null);
        else {
            view = convertView;
        }
        RelativeLayout lyTime = view.findViewById(R.id.ly_time);
        TextView tvTime = view.findViewById(R.id.tv_time);
        TextView tvTimeB = view.findViewById(R.id.tv_time_b);
        TextView tvTimeC = view.findViewById(R.id.tv_time_c);

        TextView tvParentVipName = view.findViewById(R.id.parent_vip_name);
        TextView tvXl = view.findViewById(R.id.tv_xl);
        TextView tvRehangeCount = view.findViewById(R.id.tv_rehange_count);


        // A date part is expected at characters 0 to 9, one separator at 10, and the time from 11
        // on. A non-empty value shorter than 11 characters makes the second substring throw.
        String sOD_CreateTime = reportBean.getData().getDataList().get(groupPosition).getSOD_CreateTime();
        // Clears the date texts first so a recycled row never keeps an earlier record's date when
        // this record has none.
        tvTime.setText("");
        tvTimeB.setText("");
        tvTimeC.setText("");
        if (!TextUtils.isEmpty(sOD_CreateTime)) {
            String substring = sOD_CreateTime.substring(0, 10);
            String sOD_CreateTime1 = sOD_CreateTime.substring(11, sOD_CreateTime.length());
            if (!TextUtils.isEmpty(substring)) {
                String[] split = substring.split("-");
                // Example: a date part whose month is "05" and day is "07" splits into three
                // parts, so the year goes to tvTimeC and tvTime shows "5月7日". A date part that
                // does not split into three is shown unchanged.
                if (split.length == 3) {
                    String s1 = split[0]; //年
                    String s2 = split[1]; //月
                    String s3 = split[2]; //日

                    tvTimeC.setText(s1);
                    // Drops only a single leading zero, and only from parts of two or more
                    // characters, so "0" stays "0".
                    tvTime.setText((s2.startsWith("0") && s2.length() > 1 ? s2.substring(1, s2.length()) : s2) + "月" + (s3.startsWith("0") && s3.length() > 1 ? s3.substring(1, s3.length()) : s3) + "日");
                } else {
                    tvTime.setText(substring);
                }
            }
            // substring never returns null, so this always sets the time text.
            if (sOD_CreateTime1 != null) {
                tvTimeB.setText(sOD_CreateTime1);
            }
        }

        // The total price is turned into a string and formatted by Decima2KeeplUtil. The quantity
        // below is shown as it comes.
        tvRehangeCount.setText(Decima2KeeplUtil.stringToDecimal(reportBean.getData().getDataList().get(groupPosition).getSOD_TotalPrice() + ""));
        tvParentVipName.setText(reportBean.getData().getDataList().get(groupPosition).getPM_Name());
        tvXl.setText(reportBean.getData().getDataList().get(groupPosition).getSOD_Amount() + "");
        // The date header opens each day. Row 0 always shows it, and later rows show it only when
        // isVisiliable finds a date different from the row above. Other rows use GONE so the
        // header takes no space. The decision is also stored on the record.
        if (groupPosition == 0) {
            lyTime.setVisibility(View.VISIBLE);
            reportBean.getData().getDataList().get(groupPosition).setVisiable(true);
        } else {
            if (isVisiliable(reportBean.getData(), groupPosition)) {
                reportBean.getData().getDataList().get(groupPosition).setVisiable(true);
                lyTime.setVisibility(View.VISIBLE);
            } else {
                lyTime.setVisibility(View.GONE);
                reportBean.getData().getDataList().get(groupPosition).setVisiable(false);
            }
        }

        return view;
    }

    /**
     * True when this row's date (first 10 characters) differs from the previous row's. Needs
     * groupPosition >= 1. A null or empty time counts as a date of its own, and a non-empty time
     * needs at least 10 characters.
     */
    private boolean isVisiliable(GoodOutWarehouseStatisticsFragmentBean.Data data, int groupPosition) {
        String sOD_CreateTime = data.getDataList().get(groupPosition).getSOD_CreateTime();
        String createTime = data.getDataList().get(groupPosition - 1).getSOD_CreateTime();
        if (TextUtils.isEmpty(sOD_CreateTime) || TextUtils.isEmpty(createTime)) {
            return TextUtils.isEmpty(sOD_CreateTime) != TextUtils.isEmpty(createTime);
        }
        if (!sOD_CreateTime.substring(0, 10).equals(createTime.substring(0, 10))) {
            return true;
        }
        return false;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Every child uses the same layout, so any convertView can be reused as it is.
        View view = convertView;
        if (view == null)
            view = LayoutInflater.from(context).inflate(
                    R.layout.item_good_outwarehouse_statistics_fragment_child, null);
        // A fresh holder is made on every bind and never stored, so it only groups the view
        // lookups below.
        ChildViewHolder childViewHolder = new ChildViewHolder();
        // Stores the group and child positions on the view under resource-id keys, as
        // View.setTag(int, Object) requires. Readers fetch them with the same keys.
        view.setTag(R.id.parent, groupPosition);
        view.setTag(R.layout.item_vipchangemoney_child, childPosition);

        childViewHolder.tv_spbm = view.findViewById(R.id.tv_spbm);
        childViewHolder.tv_spmc = view.findViewById(R.id.tv_spmc);
        childViewHolder.tv_sppp = view.findViewById(R.id.tv_sppp);
        childViewHolder.tv_spgg = view.findViewById(R.id.tv_spgg);
        childViewHolder.tv_spfl = view.findViewById(R.id.tv_spfl);
        childViewHolder.tv_cklx = view.findViewById(R.id.tv_cklx);
        childViewHolder.tv_ckdj = view.findViewById(R.id.tv_ckdj);
        childViewHolder.tv_sl = view.findViewById(R.id.tv_sl);
        childViewHolder.tv_xj = view.findViewById(R.id.tv_xj);

        // A null code shows as empty text. Brand, model and category are joined with "", so a null
        // in any of them shows as "null".
        childViewHolder.tv_spbm.setText(reportBean.getData().getDataList().get(groupPosition).getPM_Code() == null ? "" :reportBean.getData().getDataList().get(groupPosition).getPM_Code());
        childViewHolder.tv_spmc.setText(reportBean.getData().getDataList().get(groupPosition).getPM_Name());
        childViewHolder.tv_sppp.setText(reportBean.getData().getDataList().get(groupPosition).getPM_Brand() + "");
        childViewHolder.tv_spgg.setText(reportBean.getData().getDataList().get(groupPosition).getPM_Modle() + "");
        childViewHolder.tv_spfl.setText(reportBean.getData().getDataList().get(groupPosition).getPT_Name() + "");

        // Resets the type label first. "0" maps to scrapped goods, "2" to purchase return and "4"
        // to other, and any other value leaves the label empty. SO_OutType must be non-null.
        childViewHolder.tv_cklx.setText("");
        if (reportBean.getData().getDataList().get(groupPosition).getSO_OutType().equals("0")) {
            childViewHolder.tv_cklx.setText("商品报废");
        }
        if (reportBean.getData().getDataList().get(groupPosition).getSO_OutType().equals("2")) {
            childViewHolder.tv_cklx.setText("采购退货");
        }
        if (reportBean.getData().getDataList().get(groupPosition).getSO_OutType().equals("4")) {
            childViewHolder.tv_cklx.setText("其它");
        }

        // The unit price, quantity and subtotal are shown as they come. Only the group row's total
        // goes through Decima2KeeplUtil.
        childViewHolder.tv_ckdj.setText(reportBean.getData().getDataList().get(groupPosition).getPM_UnitPrice() + "");
        childViewHolder.tv_sl.setText(reportBean.getData().getDataList().get(groupPosition).getSOD_Amount() + "");

        childViewHolder.tv_xj.setText(reportBean.getData().getDataList().get(groupPosition).getSOD_TotalPrice() + "");

        return view;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report themselves as selectable so the list can deliver clicks on child rows.
        return true;
    }

    /**
     * getChildView fills these fields directly, one new instance per bind.
     */
    public class ChildViewHolder {
        TextView tv_spbm;
        TextView tv_spmc;
        TextView tv_sppp;
        TextView tv_spgg;
        TextView tv_spfl;
        TextView tv_cklx;
        TextView tv_ckdj;
        TextView tv_sl;
        TextView tv_xj;

        void ChildViewHolder() {
        }
    }

    public void setParams(GoodOutWarehouseStatisticsFragmentBean reportBean) {
        // Replaces the record source. The list shows the change only after it is notified.
        this.reportBean = reportBean;

    }
}
