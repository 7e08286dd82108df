/*
 * Shows a list of ConditionBean entries as check boxes that the user can toggle. A click flips the
 * bean's checked flag, syncs the box, restyles it, and reports the item and its new state to the
 * optional LevelItemListener. It then asks the adapter to rebind every row. On that rebind,
 * onBindViewHolder styles each box from its bean's flag with the mebl_ok or mebl_no images, so
 * those styles replace the ones set inside the click handler.
 */
package com.calvalio.android.yunpu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.member.manager.bean.ConditionBean;

import java.util.List;

public class IncrementDetailAdapter extends RecyclerView.Adapter<IncrementDetailAdapter.MyHolder> {
    private Context mContext;
    /**
     * Held by reference; clicks change the checked flag on these same objects.
     */
    private List<ConditionBean> bean;
    private LevelItemListener mCheckListener;

    public IncrementDetailAdapter(Context context, List<ConditionBean> dayOfWeek, LevelItemListener checkItemListener) {
        mContext = context;
        this.bean = dayOfWeek;
        this.mCheckListener = checkItemListener;

    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_meb_condition, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {

        // Captured for the click handler below. Each bind installs a new handler for the bean
        // shown at that time.
        final ConditionBean beans = bean.get(position);
        holder.cbWeek.setText(bean.get(position).getCondition());
        holder.cbWeek.setChecked(beans.isChecked());
        holder.cbWeek.setTextSize(12);

        if (beans.isChecked()) {
            holder.cbWeek.setBackgroundResource(R.mipmap.mebl_ok);
            holder.cbWeek.setTextColor(mContext.getResources().getColor(R.color.main_theme));
        } else {
            holder.cbWeek.setBackgroundResource(R.mipmap.mebl_no);
            holder.cbWeek.setTextColor(mContext.getResources().getColor(R.color.F333333));
        }
        holder.cbWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                beans.setChecked(!beans.isChecked());
                // A CheckBox toggles its own state when clicked, before this handler runs; setting
                // it from the bean keeps the box and the flag equal.
                holder.cbWeek.setChecked(beans.isChecked());
                if (holder.cbWeek.isChecked()) {
                    holder.cbWeek.setBackgroundResource(R.drawable.ysl_get_go);
                    holder.cbWeek.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    holder.cbWeek.setBackgroundResource(R.drawable.ysl_lab_unselected);
                    holder.cbWeek.setTextColor(mContext.getResources().getColor(R.color.text_black));
                }

                // The listener may be null; toggling still works without it.
                if (mCheckListener != null) {
                    mCheckListener.levelItemChecked(beans, holder.cbWeek.isChecked());
                }
                // Redraws all rows, so the box styling ends up as onBindViewHolder sets it.
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return bean.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        private CheckBox cbWeek;

        public MyHolder(View itemView) {
            super(itemView);
            cbWeek = (CheckBox) itemView.findViewById(R.id.cb_week_item);
        }
    }


    /**
     * Told about each toggle, with the bean and its state after the flip.
     */
    public interface LevelItemListener {
        void levelItemChecked(ConditionBean item, boolean isChecked);
    }
}
