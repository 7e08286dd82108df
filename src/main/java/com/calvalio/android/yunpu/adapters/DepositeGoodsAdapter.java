/*
 * Binds goods rows for a consume screen. Each row shows the image, name, a type badge, the
 * member-adjusted price, stock, model, and the quantity already held in the local LiteOrm table
 * for that GID. A row can only be chosen once member info is set. updateMemberInfo reapplies
 * discounts to every item, and each bind applies them again to its row. Selection is single: a row
 * tap clears the previous bean's flag, marks the new bean and hands it to onItemClickCallBack.
 * Subclasses implement the reduce, quantity and multi-spec callbacks, so row views only report
 * taps.
 */
package com.calvalio.android.yunpu.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.config.MyApplication;
import com.calvalio.android.yunpu.goods.consume.view.ShapedImageView;
import com.calvalio.android.yunpu.goods.manager.bean.GoodsCheckResponseByType;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.member.manager.bean.MemberInfoBean;
import com.calvalio.android.yunpu.myview.MyImageDialog;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;
import com.calvalio.android.yunpu.utils.DiscountCaculateUtils;

import java.util.List;

public abstract class DepositeGoodsAdapter extends CommonAdapter<GoodsCheckResponseByType.DataBean.DataListBean> {
    private final String type;
    private MemberInfoBean.DataBean mMemberInfo;
    /**
     * The bean most recently marked selected by a row tap, kept so the next tap can clear its
     * flag.
     */
    private GoodsCheckResponseByType.DataBean.DataListBean selectBean;

    public DepositeGoodsAdapter(List<GoodsCheckResponseByType.DataBean.DataListBean> data, Context context, String type) {
        super(data, context);
        this.type = type;

    }

    public void updateMemberInfo(MemberInfoBean.DataBean memberInfo) {
        mMemberInfo = memberInfo;
        // Runs the discount calculation over every current item with the new member. No
        // notification is sent, so visible rows change on their next bind.
        if (currentData != null && !currentData.isEmpty()) {
            for (GoodsCheckResponseByType.DataBean.DataListBean item : currentData) {

                DiscountCaculateUtils.dealDiscount(item, mMemberInfo);
            }
        }
    }

    public void setParam(List<GoodsCheckResponseByType.DataBean.DataListBean> mGoodsList) {

        // Replaces the list reference without notifying, the same as setUpdateDate.
        this.currentData = mGoodsList;

    }

