/*
 * Shows shopping-cart entries as rows of item_shopping_cart and lets the user change each
 * quantity. The in-memory ShopDataBaseBean list supplies names, prices and image URLs, while
 * quantities are read from and written to the LitePal table through DataSupport, matched by gid.
 * The minus and plus buttons change the stored row, or at a quantity of one delete it along with
 * the list entry. They then rebind every row and call ItemClickEvent.refreshClick so the host can
 * react to the changed cart.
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
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.goods.manager.bean.ShopDataBaseBean;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;

import java.util.List;

import org.litepal.crud.DataSupport;

public class ShopAdapter extends RecyclerView.Adapter<ShopAdapter.ViewHolder> {
    private Context mContext;
    private ItemClickEvent mItemClickEvent;
    private List<ShopDataBaseBean> mDataList;
    public ShopAdapter(Context context, List<ShopDataBaseBean> dataList, ItemClickEvent itemClickEvent) {
        this.mContext = context;
        this.mDataList = dataList;
        this.mItemClickEvent = itemClickEvent;
    }

    @Override
    public int getItemCount() {
        return mDataList==null?0:mDataList.size();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false applies the parent's layout params
        // and leaves attaching to RecyclerView.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_cart,parent,false);
        return new ViewHolder(inflate);
    }
    
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ShopDataBaseBean bean = mDataList.get(position);
        // A URL containing "http" loads as is, any other URL is treated as a path on MAIN_DOMAIN,
        // and a null URL shows default_goods.
        if(bean.getHM_ImageURL() != null){
            if(bean.getHM_ImageURL().contains("http")){
                Glide.with(mContext).load(bean.getHM_ImageURL()).into(holder.iv_image);
            }else{
                String hM_ImageURL = bean.getHM_ImageURL();
                if(hM_ImageURL.contains("../")){
                    // Splitting on "../" and taking index 2: "../../img/a.png" gives ["", "",
                    // "img/a.png"], which keeps "img/a.png". With only one "../" the last element
                    // is kept instead.
                    String[] split = hM_ImageURL.split("\\.\\./");
                    hM_ImageURL = split[split.length > 2 ? 2 : split.length - 1];
                }
                // For example "img/a.png" becomes MAIN_DOMAIN + "/img/a.png".
                Glide.with(mContext).load(HttpAPI.API().MAIN_DOMAIN+"/"+hM_ImageURL).into(holder.iv_image);
            }
        }else{
            Glide.with(mContext).load(R.drawable.default_goods).into(holder.iv_image);
        }
        // INVISIBLE hides tv_tit and ll_yx but keeps their space in the row.
        holder.tv_tit.setVisibility(View.INVISIBLE);
        holder.tv_shop_name.setText(bean.getHM_Name());
        holder.ll_yx.setVisibility(View.INVISIBLE);

        // The stored quantity comes from the first database row with this gid, and get(0) throws
        // if there is none.
        List<ShopDataBaseBean> amounts = DataSupport.where("gid==?", bean.getGid()).find(ShopDataBaseBean.class);
        ShopDataBaseBean dataBaseBean = amounts.get(0);
        double infoNum = dataBaseBean.getNum() * bean.getHM_Price();
        String info = Decima2KeeplUtil.stringToDecimal(""+infoNum);
        // The price is shown as a decimal, so 12.9 keeps its fraction.
        holder.tv_shop_money.setText(Decima2KeeplUtil.stringToDecimal(""+ bean.getHM_Price()));
        // The count shown comes from the database row, not from the in-memory bean.
        holder.tv_goods_num.setText(""+dataBaseBean.getNum());
        holder.iv_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current count is parsed from the displayed text, which relies on
                // tv_goods_num holding the plain integer set during bind.
                String trim = holder.tv_goods_num.getText().toString();
                int number = Integer.parseInt(trim);
                ShopDataBaseBean shopDataBaseBean = DataSupport.where("gid==?", bean.getGid()).find(ShopDataBaseBean.class).get(0);
                // Above 1 the stored count drops by one, is saved, and is copied back to the bean.
                // At 1 or less the entry leaves the list and every row with this gid is deleted,
                // so no zero quantity is ever stored.
                if(number>1){
                    shopDataBaseBean.setNum(shopDataBaseBean.getNum()-1);
                    shopDataBaseBean.save();
                    bean.setNum(shopDataBaseBean.getNum());
                }else{
                    // Removes the entry at the position captured when this row was bound.
                    mDataList.remove(position);
                    DataSupport.deleteAll(ShopDataBaseBean.class, "gid = ?",bean.getGid());
                }
                // Rebinding all rows makes each one re-read its quantity from the database.
                notifyDataSetChanged();
                // Runs only after the database has been changed, so the host sees the new
                // quantities.
                mItemClickEvent.refreshClick();
            }
        });
        holder.iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding has no upper limit, and each tap saves the row before the bean is
                // updated.
                ShopDataBaseBean dataBaseBean = DataSupport.where("gid==?", bean.getGid()).find(ShopDataBaseBean.class).get(0);
                dataBaseBean.setNum(dataBaseBean.getNum()+1);
                dataBaseBean.save();
                bean.setNum(dataBaseBean.getNum());
                notifyDataSetChanged();
                mItemClickEvent.refreshClick();
            }
        });
    }
    
    /**
     * Lets the host react after any quantity change or removal.
     */
    public interface ItemClickEvent{
        public void refreshClick();
    }


    /**
     * Holds the row's views, looked up once by id when the holder is created.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_image;
        TextView tv_shop_name;
        TextView tv_tit;
        TextView tv_shop_info;
        TextView tv_shop_money;
        TextView tv_goods_num;
        ImageView iv_reduce;
        ImageView iv_add;
        LinearLayout ll_yx;
        public ViewHolder(View view) {
            super(view);
            iv_image=view.findViewById(R.id.iv_image);
            tv_shop_name=view.findViewById(R.id.tv_shop_name);
            tv_tit=view.findViewById(R.id.tv_tit);
            tv_shop_info=view.findViewById(R.id.tv_shop_info);
            tv_shop_money=view.findViewById(R.id.tv_shop_money);
            tv_goods_num=view.findViewById(R.id.tv_goods_num);
            iv_reduce=view.findViewById(R.id.iv_reduce);
            iv_add=view.findViewById(R.id.iv_add);
            ll_yx=view.findViewById(R.id.ll_yx);
        }
    }
}
