/*
 * Shows a ranked list of goods from GoodRankFragmentBean: image badges for the top three places,
 * the product name, and one figure whose source depends on type. Type "0" shows Number, "1" shows
 * Monetary and "2" shows GrossMargin, each formatted through Decima2KeeplUtil. setParams replaces
 * the data and the type together, and the next bind reads both.
 */
package com.calvalio.android.yunpu.analysis.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.analysis.bean.GoodRankFragmentBean;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;

public class GoodRankFragmentAdapter extends BaseAdapter {

    private Context context;
    private GoodRankFragmentBean goodRankFragmentBean;
    private String type;

    public GoodRankFragmentAdapter(Context context,GoodRankFragmentBean goodRankFragmentBean,String type) {
        this.context = context;
        this.goodRankFragmentBean = goodRankFragmentBean;
        this.type = type;
    }

    @Override
    public int getCount() {
        // A null bean gives zero rows. A non-null bean must have a non-null data list.
        return goodRankFragmentBean == null ? 0:goodRankFragmentBean.getData().size();
    }

    @Override
    public Object getItem(int position) {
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
            // Uses the item_analysis2 layout and the same view ids as AnalysisMemberAdapter2.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_analysis2, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every branch sets both the text and the background so recycled rows carry no stale
        // badge. Example: position 0 gets image no_1 and empty text. Position 3 shows "4" with its
        // background cleared to null, which also removes the layout's own background.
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
            holder.tvOrder.setText(String.valueOf(position + 1));
            holder.tvOrder.setBackground(null);
        }
        // A null product name is shown as empty text.
        holder.tvName.setText(goodRankFragmentBean.getData().get(position).getPM_Name() == null ? "" :
                goodRankFragmentBean.getData().get(position).getPM_Name());
                // type must be non-null. The three checks are independent, and at most one can
                // match. Any value other than "0", "1" or "2" sets no figure text.
                if(type.equals("0")){
                    holder.tvMoney.setText(Decima2KeeplUtil.stringToDecimal(goodRankFragmentBean.getData().get(position).getNumber() + ""));
                }
                if(type.equals("1")){
                    holder.tvMoney.setText(Decima2KeeplUtil.stringToDecimal(goodRankFragmentBean.getData().get(position).getMonetary() + ""));
                }
                if(type.equals("2")){
                    holder.tvMoney.setText(Decima2KeeplUtil.stringToDecimal(goodRankFragmentBean.getData().get(position).getGrossMargin() + ""));
                }
        return convertView;
    }
    /**
     * Changes the data and the figure type together. The list redraws only after it is notified.
     */
    public void setParams(GoodRankFragmentBean reportBean,String type) {
        this.goodRankFragmentBean = reportBean;
        this.type = type;

    }
    /**
     * Holds the row's view lookups, made once per inflated view and kept in its tag.
     */
    class ViewHolder {
        TextView tvOrder;
        TextView tvName;
        TextView tvNum;
        TextView tvMoney;

        ViewHolder(View view) {
            tvOrder = (TextView) view.findViewById(R.id.tv_item_order);
            tvName = (TextView) view.findViewById(R.id.tv_item_member_name);
            tvMoney = (TextView) view.findViewById(R.id.tv_item_consume_money);
        }
    }
}
