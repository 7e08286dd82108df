/*
 * Shows a read-only list of the settings in a DataBean, one row per entry. Entries whose PT_Type
 * equals the fixed type string show their name and VS_CMoney divided by VS_Number through
 * DoubleMathUtil.div, formatted by Decima2KeeplUtil.stringToDecimal; all other rows are collapsed.
 * Nothing is written back to the bean.
 */
package com.calvalio.android.yunpu.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.entity.DataBean;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;
import com.calvalio.android.yunpu.utils.DoubleMathUtil;

public class GradeIntegralDetailAdapter2 extends RecyclerView.Adapter<GradeIntegralDetailAdapter.ViewHolder> {
    private DataBean mBean;

    public GradeIntegralDetailAdapter2(DataBean bean) {
        this.mBean = bean;
    }

    @Override
    public GradeIntegralDetailAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grade_integral_detail, parent, false);
        GradeIntegralDetailAdapter.ViewHolder holder = new GradeIntegralDetailAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final GradeIntegralDetailAdapter.ViewHolder viewHolder, final int position) {
        viewHolder.etScale.setTag(position);
        if (mBean.getSettings().get(position).getPT_Type().equals("油品")) {
            viewHolder.ll.setVisibility(View.VISIBLE);
            viewHolder.tvName.setText(mBean.getSettings().get(position).getPT_Name());
            double d = 0;
            // The count must be positive before dividing. For a count of 0, d stays 0, so the
            // string passed to stringToDecimal is "0.0".
            if (mBean.getSettings().get(position).getVS_Number() > 0) {
                d = DoubleMathUtil.div(mBean.getSettings().get(position).getVS_CMoney(), mBean.getSettings().get(position).getVS_Number(), 2);
            }
            viewHolder.etScale.setText(Decima2KeeplUtil.stringToDecimal(d + ""));
        } else {
            viewHolder.ll.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        // getSettings() must be non-null here; a null list throws NullPointerException.
        return mBean.getSettings().size();
    }

    /**
     * Holds the name label, the value TextView found under tv_item_grade_integral_scale, and the
     * row container.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
         TextView etScale;
        LinearLayout ll;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_item_grade_integral_name);
            etScale = (TextView) itemView.findViewById(R.id.tv_item_grade_integral_scale);
            ll = (LinearLayout) itemView.findViewById(R.id.ll);
        }
    }
}
