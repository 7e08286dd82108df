/*
 * Lists the goods lines of a single stock-in record in a RecyclerView, with one row for each entry
 * of the record's goods detail list. Each bind formats the amount, unit price and line total
 * through Decima2KeeplUtil and shows the goods name and model. It then loads the goods image with
 * Glide or falls back to a default drawable. setParm swaps the record that rows are read from.
 */
package com.calvalio.android.yunpu.goods.consume.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.goods.consume.bean.WarehouseRecordBean;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;

public class WarehouseRecordDetailAdapter extends RecyclerView.Adapter<WarehouseRecordDetailAdapter.Myholder> {

    /**
     * Holds one record rather than a whole list; rows come from its getGoodsDetailList().
     */
    private WarehouseRecordBean.Data.DataList bean;
    private Context mContext;
    private OnItemClickListener itemClickListener;
    private String name = "";
    private String cardnum = "";

    public interface OnItemClickListener {
        void itemClick(int position);
    }

    public WarehouseRecordDetailAdapter(Context mContext, WarehouseRecordBean.Data.DataList bean, OnItemClickListener itemClick) {
        this.mContext = mContext;
        this.bean = bean;
        this.itemClickListener = itemClick;
    }


    @NonNull
    @Override
    public Myholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_warehouse_record_detail, null);
        Myholder myholder = new Myholder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder(@NonNull final Myholder holder, final int position) {
        // The amount is turned into text with + "" before formatting, so the formatter receives
        // Java's double text such as "3.0". The view then shows "x" in front of the formatted
        // result.
        double amount = bean.getGoodsDetailList().get(position).getSID_Amount();
        holder.tvGoodsName.setText(bean.getGoodsDetailList().get(position).getPM_Name());
        holder.tvInCount.setText("x" + Decima2KeeplUtil.stringToDecimal(amount + ""));
        // Unit price and line total go through the same double-to-text-to-formatter path as the
        // amount.
        holder.tvgoodsprice.setText(Decima2KeeplUtil.stringToDecimal(bean.getGoodsDetailList().get(position).getPM_UnitPrice() + ""));
        holder.tv_reture.setText(bean.getGoodsDetailList().get(position).getPM_Modle() + "");
        holder.tvThisSinglePrice.setText(Decima2KeeplUtil.stringToDecimal(bean.getGoodsDetailList().get(position).getSID_TotalPrice() + ""));
        // When the image is null the default drawable is shown. Any value containing "http" (which also
        // matches "https") is loaded with Glide, and other values get the default drawable.
        if (bean.getGoodsDetailList().get(position).getPM_BigImg() != null) {
            if (bean.getGoodsDetailList().get(position).getPM_BigImg().contains("https") || bean.getGoodsDetailList().get(position).getPM_BigImg().contains("http")) {
                Glide.with(mContext).load(bean.getGoodsDetailList().get(position).getPM_BigImg()).into(holder.ivGoodsImg);
            } else {
                holder.ivGoodsImg.setImageResource(R.drawable.default_goods);
            }
        } else {
            // Clearing cancels any Glide load still pending for this recycled view, so an earlier
            // row's image cannot arrive after the default drawable is set.
            Glide.with(mContext).clear(holder.ivGoodsImg);
            holder.ivGoodsImg.setImageResource(R.drawable.default_goods);
        }
    }

    @Override
    public int getItemCount() {
        // A null record gives zero rows; otherwise the goods detail list must be non-null.
        return bean == null ? 0 : bean.getGoodsDetailList().size();
    }

    /**
     * Only swaps the record reference and does not notify the adapter. The caller must notify it
     * afterwards for the list to redraw.
     */
    public void setParm(WarehouseRecordBean.Data.DataList mReportBean) {
        bean = mReportBean;
    }

    /**
     * Caches the row views when the holder is created, so the id lookups happen once per holder
     * rather than on every bind.
     */
    class Myholder extends RecyclerView.ViewHolder {

        private ImageView ivGoodsImg;
        private TextView tvGoodsName;
        private TextView tvInCount;
        private TextView tv_reture;
        private TextView tvgoodsprice;
        private TextView tvgoodsnum;
        private TextView tvThisSinglePrice;

        public Myholder(@NonNull View itemView) {
            super(itemView);

            tvThisSinglePrice = itemView.findViewById(R.id.tv_this_single_price);
            tvInCount = itemView.findViewById(R.id.tv_in_count);
            ivGoodsImg = itemView.findViewById(R.id.iv_goods_img);
            tvGoodsName = itemView.findViewById(R.id.tv_goods_name);
            tvgoodsprice = itemView.findViewById(R.id.tv_goods_price);
            tv_reture = itemView.findViewById(R.id.tv_gg);
        }
    }
}
