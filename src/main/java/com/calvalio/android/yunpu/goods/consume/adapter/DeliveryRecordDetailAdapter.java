/*
 * Lists the stock-out detail lines of a single DeliveryRecordBean.Data.DataList. Each row shows
 * the product name, an x-prefixed amount, the unit price, the model, the line total and a picture.
 * The picture is loaded with Glide when its value contains http, and a bundled drawable is used
 * otherwise.
 */
package com.calvalio.android.yunpu.goods.consume.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.goods.consume.bean.DeliveryRecordBean;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;

public class DeliveryRecordDetailAdapter extends RecyclerView.Adapter<DeliveryRecordDetailAdapter.Myholder> {

    private Context mContext;
    /**
     * One record whose detail list supplies every row; null means no rows.
     */
    private DeliveryRecordBean.Data.DataList bean;
    private OnItemClickListener itemClickListener;
    private String name = "";
    private String cardnum = "";

    public DeliveryRecordDetailAdapter(Context context, DeliveryRecordBean.Data.DataList bean, OnItemClickListener oic) {
        this.mContext = context;
        this.bean = bean;
        this.itemClickListener = oic;
    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_warehouse_record_detail,null);
        return new Myholder(view);
    }


    @Override
    public void onBindViewHolder(final Myholder holder, final int position) {

        // The amount is read once as a double and shown as "x" followed by the Decima2KeeplUtil
        // text of its string form.
        double sod_Amount = bean.getStockOutDetailList().get(position).getSOD_Amount();



        holder.tvGoodsName.setText(bean.getStockOutDetailList().get(position).getPM_Name());
        holder.tvInCount.setText("x"+Decima2KeeplUtil.stringToDecimal(""+sod_Amount));
        holder.tvgoodsprice.setText(Decima2KeeplUtil.stringToDecimal(""+bean.getStockOutDetailList().get(position).getPM_UnitPrice()));
        // Because of string concatenation, a null model appears as the text "null".
        holder.tv_reture.setText(""+bean.getStockOutDetailList().get(position).getPM_Modle());
        holder.tvThisSinglePrice.setText(Decima2KeeplUtil.stringToDecimal(""+bean.getStockOutDetailList().get(position).getSOD_TotalPrice()));
        // Every branch sets an image, so a recycled holder never keeps the previous row's picture.
        // Any value containing "http", which covers "https" too, goes to Glide; null or any other
        // value uses the default drawable.
        if(bean.getStockOutDetailList().get(position).getPM_BigImg()!=null){
            if(bean.getStockOutDetailList().get(position).getPM_BigImg().contains("https")||bean.getStockOutDetailList().get(position).getPM_BigImg().contains("http")){
                Glide.with(mContext).load(bean.getStockOutDetailList().get(position).getPM_BigImg()).into(holder.ivGoodsImg);
            }else{
                holder.ivGoodsImg.setImageResource(R.drawable.default_goods);
            }
        }else{
            holder.ivGoodsImg.setImageResource(R.drawable.default_goods);
        }


    }
    @Override
    public int getItemCount() {
        // The row count is the detail list size; a null record gives zero.
        return bean == null ? 0 : bean.getStockOutDetailList().size();
    }


    /**
     * Caches the row's views once per inflated layout, so binds only set values.
     */
    class Myholder extends RecyclerView.ViewHolder{
        private  TextView tvThisSinglePrice;
        private  TextView tvInCount;
        private  TextView tvGoodsName;
        private  TextView tvgoodsnum;
        private  ImageView ivGoodsImg;
        private  TextView   tvgoodsprice;
        private TextView tv_reture;


        public Myholder(View itemView) {
            super(itemView);
            tvThisSinglePrice = (TextView) itemView.findViewById(R.id.tv_this_single_price);
            tvInCount = (TextView) itemView.findViewById(R.id.tv_in_count);
            ivGoodsImg = (ImageView) itemView.findViewById(R.id.iv_goods_img);
            tvGoodsName = (TextView) itemView.findViewById(R.id.tv_goods_name);
            tvgoodsprice = (TextView) itemView.findViewById(R.id.tv_goods_price);
            tv_reture = (TextView) itemView.findViewById(R.id.tv_gg);
        }
    }

    /**
     * Swaps the record; rows change once the caller notifies the adapter.
     */
    public void setParm(DeliveryRecordBean.Data.DataList bean){
        this.bean = bean;
    }

    public interface OnItemClickListener{
        void itemClick(int position);
    }
}
