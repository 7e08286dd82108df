/*
 * Feeds a flat list with one row per stock record, showing its name, code, model, surplus stock,
 * purchase price, stock money and a picture. getView inflates a row once, keeps its views in a
 * ViewHolder stored as the view's tag, and refills every field on each call. The picture comes
 * from a bundled drawable, from a full URL, or from a relative path joined onto
 * HttpAPI.HttpAPIOfficial.MAIN_DOMAIN, the latter two loaded with Glide. setParm swaps the bean
 * that getCount and getView both read.
 */
package com.calvalio.android.yunpu.analysis.adapter;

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
import com.calvalio.android.yunpu.goods.consume.bean.SurplusStockBean;
import com.calvalio.android.yunpu.http.HttpAPI;

public class GoodSurplusStockFragmentAdapter extends BaseAdapter {
    private Context context;
    private SurplusStockBean bean;
    private String name = "";
    private String cardnum = "";

    public GoodSurplusStockFragmentAdapter(Context mContext, SurplusStockBean bean) {
        this.context = mContext;
        this.bean = bean;
    }

    public void setParm(SurplusStockBean mReportBean) {
        this.bean = mReportBean;
    }

    @Override
    public int getCount() {
        // A null bean gives an empty list so getView is never reached, but a bean with null data
        // or a null list still throws here.
        return bean == null ? 0:bean.getData().getDataList().size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the record.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_surplus_stock, null);
            holder = new ViewHolder(convertView);
            // The holder is kept as the view's tag, so a recycled row reuses its lookups instead
            // of searching the layout again.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (bean.getData().getDataList() != null) {
            holder.tvVipName.setText(bean.getData().getDataList().get(position).getPM_Name());
            holder.tvVipCard.setText(bean.getData().getDataList().get(position).getPM_Code());
            holder.tv_gg.setText(bean.getData().getDataList().get(position).getPM_Modle());
            holder.tv_kcl.setText(bean.getData().getDataList().get(position).getSPD_SurplusStock()+"");
            holder.tv_jj.setText(bean.getData().getDataList().get(position).getSPD_PurchasePrice()+"");
            holder.tv_kcje.setText(bean.getData().getDataList().get(position).getStockMoney()+"");
            // A missing image, or one whose path contains gdefault, falls back to the bundled
            // default picture.
            if (bean.getData().getDataList().get(position).getPM_BigImg() == null || bean.getData().getDataList().get(position).getPM_BigImg().contains("gdefault")) {
                holder.ivPayWay.setImageResource(R.drawable.default_goods);
            } else {
                // Any path containing http is treated as a complete URL and loaded as it is.
                if (bean.getData().getDataList().get(position).getPM_BigImg().contains("http")) {
                    Glide.with(context).load(bean.getData().getDataList().get(position).getPM_BigImg()).into(holder.ivPayWay);
                } else {
                    String pm_bigImg = bean.getData().getDataList().get(position).getPM_BigImg();
                    String imgstr = "";
                    // Takes the piece after the second "../". For example, "../../img/a.jpg"
                    // splits into "", "" and "img/a.jpg". A path with only one "../" keeps its
                    // last piece.
                    if (pm_bigImg.contains("../")) {
                        String[] pieces = pm_bigImg.split("\\.\\./");
                        imgstr = pieces[Math.min(2, pieces.length - 1)];
                    }else {
                        imgstr = pm_bigImg;
                    }
                    RequestManager manager = Glide.with(context);
                    HttpAPI.API();
                    // The relative piece is appended after a slash, so img/a.jpg is loaded from
                    // MAIN_DOMAIN/img/a.jpg.
                    manager.load(HttpAPI.HttpAPIOfficial.MAIN_DOMAIN+"/"+imgstr).into(holder.ivPayWay);
                }
            }
        }
        return convertView;
    }

    /**
     * Built once per inflated row in getView, holding each view that getView fills.
     */
    class ViewHolder {
        private TextView tvVipCard;
        private TextView tvVipName;
        private ImageView ivPayWay;
        private TextView tv_gg;
        private TextView tv_kcl;
        private TextView tv_jj;
        private TextView tv_kcje;
        private LinearLayout linearLayout;

        ViewHolder(View convertView) {
            tvVipCard = (TextView) convertView.findViewById(R.id.tv_vip_card);
            tvVipName = (TextView) convertView.findViewById(R.id.tv_vip_name);
            ivPayWay = (ImageView) convertView.findViewById(R.id.iv_pay_way);
            tv_gg = (TextView) convertView.findViewById(R.id.tv_gg);
            tv_kcl = (TextView) convertView.findViewById(R.id.tv_kcl);
            tv_jj = (TextView) convertView.findViewById(R.id.tv_jj);
            tv_kcje = (TextView) convertView.findViewById(R.id.tv_kcje);
            linearLayout = (LinearLayout) convertView.findViewById(R.id.ly_item_click);
        }
    }
}
