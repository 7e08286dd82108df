/*
 * Shows goods rows, each with an image, a one-character type label, code, unit purchase price, a
 * quantity field and a line total of price times quantity. getView fills a recycled or newly
 * inflated row and tags its clickable views with the row position. It forwards their clicks
 * through the ItemViewClick callback given at construction, so the host decides what the quantity
 * buttons, edit and delete do. Quantity text changes are written straight back into the list entry
 * and the total is redrawn. setParm swaps the list that getCount and getView read.
 */
package com.calvalio.android.yunpu.ui.activity.good.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.goods.consume.view.ShapedImageView;
import com.calvalio.android.yunpu.goods.manager.bean.GoodsCheckResponseByType;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;
import com.calvalio.android.yunpu.utils.MoneyInputFilter;

import java.util.List;

public class InGoodsAdapter extends BaseAdapter implements View.OnClickListener{

    private Context mContext;

    /**
     * Rows shown by position; the quantity watcher updates entries in place through setNum, so
     * whoever holds the same list object sees the new quantities.
     */
    private List<GoodsCheckResponseByType.DataBean.DataListBean> mDataList;

    private ItemViewClick mItemViewClick;
    private String type;

    public InGoodsAdapter(Context mContext, List<GoodsCheckResponseByType.DataBean.DataListBean> mDataList, ItemViewClick itemViewClick,String type) {
        this.mContext = mContext;
        this.mDataList = mDataList;
        this.mItemViewClick = itemViewClick;
        this.type=type;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are shown instead of failing.
        return mDataList==null?0:mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed as an Integer, not the goods entry; callers wanting
        // the data must index mDataList.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        GoodsCheckResponseByType.DataBean.DataListBean goods = mDataList.get(position);//拿到每条数据
        View view;  // 最终返回的view
        final ViewHolder finalViewHolder;//  这个是view上每个控件的引用 （方便findViewById）
        // A null convertView means no recycled row is available, so one is inflated and its
        // ViewHolder is stored as the tag; a recycled row already carries its holder in the tag.
        if (convertView ==null){
            view= LayoutInflater.from(mContext).
                    inflate(R.layout.item_in_goods, null);
            ViewHolder viewHolder=new ViewHolder(view);
            view.setTag(viewHolder);
            finalViewHolder=viewHolder;
        }else {
            finalViewHolder=(ViewHolder)convertView.getTag();
            view=convertView;
        }

        if(goods.getPM_BigImg()!=null){
            // Paths containing "http" load as given; any other path is treated as relative and
            // joined to HttpAPI.HttpAPIOfficial.MAIN_DOMAIN with a slash.
            if(goods.getPM_BigImg().contains("http")) {
                Glide.with(mContext).load(goods.getPM_BigImg()).into(finalViewHolder.ivGoodsImage);
            }else{
                String str = goods.getPM_BigImg();
                if(str.contains("../")) {
                    // Keeps the part after the last "../"; for example "../../Upload/a.png"
                    // splits into "", "", "Upload/a.png".
                    String s1[] = str.split("\\.\\./");
                    str = s1[s1.length - 1];
                }
                RequestManager manager = Glide.with(mContext);
                HttpAPI.API();
                manager.load(HttpAPI.HttpAPIOfficial.MAIN_DOMAIN+"/"+str).into(finalViewHolder.ivGoodsImage);
            }
        }else{
            // With no image path a fixed default image URL is loaded, so a recycled row does not
            // keep the previous item's picture.
            com.bumptech.glide.Glide.with(mContext).load("https://img.shop-assets.example/CmemberFile/Image/cashindex-goods-default.png").into( finalViewHolder.ivGoodsImage);
        }
        // Values 0, 1 and 2 show the rl_kucun block and 3 hides it; any other value leaves
        // whatever visibility the recycled row already had.
        if (goods.getPM_IsService() == 0) {
            finalViewHolder.rlKucun.setVisibility(View.VISIBLE);
        } else if (goods.getPM_IsService() == 1) {
            finalViewHolder.rlKucun.setVisibility(View.VISIBLE);
        } else if (goods.getPM_IsService() == 2) {
            finalViewHolder.rlKucun.setVisibility(View.VISIBLE);
        } else if (goods.getPM_IsService() == 3) {
            finalViewHolder.rlKucun.setVisibility(View.GONE);
        }
        finalViewHolder.tvName.setText(goods.getPM_Name());
        finalViewHolder.tv_spbm.setText(goods.getPM_Code());
        // Picks a one-character label and background per PM_IsService value; 3 and 4 share label
        // and style, and any other value keeps the recycled row's label.
        if(goods.getPM_IsService()==0){
            finalViewHolder.tv_tit.setText("普");
            finalViewHolder.tv_tit.setBackgroundResource(R.drawable.tc_edt_text_style);
        }else if(goods.getPM_IsService()==1){
            finalViewHolder.tv_tit.setText("服");
            finalViewHolder.tv_tit.setBackgroundResource(R.drawable.tc_edit_text_f00ee00_style);
        }else if(goods.getPM_IsService()==2){
            finalViewHolder.tv_tit.setText("礼");
            finalViewHolder.tv_tit.setBackgroundResource(R.drawable.tc_edit_text_ff0000_style);
        }else if(goods.getPM_IsService()==3){
            finalViewHolder.tv_tit.setText("套");
            finalViewHolder.tv_tit.setBackgroundResource(R.drawable.tc_edit_text_ff7f00_style);
        }else if(goods.getPM_IsService()==4){
            finalViewHolder.tv_tit.setText("套");
            finalViewHolder.tv_tit.setBackgroundResource(R.drawable.tc_edit_text_ff7f00_style);
        }

        finalViewHolder.tvPrice.setText(""+ Decima2KeeplUtil.stringToDecimal(""+ goods.getPM_PurchasePrice()));

        // Position tags are refreshed on every bind because recycled views still carry the
        // previous row's tag; the quantity watcher and the click callbacks read them to find the
        // row.
        finalViewHolder.tvPrice.setTag(position);
        finalViewHolder.tvNum.setTag(position);
        // The iv_reduce button is visible only while quantity is above zero; zero or a negative
        // quantity shows "0".
        if (goods.getNum()>0) {
            finalViewHolder.tvNum.setText(Decima2KeeplUtil.convertDoubleToString(goods.getNum()));
            finalViewHolder.ivMove.setVisibility(View.VISIBLE);
        }else{
            finalViewHolder.ivMove.setVisibility(View.INVISIBLE);
            finalViewHolder.tvNum.setText("0");
        }

        // Line total is price times quantity: price 2.5 and quantity 4 give 10.0, which is passed
        // as a string through stringToDecimal.
        finalViewHolder.tv_xj.setText("¥ "+ Decima2KeeplUtil.stringToDecimal(""+ goods.getPM_PurchasePrice()*goods.getNum()));

        // Both quantity buttons share this adapter as listener, which forwards to
        // ItemViewClick.click; the receiver can tell them apart by view id and get the row from
        // the tag.
        finalViewHolder.ivMove.setOnClickListener(this);
        finalViewHolder.ivAdd.setOnClickListener(this);

        finalViewHolder.ivMove.setTag(position);
        finalViewHolder.ivAdd.setTag(position);
        finalViewHolder.btnDelete.setTag(position);

        finalViewHolder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The swipe menu is closed before the callback so the row is not left open after
                // delete is handled.
                finalViewHolder.swipeMenuLayout.quickClose();
                mItemViewClick.deleteClick(v);
            }
        });
        finalViewHolder.btnEdit.setTag(position);
        finalViewHolder.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finalViewHolder.swipeMenuLayout.quickClose();
                mItemViewClick.editClick(view);
            }
        });

        finalViewHolder.ll_item.setTag(position);
        // Tapping the row body also calls editClick, without closing the swipe menu.
        finalViewHolder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemViewClick.editClick(view);
            }
        });

        // Price field gets a MoneyInputFilter built with 9 and a message that also states 9
        // digits; the new filter array replaces any set on an earlier bind.
        MoneyInputFilter moneyInputFilter = new MoneyInputFilter(9, true, "最多只能输入9位金额");
        finalViewHolder.tvPrice.setFilters(new InputFilter[]{moneyInputFilter});

        finalViewHolder.tvNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is skipped and leaves the stored quantity unchanged; any other text
                // must parse as a double, as Double.parseDouble throws otherwise.
                if (!(s.toString()).equals("")&& s.toString()!=null) {
                    // 判断s是否为空，若为空则赋值为0；否则转换为double
                    double a = TextUtils.isEmpty(s.toString()) ? 0.00 : Double.parseDouble(s.toString());
                    // A negative value is reset to "0"; that setText re-enters this watcher with
                    // "0", which stores 0, and the outer call then re-reads the field and stores 0
                    // again.
                    if(a<0){
                        CustomToast.makeText(mContext,"数量不能小于0",Toast.LENGTH_SHORT).show();
                        finalViewHolder.tvNum.setText("0");
                    }
                    // Re-reads the field instead of using a, so the reset to "0" above is what
                    // gets stored.
                    double b = Double.parseDouble(finalViewHolder.tvNum.getText().toString());
                    // The row comes from the tag, not the captured position, because this view may
                    // have been rebound to another row since the watcher was added.
                    int position = (int) finalViewHolder.tvNum.getTag();
                    mDataList.get(position).setNum(b);
                    finalViewHolder.tv_xj.setText("¥ " + Decima2KeeplUtil.stringToDecimal("" + mDataList.get(position).getPM_PurchasePrice() * mDataList.get(position).getNum()));
                }
            }
        });

        return view;
    }

    @Override
    public void onClick(View v) {
        mItemViewClick.click(v);
    }

    /**
     * Holds each row's looked-up child views so a recycled row skips repeated findViewById;
     * swipeMenuLayout is kept to close the menu from the button handlers.
     */
    class ViewHolder{
        ShapedImageView ivGoodsImage;
        ImageView ivMove, ivAdd;
        TextView tvName,tv_tit, tvPrice, tvNum,tv_xj,tv_spbm;

        Button btnEdit,btnDelete;
        RelativeLayout rlKucun;
        private SwipeMenuLayout swipeMenuLayout;
        private LinearLayout ll_item;

        public ViewHolder(View view) {
            ivGoodsImage = view.findViewById(R.id.iv_item_goods);
            ivMove = view.findViewById(R.id.iv_reduce);
            ivAdd = view.findViewById(R.id.iv_add);
            tvName = view.findViewById(R.id.tv_item_goods_name);
            tv_tit = view.findViewById(R.id.tv_tit);
            tvPrice = view.findViewById(R.id.tv_item_goods_price);
            tvNum = view.findViewById(R.id.tv_goods_num);
            rlKucun = view.findViewById(R.id.rl_kucun);
            tv_xj = view.findViewById(R.id.tv_xj);
            tv_spbm = view.findViewById(R.id.tv_spbm);
            btnEdit = (Button) view.findViewById(R.id.btnEdit);
            btnDelete = (Button) view.findViewById(R.id.btnDelete);
            swipeMenuLayout = (SwipeMenuLayout) view.findViewById(R.id.swipeMenuLayout);
            ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
        }

    }



    /**
     * Replaces the list read by getCount and getView; nothing here refreshes the list view, so the
     * caller must notify the adapter for the change to show.
     */
    public void setParm(List<GoodsCheckResponseByType.DataBean.DataListBean> mGoodsList) {
        this.mDataList = mGoodsList;
    }


    //  定义接口  在此处用于 回调方法
    public interface  ItemViewClick{
        /**
         * click comes from the two quantity buttons, editClick from the edit button and the row
         * body, deleteClick from the delete button; each view's tag holds the row position.
         */
        void click( View view );
        void editClick( View view );
        void deleteClick( View view );
    }



}
