/*
 * Fills a list with the goods of one discount activity, one row per goods item showing name,
 * model, unit price, image and a promotion label. Everything is read from the single DataList
 * given to the constructor. getView keeps a ViewHolder in each row's tag so recycled rows skip the
 * view lookups. The label depends on two codes together: the activity's LA_DisCountUnit picks the
 * promotion family and each item's PM_ActiveType picks a fixed price or a ratio.
 */
package com.calvalio.android.yunpu.ui.activity.discountgoods;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.goods.consume.view.ShapedImageView;
import com.calvalio.android.yunpu.utils.CommonUtils;

import java.util.List;

/**
 * 商品折扣活动适配器
 */
public class GoodsDiscountDetailAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Activity whose goods list backs every row.
     */
    private GoodsDiscountManagerBean.Data.DataList mList;


    public GoodsDiscountDetailAdapter(Context context, GoodsDiscountManagerBean.Data.DataList entity) {
        this.mContext = context;
        this.mList = entity;
    }


    @Override
    public int getCount() {
        // Row count is the size of the goods list; with no activity it is zero.
        return mList == null ? 0 : mList.getGoodsList().size();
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
        ViewHolder viewHolder;
        // A new row is inflated and its holder stored as the tag; a recycled row takes the holder
        // back from its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_dis_goods_detail, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvName.setText(mList.getGoodsList().get(position).getPM_Name());
        viewHolder.tv_gg.setText(mList.getGoodsList().get(position).getPM_Modle());

        ((ViewHolder) convertView.getTag()).tv_goods_price.setText("" + mList.getGoodsList().get(position).getPM_UnitPrice());


        // Unit 0 is the limited-time special: type 10 shows a price in yuan and type 11 a ratio.
        // Ratios are stored as fractions and multiplied by 10 for display, so 0.85 reads as 8.5折.
        if (mList.getLA_DisCountUnit() == 0) {

            if (mList.getGoodsList().get(position).getPM_ActiveType() == 10) {
                viewHolder.tv_goods_hd.setText("限时特价" + mList.getGoodsList().get(position).getPM_SpecialOfferMoney() + "元");
            }

            if (mList.getGoodsList().get(position).getPM_ActiveType() == 11) {
                viewHolder.tv_goods_hd.setText("限时特价" + mList.getGoodsList().get(position).getPM_SpecialOfferValue() * 10 + "折");
            }
        } else if (mList.getLA_DisCountUnit() == 1) {

            // Unit 1 is the second-item offer: type 20 shows the second item's price in yuan and
            // type 21 its ratio times 10.
            if (mList.getGoodsList().get(position).getPM_ActiveType() == 20) {
                viewHolder.tv_goods_hd.setText("第二件" + mList.getGoodsList().get(position).getPM_SpecialOfferMoney() + "元");
            }

            if (mList.getGoodsList().get(position).getPM_ActiveType() == 21) {
                viewHolder.tv_goods_hd.setText("第二件" + mList.getGoodsList().get(position).getPM_SpecialOfferValue() * 10 + "折");
            }
        }

        List<GoodsDiscountManagerBean.Data.DataList.GoodsList> data = mList.getGoodsList();
        // The image is set only when the list and the item at this position are both non-null.
        if (data != null) {

            GoodsDiscountManagerBean.Data.DataList.GoodsList goods = data.get(position);
            if (goods != null) {
                CommonUtils.setDefaultImage(mContext, viewHolder.iv_goods_img, goods.getPM_BigImg());
            }
        }

        return convertView;
    }

    /**
     * Holds a row's five views, looked up once when the row is inflated.
     */
    class ViewHolder {
        TextView tvName;
        TextView tv_gg;
        TextView tv_goods_price;
        TextView tv_goods_hd;
        ShapedImageView iv_goods_img;

        public ViewHolder(View convertView) {
            tvName = (TextView) convertView.findViewById(R.id.tv_goods_name);
            tv_gg = (TextView) convertView.findViewById(R.id.tv_gg);
            tv_goods_price = (TextView) convertView.findViewById(R.id.tv_goods_price);
            tv_goods_hd = (TextView) convertView.findViewById(R.id.tv_goods_hd);
            iv_goods_img = (ShapedImageView) convertView.findViewById(R.id.iv_goods_img);
        }
    }

}
