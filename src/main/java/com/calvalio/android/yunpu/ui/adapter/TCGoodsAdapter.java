/*
 * Binds TCGoodBean items to list rows that show a picture, name, unit price, quantity and a
 * one-character type badge. getView recycles rows through a ViewHolder kept in the view tag. It
 * takes the picture from an absolute URL, a relative server path, or a fixed default image, and
 * loads it with Glide. The badge text and drawable come from PM_IsService, and values 3 and 4
 * share the same badge.
 */
package com.calvalio.android.yunpu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.entity.TCGoodBean;
import com.calvalio.android.yunpu.goods.consume.view.ShapedImageView;
import com.calvalio.android.yunpu.http.HttpAPI;

import java.util.ArrayList;

public class TCGoodsAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<TCGoodBean> mList;

    public TCGoodsAdapter(Context mContext, ArrayList<TCGoodBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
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
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_tc_good, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A path containing "http" is loaded as is, any other path is made relative to HttpAPI's
        // MAIN_DOMAIN, and a null path falls back to the fixed default image.
        if (mList.get(position).getPh_img() != null) {
            if (mList.get(position).getPh_img().contains("http")) {
                Glide.with(mContext).load(mList.get(position).getPh_img()).into(viewHolder.iv_upload_tv_picture);
            } else {
                String path = mList.get(position).getPh_img();
                String mainPath = path;
                if (path.contains("../")) {
                    // Example: "../../img/a.png" splits into ["", "", "img/a.png"], so the result
                    // loads MAIN_DOMAIN + "/img/a.png". The last piece is used, so a path with
                    // only one "../" loads the same way.
                    String[] paths = path.split("\\.\\./");
                    mainPath = paths[paths.length - 1];

                }
                // Joins with a single slash, so "img/a.png" becomes MAIN_DOMAIN + "/img/a.png"; a
                // path without "../" is used unchanged.
                Glide.with(mContext).load( HttpAPI.API().MAIN_DOMAIN + "/" + mainPath).into(viewHolder.iv_upload_tv_picture);
            }
        } else {
            Glide.with(mContext).load("https://img.shop.example/CmemberFile/Image/cashindex-goods-default.png").into(viewHolder.iv_upload_tv_picture);
        }
        viewHolder.tvName.setText(mList.get(position).getPM_Name());
        // The spec text is always cleared, not bound from the item.
        viewHolder.tv_guige.setText("");
        viewHolder.tv_jiage.setText("¥ " + mList.get(position).getPM_UnitPrice());

        // PM_Number is a decimal string that is parsed and then truncated by the int cast; for
        // example "2.0" shows x2 and "2.9" also shows x2. A null number shows a plain 0 without
        // the x prefix.
        if (mList.get(position).getPM_Number() != null) {
            viewHolder.tvNum.setText("x" + (int) Double.parseDouble(mList.get(position).getPM_Number()));
        } else {
            viewHolder.tvNum.setText("0");
        }

        // The value is cast to int before each comparison, so if the getter returns a fractional
        // type the value is truncated first; for example 1.5 would be treated as 1.
        if ((int) mList.get(position).getPM_IsService() == 0) {
           viewHolder.tv_tit.setText("普");
           viewHolder.tv_tit.setBackgroundResource(R.drawable.tc_edt_text_style);

        } else if ((int) mList.get(position).getPM_IsService() == 1) {
            viewHolder.tv_tit.setText("服");
            viewHolder.tv_tit.setBackgroundResource(R.drawable.tc_edit_text_f00ee00_style);
        } else if ((int) mList.get(position).getPM_IsService() == 2) {
            viewHolder.tv_tit.setText("礼");
            viewHolder.tv_tit.setBackgroundResource(R.drawable.tc_edit_text_ff0000_style);

        } else if ((int) mList.get(position).getPM_IsService() == 3) {
            // Values 3 and 4 produce the same label and drawable.
            viewHolder.tv_tit.setText("套");
            viewHolder.tv_tit.setBackgroundResource(R.drawable.tc_edit_text_ff7f00_style);
        } else if ((int) mList.get(position).getPM_IsService() == 4) {
            viewHolder.tv_tit.setText("套");
            viewHolder.tv_tit.setBackgroundResource(R.drawable.tc_edit_text_ff7f00_style);
        }



        return convertView;
    }

    /**
     * Caches the row views found once per inflated row, so recycled rows skip the findViewById
     * lookups.
     */
    class ViewHolder {
        TextView tvName;
        TextView tv_guige;
        TextView tv_jiage;
        ShapedImageView iv_upload_tv_picture;
        TextView tvNum;
        TextView tv_tit;
        ImageView ivDelete;

        public ViewHolder(View view) {
            tvName = (TextView) view.findViewById(R.id.tv_item_init_name);

            tv_guige = (TextView) view.findViewById(R.id.tv_guige);
            tv_jiage = (TextView) view.findViewById(R.id.tv_jiage);
            iv_upload_tv_picture = (ShapedImageView) view.findViewById(R.id.iv_upload_tv_picture);

            tvNum = (TextView) view.findViewById(R.id.tv_item_init_num);
            ivDelete = (ImageView) view.findViewById(R.id.iv_item_init_delete);
            tv_tit = (TextView) view.findViewById(R.id.tv_tit);
        }
    }
}
