/*
 * Binds goods entries into RecyclerView rows showing image, name, a one-character type label, unit
 * purchase price in a disabled field, quantity and the amount of price times quantity. Each bind
 * reads the entry at its position and only writes to views; nothing in this adapter writes back
 * into the list. getItemViewType returns the position, so every row is its own view type and
 * holders are not shared between positions.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.goods.consume.view.ShapedImageView;
import com.calvalio.android.yunpu.goods.manager.bean.GoodsCheckResponseByType;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;
import com.calvalio.android.yunpu.utils.MoneyInputFilter;

import java.util.List;

public class InGoodsSubmitAdapter extends RecyclerView.Adapter<InGoodsSubmitAdapter.MyHolder> {

    private Context mContext;
    private List<GoodsCheckResponseByType.DataBean.DataListBean> mDataList;


    public InGoodsSubmitAdapter(Context context, List<GoodsCheckResponseByType.DataBean.DataListBean> dataList) {
        mContext = context;
        mDataList = dataList;

    }

    // 自定义 ViewHolder 继承 RecyclerView.ViewHolder 这样才能传递View到myViewHolder中
    public class MyHolder extends RecyclerView.ViewHolder {
        private ShapedImageView ivGoodsLogo;
        private TextView tvGoodsName;
        private RelativeLayout rCounts;
        private EditText edCount;
        private RelativeLayout rMoney;
        private EditText edMoney;
        private TextView tv_tit;
        private TextView tvSingleMoney;

        /**
         * Looks up child views once per holder so each bind only sets values.
         */
        public MyHolder(View itemView) {
            super(itemView);
            ivGoodsLogo = (ShapedImageView) itemView.findViewById(R.id.img_add_goods);
            tvGoodsName = (TextView) itemView.findViewById(R.id.tv_goods_name);
            tv_tit = (TextView) itemView.findViewById(R.id.tv_tit);
            tvSingleMoney = (TextView) itemView.findViewById(R.id.tv_single_money);
            edCount = (EditText) itemView.findViewById(R.id.ed_counts);
            rMoney = (RelativeLayout) itemView.findViewById(R.id.r_layout_b);
            edMoney = (EditText) itemView.findViewById(R.id.ed_money);

        }
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with a null parent, so the root's layout_ attributes are not applied against
        // the RecyclerView.
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_inoutgoods_adapter, null);
        MyHolder iHolder = new MyHolder(rootView);//此处将LayoutInflater 初始加载的基础view  以 myViewHolder类型返回
        return iHolder;
    }


    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each row its own view type, so a holder is reused only for
        // the same position and the pool keeps holders per position.
        return position;
    }

    // 将每个item的数据绑定到对应的 UI控件上显示
    @Override
    public void onBindViewHolder(final MyHolder viewHolder, final int position) {
        GoodsCheckResponseByType.DataBean.DataListBean goodsDetails = mDataList.get(position);
        // No image path, or one containing "gdefault", shows the bundled default_goods drawable;
        // otherwise full URLs load as given and relative paths are joined to MAIN_DOMAIN.
        if (goodsDetails.getPM_BigImg() != null && !goodsDetails.getPM_BigImg().contains("gdefault")) {
             if(goodsDetails.getPM_BigImg().contains("http")) {
                 Glide.with(mContext).load(goodsDetails.getPM_BigImg()).into(viewHolder.ivGoodsLogo);
             }else{
                 String str = goodsDetails.getPM_BigImg();
                 if(str.contains("../")) {
                     // Keeps the part after the last "../"; "../../Upload/a.png" gives
                     // "Upload/a.png".
                     String s1[] = str.split("\\.\\./");
                     str = s1[s1.length - 1];
                 }
                 RequestManager manager = Glide.with(mContext);
                 HttpAPI.API();
                 manager.load(HttpAPI.HttpAPIOfficial.MAIN_DOMAIN+"/"+str).into(viewHolder.ivGoodsLogo);
             }
        } else {
            viewHolder.ivGoodsLogo.setImageResource(R.drawable.default_goods);
        }
        viewHolder.tvGoodsName.setText(goodsDetails.getPM_Name());

        // Double.compare matches exact values 0 to 4; 3 and 4 share label and style, and any other
        // value leaves the holder's earlier label.
        if (Double.compare(goodsDetails.getPM_IsService(),0.0)==0) {
            viewHolder.tv_tit.setText("普");
            viewHolder.tv_tit.setBackgroundResource(R.drawable.tc_edt_text_style);
        }else if (Double.compare(goodsDetails.getPM_IsService(),1.0)==0) {
            viewHolder.tv_tit.setText("服");
            viewHolder.tv_tit.setBackgroundResource(R.drawable.tc_edit_text_f00ee00_style);
        }else if (Double.compare(goodsDetails.getPM_IsService(),2.0)==0) {
            viewHolder.tv_tit.setText("礼");
            viewHolder.tv_tit.setBackgroundResource(R.drawable.tc_edit_text_ff0000_style);
        }else if (Double.compare(goodsDetails.getPM_IsService(),3.0)==0) {
            viewHolder.tv_tit.setText("套");
            viewHolder.tv_tit.setBackgroundResource(R.drawable.tc_edit_text_ff7f00_style);
        }else if (Double.compare(goodsDetails.getPM_IsService(),4.0)==0) {
            viewHolder.tv_tit.setText("套");
            viewHolder.tv_tit.setBackgroundResource(R.drawable.tc_edit_text_ff7f00_style);
        }

        // Unit price gets a DecimalDigitsInputFilter built with 2 plus an 8-character
        // LengthFilter, and is then disabled so it cannot be edited in this row.
        viewHolder.tvSingleMoney.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2), new InputFilter.LengthFilter(8)});

        viewHolder.tvSingleMoney.setText(Decima2KeeplUtil.stringToDecimal(""+ goodsDetails.getPM_PurchasePrice()));
        viewHolder.tvSingleMoney.setEnabled(false);
        // Quantity shows "0" for zero or negative values; positive values go through
        // convertDoubleToString.
        if (goodsDetails.getNum()>0) {
            viewHolder.edCount.setText(Decima2KeeplUtil.convertDoubleToString(goodsDetails.getNum()));
        }else{
            viewHolder.edCount.setText("0");
        }
        // Quantity field gets a MoneyInputFilter built with 7 and a message stating 7 digits,
        // which setMessage then sets again.
        MoneyInputFilter moneyInputFilter = new MoneyInputFilter(7, true, "最多只能输入7位金额");
        moneyInputFilter.setMessage("最多只能输入7位金额");
        viewHolder.edCount.setFilters(new InputFilter[]{moneyInputFilter});
        // Amount is computed once per bind, e.g. price 3 and quantity 2 give 6.0 passed through
        // stringToDecimal; changing edCount in this adapter does not recompute it.
        viewHolder.edMoney.setText(Decima2KeeplUtil.stringToDecimal(""+mDataList.get(position).getPM_PurchasePrice()*mDataList.get(position).getNum()));
    }

    public interface imgicClick {
        void imagicClick(View v);
    }

    public interface employeeClick {
        void click(View v);
    }
    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mDataList ==null? 0: mDataList.size();
    }


}
