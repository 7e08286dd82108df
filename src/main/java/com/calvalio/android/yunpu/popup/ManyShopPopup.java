/*
 * Shows one radio row per spec group. A checked value is stored in that group's slot of mChosen,
 * and showSelected recomputes mSelected by matching the set of chosen values against each good's
 * spec values. confirm finds or creates the cart row for mSelected in the static
 * CarGoodsActivity.mHaveChoosedGoodList and applies the zero-stock rule. It then adds one to the
 * row's quantity, stores the quantity in LitePal under the gid, notifies the caller and closes.
 * Nothing is added until a choice matches a good.
 */
package com.calvalio.android.yunpu.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.example.liangmutian.mypicker.DateUtil;
import com.google.gson.Gson;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.carbeauty.CarGoodsActivity;
import com.calvalio.android.yunpu.goods.consume.bean.GoodsModelBean;
import com.calvalio.android.yunpu.goods.consume.bean.ShopEntity;
import com.calvalio.android.yunpu.goods.manager.bean.GoodsCheckResponseByType;
import com.calvalio.android.yunpu.goods.manager.bean.GoodsDataBean;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;

import org.litepal.crud.DataSupport;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 开单时选多规格商品：每个规格组一行，组里这一组商品用得到的规格值可选（enable）。每组选一个值，
 * 对上的那个商品显示名称、价格和库存；确定后把它加进开单的购物车（CarGoodsActivity.mHaveChoosedGoodList，
 * 本地按 gid 存数量），再通知开单界面重算。构造时即弹出。
 */
public class ManyShopPopup extends SpecPopup {
    private final List<List<GoodsModelBean>> mGroups;
    private final List<ShopEntity> mGoods;
    /**
     * Template for new cart rows; confirm copies it and never changes it.
     */
    private final GoodsCheckResponseByType.DataBean.DataListBean mFlagData;
    private final boolean mIsZeroSale;
    private final OnShopClickEvent mEvent;
    /** 每组选中的规格值，未选为 null。 */
    private final String[] mChosen;
    /**
     * Updated by showSelected on every radio change.
     */
    private final TextView tvName, tvPrice, tvStock;
    /**
     * Null until the chosen values match a good exactly; confirm refuses while it is null.
     */
    private ShopEntity mSelected;

    public interface OnShopClickEvent {
        void OnShopClickEvent();
    }

