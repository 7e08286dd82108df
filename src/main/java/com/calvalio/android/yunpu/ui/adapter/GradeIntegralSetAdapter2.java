/*
 * Binds editable per-unit values for the settings in a GradeSetBean's data list, showing rows only
 * for entries whose PT_Type equals the fixed type string. Each row's EditText gets one watcher,
 * created with the holder and never replaced. That watcher reads the row's position from the
 * field's tag and stores the parsed value as VS_CMoney, with VS_Number set to 1. Binding writes
 * the position tag first and then sets the text, so the watcher also fires during binding and
 * writes the shown value back to the same entry.
 */
package com.calvalio.android.yunpu.ui.adapter;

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
import com.calvalio.android.yunpu.entity.GradeSetBean;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;
import com.calvalio.android.yunpu.utils.DoubleMathUtil;

public class GradeIntegralSetAdapter2 extends RecyclerView.Adapter<GradeIntegralSetAdapter2.ViewHolder> {
      /**
       * Edits are written into entries of this bean's data list.
       */
      private GradeSetBean mSetBean;


    public GradeIntegralSetAdapter2(GradeSetBean setBean) {
        this.mSetBean = setBean;
    }


    @Override
    public  ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grade_integral_set, parent, false);

       // Final so that the watcher below can reach the field and its tag.
       final ViewHolder viewHolder=  new ViewHolder(view);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                double scale = 0;
                // Empty text stores 0. Non-numeric text, such as a lone ".", also stores 0.
                if (!TextUtils.isEmpty(editable)) {
                    try {
                        scale = Double.parseDouble(editable.toString());
                    } catch (NumberFormatException e) {
                        scale = 0;
                    }

                } else {
                    scale = 0;
                }

                // The tag holds the position from the latest bind, so this single watcher follows
                // the holder through recycling.
                int pos = (int) viewHolder.etScale.getTag();
                mSetBean.getData().get(pos).setVS_CMoney(scale);
                // Setting the count to 1 makes the ratio shown on bind equal the typed value.
                // Typing 5 stores money 5 and count 1, and the next bind divides 5 by 1.
                mSetBean.getData().get(pos).setVS_Number(1);



            }
        };
        viewHolder.etScale.addTextChangedListener(textWatcher);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        // This must come before setText below. The watcher fires on that call and writes to
        // whatever position the tag holds, so a tag left over from an earlier bind would overwrite
        // another entry.
        viewHolder.etScale.setTag(position);
        if (mSetBean.getData().get(position).getPT_Type().equals("油品")) {
            viewHolder.ll.setVisibility(View.VISIBLE);
            viewHolder.tvName.setText(mSetBean.getData().get(position).getPT_Name());
            double d = 0;
            // A zero or negative count skips the division, and the row shows the formatted "0.0".
            if (mSetBean.getData().get(position).getVS_Number() > 0) {
               d = DoubleMathUtil.div(mSetBean.getData().get(position).getVS_CMoney(), mSetBean.getData().get(position).getVS_Number(), 2);
            }
            // This setText fires the watcher, so each visible row is rewritten on bind: money
            // becomes the parsed shown value and the count becomes 1. For example, money 10 with
            // count 4 turns into money equal to the displayed quotient, with count 1.
            viewHolder.etScale.setText(Decima2KeeplUtil.stringToDecimal(d + ""));
        }else {
            // Collapsed rows skip setText, so binding them writes nothing back.
            viewHolder.ll.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mSetBean.getData().size();

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        EditText etScale;
        LinearLayout ll;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_item_grade_integral_name);
            etScale = (EditText) itemView.findViewById(R.id.et_item_grade_integral_scale);
            ll = (LinearLayout) itemView.findViewById(R.id.ll);
        }
    }
}
