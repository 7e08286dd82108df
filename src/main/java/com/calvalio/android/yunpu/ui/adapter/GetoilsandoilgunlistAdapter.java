/*
 * Shows the entries of a GetoilsandoilgunlistBean as RecyclerView rows, each a single CheckBox.
 * The checked flag lives on each DataBean, and binding turns it into the box state, background and
 * text colour. A tap on an unselected row leaves it as the only flagged entry, reports it to the
 * listener and redraws the whole list. setCategoryBeans swaps in a new bean and redraws.
 */
package com.calvalio.android.yunpu.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.goods.consume.bean.GetoilsandoilgunlistBean;
import com.calvalio.android.yunpu.utils.CommonLogUtils;

/**
 * 油品和油枪列表（单选）
 */

public class GetoilsandoilgunlistAdapter extends RecyclerView.Adapter<GetoilsandoilgunlistAdapter.ItemHolder> {
    private modelItemListener mCheckListener;
    private Context mContext;
    /**
     * Must be non-null with a non-null data list, since counting and binding call bean.getData()
     * without checks.
     */
    private com.calvalio.android.yunpu.goods.consume.bean.GetoilsandoilgunlistBean bean;

    public GetoilsandoilgunlistAdapter(Context context, com.calvalio.android.yunpu.goods.consume.bean.GetoilsandoilgunlistBean bean, modelItemListener checkItemListener) {
        mContext = context;
        this.bean = bean;
        mCheckListener = checkItemListener;
    }

    public void setCategoryBeans(com.calvalio.android.yunpu.goods.consume.bean.GetoilsandoilgunlistBean bean) {
        this.bean = bean;
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_getoilsandoilgunlist_adapter, parent, false);
        return new ItemHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, final int position) {
        final com.calvalio.android.yunpu.goods.consume.bean.GetoilsandoilgunlistBean.DataBean beans = bean.getData().get(position);
        // The label is OM_Name alone, or OM_Name + "-" + OGM_Name when OGM_Name is non-empty, so
        // "A" and "B" give "A-B".
        holder.cbWeek.setText(
                beans.getOM_Name() +
                        (TextUtils.isEmpty(beans.getOGM_Name()) ? "" : "-" + beans.getOGM_Name()));
        holder.cbWeek.setChecked(beans.isChecked());
        holder.cbWeek.setEnabled(true);
        if (beans.isChecked()) {
            holder.cbWeek.setBackgroundResource(R.drawable.btn_pressed);
            holder.cbWeek.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.cbWeek.setBackgroundResource(R.drawable.btn_normal);
            holder.cbWeek.setTextColor(mContext.getResources().getColor(R.color.a999999));
        }
        holder.cbWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            CommonLogUtils.i("ccc",position+"c");
                // A tap on the row that is already selected changes no flags and sends no
                // callback.
                if (beans.isChecked()) {
                } else {
                    beans.setChecked(!beans.isChecked());
                    holder.cbWeek.setChecked(beans.isChecked());
                    // This loop also clears the tapped row's own bean, which is why the block
                    // below sets it back to true; without that step nothing would remain selected.
                    for (int i = 0; i < bean.getData().size(); i++) {
                            bean.getData().get(i).setChecked(false);
                    }
                    if (holder.cbWeek.isChecked()) {
                        holder.cbWeek.setChecked(true);
                        beans.setChecked(true);
                    }
                    // The listener is optional; when present it gets the position captured at bind
                    // time, the bean and the box's checked state.
                    if (mCheckListener != null) {
                        mCheckListener.modelItemChecked(mContext, position, beans, holder.cbWeek.isChecked());
                    }
                    // A full redraw restyles the previously selected row, whose holder this click
                    // cannot reach.
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return bean.getData().size();
    }

    public interface modelItemListener {
        void modelItemChecked(Context context, int position, com.calvalio.android.yunpu.goods.consume.bean.GetoilsandoilgunlistBean.DataBean dataBean, boolean isCheck);
    }

    class ItemHolder extends RecyclerView.ViewHolder {

        private final CheckBox cbWeek;

        public ItemHolder(View itemView) {
            super(itemView);
            cbWeek = itemView.findViewById(R.id.cb_week_item);
        }
    }
}
