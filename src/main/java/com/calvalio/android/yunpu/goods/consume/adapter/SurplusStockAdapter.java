/*
 * Shows one row per product stock record from a SurplusStockBean, filling name, code, model,
 * surplus stock, purchase price, stock money and an image. Each bind reads the record at the row's
 * position from bean.getData().getDataList(). The image comes from an absolute URL, from a
 * relative path joined to HttpAPI's main domain, or from a default drawable. Row clicks are passed
 * on as positions to the OnItemClickListener given at construction. setParm swaps the bean, and
 * later binds and counts read the new one.
 */
package com.calvalio.android.yunpu.goods.consume.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.goods.consume.bean.SurplusStockBean;
import com.calvalio.android.yunpu.http.HttpAPI;

public class SurplusStockAdapter extends RecyclerView.Adapter<SurplusStockAdapter.Myholder> {

    private Context mContext;
    private SurplusStockBean bean;
    private OnItemClickListener itemClickListener;
    private String name = "";
    private String cardnum = "";
    /**
     * The bean may be null here, since getItemCount reports zero for a null bean and then no row
     * is ever bound.
     */
    public SurplusStockAdapter(Context mContext, SurplusStockBean bean, OnItemClickListener itemClick) {
        this.mContext = mContext;
        this.bean = bean;
        this.itemClickListener = itemClick;
    }


    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_surplus_stock, null);
        Myholder myHolder = new Myholder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(Myholder holder, final int position) {
        // This guard covers only the text and image; the click listener below is attached either
        // way.
        if (bean.getData().getDataList() != null){
            holder.tvVipName.setText(bean.getData().getDataList().get(position).getPM_Name());
            holder.tvVipCard.setText(bean.getData().getDataList().get(position).getPM_Code());
            holder.tv_gg.setText(bean.getData().getDataList().get(position).getPM_Modle());
            // The empty-string prefix turns whatever value the getter returns into text before it
            // reaches setText.
            holder.tv_kcl.setText(""+bean.getData().getDataList().get(position).getSPD_SurplusStock());
            holder.tv_jj.setText(""+bean.getData().getDataList().get(position).getSPD_PurchasePrice());
            holder.tv_kcje.setText(""+bean.getData().getDataList().get(position).getStockMoney());
            // A null path, or one containing "gdefault", shows the default drawable; a path
            // containing "http" is loaded as given; any other path is treated as relative to the
            // main domain.
            if (bean.getData().getDataList().get(position).getPM_BigImg()!=null && !bean.getData().getDataList().get(position).getPM_BigImg().contains("gdefault")){
                if (bean.getData().getDataList().get(position).getPM_BigImg().contains("http")){
                    Glide.with(mContext)
                            .load(bean.getData().getDataList().get(position).getPM_BigImg())
                            .into(holder.ivPayWay);
                }else {
                    String addres = bean.getData().getDataList().get(position).getPM_BigImg();

                    // Relative image paths are resolved against the main domain
                    if (addres.contains("../")) {
                        // "../../img/a.png" splits into ["", "", "img/a.png"], and index 2 is the
                        // path kept. With only one "../" the last element is kept instead.
                        String[] split = addres.split("\\.\\./");
                        addres = split[split.length > 2 ? 2 : split.length - 1];
                    }
                    RequestManager manager = Glide.with(mContext);
                    HttpAPI.API();
                    // For example, a path "../../img/a.png" becomes "img/a.png" above and is
                    // loaded from MAIN_DOMAIN + "/img/a.png".
                    manager.load(HttpAPI.HttpAPIOfficial.MAIN_DOMAIN +"/"+ addres)
                            .into(holder.ivPayWay);
                }
            }else {
                holder.ivPayWay.setImageResource(R.drawable.default_goods);
            }
        }

        // A new listener is set on every bind, so a recycled holder drops the one from its
        // previous row and reports the position it is bound to now.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.itemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null bean or a null data list gives an empty list. getData() is read without checks.
        return bean == null || bean.getData().getDataList() == null ? 0 : bean.getData().getDataList().size();
    }

    /**
     * Looks up each view of an inflated row once, so binds only set values and never search the
     * layout again.
     */
    class Myholder extends RecyclerView.ViewHolder {

        /**
         * The card field shows the product code and the name field shows the product name, as set
         * in onBindViewHolder.
         */
        private TextView tvVipCard;
        private TextView tvVipName;
        private ImageView ivPayWay;
        private TextView tv_gg;
        private TextView tv_kcl;
        private TextView tv_jj;
        private TextView tv_kcje;
        private LinearLayout linearLayout;

        public Myholder(View itemView) {
            super(itemView);
            tvVipCard = (TextView) itemView.findViewById(R.id.tv_vip_card);
            tvVipName = (TextView) itemView.findViewById(R.id.tv_vip_name);
            ivPayWay = (ImageView) itemView.findViewById(R.id.iv_pay_way);
            tv_gg = itemView.findViewById(R.id.tv_gg);
            tv_kcl = itemView.findViewById(R.id.tv_kcl);
            tv_jj = itemView.findViewById(R.id.tv_jj);
            tv_kcje = itemView.findViewById(R.id.tv_kcje);
            // The whole clickable row area, not the individual views, receives the click listener.
            linearLayout = itemView.findViewById(R.id.ly_item_click);
        }




    }
    /**
     * Receives the adapter position of a clicked row; mapping it back to a record is left to the
     * caller.
     */
    public interface OnItemClickListener {

        void itemClick(int position);

    }

    /**
     * Only the reference is replaced; rows already on screen keep their old values until they are
     * bound again.
     */
    public void setParm(SurplusStockBean mReportBean) {
        this.bean = mReportBean;
    }
}
