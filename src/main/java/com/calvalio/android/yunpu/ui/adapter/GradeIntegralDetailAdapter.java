package com.calvalio.android.yunpu.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvalio.android.yunpu.R;

/**
 * The row holder of the member-level points details (item_grade_integral_detail): the type's
 * name and its rate. GradeIntegralDetailAdapter2 draws its rows with it.
 */
public class GradeIntegralDetailAdapter {

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView etScale;
        LinearLayout ll;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_item_grade_integral_name);
            etScale = (TextView) itemView.findViewById(R.id.tv_item_grade_integral_scale);
            ll = (LinearLayout) itemView.findViewById(R.id.ll);
        }
    }
}
