/*
 * Shows one row per goods category with its name, stock quantity and total cost, read by position
 * from the data list of GoodClassifyStockBean. setParams can replace the bean. The list redraws
 * only once notifyDataSetChanged is called, which this class does not do itself.
 */
package com.calvalio.android.yunpu.analysis.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.analysis.bean.GoodClassifyStockBean;

public class GoodClassifiedInventoryFragmentAdapter extends BaseAdapter {
    private Context context;
    private GoodClassifyStockBean goodClassifyStockBean;

    public GoodClassifiedInventoryFragmentAdapter(Context context, GoodClassifyStockBean goodClassifyStockBean){
        this.context = context;
        this.goodClassifyStockBean = goodClassifyStockBean;
    }

    @Override
    public int getCount() {
        // A null bean gives zero rows. A non-null bean must have non-null data and a non-null
        // list, or this call throws.
        return goodClassifyStockBean == null ? 0:goodClassifyStockBean.getData().getDataList().size();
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
        // Each row's ViewHolder is created once, on inflation, and kept in the view tag so
        // recycled rows skip the findViewById lookups.
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_analysis3,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_name.setText(goodClassifyStockBean.getData().getDataList().get(position).getPT_Name());
        // StockNum and TotalCost are passed to setText as they come from the bean, with no number
        // formatting.
        holder.tv_kcl.setText(goodClassifyStockBean.getData().getDataList().get(position).getStockNum());
        holder.tv_zcb.setText(goodClassifyStockBean.getData().getDataList().get(position).getTotalCost());
        return convertView;
    }

    class ViewHolder {
        TextView tv_name;
        TextView tv_kcl;
        TextView tv_zcb;

        ViewHolder(View view) {
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_kcl = (TextView) view.findViewById(R.id.tv_kcl);
            tv_zcb = (TextView) view.findViewById(R.id.tv_zcb);
        }
    }

    public void setParams(GoodClassifyStockBean reportBean) {
        // Swaps only the data source. The next getCount and getView read the new bean.
        this.goodClassifyStockBean = reportBean;

    }

}
