/*
 * Binds eleven views of InGoodsActivity to its fields by id and clears them again. The
 * one-argument constructor looks them up under the activity window's decor view, and the
 * two-argument one searches any given root. unbind drops the target first and then nulls every
 * field it set, and a second call throws.
 */
package com.calvalio.android.yunpu.ui.activity.good;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.ui.view.BaseListView;

public class InGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bindings are live; unbind sets it to null to mark them cleared.
     */
    private InGoodsActivity target;

    public InGoodsActivity_ViewBinding(InGoodsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InGoodsActivity_ViewBinding(InGoodsActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the quoted field when the id is absent or the
        // view has another type, so the layout must contain all eleven ids with matching view
        // classes.
        target.tvGoodsComsumeBack = Utils.findRequiredViewAsType(source, R.id.tv_goods_comsume_back, "field 'tvGoodsComsumeBack'", TextView.class);
        target.etGoodsConsumeSearch = Utils.findRequiredViewAsType(source, R.id.et_goods_consume_search, "field 'etGoodsConsumeSearch'", EditText.class);
        target.blackB = Utils.findRequiredViewAsType(source, R.id.black_b, "field 'blackB'", RelativeLayout.class);
        target.lvGoodsConsumeGoods = Utils.findRequiredViewAsType(source, R.id.lv_goods_consume_goods, "field 'lvGoodsConsumeGoods'", BaseListView.class);
        target.ivShopCar = Utils.findRequiredViewAsType(source, R.id.iv_shop_car, "field 'ivShopCar'", ImageView.class);
        target.mTvHaveChossed = Utils.findRequiredViewAsType(source, R.id.tv_goods_consume_num, "field 'mTvHaveChossed'", TextView.class);
        target.tvGoodsConsumeAa = Utils.findRequiredViewAsType(source, R.id.tv_goods_consume_aa, "field 'tvGoodsConsumeAa'", TextView.class);
        target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_goods_consume_total_money, "field 'mTvTotalMoney'", TextView.class);
        target.btnGoodsConsumeSubmit = Utils.findRequiredViewAsType(source, R.id.btn_goods_consume_submit, "field 'btnGoodsConsumeSubmit'", Button.class);
        target.rlCart = Utils.findRequiredViewAsType(source, R.id.rl_cart, "field 'rlCart'", LinearLayout.class);
        target.btn_tjsp = Utils.findRequiredViewAsType(source, R.id.btn_tjsp, "field 'btn_tjsp'", Button.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the fields can still be cleared after this.target is nulled.
        InGoodsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls exactly the fields set in the constructor, so the activity holds none of these
        // view references after unbinding.
        target.tvGoodsComsumeBack = null;
        target.etGoodsConsumeSearch = null;
        target.blackB = null;
        target.lvGoodsConsumeGoods = null;
        target.ivShopCar = null;
        target.mTvHaveChossed = null;
        target.tvGoodsConsumeAa = null;
        target.mTvTotalMoney = null;
        target.btnGoodsConsumeSubmit = null;
        target.rlCart = null;
        target.btn_tjsp = null;
    }
}
