/*
 * Shows one row per goods bean from a caller-supplied list, with the name, an editable quantity
 * and the model text, and writes each quantity edit straight back into the bean for that row. The
 * list reference is kept as given, so the caller reads the edited quantities from its own list.
 * Each bind attaches a focus listener that swaps the field background, a text watcher that turns
 * empty or zero input into 1, and an input filter, then fills the views.
 */
package com.calvalio.android.yunpu.labelprint;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.goods.manager.bean.GoodsCheckResponseByType;
import com.calvalio.android.yunpu.utils.MoneyInputFilterOne;

import java.util.List;

public class LabelPrintAdapter extends RecyclerView.Adapter<LabelPrintAdapter.MyHolder> {

    private Context context;
    private List<GoodsCheckResponseByType.DataBean.DataListBean> List;
    private boolean s;

    public LabelPrintAdapter(Context context, List<GoodsCheckResponseByType.DataBean.DataListBean> mList, boolean s) {
        this.context = context;
        this.List = mList;
        this.s = s;
    }

    @Override
    public LabelPrintAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item is inflated with no parent, so the inflater does not apply the layout params
        // declared on the item root.
        View view = LayoutInflater.from(context).inflate(R.layout.item_label_print, null);
        MyHolder holder = new MyHolder(view);

        return holder;
    }


    @Override
    public void onBindViewHolder(final LabelPrintAdapter.MyHolder holder, final int position) {
        GoodsCheckResponseByType.DataBean.DataListBean bean = List.get(position);
        // Keeps this holder out of the recycle pool, so the listeners attached below, which
        // capture this position, stay with this one row instead of being rebound to another.
        holder.setIsRecyclable(false);
        holder.tvcount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    holder.tvcount.setBackground(context.getResources().getDrawable(R.drawable.btn_ff6000_stock));
                } else {
                    holder.tvcount.setBackgroundColor(context.getResources().getColor(R.color.white));
                }
            }
        });

        holder.tvcount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().equals("") && !TextUtils.isEmpty(s.toString()) && !s.toString().equals("0")) {
                    // Any other text is parsed as a double, e.g. "3" stores 3.0 as the row's
                    // quantity.
                    List.get(position).setNum(Double.parseDouble(s.toString()));
                } else {
                    // empty or zero quantity falls back to 1
                    List.get(position).setNum(1);
                    // Setting the text runs this watcher again with "1", which then takes the
                    // parse branch and stores 1.0.
                    holder.tvcount.setText("1");
                }
            }
        });
        MoneyInputFilterOne moneyFilter = new MoneyInputFilterOne(10, true, "最多只能输入10位金额");
        moneyFilter.setMessage("最多只能输入10位金额");
        // This single filter replaces any filters the field had, and it is in place before the
        // text is set below.
        holder.tvcount.setFilters(new InputFilter[]{moneyFilter});
        holder.tv_name.setText(bean.getPM_Name());
        // The text is set after the watcher is attached, so the watcher runs on every bind. A
        // stored quantity of 0 shows "0" and is reset to 1 at once. The cast drops any fraction,
        // so 2.7 shows as "2" and the watcher then stores 2.0.
        holder.tvcount.setText("" + (int) bean.getNum());
        // A null or empty model shows the placeholder text instead.
        if (bean.getPM_Modle() != null && !bean.getPM_Modle().equals("")) {
            holder.tvGz.setText(bean.getPM_Modle());
        } else {
            holder.tvGz.setText("无");
        }
        if (s) {
            holder.tv_s.setVisibility(View.GONE);
        } else {
            holder.tv_s.setVisibility(View.GONE);
        }
        holder.tv_s.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows rather than an exception.
        return List == null ? 0 : List.size();
    }

    @Override
    public long getItemId(int i) {
        // The adapter position doubles as the item id.
        return i;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        private EditText tvcount;
        private TextView tv_name, tvGz, tv_s;

        public MyHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tvcount = (EditText) itemView.findViewById(R.id.tv_left_counts);
            tvGz = (TextView) itemView.findViewById(R.id.tv_gz);
            tv_s = (TextView) itemView.findViewById(R.id.tv_s);

        }
    }
}
