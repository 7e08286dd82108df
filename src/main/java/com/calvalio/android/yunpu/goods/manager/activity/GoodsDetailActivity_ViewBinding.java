/*
 * Fills the view fields of a GoodsDetailActivity from its layout by id and clears them again on
 * unbind. The constructor does all lookups at once, and each is required, so a missing id or a
 * mismatched class throws with the field's name instead of leaving a null field.
 */
package com.calvalio.android.yunpu.goods.manager.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalio.android.yunpu.R;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
    private GoodsDetailActivity target;

    public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
        // Uses the window's decor view as the search root, which needs the content view to be set
        // already.
        this(target, target.getWindow().getDecorView());
    }

    public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target, View source) {
        this.target = target;

        target.goodsDetailSl = Utils.findRequiredViewAsType(source, R.id.goods_detail_sl, "field 'goodsDetailSl'", ScrollView.class);
        target.teSave = Utils.findRequiredViewAsType(source, R.id.te_save, "field 'teSave'", TextView.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        target.tv_ckjj = Utils.findRequiredViewAsType(source, R.id.tv_ckjj, "field 'tv_ckjj'", TextView.class);
        target.rl_ckjj = Utils.findRequiredViewAsType(source, R.id.rl_ckjj, "field 'rl_ckjj'", RelativeLayout.class);
        target.rl_ypdm = Utils.findRequiredViewAsType(source,R.id.rl_ypdm,"field 'rl_ypdm'",RelativeLayout.class);
        // v_ypdm is bound as a TextView, so the view with that id in the layout must be a TextView
        // or the cast check throws.
        target.v_ypdm = Utils.findRequiredViewAsType(source,R.id.v_ypdm,"field 'v_ypdm'",TextView.class);
        target.tv_ypdm = Utils.findRequiredViewAsType(source,R.id.tv_ypdm,"field 'tv_ypdm'",TextView.class);
        target.tv_good_detail_zt = Utils.findRequiredViewAsType(source,R.id.tv_good_detail_zt,"field 'tv_good_detail_zt'",TextView.class);
    }

    @Override
    public void unbind() {
        GoodsDetailActivity target = this.target;
        // Guards against a second unbind; the first call left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field bound in the constructor is nulled here, so the two lists must stay in step
        // when a view is added or removed.
        target.goodsDetailSl = null;
        target.teSave = null;
        target.rlBottom = null;
        target.tv_ckjj = null;
        target.rl_ckjj = null;
        target.rl_ypdm = null;
        target.v_ypdm = null;
        target.tv_ypdm = null;
        target.tv_good_detail_zt = null;
    }
}
