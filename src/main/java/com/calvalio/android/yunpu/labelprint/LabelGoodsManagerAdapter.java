/*
 * Binds a list of goods beans to label-print rows, showing name, type badge, stock, model, price,
 * picture, a check mark and a quantity with add and reduce buttons. Each row view keeps a
 * ViewHolder in its tag so recycled views skip the view lookups. Clicks on add, reduce and the
 * whole row go to this adapter's onClick and on to the IClick callback, while check-mark clicks go
 * to ImageClick; every clickable view carries its row position as its tag so the callbacks can
 * find the bean. The caller owns the list and its checked and count state, and must refresh the
 * adapter after changing it.
 */
package com.calvalio.android.yunpu.labelprint;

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
import com.calvalio.android.yunpu.goods.consume.view.ShapedImageView;
import com.calvalio.android.yunpu.goods.manager.bean.GoodsCheckResponseByType;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.myview.MyImageDialog;

import java.util.List;

public class LabelGoodsManagerAdapter extends BaseAdapter implements View.OnClickListener {

    private Context context;
    /**
     * The list belongs to the caller and is not copied; a null list shows as zero rows.
     */
    private List<GoodsCheckResponseByType.DataBean.DataListBean> mGoodsBean;
    private IClick itemOnclick;

    /**
     * Receives only the check-mark view, whose tag holds the row position.
     */
    ImageClick mImageClick;

    public LabelGoodsManagerAdapter(Context context, List<GoodsCheckResponseByType.DataBean.DataListBean> mGoodsBean, IClick itemOnclick, ImageClick mImageClick) {
        this.context = context;
        this.mGoodsBean = mGoodsBean;
        this.itemOnclick = itemOnclick;
        this.mImageClick = mImageClick;
    }

    /**
     * Replaces only the reference; the caller must call notifyDataSetChanged afterwards for the
     * rows to redraw.
     */
    public void setParm(List<GoodsCheckResponseByType.DataBean.DataListBean> mGoodList){
        this.mGoodsBean=mGoodList;

    }


