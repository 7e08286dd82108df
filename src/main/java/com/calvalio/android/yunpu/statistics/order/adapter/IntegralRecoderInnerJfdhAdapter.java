/*
 * Shows the gift lines of one points-exchange record as rows of a RecyclerView. The Data bean
 * given to the constructor is the only source: getItemCount sizes the list from its gift details,
 * and onBindViewHolder reads the entry at the same position, so that list must not change without
 * the adapter being told.
 */
package com.calvalio.android.yunpu.statistics.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.statistics.order.bean.VIPOrderRecordJfdhBean;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;

//积分兑换列表
public class IntegralRecoderInnerJfdhAdapter extends RecyclerView.Adapter<IntegralRecoderInnerJfdhAdapter.MyHolder> {

    private Context mContext;
    /**
     * Kept by reference. A null bean gives an empty list; otherwise its gift detail list is read
     * again on every count and every bind.
     */
    private VIPOrderRecordJfdhBean.Data bean;

    public IntegralRecoderInnerJfdhAdapter(Context context, VIPOrderRecordJfdhBean.Data bean) {
        mContext = context;
        this.bean = bean;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_inwaredetail, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // A null gift name is replaced by an empty string before it reaches the view.
        holder.tvGoodsName.setText(bean.getGiftsDetail().get(position).getGM_Name() == null ? "" : bean.getGiftsDetail().get(position).getGM_Name());
        // Quantity is prefixed with "x", so an amount of 2 shows as "x" followed by the util's
        // rendering of 2.
        holder.tvInCount.setText("x" + Decima2KeeplUtil.convertDoubleToString(bean.getGiftsDetail().get(position).getGM_Acount()));
        holder.tvThisSinglePrice.setText(Decima2KeeplUtil.convertDoubleToString(bean.getGiftsDetail().get(position).getEGD_Score()));
        // The return label in this row layout stays hidden for every row.
        holder.tvgoodsreture.setVisibility(View.GONE);
        holder.tvgoodsprice.setText(Decima2KeeplUtil.convertDoubleToString(bean.getGiftsDetail().get(position).getGM_Integral()));
        // Every row shows the same default goods picture; no image is taken from the gift data.
        holder.ivGoodsImg.setImageResource(R.drawable.default_goods);
    }

    @Override
    public int getItemCount() {
        // The row count follows the gift detail list one to one.
        return bean == null ? 0 : bean.getGiftsDetail().size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        private TextView tvThisSinglePrice;
        private TextView tvInCount;
        private ImageView ivGoodsImg;
        private TextView tvGoodsName;
        private TextView tvgoodsreture;
        private TextView tvgoodsprice;

        public MyHolder(View itemView) {
            super(itemView);
            tvThisSinglePrice = (TextView) itemView.findViewById(R.id.tv_this_single_price);
            tvInCount = (TextView) itemView.findViewById(R.id.tv_in_count);
            ivGoodsImg = (ImageView) itemView.findViewById(R.id.iv_goods_img);
            tvGoodsName = (TextView) itemView.findViewById(R.id.tv_goods_name);
            tvgoodsreture = (TextView) itemView.findViewById(R.id.tv_goods_reture);
            tvgoodsprice = itemView.findViewById(R.id.tv_goods_price);
        }
    }
}
