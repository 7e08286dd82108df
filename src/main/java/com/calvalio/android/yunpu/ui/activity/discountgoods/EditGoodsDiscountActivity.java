/*
 * Reuses the add form to change an existing goods discount activity. It reads the activity passed
 * as "RE", keeps its GID in mEditGid, fills the fields and rows from it and saves to the edit URL.
 * Price changes go through EditGoodsDiscountDialog with this class's own ChangeHandler, which
 * handles results the same way as the add screen's.
 */
package com.calvalio.android.yunpu.ui.activity.discountgoods;

import android.os.Bundle;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.goods.manager.bean.GoodsCheckResponseByType;

/**
 * 编辑商品优惠活动：同新增的表单，填好 extra "RE"（活动）的内容，保存时按它的 GID 修改。
 */
public class EditGoodsDiscountActivity extends AddGoodsDiscountActivity {
    private GoodsDiscountManagerBean.Data.DataList mBean;
    private ChangeHandler mEditHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBean = editing("RE", GoodsDiscountManagerBean.Data.DataList.class, "没有要编辑的活动");
        // With no activity given the method stops here, leaving the empty add form.
        if (mBean == null) {
            return;
        }
        mEditGid = mBean.getGID();
        mEditHandler = new ChangeHandler();
        fill();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_goods_discount;
    }

    @Override
    protected String getTitlePrefix() {
        return "编辑";
    }

    private void fill() {
        etName.setText(mBean.getLA_ActivitiesName());
        // An out-of-range server limit is clamped into LIMITS, so 5 becomes 2 and -1 becomes 0.
        setLimit(Math.max(0, Math.min(LIMITS.length - 1, mBean.getLA_EmployLimit())));
        // Dates and daily times come back in the same "start,end" form that fill() sends.
        String[] dates = split(mBean.getLA_StartTime());
        te_start.setText(dates[0]);
        te_end.setText(dates[1]);
        String[] times = split(mBean.getLA_EndTime());
        te_start_time_cx.setText(times[0]);
        te_end_time_cx.setText(times[1]);
        mGoods.clear();
        if (mBean.getGoodsList() != null) {
            for (GoodsDiscountManagerBean.Data.DataList.GoodsList g : mBean.getGoodsList()) {
                // Each server line is copied into the bean type that the adapter and the add flow
                // work with.
                GoodsCheckResponseByType.DataBean.DataListBean goods = new GoodsCheckResponseByType.DataBean.DataListBean();
                goods.setGID(g.getPM_GID());
                goods.setPM_Name(g.getPM_Name());
                goods.setPM_Modle(g.getPM_Modle());
                goods.setPM_UnitPrice(g.getPM_UnitPrice());
                goods.setPM_BigImg(g.getPM_BigImg());
                // 11 and 21 are discounts, 10 and 20 amounts.
                boolean rate = g.getPM_ActiveType() % 10 == 1;
                // The type goes back to the dialog's "1"/"0" form, and the value is read from
                // whichever field the add screen fills for that type.
                goods.setPM_ActiveType(rate ? "1" : "0");
                goods.setEmptyActive(rate ? g.getPM_SpecialOfferValue() : g.getPM_SpecialOfferMoney());
                // Setting stt from the server marks every row as priced, so check() accepts the
                // rows without opening the dialog.
                goods.setStt(String.valueOf(g.getPM_IsDiscount()));
                goods.setNum(g.getNum());
                mGoods.add(goods);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /** "A,B" gives {"A", "B"}; anything else gives two empty parts. */
    private static String[] split(String pair) {
        if (pair == null || !pair.contains(",")) {
            return new String[]{"", ""};
        }
        // Limit 2 keeps any further commas in the second part, e.g. "a,b,c" gives {"a", "b,c"}.
        return pair.split(",", 2);
    }

    @Override
    protected void showDiscountDialog(int pos) {
        new EditGoodsDiscountDialog(mGoods.get(pos), pos, this, mEditHandler).show();
    }

    /** The same handling as the add screen's, for EditGoodsDiscountDialog. */
    public class ChangeHandler extends AddGoodsDiscountActivity.ChangeHandler {
    }

    @Override
    protected String getSaveUrl() {
        return "LimitActivities/EditActivities";
    }
}