    @Override
    public int getCount() {
        // The null guard keeps getView, which reads the list without checking, from ever being
        // asked for rows of a null list.
        return mGoodsBean == null ? 0 : mGoodsBean.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Runs for every position up to getCount, so the position is always within the list.
        GoodsCheckResponseByType.DataBean.DataListBean bean = mGoodsBean.get(position);
        ViewHolder holder;
        // A recycled row reuses its holder from the tag; a new row is inflated once and tagged
        // with a fresh holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_label_goods_manager, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvName.setText(bean.getPM_Name());
        //判断普通 服务
        if (bean.getPM_IsService()==0) {
            holder.tv_tit.setText("普");
            holder.tv_tit.setBackgroundResource(R.drawable.tc_edt_text_style);
        } else if (bean.getPM_IsService() == 1) {
            holder.tv_tit.setText("服");
            holder.tv_tit.setBackgroundResource(R.drawable.tc_edit_text_f00ee00_style);
        } else if (bean.getPM_IsService()==2){
            holder.tv_tit.setText("礼");
            holder.tv_tit.setBackgroundResource(R.drawable.tc_edit_text_ff0000_style);
        }else if (bean.getPM_IsService()==3){
            holder.tv_tit.setText("套");
            holder.tv_tit.setBackgroundResource(R.drawable.tc_edit_text_ff7f00_style);
        }else if (bean.getPM_IsService()==4){
            holder.tv_tit.setText("套");
            holder.tv_tit.setBackgroundResource(R.drawable.tc_edit_text_ff7f00_style);
        }
        // Concatenating with an empty string turns the numeric stock into text, so a stock of 12
        // shows as "12".
        holder.tvStock.setText(bean.getPM_Repertory() + "");
        holder.tvFormat.setText(bean.getPM_Modle() == null ? "" : bean.getPM_Modle());
        holder.tvPrice.setText("¥ " + bean.getPM_UnitPrice());

        // A null image, or one whose path contains "gdefault", shows the bundled default_goods
        // picture and no network load is made.
        if (bean.getPM_BigImg() != null && !bean.getPM_BigImg().contains("gdefault")) {
            // A path containing "http" is loaded by Glide as it is; any other path is made
            // relative to MAIN_DOMAIN below.
            if (bean.getPM_BigImg().contains("http")) {
                Glide.with(context).load(bean.getPM_BigImg()).into(holder.ivPicture);
            } else {
                String mImagePath;
                String strPicture = bean.getPM_BigImg();
                // Keeps the part after the second "../". For example, "../../img/a.jpg" splits
                // into "", "" and "img/a.jpg". A path with only one "../" keeps its last part.
                if (strPicture.contains("../")) {
                    String[] picStrings = strPicture.split("\\.\\./");
                    mImagePath = picStrings[Math.min(2, picStrings.length - 1)];
                } else {
                    mImagePath = strPicture;
                }
                // HttpAPI.API() runs before MAIN_DOMAIN is read, the same order used before
                // requests in LabelPrintActivity.
                HttpAPI.API();
                Glide.with(context).load(HttpAPI.HttpAPIOfficial.MAIN_DOMAIN + "/" + mImagePath).into(holder.ivPicture);
            }
        } else {
            holder.ivPicture.setImageResource(R.drawable.default_goods);
        }

        // The dialog gets the raw PM_BigImg value, not the URL resolved above, so it may be a
        // relative path or null.
        final String picUrl = bean.getPM_BigImg();
        holder.ivPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyImageDialog dialog = new MyImageDialog(context, R.style.MyDialogStyle, 0, -300, picUrl);
                dialog.show();
            }
        });

        holder.ivChecked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mImageClick.ivClick(v);
            }
        });

        if (bean.isChecked()) {
            holder.ivChecked.setImageResource(R.drawable.check_box_circle_checked);
        } else {
            holder.ivChecked.setImageResource(R.drawable.shape_check_box_empty);

        }
        // The tag is reset on every bind so a recycled check mark reports its current row, not the
        // one it was first made for.
        holder.ivChecked.setTag(position);
        // Only a positive count shows the reduce button and dark text; zero or less hides it and
        // shows a grey "0".
        if (bean.getNum() > 0) {

            // The count is cast to int before display, which drops any fractional part.
            holder.tvNum.setText((int) bean.getNum() + "");
            holder.tvNum.setTextColor(context.getResources().getColor(R.color.F333333));
            holder.ivMove.setVisibility(View.VISIBLE);
        } else {
            holder.ivMove.setVisibility(View.GONE);
            holder.tvNum.setTextColor(context.getResources().getColor(R.color.a999999));
            holder.tvNum.setText("0");
        }


        // All three views share this adapter as listener, so the IClick receiver gets the view
        // itself and must tell reduce, add and row apart from it.
        holder.ivMove.setOnClickListener(this);
        holder.ivAdd.setOnClickListener(this);
        holder.ll_item.setOnClickListener(this);

        // Each tag holds the row position, which the IClick receiver reads to find which bean to
        // change.
        holder.ivMove.setTag(position);
        holder.ivAdd.setTag(position);
        holder.ll_item.setTag(position);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        itemOnclick.onClick(v);
    }

    /**
     * Holds the looked-up child views of one row so getView binds them without searching the
     * layout again.
     */
    class ViewHolder {

        LinearLayout ll_item;
        TextView tvName;
        private ImageView ivChecked;
        TextView tvStock;
        TextView tvFormat;
        TextView tvPrice;
        ShapedImageView ivPicture;
        ImageView ivMove;
        ImageView ivAdd;
        TextView tvNum;
        TextView tv_tit;


        public ViewHolder(View view) {
            ll_item = view.findViewById(R.id.ll_item);
            tvName = view.findViewById(R.id.tv_item_warehousing_name);
            tv_tit = view.findViewById(R.id.tv_tit);
            tvStock = view.findViewById(R.id.tv_item_stock_num);
            tvFormat = view.findViewById(R.id.tv_item_stock_spl);
            tvPrice = view.findViewById(R.id.tv_item_warehousing_price);
            ivPicture = view.findViewById(R.id.iv_item_warehousing_image);
            ivMove = view.findViewById(R.id.iv_reduce);
            ivAdd = view.findViewById(R.id.iv_add);
            tvNum = view.findViewById(R.id.tv_goods_num);
            ivChecked = view.findViewById(R.id.iv_checked);
        }
    }

    /**
     * Called for the reduce button, the add button and the row layout, each tagged with its
     * position.
     */
    public interface IClick {
        void onClick(View view);
    }

    public interface ImageClick {
        void ivClick(View v);
    }
}
