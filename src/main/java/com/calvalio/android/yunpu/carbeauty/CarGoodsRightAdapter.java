/*
 * Binds goods rows for a ListView and has two display modes, chosen by childPosition. When
 * childPosition is 1, a row shows a card entry with its expiry, rule and remaining count; in any
 * other mode it shows a product with its stock, spec and price. Each time a row is bound, getView
 * looks up the locally stored cart quantity for that goods ID through LitePal, shows it, and
 * writes it back into the bean. Clicks on the reduce, add, quantity and row views carry the row
 * position as their tag and go through this adapter's onClick to ItemViewClick.click. The
 * multi-spec button calls manyNormsClick(position) instead.
 */
package com.calvalio.android.yunpu.carbeauty;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.goods.consume.view.ShapedImageView;
import com.calvalio.android.yunpu.goods.manager.bean.GoodsCheckResponseByType;
import com.calvalio.android.yunpu.goods.manager.bean.GoodsDataBean;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.myview.MyImageDialog;
import com.calvalio.android.yunpu.utils.CommonLogUtils;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;

import java.util.List;

import org.litepal.crud.DataSupport;

public class CarGoodsRightAdapter extends BaseAdapter implements View.OnClickListener {

    private Context mContext;
    private List<GoodsCheckResponseByType.DataBean.DataListBean> mDataList;
    /**
     * Display mode flag: 1 selects the card-entry layout, and any other value (including the
     * default 0) selects the product layout.
     */
    private int childPosition;

    private ItemViewClick mItemViewClick;

    public CarGoodsRightAdapter(Context context, List<GoodsCheckResponseByType.DataBean.DataListBean> data, ItemViewClick itemViewClick) {
        this.mContext = context;
        this.mDataList = data;
        this.mItemViewClick = itemViewClick;
    }

