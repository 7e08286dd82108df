/*
 * Fills a RecyclerView with a ranked list of members taken from the woaList of a
 * GetWouldOrderAnalysisBean, one inflated item_mem_analysis row per entry. The bean is held by
 * reference and read on every count and bind, so setParams swaps the data source and the caller
 * must notify the adapter before rows reflect it. Each bound row shows a rank badge, the member
 * name and the formatted Counts value followed by 次.
 */
package com.calvalio.android.yunpu.analysis.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.analysis.bean.GetWouldOrderAnalysisBean;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;

public class MemberWouldFxAdapter extends RecyclerView.Adapter<MemberWouldFxAdapter.MyHolder>{
    private Context context;
    /**
     * Read on every getItemCount and onBindViewHolder call, so getData() and its woaList must be
     * non-null while the adapter is attached.
     */
    private GetWouldOrderAnalysisBean mReportBean;

    public MemberWouldFxAdapter(GetWouldOrderAnalysisBean reportBean, Context context) {
        mReportBean=reportBean;
        this.context=context;
    }

    /**
     * Only replaces the reference; nothing on screen changes until the caller notifies the
     * adapter.
     */
    public void setParams(GetWouldOrderAnalysisBean reportBean){
        mReportBean=reportBean;
    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mem_analysis,parent,false);
        return new MyHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        // The first three positions get medal images with empty text; from the fourth row on the
        // text is position+1 on a white background, so position 3 shows "4". Every branch sets
        // both text and background because recycled rows would otherwise keep an earlier badge.
        if (position==0){
            holder.tvOrder.setText("");
            holder.tvOrder.setBackgroundResource(R.mipmap.no_1);
        }else if (position==1){
            holder.tvOrder.setText("");
            holder.tvOrder.setBackgroundResource(R.mipmap.no_2);
        }else if (position==2){
            holder.tvOrder.setText("");
            holder.tvOrder.setBackgroundResource(R.mipmap.no_3);
        }else {
            holder.tvOrder.setText(String.valueOf(position+1)+"");
            holder.tvOrder.setBackgroundResource(R.color.white);
        }
        // Null names show as empty text; the ternary binds after ==, so the +"" applies only to
        // the non-null branch.
        holder.tvName.setText(mReportBean.getData().getWoaList().get(position).getVIP_Name()==null?"":mReportBean.getData().getWoaList().get(position).getVIP_Name()+"");
        // Counts is a Double turned into a string by concatenation before formatting, then 次 is
        // appended.
        holder.tvMoney.setText(Decima2KeeplUtil.stringToDecimal(""+mReportBean.getData().getWoaList().get(position).getCounts())+"次");
    }

    @Override
    public int getItemCount() {
        return mReportBean.getData().getWoaList().size();
    }

    class MyHolder extends RecyclerView.ViewHolder
    {

        TextView tvOrder;
        TextView tvName;
        TextView tvMoney;
        TextView tvNum;

        public MyHolder(View itemView) {
            super(itemView);
            tvOrder=(TextView) itemView.findViewById(R.id.tv_item_order);
            tvName=(TextView) itemView.findViewById(R.id.tv_item_member_name);
            tvMoney=(TextView) itemView.findViewById(R.id.tv_item_consume_money);

        }
    }
}
