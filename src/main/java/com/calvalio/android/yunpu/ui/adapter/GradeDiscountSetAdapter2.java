/*
 * Binds the discount settings of a DataBean into editable rows. A row shows its name and current
 * discount only when its entry's PT_Type equals the fixed type string; other rows are collapsed.
 * Each bind detaches the watcher left on a recycled row, stores the row's position in the field's
 * plain tag, fills the text, and only then attaches a fresh watcher. Typed values are parsed and
 * written back into the matching settings entry with setPD_Discount, so the bean holds the user's
 * edits.
 */
package com.calvalio.android.yunpu.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.entity.DataBean;

public class GradeDiscountSetAdapter2 extends RecyclerView.Adapter<GradeDiscountSetAdapter.ViewHolder> {
    /**
     * Edits made in the rows are written into entries of this bean's settings list.
     */
    private DataBean mSetBean;
    private Context context;

    /**
     * Swaps in a new bean and redraws every row from it.
     */
    public void setCategoryBeans(DataBean mSetBean) {
        this.mSetBean = mSetBean;
        notifyDataSetChanged();
    }

    public GradeDiscountSetAdapter2(Context context,DataBean mSetBean) {
        this.context = context;
        this.mSetBean = mSetBean;
    }

    @Override
    public GradeDiscountSetAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_grade_discount_yp_set, parent, false);
        GradeDiscountSetAdapter.ViewHolder holder = new GradeDiscountSetAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final GradeDiscountSetAdapter.ViewHolder viewHolder, final int position) {
        // The previous watcher lives under the keyed tag R.id.et_item_grade_discount_scale, apart
        // from the plain tag that holds the position. Removing it keeps one watcher per field;
        // otherwise each rebind would add another, and all of them would fire on every edit.
        Object oldWatcher = viewHolder.etScale.getTag(R.id.et_item_grade_discount_scale);
        if (oldWatcher instanceof TextWatcher) {
            viewHolder.etScale.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // The watcher reads this plain tag when it fires, so a recycled row writes into the entry
        // it shows at that moment.
        viewHolder.etScale.setTag(position);
        // Only entries of the fixed type get a visible row. The others still count as items, but
        // their ll container is set to GONE.
        if (mSetBean.getSettings().get(position).getPT_Type().equals("油品")) {
            viewHolder.ll.setVisibility(View.VISIBLE);
            viewHolder.tvName.setText(mSetBean.getSettings().get(position).getPT_Name());
            // This runs while no watcher is attached, so showing the stored value does not write
            // it back into the bean.
            viewHolder.etScale.setText(mSetBean.getSettings().get(position).getPD_Discount() + "");
        }else {
            viewHolder.ll.setVisibility(View.GONE);
        }

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the field leaves the stored discount as it was. Text that is not a
                // number, such as a lone "." or "-", is ignored as well.
                if (!TextUtils.isEmpty(editable)) {
                    if (!TextUtils.isEmpty(editable)) {
                        double scale;
                        try {
                            scale = Double.parseDouble(editable.toString());
                        } catch (NumberFormatException e) {
                            return;
                        }
                        // The position is read from the tag at edit time rather than taken from
                        // the bind call, so it follows the holder through recycling.
                        int pos = (int) viewHolder.etScale.getTag();
                        mSetBean.getSettings().get(pos).setPD_Discount(scale);

                    } else {
                        viewHolder.etScale.setHint("请输入1-100");
                        mSetBean.getSettings().get(0);

                    }
                }
            }
        };
        viewHolder.etScale.addTextChangedListener(textWatcher);
        viewHolder.etScale.setTag(R.id.et_item_grade_discount_scale, textWatcher);
    }

    @Override
    public int getItemCount() {
        // A null settings list gives zero rows.
        return mSetBean.getSettings()==null?0:mSetBean.getSettings().size();

    }

    /**
     * Looks up the row's four views by id from the item layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tv;
        EditText etScale;
        LinearLayout ll;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_item_grade_discount_name);
            etScale = (EditText) itemView.findViewById(R.id.et_item_grade_discount_scale);
            tv = (TextView) itemView.findViewById(R.id.tv_);
            ll = (LinearLayout) itemView.findViewById(R.id.ll);
        }
    }
}
