/*
 * Lists OperParamsBean entries from GetSoftListBean as selectable rows showing OP_Name and
 * OP_Value3, with a LinearLayout acting as the toggle. A click flips the bean's checked flag,
 * restyles the row, and reports the bean and its new state to the optional LevelItemListener. It
 * then rebinds every row. On that rebind, onBindViewHolder styles each row from its bean's flag,
 * using the mebl_ok or mebl_no image and the theme or dark text colour. This replaces the styling
 * applied in the click handler.
 */
package com.calvalio.android.yunpu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.ui.bean.GetSoftListBean;

import java.util.List;

public class IndustryVersionDetailAdapter extends RecyclerView.Adapter<IndustryVersionDetailAdapter.MyHolder> {
    private Context mContext;
    /**
     * Held by reference; clicks change the checked flag on these objects.
     */
    private List<GetSoftListBean.Data.DataList.OperParamsBean> bean;
    private LevelItemListener mCheckListener;

    public IndustryVersionDetailAdapter(Context context, List<GetSoftListBean.Data.DataList.OperParamsBean> dayOfWeek, LevelItemListener checkItemListener) {
        mContext = context;
        this.bean = dayOfWeek;
        this.mCheckListener = checkItemListener;

    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.industry_version_detail_condition, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {

        final GetSoftListBean.Data.DataList.OperParamsBean beans = bean.get(position);
        holder.tv_name.setText(bean.get(position).getOP_Name());
        holder.tv_price.setText(bean.get(position).getOP_Value3());

        // The flag drives the styling on every bind, so the selection survives view recycling.
        if (beans.isChecked()) {
            holder.cbWeek.setBackgroundResource(R.mipmap.mebl_ok);
            holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.main_theme));
        } else {
            holder.cbWeek.setBackgroundResource(R.mipmap.mebl_no);
            holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.F333333));
        }
        holder.cbWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                beans.setChecked(!beans.isChecked());

                // Reads the flag just flipped, through the position captured when this row was
                // bound.
                if (bean.get(position).isChecked()) {
                    holder.cbWeek.setBackgroundResource(R.drawable.ysl_get_go);
                    holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    holder.cbWeek.setBackgroundResource(R.drawable.ysl_lab_unselected);
                    holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.text_black));
                }

                // The listener may be null; the toggle and the redraw happen regardless.
                if (mCheckListener != null) {
                    mCheckListener.levelItemChecked(beans, bean.get(position).isChecked());
                }
                // Rebinds every row, so the final styling comes from onBindViewHolder.
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return bean.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        /**
         * The clickable row container whose background shows the selection.
         */
        private LinearLayout cbWeek;
        private TextView tv_name;
        private TextView tv_price;

        public MyHolder(View itemView) {
            super(itemView);
            cbWeek = itemView.findViewById(R.id.cb_week_item);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_price = itemView.findViewById(R.id.tv_price);
        }
    }


    /**
     * Told about each toggle, with the bean and its state after the flip.
     */
    public interface LevelItemListener {
        void levelItemChecked(GetSoftListBean.Data.DataList.OperParamsBean item, boolean isChecked);
    }
}
