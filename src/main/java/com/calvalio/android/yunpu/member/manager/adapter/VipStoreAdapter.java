/*
 * Binds a list of ConditionBean options to CheckBox cells in a RecyclerView. The constructor may
 * mark one default item checked in the caller's own beans. Each bind copies the text, checked
 * state and enabled flag into the cell and attaches a click listener that reports the tapped bean
 * and the box's new state. After construction the adapter never writes a bean's checked flag, so
 * the caller must update the beans and notify the adapter to keep the cells in line.
 */
package com.calvalio.android.yunpu.member.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.member.manager.bean.ConditionBean;

import java.util.List;

/**
 * 筛选界面的门店选择：每个门店一个可勾选的格子。点击时把门店和新的勾选状态交给 StoreItemListener，
 * 由调用方决定单选还是多选并刷新列表。员工筛选的部门和服务项目（StaffScreenAdapter）也用它。
 */
public class VipStoreAdapter extends RecyclerView.Adapter<VipStoreAdapter.ItemHolder> {
    private final Context mContext;
    private final List<? extends ConditionBean> mList;
    private final StoreItemListener mListener;
    private final boolean mCheckable;

    /**
     * @param checkable 为 false 时只显示，不能点选
     * @param pos       没有门店被勾选时默认勾选的位置
     */
    public VipStoreAdapter(Context context, List<? extends ConditionBean> list, StoreItemListener listener, boolean checkable, int pos) {
        mContext = context;
        mList = list;
        mListener = listener;
        mCheckable = checkable;
        boolean anyChecked = false;
        for (ConditionBean bean : list) {
            anyChecked |= bean.isChecked();
        }
        // Example: with three unchecked beans, pos 0 marks the first. pos -1 or pos 3 leaves all
        // of them unchecked, and any bean already checked skips the default.
        if (!anyChecked && pos >= 0 && pos < list.size()) {
            // This changes the caller's bean rather than a copy, so whoever holds the list sees
            // the default.
            list.get(pos).setChecked(true);
        }
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(mContext).inflate(R.layout.item_screen_condition, parent, false));
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, int position) {
        final ConditionBean bean = mList.get(position);
        holder.cbItem.setText(bean.getCondition());
        // Setting the state here does not fire the OnClickListener, which runs only on taps, so
        // binding never reports a change.
        holder.cbItem.setChecked(bean.isChecked());
        // A disabled box ignores taps, which is how checkable false makes the grid display-only.
        holder.cbItem.setEnabled(mCheckable);
        holder.cbItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // By the time onClick runs, the CheckBox has already toggled itself. isChecked
                    // is therefore the new state and may now differ from bean.isChecked().
                    mListener.storeItemChecked(bean, holder.cbItem.isChecked());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows an empty grid, but the constructor has already iterated over list.
        return mList == null ? 0 : mList.size();
    }

    public interface StoreItemListener {
        void storeItemChecked(ConditionBean storeBean, boolean isChecked);
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        private final CheckBox cbItem;

        ItemHolder(View itemView) {
            super(itemView);
            cbItem = (CheckBox) itemView.findViewById(R.id.cb_screen_condition);
        }
    }
}
