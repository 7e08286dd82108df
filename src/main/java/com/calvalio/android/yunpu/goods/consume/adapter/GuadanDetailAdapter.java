/*
 * Renders product rows from an AllProductNewBean for a list, with image, name, a one-character
 * badge, unit price, quantity, optional model text and add or reduce buttons. getView takes the
 * image source from PM_BigImg, which can be the default drawable, a full URL or a relative path
 * joined to the API domain. It picks which quantity button to show from PM_Number. Clicks on the
 * reduce button, the add button and the whole row are all passed to ItemViewClick together with
 * the row position. The caller can then push new data back through setDataBean, which refreshes
 * the list.
 */
package com.calvalio.android.yunpu.goods.consume.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.goods.consume.view.ShapedImageView;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.ui.bean.AllProductNewBean;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;

public class GuadanDetailAdapter extends BaseAdapter {
    private Context mContext;
    private AllProductNewBean bean;

    public GuadanDetailAdapter(Context mContext, AllProductNewBean bean, ItemViewClick itemViewClick) {
        this.mContext = mContext;
        this.bean = bean;
        this.mItemViewClick = itemViewClick;
    }

    /**
     * Swaps the backing data and calls notifyDataSetChanged, so the list asks again for getCount
     * and rebinds the rows on screen.
     */
    public void setDataBean(AllProductNewBean bean) {
        this.bean = bean;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null bean gives zero rows, but a non-null bean must have a non-null data list.
        return bean == null ? 0 : bean.getData().size();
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
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder mViewHolder;
        // GOD_Type 为 11 的商品隐藏加减按钮
        AllProductNewBean.DataListBean numtype = bean.getData().get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_guadan_detail, null);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        // Visibility is set in both branches because a reused view may still have the state of a
        // row of the other kind.
        if(numtype.getGOD_Type() == 11){
            mViewHolder.ll_add_reduce.setVisibility(View.GONE);
        }else{
            mViewHolder.ll_add_reduce.setVisibility(View.VISIBLE);
        }
        
        // A null path, or one containing "gdefault", falls back to the bundled default image. A
        // path containing "http" is loaded as it is, and any other path is treated as relative to
        // the server. For example, "img/a.jpg" becomes MAIN_DOMAIN + "/img/a.jpg".
        if (bean.getData().get(position).getPM_BigImg() != null && !bean.getData().get(position).getPM_BigImg().contains("gdefault")) {
            if (bean.getData().get(position).getPM_BigImg().contains("http")) {
                Glide.with(mContext).load(bean.getData().get(position).getPM_BigImg()).into(mViewHolder.ivGoodsImage);
            } else {
                String India = bean.getData().get(position).getPM_BigImg();
                // Relative paths usually start with two "../" prefixes. For example,
                // "../../img/a.jpg" splits into "", "" and "img/a.jpg", and arr[2] keeps the last
                // part. With only one "../" the last part is kept instead.
                if (India.contains("../")) {
                    String[] arr = India.split("\\.\\./");
                    India = arr[arr.length > 2 ? 2 : arr.length - 1];
                }
                // The "/" separator is added here, so the trimmed relative path is expected to
                // have no leading slash.
                Glide.with(mContext).load(HttpAPI.API().MAIN_DOMAIN + "/" + India).into(mViewHolder.ivGoodsImage);

            }

        } else {
            mViewHolder.ivGoodsImage.setImageResource(R.drawable.default_goods);
        }

        mViewHolder.tvName.setText(bean.getData().get(position).getPM_Name());

