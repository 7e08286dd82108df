/*
 * Fills a ranked list of members and their consumption figures from one
 * GetMemberConsumeAnalysisBean. It reads the row count and each row's values from the bean's
 * McaList at bind time. getView recycles rows through a ViewHolder kept in the view tag. It marks
 * the first three places with image backgrounds and later places with a number, then shows the
 * member name and the formatted Counts value. The bean is fixed at construction, so showing new
 * data takes a new adapter.
 */
package com.calvalio.android.yunpu.analysis.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.analysis.bean.GetMemberConsumeAnalysisBean;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;

public class AnalysisMemberAdapter2 extends BaseAdapter {

    private Context context;
    private GetMemberConsumeAnalysisBean getMemberConsumeAnalysisBean;

    public AnalysisMemberAdapter2(Context context, GetMemberConsumeAnalysisBean getMemberConsumeAnalysisBean) {
        this.context = context;
        this.getMemberConsumeAnalysisBean = getMemberConsumeAnalysisBean;
    }

    @Override
    public int getCount() {
        // A null McaList gives zero rows, but getData() itself must be non-null for this to work.
        return getMemberConsumeAnalysisBean.getData().getMcaList() == null ? 0 : getMemberConsumeAnalysisBean.getData().getMcaList().size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position as an Integer, not the list entry, so callers that need the row's
        // values read them from the bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_analysis2, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Rows are recycled, so every branch sets both the text and the background. Without this,
        // a reused top-three row would keep its medal image. Example: position 3 shows "4" on the
        // layout's original background.
        if (position == 0) {
            holder.tvOrder.setText("");
            holder.tvOrder.setBackground(context.getResources().getDrawable(R.mipmap.no_1));
        } else if (position == 1) {
            holder.tvOrder.setText("");
            holder.tvOrder.setBackground(context.getResources().getDrawable(R.mipmap.no_2));
        } else if (position == 2) {
            holder.tvOrder.setText("");
            holder.tvOrder.setBackground(context.getResources().getDrawable(R.mipmap.no_3));
        } else {
            holder.tvOrder.setBackground(holder.defaultBg);
            holder.tvOrder.setText(String.valueOf(position + 1));
        }
        // A null name is shown as empty text rather than passed to setText.
        holder.tvName.setText(getMemberConsumeAnalysisBean.getData().getMcaList().get(position).getVIP_Name() == null ? "" :
                getMemberConsumeAnalysisBean.getData().getMcaList().get(position).getVIP_Name());
        // Counts is turned into a string first, so a null becomes "null", and then formatted by
        // Decima2KeeplUtil.
        holder.tvMoney.setText(Decima2KeeplUtil.stringToDecimal(getMemberConsumeAnalysisBean.getData().getMcaList().get(position).getCounts() + ""));
        return convertView;
    }

    class ViewHolder {
        TextView tvOrder;
        TextView tvName;
        TextView tvNum;
        TextView tvMoney;
        Drawable defaultBg;

        ViewHolder(View view) {
            tvOrder = (TextView) view.findViewById(R.id.tv_item_order);
            // Takes the background from the freshly inflated layout, before any medal image
            // replaces it, so that places from fourth on can restore it.
            defaultBg = tvOrder.getBackground();
            tvName = (TextView) view.findViewById(R.id.tv_item_member_name);
            tvMoney = (TextView) view.findViewById(R.id.tv_item_consume_money);
        }
    }
}
