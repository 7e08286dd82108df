/*
 * Shows shop orders as list rows with the first detail line's image, name, price and count, plus
 * the order time, a state label and a bottom bar that depend on the order status. Rows are
 * recycled through a ViewHolder kept in the view's tag and also held in an adapter field for the
 * row most recently bound. The list comes either from the three-argument constructor or later from
 * setParams, which also refreshes the view; until then the adapter reports zero rows. Clicks on
 * tv_1 go to the ImageClick callback's item1, with the row position stored as that view's tag so
 * the receiver can tell which order was tapped.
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
import com.calvalio.android.yunpu.ui.bean.OrderListBean;

import java.util.List;

public class ShopOrderAdapter extends BaseAdapter implements View.OnClickListener {
    private Context context;
    List<OrderListBean.Data.DataList> list;
    /**
     * Shared across getView calls and overwritten on every bind, so it refers only to the row
     * bound most recently.
     */
    ShopOrderAdapter.ViewHolder viewHolder = null;
    boolean stat = false;
    ImageClick mImageClick;

    /**
     * Stores the flag and calls notifyDataSetChanged so the visible rows are rebound.
     */
    public void setXuanZ(boolean stat) {
        this.stat = stat;
        notifyDataSetChanged();
    }

    /**
     * Leaves the list null, so getCount returns 0 until setParams supplies data.
     */
    public ShopOrderAdapter(Context context, ImageClick imageClick) {
        this.context = context;
        this.mImageClick = imageClick;
    }
    public ShopOrderAdapter(Context mContext, List<OrderListBean.Data.DataList> mMemberList, ImageClick imageClick) {
        this.context = mContext;
        this.list = mMemberList;
        this.mImageClick = imageClick;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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
    public View getView(final int position, View convertView, final ViewGroup parent) {
        if (convertView == null) {
            // Inflated with a null parent, so the item root's layout_ attributes are not resolved
            // against the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shop_order, null);
            viewHolder = new ShopOrderAdapter.ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Both bottom views are hidden first so a recycled row starts from the hidden state; only
        // status 0 turns them back on.
        viewHolder.ll_bot.setVisibility(View.GONE);
        viewHolder.v_bot.setVisibility(View.GONE);
        if (list.size() > 0) {
            // Only the first detail entry is shown, and get(0) is read unconditionally, so each
            // order needs at least one detail; without an image URL the Glide request is cleared
            // so a recycled row drops the previous order's picture.
            if (list.get(position).getDetail().get(0).getCP_ImgUrl()!=null){
                Glide.with(context).load(list.get(position).getDetail().get(0).getCP_ImgUrl()).into(viewHolder.iv_photo);
            } else {
                Glide.with(context).clear(viewHolder.iv_photo);
            }
            viewHolder.tv_state.setText("");
            viewHolder.tv_time.setText("订单时间：" + list.get(position).getCO_OrderTime());

            // Status 0 shows the bottom bar with an empty label, and -1 shows the cancellation
            // label with the bar hidden; any other status keeps the empty label and hidden bar set
            // above.
            switch (list.get(position).getCO_Status()) {
                case 0:
                    viewHolder.tv_state.setText("");
                    viewHolder.ll_bot.setVisibility(View.VISIBLE);
                    viewHolder.v_bot.setVisibility(View.VISIBLE);
                    break;
                case -1:
                    viewHolder.tv_state.setText("交易取消");
                    viewHolder.ll_bot.setVisibility(View.GONE);
                    viewHolder.v_bot.setVisibility(View.GONE);
                    break;
            }
            viewHolder.tv_name.setText(list.get(position).getDetail().get(0).getCP_Name());
            viewHolder.tv_price.setText("¥ " + list.get(position).getDetail().get(0).getCP_Price());
            viewHolder.tv_num.setText("x" + list.get(position).getDetail().get(0).getOD_Count());

            // The position travels in the view's tag so the callback can find the order; a new
            // listener is set on each bind, replacing the one left from the row's previous
            // position.
            viewHolder.tv_1.setTag(position);
            viewHolder.tv_1.setOnClickListener(new  View.OnClickListener(){
                @Override
                public void onClick(View v) {
                     mImageClick.item1(v);
                }
            });
        }
        return convertView;
    }

    public void setParams(List<OrderListBean.Data.DataList> mMemberList) {
        this.list = mMemberList;
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        mImageClick.itemClicks(v);
        mImageClick.item1(v);
        mImageClick.item2(v);
    }

    /**
     * Looks up every row view once per inflation and is reused through the convertView tag.
     */
    class ViewHolder {
        private ImageView iv_photo;
        private TextView tv_name;
        private TextView tv_price;
        private TextView tv_num;
        private TextView tv_time;
        private TextView tv_state;
        private LinearLayout ll_item;
        private LinearLayout ll_bot;
        private View v_bot;
        private TextView tv_1;
        private TextView tv_2;

        public ViewHolder(View convertView) {
            iv_photo = (ImageView) convertView.findViewById(R.id.iv_photo);
            tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            tv_num = (TextView) convertView.findViewById(R.id.tv_num);
            tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            tv_state = (TextView) convertView.findViewById(R.id.tv_state);
            ll_item = (LinearLayout) convertView.findViewById(R.id.ll_item);
            ll_bot = (LinearLayout) convertView.findViewById(R.id.ll_bot);
            v_bot = (View) convertView.findViewById(R.id.v_bot);
            tv_1 = (TextView) convertView.findViewById(R.id.tv_1);
            tv_2 = (TextView) convertView.findViewById(R.id.tv_2);
        }
    }

    /**
     * 自定义接口，用于回调按钮点击事件
     *
     */
    public interface ImageClick {
        public void itemClicks(View v);
        /**
         * Called from the tv_1 listener in getView with the clicked view, whose tag holds the row
         * position.
         */
        public void item1(View v);
        public void item2(View v);

    }
}