        // PM_IsService picks the badge text and background: 0, 1 and 2 each get their own, while 3
        // and 4 share the same badge and color.
        if (bean.getData().get(position).getPM_IsService() == 0) {
            mViewHolder.tv_tit.setText("普");
            mViewHolder.tv_tit.setBackgroundResource(R.drawable.tc_edt_text_style);
        } else if (bean.getData().get(position).getPM_IsService() == 1) {
            mViewHolder.tv_tit.setText("服");
            mViewHolder.tv_tit.setBackgroundResource(R.drawable.tc_edit_text_f00ee00_style);
        } else if (bean.getData().get(position).getPM_IsService() == 2) {
            mViewHolder.tv_tit.setText("礼");
            mViewHolder.tv_tit.setBackgroundResource(R.drawable.tc_edit_text_ff0000_style);
        } else if (bean.getData().get(position).getPM_IsService() == 3) {
            mViewHolder.tv_tit.setText("套");
            mViewHolder.tv_tit.setBackgroundResource(R.drawable.tc_edit_text_ff7f00_style);
        } else if (bean.getData().get(position).getPM_IsService() == 4) {
            mViewHolder.tv_tit.setText("套");
            mViewHolder.tv_tit.setBackgroundResource(R.drawable.tc_edit_text_ff7f00_style);
        }
        // The unit price is turned into a string and passed through
        // Decima2KeeplUtil.stringToDecimal before it is shown.
        mViewHolder.tvPrice.setText("" + Decima2KeeplUtil.stringToDecimal("" + bean.getData().get(position).getPM_UnitPrice()));
        mViewHolder.tvNum.setText("" + bean.getData().get(position).getPM_Number());
        if (!TextUtils.isEmpty(bean.getData().get(position).getPM_Modle())) {
            mViewHolder.tv_guige.setText(bean.getData().get(position).getPM_Modle());
            mViewHolder.ll_guige.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE, so the model area keeps its space in the row even when
            // there is no model text.
            mViewHolder.ll_guige.setVisibility(View.INVISIBLE);
        }

        // With a positive count only reduce is shown. Otherwise only add is
        // shown, so a row at zero can only be increased.
        if (bean.getData().get(position).getPM_Number() > 0) {
            mViewHolder.tvNum.setText(Decima2KeeplUtil.convertDoubleToString(bean.getData().get(position).getPM_Number()));
            mViewHolder.ivMove.setVisibility(View.VISIBLE);
            mViewHolder.ivAdd.setVisibility(View.GONE);
        } else {
            mViewHolder.ivAdd.setVisibility(View.VISIBLE);
            mViewHolder.ivMove.setVisibility(View.GONE);
            mViewHolder.tvNum.setText("0");
        }


        // A new listener is made on every bind so it holds this row's position, and a recycled
        // view never reports the row it showed before. The same listener serves reduce, add and
        // the whole row, so the callback has to tell them apart by the view it receives.
        View.OnClickListener mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemViewClick.click(v, position);
            }
        };
        mViewHolder.ivMove.setOnClickListener(mOnClickListener);
        mViewHolder.ivAdd.setOnClickListener(mOnClickListener);
        mViewHolder.ll_item.setOnClickListener(mOnClickListener);


        return convertView;
    }


    class ViewHolder {
        ShapedImageView ivGoodsImage;
        TextView tvName, tv_tit, tvPrice, tvNum;
        ImageView ivMove, ivAdd;
        LinearLayout ll_guige, ll_item, ll_add_reduce;
        TextView tv_guige;

        public ViewHolder(View v) {
            ivGoodsImage = (ShapedImageView) v.findViewById(R.id.iv_item_goods);
            ivMove = (ImageView) v.findViewById(R.id.iv_reduce);
            ivAdd = (ImageView) v.findViewById(R.id.iv_add);
            ll_item = (LinearLayout) v.findViewById(R.id.ll_item);

            ll_add_reduce = (LinearLayout) v.findViewById(R.id.ll_add_reduce);
            tvName = (TextView) v.findViewById(R.id.tv_item_goods_name);
            tv_tit = (TextView) v.findViewById(R.id.tv_tit);
            tvPrice = (TextView) v.findViewById(R.id.tv_item_goods_price);
            tvNum = (TextView) v.findViewById(R.id.tv_goods_num);
            ll_guige = (LinearLayout) v.findViewById(R.id.ll_guige);
            tv_guige = (TextView) v.findViewById(R.id.tv_guige);
        }
    }


    /**
     * Set by the constructor and called from every row's listener, so it must be non-null before
     * any click.
     */
    private ItemViewClick mItemViewClick;

    public interface ItemViewClick {
        void click(View v, int position);
    }
}