    @Override
    protected void updateUi(CommonViewHolder viewHolder, final int position) {
        final GoodsCheckResponseByType.DataBean.DataListBean bean = getItem(position);
        final LinearLayout rootView = viewHolder.getItemView(R.id.root_view);
        ShapedImageView iv_item_goods = viewHolder.getItemView(R.id.iv_item_goods);
        // The background follows the bean's own selected flag, so the highlight survives view
        // recycling as long as the same beans stay in the list.
        if (bean.isSelected()) {
            rootView.setBackgroundResource(R.color.goods_select_bg);
        } else {
            rootView.setBackgroundResource(R.color.white);
        }
        final ImageView iv_reduce = viewHolder.getItemView(R.id.iv_reduce);
        ImageView iv_add = viewHolder.getItemView(R.id.iv_add);
        TextView tv_item_goods_name = viewHolder.getItemView(R.id.tv_item_goods_name);
        TextView tv_item_goods_price = viewHolder.getItemView(R.id.tv_item_goods_price);
        TextView tv_item_goods_stock = viewHolder.getItemView(R.id.tv_item_goods_stock);
        TextView tv_item_goods_style = viewHolder.getItemView(R.id.tv_item_goods_style);
        final TextView tv_goods_number = viewHolder.getItemView(R.id.tv_goods_num);

        RelativeLayout rl_kucun = viewHolder.getItemView(R.id.rl_kucun);
        RelativeLayout rl_plus = viewHolder.getItemView(R.id.rl_plus);

        TextView tv_many_norms = viewHolder.getItemView(R.id.tv_many_norms);
        TextView tvTuan = viewHolder.getItemView(R.id.tv_tit);
        LinearLayout ll_item = viewHolder.getItemView(R.id.ll_item);

        // Image source: a null path or one containing gdefault shows the bundled placeholder, and
        // a path containing http is loaded as is. Any other path is resolved against MAIN_DOMAIN,
        // so "img/a.png" loads MAIN_DOMAIN + "/img/a.png".
        if (bean.getPM_BigImg() != null) {
            if (!bean.getPM_BigImg().contains("gdefault")) {
                if (bean.getPM_BigImg().contains("http")) {
                    Glide.with(context)
                            .load(bean.getPM_BigImg())
                            .into(iv_item_goods);
                } else {
                    String url = bean.getPM_BigImg();
                    if (url.contains("../")) {// 去掉相对路径前缀
                        // A path like "../../img/a.png" splits into "", "" and "img/a.png", so
                        // the last part is the one after the final prefix.
                        String[] parts = url.split("\\.\\./");
                        url = parts[parts.length - 1];

                    }
                    Glide.with(context)
                            .load(HttpAPI.HttpAPIOfficial.MAIN_DOMAIN + "/" + url)
                            .into(iv_item_goods);
                }
            } else {
                iv_item_goods.setImageResource(R.drawable.default_goods);

            }
        } else {
            iv_item_goods.setImageResource(R.drawable.default_goods);

        }
        //图片大图显示
        String url = bean.getPM_BigImg();
        iv_item_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyImageDialog myImageDialog = new MyImageDialog(context, R.style.MyDialogStyle, 0, -300, url);
                myImageDialog.show();
            }
        });

        tv_item_goods_name.setText(bean.getPM_Name());
        // Badge text and color come from PM_IsService: values 0 to 4 each set a style, with 3 and
        // 4 sharing one. Any other value leaves the badge a recycled view showed before.
        if (bean.getPM_IsService() == 0) {
            tvTuan.setText("普");
            tvTuan.setBackgroundResource(R.drawable.tc_edt_text_style);
        } else if (bean.getPM_IsService() == 1) {
            tvTuan.setText("服");
            tvTuan.setBackgroundResource(R.drawable.tc_edit_text_f00ee00_style);
        } else if (bean.getPM_IsService() == 2) {
            tvTuan.setText("礼");
            tvTuan.setBackgroundResource(R.drawable.tc_edit_text_ff0000_style);
        } else if (bean.getPM_IsService() == 3) {
            tvTuan.setText("套");
            tvTuan.setBackgroundResource(R.drawable.tc_edit_text_ff7f00_style);
        } else if (bean.getPM_IsService() == 4) {
            tvTuan.setText("套");
            tvTuan.setBackgroundResource(R.drawable.tc_edit_text_ff7f00_style);
        }
        // The discount is recomputed on every bind, so the shown price follows whatever
        // mMemberInfo holds at bind time.
        DiscountCaculateUtils.dealDiscount(bean, mMemberInfo);
        tv_item_goods_price.setText("" + "¥  " + Decima2KeeplUtil.twoDouble(bean.getPM_UnitPrice()));
        // Service items (value 1) show no stock figure. Other items show the stock number, with
        // PM_Metering appended as the unit when it is not empty.
        if (bean.getPM_IsService() == 1) {
            tv_item_goods_stock.setText("无");
        } else {
            if (!TextUtils.isEmpty(bean.getPM_Metering())) {
                tv_item_goods_stock.setText(String.format("库:%s", Decima2KeeplUtil.convertDoubleToString(bean.getStock_Number()) + bean.getPM_Metering()));
            } else {
                tv_item_goods_stock.setText(String.format("库:%s", Decima2KeeplUtil.convertDoubleToString(bean.getStock_Number())));
            }
        }
        // Quantity comes from the local row with the same gid. When there is no such row, the
        // minus button and count are hidden and the count text is reset to 1. An empty GID skips
        // this block and keeps the recycled view's previous state.
        if (!TextUtils.isEmpty(bean.getGID())) {
            QueryBuilder qb = new QueryBuilder(GoodsCheckResponseByType.DataBean.DataListBean.class)
                    .where("gid==?", bean.getGID());
            List<GoodsCheckResponseByType.DataBean.DataListBean> listDatas = MyApplication.liteOrm.query(qb);
            if (listDatas == null || listDatas.isEmpty()) {
                iv_reduce.setVisibility(View.GONE);
                tv_goods_number.setVisibility(View.GONE);
                tv_goods_number.setText("1");
            } else {
                // If several rows share the gid, only the first one returned is read.
                tv_goods_number.setText(Decima2KeeplUtil.convertDoubleToString(listDatas.get(0).getNum()));
                tv_goods_number.setVisibility(View.VISIBLE);
                iv_reduce.setVisibility(View.VISIBLE);
            }
        }
        // The literal text "null" is treated the same as a missing or empty model.
        if (bean.getPM_Modle() != null && !bean.getPM_Modle().equals("null") && !bean.getPM_Modle().equals("")) {
            tv_item_goods_style.setText(bean.getPM_Modle());
        } else {
            tv_item_goods_style.setText("无");
        }
        // More than one spec in the group hides the plus control and shows the multi-spec entry
        // instead, which leads to onManyNormalClickCallBack. The style text is then overwritten
        // with the multi-spec label in the theme color.
        if (bean.getGroupCount() > 1) {
            rl_plus.setVisibility(View.GONE);
            tv_many_norms.setVisibility(View.VISIBLE);
            tv_item_goods_style.setText("多规格");
            tv_item_goods_style.setTextColor(context.getResources().getColor(R.color.main_theme));
        } else {
            rl_plus.setVisibility(View.VISIBLE);
            tv_many_norms.setVisibility(View.GONE);
            tv_item_goods_style.setTextColor(context.getResources().getColor(R.color.a999999));
        }

        iv_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the index at bind time, captured by the listener and not read again
                // on click.
                onDelClickCallBack(position, bean, ll_item);
            }
        });
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The plus button reuses the row tap, so it goes through the same member check and
                // selection change.
                ll_item.performClick();
            }
        });
        tv_goods_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onNumberClickCallBack(position, bean, ll_item);
            }
        });
        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without member info the tap is refused with a toast, and selection and callbacks
                // are skipped.
                if (mMemberInfo == null) {
                    ToastUtils.showShort("请先选择会员!");
                    return;
                } else {
                    // Only the flags on the beans change here and no notify call is made, so row
                    // backgrounds update only when rows are rebound.
                    if (selectBean != null) {
                        selectBean.setSelected(false);
                    }
                    bean.setSelected(true);
                    selectBean = bean;
                    onItemClickCallBack(viewHolder, selectBean, view);
                }
            }
        });
        tv_many_norms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onManyNormalClickCallBack(position, bean);
            }
        });
    }


    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_goods_consume_new;
    }

    protected abstract void onDelClickCallBack(int position, GoodsCheckResponseByType.DataBean.DataListBean bean, View view);


    protected abstract void onNumberClickCallBack(int position, GoodsCheckResponseByType.DataBean.DataListBean bean, View view);

    protected abstract void onManyNormalClickCallBack(int position, GoodsCheckResponseByType.DataBean.DataListBean bean);


    @Override
    public int getItemViewType(int position) {
        // One view type for every row, so all rows share a single holder pool and the one layout
        // from getLayoutId.
        return 1;
    }

}