    /**
     * Only rows bound after this call use the new mode, so rows already on screen keep the old
     * labels until the list is redrawn.
     */
    public void setJcPosition(int jcPosition) {
        this.childPosition = jcPosition;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView is never asked for a bean.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position index itself, not the bean, so callers that need the data must
        // index mDataList.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        final ViewHolder viewHolder;
        // The position must be below mDataList.size(), which getCount guarantees for the current
        // list reference.
        final GoodsCheckResponseByType.DataBean.DataListBean dataListBean = mDataList.get(position);
        CommonLogUtils.d("=====getView=======random:" + new Gson().toJson(dataListBean));
        // The holder rides in the root view's tag, so a recycled view skips the findViewById
        // lookups.
        if (convertView == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_consume_car, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        //设置图片
        if (dataListBean.getPM_BigImg() == null || dataListBean.getPM_BigImg().contains("gdefault")) {
            // A missing path, or one containing "gdefault", shows the bundled default picture
            // instead of loading from the network.
            viewHolder.ivGoodsImage.setImageResource(R.drawable.default_goods);
        } else {
            // Absolute URLs load as they are; relative paths get MAIN_DOMAIN plus "/" in front, so
            // "img/a.jpg" becomes MAIN_DOMAIN + "/img/a.jpg".
            if (dataListBean.getPM_BigImg().contains("http")) {
                Glide.with(mContext).load(dataListBean.getPM_BigImg()).into(viewHolder.ivGoodsImage);
            } else {
                String img = dataListBean.getPM_BigImg();
                if (img.contains("../")) {
                    // Expects two leading "../" segments. "../../img/a.jpg" splits into "", "",
                    // "img/a.jpg", and index 2 keeps "img/a.jpg" (the last piece with one "../").
                    String[] pieces = img.split("\\.\\./"); // 转义字符;
                    // Math.min covers a single "../": "../img/a.jpg" splits into "" and
                    // "img/a.jpg", giving length 2, so index min(2, 1) = 1 picks "img/a.jpg".
                    img = pieces[Math.min(2, pieces.length - 1)];
                }
                Glide.with(mContext).load(HttpAPI.API().MAIN_DOMAIN + "/" + img).into(viewHolder.ivGoodsImage);
            }
        }

        // The dialog gets the raw PM_BigImg value (possibly null or relative), not the
        // domain-prefixed URL built above.
        final String picUrl = dataListBean.getPM_BigImg();
        // The listener is set again on every bind, so a recycled image view opens the picture of
        // its current row.
        viewHolder.ivGoodsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyImageDialog dialog = new MyImageDialog(mContext, R.style.MyDialogStyle, 0, -300, picUrl);
                dialog.show();
            }
        });

        // Card mode labels the fields as expiry, rule and remaining count. A null expiry reads
        // "永久有效", and an empty or null rule reads "无".
        if (childPosition == 1) {
            //根据当前条目内容，设置界面数据
            viewHolder.tvName.setText(dataListBean.getSG_Name());
            viewHolder.tv_kucun.setText("到期:");
            if (dataListBean.getMCA_OverTime() != null) {
                viewHolder.tvStork.setText(dataListBean.getMCA_OverTime());
            } else {
                viewHolder.tvStork.setText("永久有效");
            }
            viewHolder.tvStork.setTextColor(mContext.getResources().getColor(R.color.main_theme));
            viewHolder.tv_guige.setText("规则:");
            if (dataListBean.getWR_Name() == null || dataListBean.getWR_Name().equals("")) {
                viewHolder.tvStyle.setText("无");
            } else {
                viewHolder.tvStyle.setText(dataListBean.getWR_Name());
            }
            viewHolder.tvStyle.setTextColor(mContext.getResources().getColor(R.color.main_theme));
            viewHolder.tvPrice.setText("剩余次数:" + dataListBean.getMCA_HowMany() + "");
        } else {
            //根据当前条目内容，设置界面数据
            viewHolder.tvName.setText(dataListBean.getPM_Name());
            viewHolder.tv_kucun.setText("库存:");
            // 以下为判断是否为服务商品，不显示库存
            if (dataListBean.getPM_IsService() == 1) {
                viewHolder.tvStork.setText("无");
            } else {
                if (dataListBean.getPM_Metering() != null) {
                    // The stock value is followed directly by the unit text with no space between
                    // them.
                    viewHolder.tvStork.setText(dataListBean.getStock_Number() + dataListBean.getPM_Metering());
                } else {
                    viewHolder.tvStork.setText(dataListBean.getStock_Number() + "");
                }
            }
            viewHolder.tvStork.setTextColor(mContext.getResources().getColor(R.color.a999999));
            viewHolder.tv_guige.setText("规格:");
            // The literal text "null" is treated the same as a missing spec.
            if (dataListBean.getPM_Modle() == null || dataListBean.getPM_Modle().equals("null") || dataListBean.getPM_Modle().equals("")) {
                viewHolder.tvStyle.setText("无");
            } else {
                viewHolder.tvStyle.setText(dataListBean.getPM_Modle());
            }
            // This runs after the spec text is set, so a row with GroupCount above 1 always reads
            // "多规格". Its add area is hidden in favour of the multi-spec button.
            if (dataListBean.getGroupCount() > 1) {
                // 表明有多规格
                viewHolder.rl_plus.setVisibility(View.GONE);
                viewHolder.tv_many_norms.setVisibility(View.VISIBLE);
                viewHolder.tvStyle.setText("多规格");
                viewHolder.tvStyle.setTextColor(mContext.getResources().getColor(R.color.main_theme));
            } else {
                viewHolder.rl_plus.setVisibility(View.VISIBLE);
                viewHolder.tv_many_norms.setVisibility(View.GONE);
                viewHolder.tvStyle.setTextColor(mContext.getResources().getColor(R.color.a999999));
            }
            // The unit price is turned into a string and passed through
            // Decima2KeeplUtil.stringToDecimal before "¥  " is put in front.
            viewHolder.tvPrice.setText("¥  " + Decima2KeeplUtil.stringToDecimal(dataListBean.getPM_UnitPrice() + ""));
        }
        // The badge follows PM_IsService: 0 gives "普", 1 gives "服", 2 gives "礼", and both 3 and 4
        // give "套". Any other value leaves tv_tit as the recycled view last had it.
        if (dataListBean.getPM_IsService() == 0) {
            viewHolder.tv_tit.setText("普");
            viewHolder.tv_tit.setBackgroundResource(R.drawable.tc_edt_text_style);
        } else if (dataListBean.getPM_IsService() == 1) {
            viewHolder.tv_tit.setText("服");
            viewHolder.tv_tit.setBackgroundResource(R.drawable.tc_edit_text_f00ee00_style);
        } else if (dataListBean.getPM_IsService() == 2) {
            viewHolder.tv_tit.setText("礼");
            viewHolder.tv_tit.setBackgroundResource(R.drawable.tc_edit_text_ff0000_style);
        } else if (dataListBean.getPM_IsService() == 3) {
            viewHolder.tv_tit.setText("套");
            viewHolder.tv_tit.setBackgroundResource(R.drawable.tc_edit_text_ff7f00_style);
        } else if (dataListBean.getPM_IsService() == 4) {
            viewHolder.tv_tit.setText("套");
            viewHolder.tv_tit.setBackgroundResource(R.drawable.tc_edit_text_ff7f00_style);
        }

        // Cart quantities live in the LitePal GoodsDataBean table keyed by gid. Only the first
        // match is used, and its num overwrites the bean's num, so the bean matches the database
        // each time the row is drawn.
        List<GoodsDataBean> infoList = DataSupport.where("gid==?", dataListBean.getGID()).find(GoodsDataBean.class);
        if (infoList != null && infoList.size() > 0) {
            viewHolder.tvNum.setText(infoList.get(0).getNum() + "");
            viewHolder.ivMove.setVisibility(View.VISIBLE);
            // ivAdd is hidden in both branches. Only the reduce button changes visibility, and it
            // shows only when a stored quantity exists.
            viewHolder.ivAdd.setVisibility(View.GONE);
            dataListBean.setNum(infoList.get(0).getNum());
        } else {
            viewHolder.ivMove.setVisibility(View.GONE);
            viewHolder.ivAdd.setVisibility(View.GONE);
            viewHolder.tvNum.setText("0");
            // With no stored row, the bean's quantity is reset to 0 so a stale count in the bean
            // does not outlive the database.
            dataListBean.setNum(0d);
        }


        // All four views share the adapter as their listener. The Integer position tags set next
        // let the receiver of click(view) tell which row was tapped.
        viewHolder.ivMove.setOnClickListener(this);
        viewHolder.ivAdd.setOnClickListener(this);
        viewHolder.tvNum.setOnClickListener(this);
        viewHolder.ll_item.setOnClickListener(this);

        viewHolder.ivMove.setTag(position);
        viewHolder.ivAdd.setTag(position);
        viewHolder.tvNum.setTag(position);
        viewHolder.ll_item.setTag(position);

        // A new listener is made on every bind so that it captures this row's final position.
        viewHolder.tv_many_norms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemViewClick.manyNormsClick(position);
            }
        });

        return view;
    }

    //获取更新UI数据
    public void setParm(List<GoodsCheckResponseByType.DataBean.DataListBean> mGoodsList) {
        // Only the reference is swapped; the rows redraw once notifyDataSetChanged is called on
        // the adapter.
        mDataList = mGoodsList;
    }

    @Override
    public void onClick(View view) {
        // Every click registered with the adapter is passed through to the host unchanged.
        mItemViewClick.click(view);
    }

    /**
     * Caches the item layout's child views so binding does not look them up again on each recycle.
     */
    class ViewHolder {
        ShapedImageView ivGoodsImage;
        ImageView ivMove, ivAdd;
        TextView tvName, tvPrice, tvStork, tvStyle, tvNum,tv_many_norms,tv_tit,tv_kucun,tv_guige;
        RelativeLayout rlKucun,rl_plus;
        LinearLayout ll_item;

        public ViewHolder(View itemView) {
            ivGoodsImage = itemView.findViewById(R.id.iv_item_goods);
            ivMove = itemView.findViewById(R.id.iv_reduce);
            ivAdd = itemView.findViewById(R.id.iv_add);
            tvName = itemView.findViewById(R.id.tv_item_goods_name);
            tvPrice = itemView.findViewById(R.id.tv_item_goods_price);
            tvStork = itemView.findViewById(R.id.tv_item_goods_stock);
            tvStyle = itemView.findViewById(R.id.tv_item_goods_style);
            tvNum = itemView.findViewById(R.id.tv_goods_num);
            rlKucun = itemView.findViewById(R.id.rl_kucun);
            rl_plus =  itemView.findViewById(R.id.rl_plus);
            tv_many_norms = itemView.findViewById(R.id.tv_many_norms);
            tv_tit = itemView.findViewById(R.id.tv_tit);
            ll_item = itemView.findViewById(R.id.ll_item);
            tv_kucun = itemView.findViewById(R.id.tv_kucun);
            tv_guige = itemView.findViewById(R.id.tv_guige);
        }
    }

    /**
     * click receives the tapped view, whose tag holds the Integer row position; manyNormsClick
     * receives the position directly.
     */
    public interface ItemViewClick {
        void click(View view);
        void manyNormsClick(int position);
    }
}
