/*
 * Shows the items of a completed count-based consumption in a RecyclerView. The constructor takes
 * the order-detail list out of the success bean once. Each row is inflated from one layout, and
 * binding puts the item name and "X" plus the used count into it.
 */
package com.calvalio.android.yunpu.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.print.bean.JCXF_Success_Bean;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 计次消费成功后的明细：每行项目名和本次扣的次数。
 */
public class JiciPaySuccessAdapter extends RecyclerView.Adapter<JiciPaySuccessAdapter.MyHolder> {
    private final Context mContext;
    private final List<JCXF_Success_Bean.WouldOrderDetail> mList;

    public JiciPaySuccessAdapter(Context context, JCXF_Success_Bean bean) {
        mContext = context;
        // If the bean, its data or its detail list is missing, the adapter uses an empty list, so
        // getItemCount returns 0 instead of throwing.
        if (bean != null && bean.getData() != null && bean.getData().getWouldOrderDetail() != null) {
            mList = bean.getData().getWouldOrderDetail();
        } else {
            mList = new ArrayList<>();
        }
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false gives the row the RecyclerView's layout params without
        // attaching it; the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_jicipaysucess_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        JCXF_Success_Bean.WouldOrderDetail detail = mList.get(position);
        holder.tv_name.setText(detail.getSG_Name());
        // The count is formatted by Decima2KeeplUtil before the "X" prefix is added.
        holder.tv_num.setText("X" + Decima2KeeplUtil.convertDoubleToString(detail.getWOD_UseNumber()));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        private final TextView tv_name;
        private final TextView tv_num;

        MyHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_num = (TextView) itemView.findViewById(R.id.tv_num);
        }
    }
}
