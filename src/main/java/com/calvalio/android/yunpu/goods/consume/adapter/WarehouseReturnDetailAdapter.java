/*
 * Backs a ListView of goods lines in a stock return, with one row for each entry of
 * WarehouseReturnDetailBean.getData(). getView reuses rows through a ViewHolder kept as the view's
 * tag. It resets the goods image, then loads it from a full URL or from a relative path joined to
 * HttpAPI.HttpAPIOfficial.MAIN_DOMAIN, and fills in the name, code, model, price, amount and
 * count. Taps on the reduce button, add button and row body all reach this adapter's onClick,
 * which forwards the view to ItemViewClick; the row position travels in each view's tag. Taps on
 * the count text go to Sets with the position passed directly.
 */
package com.calvalio.android.yunpu.goods.consume.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.goods.consume.bean.WarehouseReturnDetailBean;
import com.calvalio.android.yunpu.goods.consume.view.ShapedImageView;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;

public class WarehouseReturnDetailAdapter extends BaseAdapter implements View.OnClickListener {

    private Context mContext;
    private WarehouseReturnDetailBean mDataList;
    private ItemViewClick mItemViewClick;


    /**
     * Receives taps on the count text, separately from ItemViewClick.
     */
    private Sets sets;

    public interface Sets {
        void setClick(View v, int pos);
    }

    public WarehouseReturnDetailAdapter(Context context, WarehouseReturnDetailBean dataList, ItemViewClick mDialogClick, Sets sets) {
        this.mContext = context;
        this.mDataList = dataList;
        this.mItemViewClick = mDialogClick;
        this.sets = sets;
    }

    @Override
    public int getCount() {
        if (mDataList == null) {
            return 0;
        } else {
            // Assumes getData() is non-null whenever the bean is.
            return mDataList.getData().size();
        }
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, boxed, not the data entry; a caller that wants the row must
        // index getData().
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // The entry is read before the view is prepared. getCount returns 0 for a null bean, so
        // the list does not ask for rows in that case.
        WarehouseReturnDetailBean.Data currentData = mDataList.getData().get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_warehouse_return_detail, null);
            viewHolder = new ViewHolder(convertView);
            // The holder is stored as the tag, so a recycled convertView skips the findViewById
            // lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvNum.setTag(position);

        // The image is reset to the default first, so a recycled row never shows the previous
        // row's image while a new load is pending.
        viewHolder.ivGoodsImage.setImageResource(R.drawable.default_goods);

        // A null path, or one containing "gdefault", keeps the default drawable and starts no
        // load.
        if (currentData.getPM_BigImg() == null || currentData.getPM_BigImg().contains("gdefault")) {
            viewHolder.ivGoodsImage.setImageResource(R.drawable.default_goods);
        } else {
            if (currentData.getPM_BigImg().contains("http")) {
                Glide.with(mContext).load(currentData.getPM_BigImg()).into(viewHolder.ivGoodsImage);
            } else {
                String img = currentData.getPM_BigImg();
                // The third piece after splitting on "../" is kept, e.g. "../../img/a.jpg" splits
                // into "", "", "img/a.jpg", giving "img/a.jpg". With only one "../" the last
                // piece is kept instead.
                if (img.contains("../")) {
                    String[] split = img.split("\\.\\./");
                    img = split[split.length > 2 ? 2 : split.length - 1];
                }

                RequestManager manager = Glide.with(mContext);
                HttpAPI.API();
                // The relative path is joined to the domain with one slash, so "img/a.jpg" loads
                // MAIN_DOMAIN + "/img/a.jpg".
                manager.load(HttpAPI.HttpAPIOfficial.MAIN_DOMAIN + "/" + img).into(viewHolder.ivGoodsImage);
            }
        }

        viewHolder.tvName.setText(currentData.getPM_Name());
        viewHolder.tvStock.setText("编码:" + currentData.getPM_Code());
        viewHolder.tv_item_jj.setText(Decima2KeeplUtil.stringToDecimal(String.valueOf(currentData.getSID_TotalPrice())) + "");
        viewHolder.tv_item_num.setText(Decima2KeeplUtil.stringToDecimal(String.valueOf(currentData.getSID_Amount())));
        // This count text is overwritten by the SID_Num branch below.
        viewHolder.tvNum.setText(Decima2KeeplUtil.stringToDecimal(String.valueOf(currentData.getSID_Num())));

        // getPM_Modle must be non-null here because equals is called on it. An empty model hides
        // the spec line.
        if (!currentData.getPM_Modle().equals("")) {
            viewHolder.tVitem_stock_guige.setText("规格：" + currentData.getPM_Modle());
            viewHolder.tVitem_stock_guige.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tVitem_stock_guige.setVisibility(View.GONE);
        }


        // The reduce button is shown only for counts above zero; INVISIBLE keeps its space so the
        // layout doesn't shift.
        if (currentData.getSID_Num() > 0) {
            viewHolder.tvNum.setText(Decima2KeeplUtil.convertDoubleToString(currentData.getSID_Num()));
            viewHolder.ivMove.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivMove.setVisibility(View.INVISIBLE);
            // Zero or negative counts are cast to int, which drops any fraction toward zero, so
            // 0.0 shows "0" and -1.5 shows "-1".
            viewHolder.tvNum.setText("" + (int) currentData.getSID_Num());
        }


        // One shared listener serves every row and tells rows apart only by the position tags set
        // below.
        viewHolder.ivMove.setOnClickListener(this);
        viewHolder.ivAdd.setOnClickListener(this);
        viewHolder.ll_item.setOnClickListener(this);


        // Tags are rewritten on every call, because a recycled view would otherwise still carry
        // the position of the row it showed before.
        viewHolder.ivMove.setTag(position);
        viewHolder.ivAdd.setTag(position);
        viewHolder.ll_item.setTag(position);

        //输入数量的监听事件
        viewHolder.tvNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new listener is made on each call, so the position it captures is this row's.
                sets.setClick(view, position);
            }
        });

        return convertView;
    }

    @Override
    public void onClick(View view) {
        // The receiver must read the tag on the view to know which row was tapped.
        mItemViewClick.click(view);
    }

    public void setParm(WarehouseReturnDetailBean mData) {
        // Replaces the data only; notifyDataSetChanged must be called for the list to redraw.
        this.mDataList = mData;
    }

    public interface ItemViewClick {
        void click(View view);
    }

    /**
     * Holds the row's views, found once when the row is inflated.
     */
    class ViewHolder {

        ShapedImageView ivGoodsImage;
        ImageView ivMove, ivAdd;
        LinearLayout ll_item;
        TextView tvName, tvStock, tvNowStork, tvNum;
        //商品item添加的规格和单价
        TextView tVitem_stock_guige, tv_item_jj, tv_item_num;

        public ViewHolder(View view) {
            ivGoodsImage = view.findViewById(R.id.iv_item_stock_image);
            ivMove = view.findViewById(R.id.iv_reduce);
            ivAdd = view.findViewById(R.id.iv_add);
            ll_item = view.findViewById(R.id.ll_item);
            tvName = view.findViewById(R.id.tv_item_stock_name);
            tvStock = view.findViewById(R.id.tv_item_stock_num);
            tvNowStork = view.findViewById(R.id.tv_item_stock_now_num);
            tvNum = view.findViewById(R.id.tv_stock_taking_num);
            tVitem_stock_guige = view.findViewById(R.id.tv_item_stock_guige);
            tv_item_jj = view.findViewById(R.id.tv_item_jj);
            tv_item_num = view.findViewById(R.id.tv_item_num);

        }
    }
}
