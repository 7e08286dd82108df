/*
 * Shows one list row per inner list of goods models: a label of "N." followed by each model's
 * property text joined with "、", a marker shown when the row's first model has state "1", and an
 * image area whose taps are passed to the ImageClick callback with the row position. Row views are
 * reused through a Holder kept as each view's tag.
 */
package com.calvalio.android.yunpu.consume.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.goods.consume.bean.GoodsMOdelsBeans;

import java.util.List;

public class MoreSpecificationAdapter extends BaseAdapter {

    /**
     * Each outer entry is one row; the inner list's order sets the order of properties in that
     * row's label.
     */
    private List<List<GoodsMOdelsBeans>> mDataList;

    private Context mContext;
    ImageClick mImageClick;

    public MoreSpecificationAdapter(List<List<GoodsMOdelsBeans>> dataList,
                                       Context context,
                                       ImageClick mImageClick) {
        mDataList = dataList;
        mContext = context;
        this.mImageClick = mImageClick;
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the row's models, so callers must index the data
        // list on their own.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_more_speci_layout, null);
            holder = new Holder();

            holder.ll_img = (LinearLayout) convertView.findViewById(R.id.ll_img);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_ic = (TextView) convertView.findViewById(R.id.tv_ic);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // The index i is never read, so every pass rebuilds the same label and marker for row
        // position and the last pass's settings are what remain.
        for (int i = 0; i < mDataList.size(); i++) {
            StringBuilder sb = new StringBuilder("");
            for (int j = 0; j < mDataList.get(position).size(); j++) {
                // Example: properties "Red" and "L" give "Red、L、", which is trimmed to "Red、L", so
                // row 0 reads "1.Red、L".
                sb.append(mDataList.get(position).get(j).getPM_Properties()).append("、");
            }
            String s = sb.toString();
            // drop the trailing separator
            if (s.length() > 0 && s.substring(s.length() - 1, s.length()).equals("、")) {
                s = s.substring(0, s.length() - 1);
            }
            holder.tvName.setText((position + 1) + "." + s);
            // the first model's state decides whether the marker is shown
            holder.tv_ic.setVisibility(View.GONE);
            if (mDataList.get(position).size() > 0) {
                if (mDataList.get(position).get(0).getSta() != null) {
                    if (mDataList.get(position).get(0).getSta().equals("1")) {
                        holder.tv_ic.setVisibility(View.VISIBLE);
                    } else {
                        holder.tv_ic.setVisibility(View.GONE);
                    }
                }
            }
        }


        // The listener is set again on every bind so the captured position matches the row now
        // shown in a reused view.
        holder.ll_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mImageClick.click(view, position);
            }
        });

        return convertView;
    }


    class Holder {
        LinearLayout ll_img;
        TextView tvName;
        TextView tv_ic;
    }

    /**
     * Receives the tapped view and the row's adapter position.
     */
    public interface ImageClick {
        public void click(View view, int position);


    }
}
