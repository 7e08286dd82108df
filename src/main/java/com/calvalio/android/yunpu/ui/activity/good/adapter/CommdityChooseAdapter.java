/*
 * Shows product specification groups in a vertical list, where each row holds one group's values
 * in a four-column grid followed by a "+" cell. CommdityChooseAdapter receives one inner list per
 * group. On bind it copies that list, takes the type-0 header entry's name and GID aside, and
 * hands the remaining values to a fresh ShopRuleItemAdapter for the row's nested RecyclerView.
 * Clicks flow back through the shared InterfaceBackType. The row's delete and edit views report
 * the header name and GID with codes 1 and 2. Each grid cell reports the row index, cell index,
 * header name and GID.
 */
package com.calvalio.android.yunpu.ui.activity.good.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.goods.consume.Interface.InterfaceBackType;
import com.calvalio.android.yunpu.goods.consume.bean.GoodsModelBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品规格适配器
 */
public class CommdityChooseAdapter extends RecyclerView.Adapter<CommdityChooseAdapter.MyHolder> {

    private Context mContext;
    /**
     * One inner list per specification group. The row position indexes it, and position + 1 is the
     * group number shown in the title.
     */
    private List<List<GoodsModelBean>> modelList;
    private InterfaceBackType mBack;
    /**
     * Holds only the most recently bound row's inner adapter, since each bind replaces it.
     */
    private ShopRuleItemAdapter mshopRuleItemAdapter;
    /**
     * mPostion, mGroupText and mGroupGid are reset on every bind, so they reflect only the last
     * bound row.
     */
    private int mPostion;
    private String mGroupText, mGroupGid;

    /**
     * The list is kept by reference, so later changes to it appear once the adapter is notified.
     */
    public CommdityChooseAdapter(Context context, List<List<GoodsModelBean>> list, final InterfaceBackType modd) {
        mContext = context;
        modelList = list;
        mBack = modd;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_goods_rule_setup_item, parent, false);
        return new
                MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        mPostion = position;
        // Copies the group so that removing the header below leaves modelList intact, because the
        // click handlers still scan it for the header.
        List<GoodsModelBean> beanList = new ArrayList<>();
        beanList.addAll(modelList.get(position));
        mGroupText = "";
        mGroupGid = "";
        if (!beanList.isEmpty()) {
            // The title uses the first entry's name. For example, position 0 with name Color gives
            // 规格1:Color.
            holder.tvItemsName.setText(String.format("规格%d:%s", position + 1, beanList.get(0).getPM_Name()));
            // The entry with type 0 is the group header; it is kept aside and not shown as a value
            for (int i = 0; i < beanList.size(); i++) {
                if (beanList.get(i).getPM_Type() == 0) {
                    mGroupText = beanList.get(i).getPM_Name();
                    mGroupGid = beanList.get(i).getGID();
                    beanList.remove(i);
                }
            }
        }
        // Hides the divider only under the last row. With three groups, row 2 hides it and rows 0
        // and 1 show it.
        if (mPostion == modelList.size() - 1) {
            holder.splitLine.setVisibility(View.GONE);
        } else {
            holder.splitLine.setVisibility(View.VISIBLE);
        }
        // A new layout manager and inner adapter are built on every bind, because a recycled
        // holder may have shown a different group.
        holder.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mshopRuleItemAdapter = new ShopRuleItemAdapter(beanList, mBack, position, mGroupText, mGroupGid);
        holder.recyclerView.setAdapter(mshopRuleItemAdapter);

        holder.mDelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scans the group in modelList rather than beanList, because the copy no longer
                // holds the header. The last type-0 entry found wins, and if there is none, empty
                // strings are sent.
                String typeName = "", typeGid = "";
                for (int i = 0; i < modelList.get(position).size(); i++) {
                    if (modelList.get(position).get(i).getPM_Type() == 0) {
                        typeName = modelList.get(position).get(i).getPM_Name();
                        typeGid = modelList.get(position).get(i).getGID();
                    }
                }
                // Code 1 tells the receiver this came from the delete view.
                mBack.onResponse(typeName, typeGid, 1);
            }
        });

        holder.mEdtImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same header lookup as the delete handler, reported with code 2 for the edit
                // view.
                String typeName = "", typeGid = "";
                for (int i = 0; i < modelList.get(position).size(); i++) {
                    if (modelList.get(position).get(i).getPM_Type() == 0) {
                        typeName = modelList.get(position).get(i).getPM_Name();
                        typeGid = modelList.get(position).get(i).getGID();
                    }
                }
                mBack.onResponse(typeName, typeGid, 2);
            }
        });
    }

    @Override
    public int getItemCount() {
        return modelList == null ? 0 : modelList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        private TextView tvItemsName;
        private RecyclerView recyclerView;
        private LinearLayout mDelImage;
        private ImageView mEdtImg;
        private View splitLine;

        public MyHolder(View itemView) {
            super(itemView);
            tvItemsName = itemView.findViewById(R.id.item_name);
            recyclerView = itemView.findViewById(R.id.re_rule_level);
            mDelImage = itemView.findViewById(R.id.ll_del);
            mEdtImg = itemView.findViewById(R.id.edt_img);
            splitLine = itemView.findViewById(R.id.split_line);
        }
    }

    /**
     * Lists one group's values plus a trailing add cell. It uses the outer mContext for inflation
     * and resources, so it is declared as an inner class.
     */
    public class ShopRuleItemAdapter extends RecyclerView.Adapter<ShopRuleItemAdapter.ItemHolder> {

        private List<GoodsModelBean> ruleBean;
        private InterfaceBackType mBack;
        private int mposition;
        private String mGroupTxt, mGid;

        public ShopRuleItemAdapter(List<GoodsModelBean> list, final InterfaceBackType back, int positon, String txt, String gid) {
            ruleBean = list;
            mBack = back;
            mposition = positon;
            mGroupTxt = txt;
            mGid = gid;
        }

        /**
         * Replaces the value list and redraws the whole grid.
         */
        public void setCategoryBeans(List<GoodsModelBean> listCategoryBeens) {
            ruleBean = listCategoryBeens;
            notifyDataSetChanged();
        }

        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.rule_good_item, parent, false);
            return new ItemHolder(view);
        }

        @Override
        public void onBindViewHolder(final ItemHolder holder, final int position) {
            // The last cell is the "+" button for adding a value
            if (position == ruleBean.size()) {
                holder.cbWeek.setText("+");
                holder.cbWeek.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.cbWeek.setBackground(mContext.getResources().getDrawable(R.drawable.add_flow_bg));
            } else {
                GoodsModelBean goodsModelBean = ruleBean.get(position);
                holder.cbWeek.setText(goodsModelBean.getPM_Properties());
            }
            // Value cells and the add cell send the same callback. The receiver tells them apart
            // by the cell index, which equals ruleBean.size() for the add cell.
            holder.cbWeek.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBack.onResponse(mposition, position, mGroupTxt, mGid);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Adds one to the value count to make room for the add cell, so an empty group still
            // shows a single "+" cell.
            int count = ruleBean.size();
            count += 1;
            return count;
        }

        class ItemHolder extends RecyclerView.ViewHolder {
            private TextView cbWeek;

            public ItemHolder(View itemView) {
                super(itemView);
                cbWeek = itemView.findViewById(R.id.cb_week_item);
            }
        }

    }

}
