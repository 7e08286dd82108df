/*
 * Shows a single hardware item from GetHardwarePageListBean in a one-row list. The row holds an
 * image loaded with Glide, the name, the price prefixed with a yen sign, and a fixed quantity of
 * one. getView reuses the convert view and its ViewHolder tag, and fills the row only when an item
 * is set. Clicks passed to onClick are forwarded to an ImageClick callback supplied through the
 * three-argument constructor.
 */
package com.calvalio.android.yunpu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.ui.bean.GetHardwarePageListBean;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;

public class OrderSettlementAdapter2 extends BaseAdapter implements View.OnClickListener {

    /**
     * Reassigned on every getView call; it holds the holder of the row drawn most recently.
     */
    ViewHolder viewHolder = null;
    private Context context;

    /**
     * The one item shown. When it is null, getView leaves the row's views as inflated or as last
     * filled.
     */
    GetHardwarePageListBean.Data.DataList list;

    public OrderSettlementAdapter2(Context context, GetHardwarePageListBean.Data.DataList list) {
        this.context = context;
        this.list = list;
    }

    ImageClick mImageClick;

    public OrderSettlementAdapter2(Context context, GetHardwarePageListBean.Data.DataList list, ImageClick image) {
        this.context = context;
        this.list = list;
        this.mImageClick = image;
    }

    @Override
    public int getCount() {
        // Always exactly one row, whatever the item.
        return 1;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the item.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Replaces the item without calling notifyDataSetChanged; the new item appears on the next
     * getView.
     */
    public void setParams(GetHardwarePageListBean.Data.DataList mMemberList) {
        this.list = mMemberList;
    }

    boolean stat = false;

    /**
     * Stores the flag and asks the list to redraw.
     */
    public void setXuanZ(boolean stat) {
        this.stat = stat;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View conertView, final ViewGroup parent) {
        if (conertView == null) {
            conertView = LayoutInflater.from(context).inflate(R.layout.item_order_settlement, null);
            // The holder is kept on the view so that recycled views skip the findViewById lookups.
            conertView.setTag(viewHolder = new ViewHolder(conertView));
        } else {
            viewHolder = (ViewHolder) conertView.getTag();
        }

        if (list != null) {

            // With no URL, Glide is cleared on the image view so that a reused view does not keep
            // the previous image.
            if (list.getHM_ImageURL() != null) {
                Glide.with(context).load(list.getHM_ImageURL()).into(viewHolder.iv_photo);
            } else {
                Glide.with(context).clear(viewHolder.iv_photo);
            }
            viewHolder.tv_name.setText(list.getHM_Name());
            // The price is turned into a string and formatted by Decima2KeeplUtil.stringToDecimal
            // before the yen sign is added.
            viewHolder.tv_price.setText("¥ " + Decima2KeeplUtil.stringToDecimal("" + list.getHM_Price()));
            viewHolder.tv_num.setText("x1");


        }

        return conertView;
    }


    class ViewHolder {
        private ImageView iv_photo;
        private TextView tv_name;
        private TextView tv_price;
        private TextView tv_num;

        private LinearLayout ll_item;

        public ViewHolder(View convertView) {
            iv_photo = (ImageView) convertView.findViewById(R.id.iv_photo);
            tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            tv_num = (TextView) convertView.findViewById(R.id.tv_num);
            ll_item = (LinearLayout) convertView.findViewById(R.id.ll_item);

        }
    }

    /**
     * mImageClick is set only by the three-argument constructor; with the two-argument one it
     * stays null.
     */
    @Override
    public void onClick(View view) {
        //　回调方法传递所需数据
        mImageClick.itemClicks(view);
    }

    //自定义回调接口
    public interface ImageClick {
        /**
         * Receives the view that was clicked.
         */
        public void itemClicks(View v);
    }
}
