/*
 * Shows the count-based charge entries from a JCXF_Query_Bean in a RecyclerView, one row per entry
 * with its name and count. Entries with a zero count are dropped once in the constructor, so
 * positions refer to the filtered list.
 */
package com.calvalio.android.yunpu.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.print.bean.JCXF_Query_Bean;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class JiciQueryAdapter extends RecyclerView.Adapter<JiciQueryAdapter.MyHolder>{
    private Context mContext;
    /**
     * Stays null when the bean or its data is null; getItemCount then reports no rows.
     */
    private  List<JCXF_Query_Bean.Data.ChargeAccountList> chargeAccountListList;

    public JiciQueryAdapter(Context context, JCXF_Query_Bean bean){
        this.mContext = context;
        if (bean != null && bean.getData() != null) {
            chargeAccountListList = bean.getData().getChargeAccountList();
            if (chargeAccountListList != null) {
                // Removing through the iterator keeps the loop valid while it deletes; entries
                // equal to 0 are taken out of the list returned by getChargeAccountList.
                Iterator<JCXF_Query_Bean.Data.ChargeAccountList> iterator = chargeAccountListList.iterator();
                while (iterator.hasNext()) {
                    if (Double.compare(iterator.next().getMCA_HowMany() ,0 ) == 0) {
                        iterator.remove();
                    }
                }
            } else {
                chargeAccountListList = new ArrayList<>();
            }
        }
    }

    @Override
    public JiciQueryAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_jicipaysucess_item, parent, false);
            return new JiciQueryAdapter.MyHolder(view);

    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        holder.tv_name.setText(chargeAccountListList.get(position).getSG_Name());
        // Counts of 999999999 or more show the text "无限次"; lower counts show "X" before the
        // formatted number.
        if (Double.compare(chargeAccountListList.get(position).getMCA_HowMany(), 999999999) >= 0) {
            holder.tv_num.setText("无限次");
        } else {
            holder.tv_num.setText("X" + Decima2KeeplUtil.convertDoubleToString(chargeAccountListList.get(position).getMCA_HowMany()));
        }

    }

    @Override
    public int getItemCount() {
        return chargeAccountListList == null ? 0 : chargeAccountListList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private TextView tv_num;

        public MyHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_num = (TextView) itemView.findViewById(R.id.tv_num);
        }
    }
}
