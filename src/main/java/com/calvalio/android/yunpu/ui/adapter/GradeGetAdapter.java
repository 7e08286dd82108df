/*
 * Backs a grid of selectable condition chips. The constructor makes one row start checked when the
 * caller's list has none checked. Binding draws each row from its bean's checked flag. A tap flips
 * that flag in place and hands the bean, its new state and its position to the listener. The
 * adapter never refreshes itself after a tap.
 */
package com.calvalio.android.yunpu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.member.manager.bean.ConditionBean;

import java.util.List;

/**
 * Grid of choosable conditions (member levels). A tap flips the row's checked flag and reports
 * it to the StoreItemListener, which settles the other rows and refreshes the grid.
 */
public class GradeGetAdapter extends RecyclerView.Adapter<GradeGetAdapter.ViewHolder> {

    public interface StoreItemListener {
        void hudjItemChecked(ConditionBean conditionBean, boolean isChecked, int pos);
    }

    private Context mContext;
    private List<ConditionBean> mList;
    private StoreItemListener mListener;
    private boolean mShowChecked;

    /**
     * showChecked: whether the checked rows are marked. pos: the row checked at the start when
     * none is checked yet (0 is the "all" row).
     */
    public GradeGetAdapter(Context context, List<ConditionBean> list, StoreItemListener listener, boolean showChecked, int pos) {
        mContext = context;
        mList = list;
        mListener = listener;
        mShowChecked = showChecked;
        boolean any = false;
        for (ConditionBean bean : list) {
            any |= bean.isChecked();
        }
        // The caller's bean is changed in place. For example, with three unchecked rows and pos 0,
        // the first row becomes checked; pos -1 or 3 leaves all three unchecked.
        if (!any && pos >= 0 && pos < list.size()) {
            list.get(pos).setChecked(true);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_grade_get, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ConditionBean bean = mList.get(position);
        holder.tvCondition.setText(bean.getCondition());
        // With showChecked false, every row draws as unselected, whatever its flag.
        boolean marked = mShowChecked && bean.isChecked();
        holder.tvCondition.setSelected(marked);
        holder.tvCondition.setBackgroundResource(marked ? R.drawable.ysl_get_go : R.drawable.ysl_lab_unselected);
        holder.tvCondition.setTextColor(mContext.getResources().getColor(marked ? R.color.white : R.color.text_black));
        holder.tvCondition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped before the listener runs, so the listener sees the new state
                // both in the isChecked argument and in the bean.
                boolean checked = !bean.isChecked();
                bean.setChecked(checked);
                // Nothing here notifies the adapter, so the row's new look appears only when the
                // adapter is notified from outside.
                mListener.hudjItemChecked(bean, checked, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCondition;

        ViewHolder(View itemView) {
            super(itemView);
            tvCondition = (TextView) itemView.findViewById(R.id.tv_condition);
        }
    }
}
