/*
 * Shows each goods discount activity as an item_discount row with its name and a flag whose text
 * and colours depend on DateTimeUtil.belongDate for the two dates in LA_StartTime.
 */
package com.calvalio.android.yunpu.ui.activity.discountgoods;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.ui.adapter.ListRowAdapter;
import com.calvalio.android.yunpu.utils.DateTimeUtil;

import java.util.List;

/**
 * Lists goods discount activities: the name, and whether today lies in the activity's dates.
 */
public class GoodsDiscountManagerAdapter extends ListRowAdapter<GoodsDiscountManagerBean.Data.DataList> {

    public GoodsDiscountManagerAdapter(Context context, List<GoodsDiscountManagerBean.Data.DataList> list) {
        super(context, list, R.layout.item_discount);
    }

    @Override
    public Object getItem(int position) {
        // Returns the position rather than the bean.
        return position;
    }

    @Override
    protected void bind(View convertView, GoodsDiscountManagerBean.Data.DataList bean, int position) {
        ((TextView) convertView.findViewById(R.id.tv_grade_item_name)).setText(bean.getLA_ActivitiesName());
        TextView flag = (TextView) convertView.findViewById(R.id.tv_overdue_flag);
        // A row without a comma-separated date pair shows as not active.
        boolean on = false;
        String dates = bean.getLA_StartTime();
        if (dates != null && dates.contains(",")) {
            // The -1 limit keeps an empty trailing part, so "start," still gives two elements and
            // range[1] exists.
            String[] range = dates.split(",", -1);
            on = DateTimeUtil.belongDate(range[0], range[1]);
        }
        flag.setText(on ? "活动中" : "不在活动中");
        flag.setBackgroundResource(on ? R.drawable.bg_item_dis_fe6634 : R.drawable.bg_item_dis_c0c0c0);
        flag.setTextColor(mContext.getResources().getColor(on ? R.color.main_theme : R.color.silver));
    }
}
