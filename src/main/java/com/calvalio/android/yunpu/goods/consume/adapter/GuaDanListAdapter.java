/*
 * Binds a list of orders into rows that show member phone, order code, member name, update time
 * and remark, each row with two clickable views, tv_shanchu and tv_qudan. The adapter is itself
 * the click listener for both views. On every bind it tags each of them with the row position. It
 * passes each click unchanged to the ItemViewClick given to the constructor, and the receiver
 * reads the tag to find the row. Rows are recycled through a ViewHolder kept in the view's tag, so
 * the layout is inflated and its views are looked up only once per new row.
 */
package com.calvalio.android.yunpu.goods.consume.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.consume.bean.GuaDanListBean;

public class GuaDanListAdapter extends BaseAdapter implements View.OnClickListener {
    private Context mContext;
    private GuaDanListBean guaDanListBean;

    public GuaDanListAdapter(Context mContext, GuaDanListBean guaDanListBean, ItemViewClick itemViewClick) {
        this.mContext = mContext;
        this.guaDanListBean = guaDanListBean;
        this.mItemViewClick = itemViewClick;
    }

    @Override
    public void onClick(View view) {
        // Passes on the tv_shanchu or tv_qudan view that was clicked. The receiver can tell the
        // two apart by id and gets the row from the view's tag, so mItemViewClick must be non-null
        // before any click.
        mItemViewClick.click(view);
    }

    @Override
    public int getCount() {
        // A null data list gives zero rows, but guaDanListBean itself must not be null or this
        // call throws.
        return guaDanListBean.getData() == null ? 0 : guaDanListBean.getData().size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position as an Integer, not the order item, so callers must index
        // guaDanListBean.getData() to reach row data.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.guadanlist_item_adapter, parent, false);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        mViewHolder.tv_phone.setText(guaDanListBean.getData().get(position).getVIP_Phone());
        mViewHolder.tv_orderno.setText(guaDanListBean.getData().get(position).getCO_OrderCode());
        mViewHolder.tv_name.setText(guaDanListBean.getData().get(position).getVIP_Name());
        mViewHolder.tv_time.setText(guaDanListBean.getData().get(position).getCO_UpdateTime());
        String CO_Remark = guaDanListBean.getData().get(position).getCO_Remark();
        // An empty or null remark still shows the label prefix with nothing after it.
        mViewHolder.tv_bz.setText("备注:" + (TextUtils.isEmpty(CO_Remark) ? "" : CO_Remark));
        mViewHolder.tv_shanchu.setOnClickListener(this);
        mViewHolder.tv_qudan.setOnClickListener(this);
        // Both tags are reset on every bind because a recycled view may still hold the position of
        // the row it showed before.
        mViewHolder.tv_shanchu.setTag(position);
        mViewHolder.tv_qudan.setTag(position);
        return convertView;
    }

    class ViewHolder {
        TextView tv_phone, tv_orderno, tv_time, tv_shanchu, tv_name, tv_qudan, tv_bz;

        public ViewHolder(View v) {
            tv_orderno = (TextView) v.findViewById(R.id.tv_orderno);
            tv_time = (TextView) v.findViewById(R.id.tv_time);
            tv_shanchu = (TextView) v.findViewById(R.id.tv_shanchu);
            tv_name = (TextView) v.findViewById(R.id.tv_name);
            tv_phone = (TextView) v.findViewById(R.id.tv_phone);
            tv_qudan = (TextView) v.findViewById(R.id.tv_qudan);
            tv_bz = (TextView) v.findViewById(R.id.tv_bz);
        }
    }

    private ItemViewClick mItemViewClick;

    public interface ItemViewClick {
        void click(View v);
    }
}
