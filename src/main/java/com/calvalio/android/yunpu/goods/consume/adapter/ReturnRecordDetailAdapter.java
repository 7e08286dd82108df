/*
 * Binds the return-detail list of one ReturnRecordBean.Data.DataList record into rows inflated
 * from item_return_record. The adapter keeps the record and calls getReturnDetail() on every count
 * and bind, so it shows whatever list the record returns at that moment, and a null list gives
 * zero rows. Each bind copies the product name, quantity, unit price and discounted price into the
 * row's views and then fills the product image.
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
import com.calvalio.android.yunpu.goods.consume.bean.ReturnRecordBean;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;

public class ReturnRecordDetailAdapter extends RecyclerView.Adapter<ReturnRecordDetailAdapter.MyHolder> {

    private  Context mContext;
    private ReturnRecordBean.Data.DataList beans;
    private boolean isYJJY;
    private ReturnRecordDetailAdapter.retureClick retureClick;
    /**
     * Overwritten with the current row's quantity on every bind, so it holds only the last bound
     * row's value.
     */
    private double number;


    public ReturnRecordDetailAdapter(Context context,ReturnRecordBean.Data.DataList data, boolean isYJJY, retureClick retureClick) {
        mContext = context;
        beans=data;
        this.isYJJY=isYJJY;
        this.retureClick = retureClick;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // With a null root, the layout_ attributes on the item layout's root view are not applied
        // when it is inflated.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_return_record, null);
        return new MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        ReturnRecordBean.Data.DataList.ReturnDetail bean = beans.getReturnDetail().get(position);
        number = bean.getPM_Number();

        holder.tvGoodsName.setText(bean.getPM_Name());
        // The double is turned into text such as "2.0" by concatenation before formatting, and the
        // row shows it after an "x".
        holder.tvInCount.setText("x" + Decima2KeeplUtil.stringToDecimal(number+""));
        holder.tvgoodsprice.setText(Decima2KeeplUtil.stringToDecimal(bean.getPM_UnitPrice() + ""));
        // The same discounted price is written to both tv_reture and tvThisSinglePrice.
        holder.tv_reture.setText(Decima2KeeplUtil.stringToDecimal(bean.getROD_DiscountPrice() + ""));
        holder.tvThisSinglePrice.setText(Decima2KeeplUtil.stringToDecimal(bean.getROD_DiscountPrice() + ""));

        //此处显示图片
        if (bean.getPM_BigImg() != null && (bean.getPM_BigImg().contains("https") || bean.getPM_BigImg().contains("http"))) {
            // Any URL containing "http" passes the check, since "https" contains it too.
            Glide.with(mContext).load(bean.getPM_BigImg()).into(holder.ivGoodsImg);
        }
        else {
            // A null or non-http URL shows default_goods, which also replaces an image left in a
            // recycled row.
            holder.ivGoodsImg.setImageResource(R.drawable.default_goods);
        }
    }

    @Override
    public int getItemCount() {
        // A missing detail list counts as empty rather than failing.
        return beans.getReturnDetail() == null ? 0 : beans.getReturnDetail().size();
    }

    public interface retureClick {
        void reClick(View view);
    }

    class MyHolder extends RecyclerView.ViewHolder {

        private ImageView ivGoodsImg;
        private TextView tvGoodsName;
        private TextView tvgoodsprice;//商品单价
        private TextView  tvgoodsnum;//没使用
        private TextView tv_reture;//打折后

        private TextView tvInCount;
        private TextView tvThisSinglePrice;

        /**
         * Looks up the row's views once, so each bind only sets their content.
         */
        public MyHolder(View itemView) {
            super(itemView);
            tvThisSinglePrice = itemView.findViewById(R.id.tv_this_single_price);
            tvInCount = itemView.findViewById(R.id.tv_in_count);
            ivGoodsImg = (ImageView) itemView.findViewById(R.id.iv_goods_img);
            tvGoodsName = (TextView) itemView.findViewById(R.id.tv_goods_name);
            tvgoodsprice = (TextView) itemView.findViewById(R.id.tv_goods_price);
            tv_reture = itemView.findViewById(R.id.tv_reture);
        }
    }
}