    /**
     * @param groups    规格组，每组第 0 项是组（PM_Type 0），其余为规格值
     * @param goods     这一组多规格商品（Goods/GetGroupGoodsList）
     * @param flagData  开单列表里点的那件商品，加进购物车的行照它抄
     * @param zeroSale  禁止 0 库存销售时为 true
     */
    public ManyShopPopup(Context context, View v, List<List<GoodsModelBean>> groups, List<ShopEntity> goods,
                         GoodsCheckResponseByType.DataBean.DataListBean flagData, boolean zeroSale, OnShopClickEvent event) {
        super(context, R.layout.popup_many_shop, R.id.tv_close);
        mGroups = groups;
        mGoods = goods;
        mFlagData = flagData;
        mIsZeroSale = zeroSale;
        mEvent = event;
        // One slot per group, all starting null.
        mChosen = new String[groups.size()];
        tvName = mView.findViewById(R.id.tv_goods_name);
        tvPrice = mView.findViewById(R.id.tv_goods_price);
        tvStock = mView.findViewById(R.id.tv_goods_stock);
        // The clicked item's name is shown until a choice matches a good.
        tvName.setText(flagData.getPM_Name());
        LinearLayout llGroups = mView.findViewById(R.id.ll_groups);
        for (int i = 0; i < groups.size(); i++) {
            addGroup(llGroups, i);
        }
        showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    /** 一个规格组：组名和它的规格值（同名的只列一次）。 */
    private void addGroup(LinearLayout parent, final int index) {
        // index is fixed per row and captured by the listener, which ties each RadioGroup to its
        // slot in mChosen.
        List<GoodsModelBean> group = mGroups.get(index);
        addTitle(parent, group);
        RadioGroup values = new RadioGroup(mContext);
        values.setOrientation(RadioGroup.HORIZONTAL);
        Set<String> shown = new HashSet<>();
        for (GoodsModelBean bean : group) {
            // Set.add returns false for a value already shown, so repeats are skipped along with
            // the group header.
            if (bean.getPM_Type() == 0 || !shown.add(bean.getPM_Properties())) {
                continue;
            }
            RadioButton button = new RadioButton(mContext);
            button.setText(bean.getPM_Properties());
            // Disabled values stay visible but cannot be checked.
            button.setEnabled(bean.isEnable());
            values.addView(button);
        }
        values.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton button = group.findViewById(checkedId);
                // When no button is checked, the slot is set back to null.
                mChosen[index] = button == null ? null : button.getText().toString();
                showSelected();
            }
        });
        parent.addView(values);
    }

    /** 选中的规格值正好是某个商品的全部规格值时，显示那个商品。 */
    private void showSelected() {
        Set<String> chosen = new HashSet<>();
        // Null slots are ignored, so a partial choice is still compared and simply matches nothing
        // until it is complete.
        for (String s : mChosen) {
            if (s != null) {
                chosen.add(s);
            }
        }
        mSelected = null;
        for (ShopEntity entity : mGoods) {
            // Sets ignore order. Choosing 红 and L matches a good whose spec values are [L, 红].
            if (new HashSet<>(DateUtil.getStringForlist(entity.getPM_Modle())).equals(chosen)) {
                // The loop does not stop at a match, so if several goods match, the last one wins.
                mSelected = entity;
            }
        }
        // Without a match, price and stock are cleared and the clicked item's name returns.
        if (mSelected == null) {
            tvName.setText(mFlagData.getPM_Name());
            tvPrice.setText("");
            tvStock.setText("");
        } else {
            tvName.setText(mSelected.getPM_Name());
            tvPrice.setText("¥" + Decima2KeeplUtil.twoDouble(mSelected.getPM_UnitPrice()));
            tvStock.setText("库存:" + Decima2KeeplUtil.convertDoubleToString(mSelected.getStock_Number()));
        }
    }

    @Override
    protected void confirm() {
        if (mSelected == null) {
            CustomToast.makeText(mContext, "请选择规格", Toast.LENGTH_SHORT).show();
            return;
        }
        List<GoodsCheckResponseByType.DataBean.DataListBean> cart = CarGoodsActivity.mHaveChoosedGoodList;
        GoodsCheckResponseByType.DataBean.DataListBean row = null;
        // Looks up the cart row that already has this good's GID; if several do, the last one is
        // used.
        for (GoodsCheckResponseByType.DataBean.DataListBean bean : cart) {
            if (mSelected.getGID().equals(bean.getGID())) {
                row = bean;
            }
        }
        // Applies only when zero-stock sales are disallowed. Stock 3 with 3 already in the cart
        // gives 0 and is refused; stock 3 with 2 in the cart gives 1 and is allowed.
        if (mIsZeroSale && mSelected.getStock_Number() - (row == null ? 0 : row.getNum()) <= 0) {
            CustomToast.makeText(mContext, "当前库存不足", Toast.LENGTH_SHORT).show();
            return;
        }
        if (row == null) {
            // 照开单列表里那件商品抄一行，换成选中的规格商品
            Gson gson = new Gson();
            // The Gson round trip makes a separate copy, so the clicked list item is left
            // unchanged.
            row = gson.fromJson(gson.toJson(mFlagData), GoodsCheckResponseByType.DataBean.DataListBean.class);
            row.setGID(mSelected.getGID());
            row.setPM_Name(mSelected.getPM_Name());
            row.setPM_Code(mSelected.getPM_Code());
            row.setPM_Modle(mSelected.getPM_Modle());
            row.setPM_UnitPrice(mSelected.getPM_UnitPrice());
            // The new row starts with its original price equal to the unit price.
            row.setPM_OriginPrice(mSelected.getPM_UnitPrice());
            row.setPM_BigImg(mSelected.getPM_BigImg());
            row.setStock_Number(mSelected.getStock_Number());
            row.setGroupCount(1);
            // Set to 0 so that the increment below makes the first add a quantity of 1.
            row.setNum(0);
            cart.add(row);
        }
        row.setNum(row.getNum() + 1);
        // Updates the stored record for this gid if one exists, otherwise creates it. The stored
        // count is the cart quantity cut to int.
        List<GoodsDataBean> stored = DataSupport.where("gid==?", row.getGID()).find(GoodsDataBean.class);
        GoodsDataBean saved = stored.isEmpty() ? new GoodsDataBean() : stored.get(0);
        saved.setGid(row.getGID());
        saved.setNum((int) row.getNum());
        saved.save();
        // Fires only after the cart and the stored count are both updated, so the caller's
        // recalculation sees the new quantity.
        mEvent.OnShopClickEvent();
        dismiss();
    }
}
