package com.calvalio.android.yunpu.member.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.member.manager.bean.StaffsBean;

import java.util.List;

/**
 * 筛选界面里的一组可选标签（部门等），每项的选中状态存在它的 StaffsBean 里。点一项就把它的
 * 新状态交给 listener（由界面决定单选还是多选）；single 为真时点选的那项之外的都取消。
 * 建立时若没有一项选中，选中 position 那一项。
 */
public class StaffScreenAdapter extends RecyclerView.Adapter<StaffScreenAdapter.Holder> {
    private final Context mContext;
    private final List<StaffsBean> mList;
    private final StoreItemListener mListener;
    private final boolean mSingle;

    public StaffScreenAdapter(Context context, List<StaffsBean> list, StoreItemListener listener, boolean single, int position) {
        mContext = context;
        mList = list;
        mListener = listener;
        mSingle = single;
        boolean anyChecked = false;
        for (StaffsBean bean : list) {
            anyChecked |= bean.isChecked();
        }
        if (!anyChecked && position >= 0 && position < list.size()) {
            list.get(position).setChecked(true);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.layout_meb_condition, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final StaffsBean bean = mList.get(position);
        holder.cb.setText(bean.getCondition());
        holder.cb.setChecked(bean.isChecked());
        holder.cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = !bean.isChecked();
                if (mSingle) {
                    for (StaffsBean other : mList) {
                        other.setChecked(false);
                    }
                }
                bean.setChecked(checked);
                if (mListener != null) {
                    mListener.storeItemChecked(bean, checked);
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final CheckBox cb;

        Holder(View itemView) {
            super(itemView);
            cb = itemView.findViewById(R.id.cb_week_item);
        }
    }

    public interface StoreItemListener {
        void storeItemChecked(StaffsBean item, boolean isChecked);
    }
}
