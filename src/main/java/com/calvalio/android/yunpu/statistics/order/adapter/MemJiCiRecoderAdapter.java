/*
 * Lists the order detail lines of one VIPOrderRecordJcxfBean.Data record, one row per entry of
 * getWouldOrderDetail(). Each row shows the item name, its use count prefixed with x, and its
 * WOD_ResidueDegree value, the numbers formatted through Decima2KeeplUtil, with the same default
 * picture on every row.
 */
package com.calvalio.android.yunpu.statistics.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.statistics.order.bean.VIPOrderRecordJcxfBean;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;

public class MemJiCiRecoderAdapter extends RecyclerView.Adapter<MemJiCiRecoderAdapter.MyHolder> {
    private Context mContext;
    private VIPOrderRecordJcxfBean.Data bean;
    /**
     * A null record gives an empty list; the record is read again on each bind, so changes to its
     * detail list appear once the adapter is notified.
     */
    public MemJiCiRecoderAdapter(Context context, VIPOrderRecordJcxfBean.Data mdata) {
        this.mContext = context;
        this.bean = mdata;
    }
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_inwaredetail_jici, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // A null name is shown as empty text, so a recycled row does not keep an earlier item's
        // name.
        holder.tvGoodsName.setText(null == bean.getWouldOrderDetail().get(position).getSG_Name() ? "" : bean.getWouldOrderDetail().get(position).getSG_Name());
        holder.tvInCount.setText("x" + Decima2KeeplUtil.convertDoubleToString(bean.getWouldOrderDetail().get(position).getWOD_UseNumber()));
        // The residue value is turned into a string before formatting and goes into the view whose
        // id names a single price.
        holder.tvThisSinglePrice.setText(Decima2KeeplUtil.stringToDecimal(bean.getWouldOrderDetail().get(position).getWOD_ResidueDegree() + ""));
        holder.ivGoodsImg.setImageResource(R.drawable.default_goods);

    }

    @Override
    public int getItemCount() {
        // Zero rows for a null record; otherwise one row per detail entry, with the detail list
        // assumed non-null.
        return null == bean ? 0 : bean.getWouldOrderDetail().size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private TextView tvThisSinglePrice;
        private TextView tvInCount;
        private ImageView ivGoodsImg;
        private TextView tvGoodsName;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tvThisSinglePrice = itemView.findViewById(R.id.tv_this_single_price);
            tvInCount = itemView.findViewById(R.id.tv_in_count);
            ivGoodsImg = itemView.findViewById(R.id.iv_goods_img);
            tvGoodsName = itemView.findViewById(R.id.tv_goods_name);
        }
    }
}
