/*
 * Binds a list of goods rows for a selling screen, choosing per position between one empty-code
 * row and normal goods rows, and reports taps to an ItemViewClick owner. Selection is held in
 * selectBean: every row click clears the previous bean's flag and marks the new one, and updateUi
 * paints the background from that flag on the next bind. Member info set through updateMemberInfo
 * feeds the discount step in each bind. The type string decides whether the empty-code row exists,
 * whether stock shows and whether a member is required before a row click.
 * setOnItemViewClickListener must be called before any row can be clicked, since every click path
 * calls that listener directly.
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
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.custom.CircleTextView;
import com.calvalio.android.yunpu.goods.consume.view.ShapedImageView;
import com.calvalio.android.yunpu.goods.manager.bean.GoodsCheckResponseByType;
import com.calvalio.android.yunpu.goods.manager.bean.GoodsDataBean;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.member.manager.bean.MemberInfoBean;
import com.calvalio.android.yunpu.myview.MyImageDialog;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;
import com.calvalio.android.yunpu.utils.DiscountCaculateUtils;

import java.util.Date;
import java.util.List;

import org.litepal.crud.DataSupport;

public class GoodsListAdapter extends CommonAdapter<GoodsCheckResponseByType.DataBean.DataListBean> implements View.OnClickListener {
    /**
     * Screen mode string compared against "HYCC" and "SPXF"; fixed at construction.
     */
    private final String type;
    private ItemViewClick mItemViewClick;
    /**
     * Null until updateMemberInfo is called; passed to the discount step on every bind and checked
     * before a row click in "HYCC" mode.
     */
    private MemberInfoBean.DataBean mMemberInfo;
    /**
     * The one bean currently marked selected, shared by both row kinds so that selecting either
     * clears the other.
     */
    private GoodsCheckResponseByType.DataBean.DataListBean selectBean;
    public GoodsListAdapter(List<GoodsCheckResponseByType.DataBean.DataListBean> currentData, Context context,String type) {
        super(currentData, context);
        this.type=type;
    }

    /**
     * Stores the member and runs the discount step over every loaded bean at once; with a null or
     * empty list only the field changes. Rows on screen show new prices when they are next bound.
     */
    public void updateMemberInfo(MemberInfoBean.DataBean memberInfo) {
        this.mMemberInfo = memberInfo;
        if (currentData != null && !currentData.isEmpty()) {
            for (GoodsCheckResponseByType.DataBean.DataListBean bean : currentData) {
                DiscountCaculateUtils.dealDiscount(bean, mMemberInfo);
            }
        }
    }

    /**
     * Swaps the list reference that getItem reads in later binds; selectBean may still point to a
     * bean from the old list.
     */
    public void setParm(List<GoodsCheckResponseByType.DataBean.DataListBean> mGoodsList) {
        this.currentData = mGoodsList;
    }


    /**
     * View type of the empty-code row, also used as the view tag on that row's clickable views.
     */
    private static final int EMPTY_CODE_TYPE = 0;

    @Override
    protected void updateUi(CommonViewHolder viewHolder, int position) {
        final GoodsCheckResponseByType.DataBean.DataListBean bean = getItem(position);
        LinearLayout rootView = (LinearLayout) viewHolder.getItemView(R.id.root_view);
        ShapedImageView ivGoods = (ShapedImageView) viewHolder.getItemView(R.id.iv_item_goods);

        // Recycled rows need both branches so a row that was highlighted loses the highlight.
        if (bean.isSelected()) {
            rootView.setBackgroundResource(R.color.aqua_theme);
        } else {
            rootView.setBackgroundResource(R.color.white);
        }
        int itemViewType = getItemViewType(position);
        if (itemViewType == EMPTY_CODE_TYPE) {
            LinearLayout ll_item = viewHolder.getItemView(R.id.ll_item);
            ll_item.setTag(EMPTY_CODE_TYPE);
            ImageView iv_add = (ImageView) viewHolder.getItemView(R.id.iv_add);
            iv_add.setTag(EMPTY_CODE_TYPE);
            // Each click builds a fresh bean, with the current time in milliseconds after "NoCode"
            // used as both GID and PM_GID so successive entries get different ids, and hands it
            // with the clicked view to showEmptyCode.
            View.OnClickListener emptyCodeClick = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String noCode = String.format("NoCode%d", new Date().getTime());
                    GoodsCheckResponseByType.DataBean.DataListBean emptyBean = new GoodsCheckResponseByType.DataBean.DataListBean();
                    emptyBean.setPM_Name("无码商品");
                    emptyBean.setGID(noCode);
                    emptyBean.setPM_GID(noCode);
                    emptyBean.setNum(1);
                    emptyBean.setPD_Discount(10);
                    emptyBean.setPM_SpecialOfferMoney(-1);
                    // The selection moves to the empty-code row's own bean, not to the new bean.
                    if(selectBean!=null){
                        selectBean.setSelected(false);
                    }
                    bean.setSelected(true);
                    selectBean = bean;
                    mItemViewClick.showEmptyCode(emptyBean, view);
                }
            };
            ll_item.setOnClickListener(emptyCodeClick);
            iv_add.setOnClickListener(emptyCodeClick);
        } else {
            final ImageView iv_reduce = (ImageView) viewHolder.getItemView(R.id.iv_reduce);
            final ImageView iv_add = (ImageView) viewHolder.getItemView(R.id.iv_add);
            final TextView tvGoodsName = (TextView) viewHolder.getItemView(R.id.tv_item_goods_name);
            TextView tvGoodsPrice = (TextView) viewHolder.getItemView(R.id.tv_item_goods_price);
            CircleTextView tvGoodsStock = (CircleTextView) viewHolder.getItemView(R.id.tv_item_goods_stock);
            TextView tvGoodsStyle = (TextView) viewHolder.getItemView(R.id.tv_item_goods_style);
            TextView tv_goods_num = (TextView) viewHolder.getItemView(R.id.tv_goods_num);
            RelativeLayout rl_plus = viewHolder.getItemView(R.id.rl_plus);
            TextView tv_many_norms = (TextView) viewHolder.getItemView(R.id.tv_many_norms);
            TextView tv_tit = (TextView) viewHolder.getItemView(R.id.tv_tit);
            final LinearLayout ll_item = (LinearLayout) viewHolder.getItemView(R.id.ll_item);
            RelativeLayout rl_guige = (RelativeLayout) viewHolder.getItemView(R.id.rl_guige);
            // Null or "gdefault" paths fall back to the bundled image; paths containing "http" are
            // loaded as they are; anything else is joined to MAIN_DOMAIN.
            if (bean.getPM_BigImg() != null && !bean.getPM_BigImg().contains("gdefault")) {
                if (bean.getPM_BigImg().contains("http")) {
                    Glide.with(context).load(bean.getPM_BigImg()).into(ivGoods);
                } else {
                    String pm_BigImg1 = bean.getPM_BigImg();
                    String imagePath;
                    // relative path: keep the part after the second "../", or the last piece when
                    // there are fewer pieces
                    if (pm_BigImg1.contains("../")) {
                        // For example "../../img/a.png" splits into "", "" and "img/a.png", so
                        // index 2 picks "img/a.png"; "../a.png" gives two pieces and index 1 picks
                        // "a.png".
                        String[] pathParts = pm_BigImg1.split("\\.\\./");
                        imagePath = pathParts[Math.min(2, pathParts.length - 1)];
                    } else {
                        imagePath = pm_BigImg1;
                    }
                    Glide.with(context).load(HttpAPI.HttpAPIOfficial.MAIN_DOMAIN + "/" + imagePath).into(ivGoods);
                }
            } else {
                ivGoods.setImageResource(R.drawable.default_goods);
            }
            // The preview dialog gets the raw stored path, not the URL resolved above.
            final String picUrl = bean.getPM_BigImg();
            ivGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new MyImageDialog(context,
                            R.style.MyDialogStyle,
                            0, -300,picUrl)
                            .show();
                }
            });
            tvGoodsName.setText(bean.getPM_Name());
            // PM_IsService picks the badge text and color; values 3 and 4 share one badge, and any
            // other value leaves the badge unchanged.
            if (bean.getPM_IsService() == 0.0) {
                tv_tit.setText("普");
                tv_tit.setBackgroundResource(R.drawable.tc_edt_text_style);
            } else if (bean.getPM_IsService() == 1.0) {
                tv_tit.setText("服");
                tv_tit.setBackgroundResource(R.drawable.tc_edit_text_f00ee00_style);
            } else if (bean.getPM_IsService() == 2.0) {
                tv_tit.setText("礼");
                tv_tit.setBackgroundResource(R.drawable.tc_edit_text_ff0000_style);
            } else if (bean.getPM_IsService() == 3.0) {
                tv_tit.setText("套");
                tv_tit.setBackgroundResource(R.drawable.tc_edit_text_ff7f00_style);
            } else if (bean.getPM_IsService() == 4.0) {
                tv_tit.setText("套");
                tv_tit.setBackgroundResource(R.drawable.tc_edit_text_ff7f00_style);
            }
            // The discount step runs before the price is read so PM_UnitPrice reflects the current
            // member, which may be null.
            DiscountCaculateUtils.dealDiscount(bean, mMemberInfo);
            tvGoodsPrice.setText("¥  " + Decima2KeeplUtil.twoDouble(bean.getPM_UnitPrice()));
            // Stock is hidden in "HYCC" mode and for PM_IsService 1; otherwise it shows the stock
            // number with the unit appended when PM_Metering is set.
            if(TextUtils.equals(type, "HYCC") || bean.getPM_IsService() == 1){
                tvGoodsStock.setVisibility(View.GONE);
            }else{
                tvGoodsStock.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(bean.getPM_Metering())) {
                    tvGoodsStock.setText(String.format("库:%s", Decima2KeeplUtil.convertDoubleToString(bean.getStock_Number()) + bean.getPM_Metering()));
                } else {
                    tvGoodsStock.setText(String.format("库:%s", Decima2KeeplUtil.convertDoubleToString(bean.getStock_Number())));
                }
            }
            // The quantity comes from the local LitePal table: a GoodsDataBean with the same gid
            // shows its num and the reduce button, no match hides both and resets the text to "1".
            // Rows with an empty GID skip this block.
            if (!TextUtils.isEmpty(bean.getGID())) {
                List<GoodsDataBean> find = DataSupport.where("gid==?", bean.getGID()).find(GoodsDataBean.class);
                if (find != null && !find.isEmpty()) {
                    tv_goods_num.setText(Decima2KeeplUtil.convertDoubleToString(find.get(0).getNum()));

                    tv_goods_num.setVisibility(View.VISIBLE);
                    iv_reduce.setVisibility(View.VISIBLE);
                } else {
                    iv_reduce.setVisibility(View.GONE);
                    tv_goods_num.setVisibility(View.GONE);
                    tv_goods_num.setText("1");
                }
            }

            if (!TextUtils.isEmpty(bean.getPM_Modle())) {
                tvGoodsStyle.setText(bean.getPM_Modle());
            } else {
                tvGoodsStyle.setText("无");
            }
            // Goods with more than one group are picked through the multi-spec button instead of
            // the plus area, and the style text is replaced.
            if (bean.getGroupCount() > 1) {
                rl_plus.setVisibility(View.GONE);
                tv_many_norms.setVisibility(View.VISIBLE);
                tvGoodsStyle.setText("多规格");
                tvGoodsStyle.setTextColor(context.getResources().getColor(R.color.main_theme));
            } else {
                rl_plus.setVisibility(View.VISIBLE);
                tv_many_norms.setVisibility(View.GONE);
                tvGoodsStyle.setTextColor(context.getResources().getColor(R.color.a999999));
            }
            // Positions are stored as tags so the shared click handler and the owner's click
            // callback can tell which row was tapped.
            iv_reduce.setTag(position);
            iv_add.setTag(position);
            tv_goods_num.setTag(position);
            final int finalAdapterPosition = position;
            ll_item.setTag(position);
            iv_reduce.setOnClickListener(this);
            // The plus button goes through the row click so it gets the same member check and
            // selection change.
            iv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ll_item.performClick();
                }
            });
            tv_goods_num.setOnClickListener(this);
            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // In "HYCC" mode a row cannot be picked until a member is set; the toast shows
                    // and the selection stays as it was.
                    if (mMemberInfo == null && TextUtils.equals(type,"HYCC")) {
                        com.blankj.utilcode.util.ToastUtils.showShort("请先选择会员!");
                        return;
                    }
                    if(selectBean!=null){
                        selectBean.setSelected(false);
                    }
                    bean.setSelected(true);
                    selectBean = bean;
                    mItemViewClick.click(view);
                }
            });
            tv_many_norms.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mItemViewClick.manyNormsClick(finalAdapterPosition);
                }
            });

        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        int layoutId;
        // Empty-code rows use their own layout; every other type gets the goods layout.
        if (viewType == EMPTY_CODE_TYPE) {
            layoutId = R.layout.item_empty_code;
        } else {
            layoutId = R.layout.item_goods_consume_new;
        }
        return layoutId;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 in "SPXF" mode becomes the empty-code row, so the item at index 0 is
        // bound as that row and its goods data is not shown.
        if (position == 0 && TextUtils.equals(type,"SPXF")) {
            return EMPTY_CODE_TYPE;
        }
        return 1;
    }



    /**
     * Left empty because clicks are wired per view in updateUi.
     */
    @Override
    protected void onItemClickCallBack(CommonViewHolder commonViewHolder, GoodsCheckResponseByType.DataBean.DataListBean item, View clickView) {
    }

    /**
     * Handles the reduce button and the quantity text; both carry the row position as their tag.
     */
    @Override
    public void onClick(View view) {
        mItemViewClick.click(view);
    }

    public void setOnItemViewClickListener(ItemViewClick itemViewClick) {
        mItemViewClick = itemViewClick;
    }

    /**
     * Callbacks the owning screen implements: a tapped view, a multi-spec request with the row
     * position, and a new empty-code bean with the view that triggered it.
     */
    public interface ItemViewClick {
        void click(View view);
        void manyNormsClick(int position);
        void showEmptyCode(GoodsCheckResponseByType.DataBean.DataListBean dataListBean, View view);
    }

}
