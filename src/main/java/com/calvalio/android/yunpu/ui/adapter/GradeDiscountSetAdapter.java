package com.calvalio.android.yunpu.ui.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvalio.android.yunpu.R;

/**
 * The row holder of the member-level discount settings (item_grade_discount_yp_set): the type's
 * name and its discount field. GradeDiscountSetAdapter2 draws its rows with it.
 */
public class GradeDiscountSetAdapter {

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tv;
        EditText etScale;
        LinearLayout ll;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_item_grade_discount_name);
            etScale = (EditText) itemView.findViewById(R.id.et_item_grade_discount_scale);
            tv = (TextView) itemView.findViewById(R.id.tv_);
            ll = (LinearLayout) itemView.findViewById(R.id.ll);
        }
    }
}
