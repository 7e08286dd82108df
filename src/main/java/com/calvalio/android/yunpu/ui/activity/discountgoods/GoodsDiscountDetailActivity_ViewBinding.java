/*
 * Fills the @BindView fields of GoodsDiscountDetailActivity with views from its layout, and
 * releases them on unbind. Each lookup names its field so that a failure points to the field that
 * could not be bound.
 */
package com.calvalio.android.yunpu.ui.activity.discountgoods;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalio.android.yunpu.R;

public class GoodsDiscountDetailActivity_ViewBinding implements Unbinder {
    private GoodsDiscountDetailActivity target;

    /**
     * With no source view given, the window's decor view is used as the root, which covers the
     * whole layout set by setContentView.
     */
    public GoodsDiscountDetailActivity_ViewBinding(GoodsDiscountDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * ButterKnife's findRequiredViewAsType throws when an id is absent or the view is not of the
     * expected class. So the layout must contain all ten ids with matching view types, or binding
     * fails.
     */
    public GoodsDiscountDetailActivity_ViewBinding(GoodsDiscountDetailActivity target, View source) {
        this.target = target;

        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back_activity, "field 'tvBack'", TextView.class);
        target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_dis_detail_menu, "field 'ivMenu'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_dis_detail_name, "field 'tvName'", TextView.class);
        target.tv_dis_detail_type = Utils.findRequiredViewAsType(source, R.id.tv_dis_detail_type, "field 'tv_dis_detail_type'", TextView.class);
        target.tv_dis_detail_time = Utils.findRequiredViewAsType(source, R.id.tv_dis_detail_time, "field 'tv_dis_detail_time'", TextView.class);
        target.tv_dis_cxsd_time = Utils.findRequiredViewAsType(source, R.id.tv_dis_cxsd_time, "field 'tv_dis_cxsd_time'", TextView.class);
        target.tv_dis_detail_create_time = Utils.findRequiredViewAsType(source, R.id.tv_dis_detail_create_time, "field 'tv_dis_detail_create_time'", TextView.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_discount_activity, "field 'mListView'", ListView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_syxz = Utils.findRequiredViewAsType(source, R.id.tv_syxz, "field 'tv_syxz'", TextView.class);


    }

    @Override
    public void unbind() {
        GoodsDiscountDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.ivMenu = null;
        target.tvName = null;
        target.tv_dis_detail_type = null;
        target.tv_dis_detail_time = null;
        target.tv_dis_cxsd_time = null;
        target.tv_dis_detail_create_time = null;
        target.mListView = null;
        target.tv_title = null;
        target.tv_syxz = null;

    }
}
