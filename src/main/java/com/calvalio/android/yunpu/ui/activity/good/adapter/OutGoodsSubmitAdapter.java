/*
 * Shows a list of goods as rows for an outbound goods submission. The constructor's list feeds
 * onBindViewHolder, which fills each row with an image, a type badge, a name, a read-only purchase
 * price, a quantity and a line total. getItemViewType gives each position its own view type, so a
 * holder built for one position is never reused at another.
 */
package com.calvalio.android.yunpu.ui.activity.good.adapter;

import android.content.Context;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.goods.consume.view.ShapedImageView;
import com.calvalio.android.yunpu.goods.manager.bean.GoodsCheckResponseByType;
import com.calvalio.android.yunpu.utils.CommonUtils;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;
import com.calvalio.android.yunpu.utils.MoneyInputFilter;

import java.util.List;

public class OutGoodsSubmitAdapter extends RecyclerView.Adapter<OutGoodsSubmitAdapter.MyHolder> {
    /**
     * Holds the caller's list by reference, so rows reflect the caller's later changes to it once
     * the adapter is notified.
     */
    private List<GoodsCheckResponseByType.DataBean.DataListBean> mDataList;
    private Context mContext;



    public OutGoodsSubmitAdapter(Context context, List<GoodsCheckResponseByType.DataBean.DataListBean> mDataList) {
        this.mContext = context;
        this.mDataList = mDataList;

    }



    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With no parent passed, the layout params on the item root in XML are not applied.
        View mView = LayoutInflater.from(mContext).inflate(R.layout.item_inoutgoods_adapter,null);
        MyHolder holder =  new MyHolder(mView);
        return  holder;
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        GoodsCheckResponseByType.DataBean.DataListBean listBean = mDataList.get(position);
        CommonUtils.setDefaultImage(mContext, holder.ivGoodsLogo, listBean.getPM_BigImg()
        );
        // Exact double comparison picks the badge. A value outside 0 to 4 sets nothing, so the
        // badge keeps its layout default.
        if(Double.compare(listBean.getPM_IsService(),0.0) == 0){//普
            holder.tv_tit.setText("普");
            holder.tv_tit.setBackgroundResource(R.drawable.tc_edt_text_style);
        }else if(Double.compare(listBean.getPM_IsService(),1.0) == 0){//服
            holder.tv_tit.setText("服");
            holder.tv_tit.setBackgroundResource(R.drawable.tc_edit_text_f00ee00_style);
        }else if(Double.compare(listBean.getPM_IsService(),2.0) == 0){//礼
            holder.tv_tit.setText("礼");
            holder.tv_tit.setBackgroundResource(R.drawable.tc_edit_text_ff0000_style);
        }else if(Double.compare(listBean.getPM_IsService(),3.0) == 0){//套
            holder.tv_tit.setText("套");
            holder.tv_tit.setBackgroundResource(R.drawable.tc_edit_text_ff7f00_style);
        }else if(Double.compare(listBean.getPM_IsService(),4.0) == 0){
            holder.tv_tit.setText("套");//4.0也以套来展示
            holder.tv_tit.setBackgroundResource(R.drawable.tc_edit_text_ff7f00_style);//和套一样的背景色
        }
        holder.tvGoodsName.setText(listBean.getPM_Name());
        // Keeps at most two decimal places and eight characters. The field is disabled right
        // after, so this only shapes the text set here.
        holder.tvSingleMoney.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2), new InputFilter.LengthFilter(8)});

        // The price goes through string concatenation before formatting, so 12.5 becomes the text
        // "12.5" and is then formatted by stringToDecimal.
        holder.tvSingleMoney.setText(Decima2KeeplUtil.stringToDecimal(listBean.getPM_PurchasePrice() + ""));
        holder.tvSingleMoney.setEnabled(false);
        // Zero or negative quantities show as "0" rather than the stored value.
        if(listBean.getNum() > 0){
            holder.edCount.setText(Decima2KeeplUtil.convertDoubleToString(listBean.getNum()));
        }else {
            holder.edCount.setText("0");
        }
        // The filter's message is shown when input goes beyond the 7-digit limit.
        MoneyInputFilter moneyInputFilter = new MoneyInputFilter(7, true, "最多只能输入7位金额");
        moneyInputFilter.setMessage("最多只能输入7位金额");
        holder.edCount.setFilters(new InputFilter[]{moneyInputFilter});

        // The line total is computed from the stored quantity, not the displayed one. A price of
        // 12.5 with a quantity of 2 gives 25.0, which is then formatted.
        holder.edMoney.setText(Decima2KeeplUtil.stringToDecimal((mDataList.get(position).getPM_PurchasePrice() * mDataList.get(position).getNum()) +""));
    }




    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return (mDataList==null) ? 0 : mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row a separate type, which turns off holder sharing
        // between rows.
        return position;
    }

    /**
     * Caches the row's child views so each bind does no view lookups.
     */
    public class MyHolder extends RecyclerView.ViewHolder{

        private ShapedImageView ivGoodsLogo;
        private TextView tvGoodsName;
        private TextView tvSingleMoney;
        private EditText edCount;
        private RelativeLayout rCounts;
        private RelativeLayout rMoney;
        private EditText edMoney;
        private TextView tv_tit;
        public MyHolder(View itemView) {
            super(itemView);
            ivGoodsLogo = (ShapedImageView) itemView.findViewById(R.id.img_add_goods);
            tvGoodsName = (TextView) itemView.findViewById(R.id.tv_goods_name);
            tvSingleMoney = (TextView) itemView.findViewById(R.id.tv_single_money);
            edCount = (EditText) itemView.findViewById(R.id.ed_counts);
            rMoney = (RelativeLayout) itemView.findViewById(R.id.r_layout_b);
            edMoney = (EditText) itemView.findViewById(R.id.ed_money);
            tv_tit = (TextView) itemView.findViewById(R.id.tv_tit);
        }
    }
}
