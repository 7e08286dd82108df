/*
 * Binds a ranked list of members from the charge-analysis bean's McaList to a RecyclerView. Each
 * row shows a rank marker, the member's name, and the count value formatted by stringToDecimal
 * with "次" appended. setParams swaps the bean without notifying the adapter.
 */
package com.calvalio.android.yunpu.analysis.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.analysis.bean.GetMemberChargeAnalysisBean;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;

public class MemberChargeFxAdapter extends RecyclerView.Adapter<MemberChargeFxAdapter.MyHolder> {
    private Context context;
    /**
     * The source of every row; getData() and getMcaList() must be non-null before the first layout
     * pass.
     */
    private GetMemberChargeAnalysisBean mReportBean;

    public MemberChargeFxAdapter(GetMemberChargeAnalysisBean ReportBean, Context context) {
        this.mReportBean = ReportBean;

        this.context = context;
    }

    public void setParams(GetMemberChargeAnalysisBean ReportBean) {
        this.mReportBean = ReportBean;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attach set to false applies the item's layout params
        // and leaves attaching to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mem_analysis, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        // The top three positions get image badges with empty text, and later rows show position+1
        // on white. Each branch sets both text and background because holders are recycled: a
        // holder that showed the first badge and is rebound at position 5 must show "6" on white.
        if(position == 0){
            holder.tvOrder.setText("");
            holder.tvOrder.setBackgroundResource(R.mipmap.no_1);
        }else if(position == 1){
            holder.tvOrder.setText("");
            holder.tvOrder.setBackgroundResource(R.mipmap.no_2);
        }else if(position == 2){
            holder.tvOrder.setText("");
            holder.tvOrder.setBackgroundResource(R.mipmap.no_3);
        }else {
            holder.tvOrder.setText(String.valueOf(position+1));
            holder.tvOrder.setBackgroundResource(R.color.white);
        }
        // A null member name shows as an empty string.
        holder.tvName.setText(mReportBean.getData().getMcaList().get(position).getVIP_Name() == null ? "" : mReportBean.getData().getMcaList().get(position).getVIP_Name());
        /**
         * 使用Decima2KeeplUtil格式化
         */
        holder.tvMoney.setText(Decima2KeeplUtil.stringToDecimal("" + mReportBean.getData().getMcaList().get(position).getCounts())+"次");

    }

    @Override
    public int getItemCount() {

        // The item count is the size of McaList, so the positions passed to onBindViewHolder index
        // straight into it.
        return mReportBean.getData().getMcaList().size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView tvNum;
        TextView tvOrder;
        TextView tvName;
        TextView tvMoney;

        public MyHolder(View itemView) {
            super(itemView);
            // These ids must exist in item_mem_analysis, or the fields stay null and binding
            // throws.
            tvOrder = (TextView) itemView.findViewById(R.id.tv_item_order);
            tvName = (TextView) itemView.findViewById(R.id.tv_item_member_name);
            tvMoney = (TextView) itemView.findViewById(R.id.tv_item_consume_money);
        }
    }
}
