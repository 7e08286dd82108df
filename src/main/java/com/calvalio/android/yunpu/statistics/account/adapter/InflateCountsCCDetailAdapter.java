/*
 * Lists the services of one record, one row per entry in its service list. Each row shows the
 * name, the quantity with an "x" prefix, a per-unit paid price, an image and a unit list price.
 * The date header and return label parts of the shared item layout are not used: the return label
 * is hidden on every row. Images load through Glide, and a default picture is shown when no usable
 * address is given.
 */
package com.calvalio.android.yunpu.statistics.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.statistics.account.bean.RechargeTimesReportBean;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;

public class InflateCountsCCDetailAdapter extends RecyclerView.Adapter<InflateCountsCCDetailAdapter.MyHolder> {

    private Context mContext;
    /**
     * The record whose getServiceList supplies every row; when it is null the list is empty.
     */
    private RechargeTimesReportBean.DataBean.DataListBean bean;

    public InflateCountsCCDetailAdapter(Context mContext, RechargeTimesReportBean.DataBean.DataListBean mBean) {

        this.mContext = mContext;
        this.bean = mBean;

    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_inwaredetail_new, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {

        holder.tvGoodsName.setText(bean.getServiceList().get(position).getPM_Name());
        // The quantity goes through Decima2KeeplUtil.convertDoubleToString and gets an "x" in
        // front, so 2.0 is shown as "x" followed by that helper's text for 2.0.
        holder.tvInCount.setText("x" + Decima2KeeplUtil.convertDoubleToString(bean.getServiceList().get(position).getPM_Number()));


        // The per-unit paid price is the discounted total divided by the quantity; for example 30
        // / 3 = 10 is turned into a string and formatted by stringToDecimal before "￥" is added.
        holder.tvThisSinglePrice.setText("￥" + Decima2KeeplUtil.stringToDecimal(bean.getServiceList().get(position).getDiscountPrice() / bean.getServiceList().get(position).getPM_Number()+"" ));
        // Clearing any pending Glide request first stops an image started for this recycled view's
        // earlier row from landing after the placeholder.
        Glide.with(mContext).clear(holder.ivGoodsImg);
        holder.ivGoodsImg.setImageResource(R.drawable.default_goods);

        if (bean.getServiceList().get(position).getPM_BigImg() != null) {

            // Any value containing "http" is loaded as a URL; anything else shows the default
            // image.
            if (bean.getServiceList().get(position).getPM_BigImg().contains("https") || bean.getServiceList().get(position).getPM_BigImg().contains("http")) {

                Glide.with(mContext).load(bean.getServiceList().get(position).getPM_BigImg()).into(holder.ivGoodsImg);
            } else {
                holder.ivGoodsImg.setImageResource(R.drawable.default_goods);
            }
        } else {
            holder.ivGoodsImg.setImageResource(R.drawable.default_goods);
        }
        // Hidden on every row, so a recycled view never shows the return label.
        holder.tvGoodsreture.setVisibility(View.GONE);
        // The unit list price is shown from PM_UnitPrice, unlike the computed per-unit price
        // above.
        holder.tvGoodsPrice.setText("￥" + Decima2KeeplUtil.stringToDecimal(""+bean.getServiceList().get(position).getPM_UnitPrice()));

    }

    @Override
    public int getItemCount() {

        // A null record gives an empty list; otherwise the row count is the size of its service
        // list.
        return bean == null ? 0 : bean.getServiceList().size();

    }

    class MyHolder extends RecyclerView.ViewHolder {

        private TextView tvGoodsName;
        private TextView tvInCount;
        private TextView tvThisSinglePrice;
        private TextView tvGoodsreture;
        private TextView tvGoodsPrice;
        private ImageView ivGoodsImg;

        /**
         * Looks each view up once so that every bind reuses the stored references.
         */
        public MyHolder(View itemView) {
            super(itemView);
            tvThisSinglePrice = (TextView) itemView.findViewById(R.id.tv_this_single_price);
            tvInCount = (TextView) itemView.findViewById(R.id.tv_in_count);
            ivGoodsImg = (ImageView) itemView.findViewById(R.id.iv_goods_img);
            tvGoodsName = (TextView) itemView.findViewById(R.id.tv_goods_name);
            tvGoodsreture = (TextView) itemView.findViewById(R.id.tv_goods_reture);
            tvGoodsPrice = (TextView) itemView.findViewById(R.id.tv_goods_price);
        }
    }
}
