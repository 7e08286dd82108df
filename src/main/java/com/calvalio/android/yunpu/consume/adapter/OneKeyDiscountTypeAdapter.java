/*
 * Fills each row of the one-key discount list with the activity name and one value label. The
 * label shows the computed discount when JsDisMonery is positive, otherwise the gift points when
 * RP_GivePoint is positive, and otherwise nothing. The row layout and the list come from
 * ListRowAdapter, and this class only overrides bind.
 */
package com.calvalio.android.yunpu.consume.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.consume.jsonbean.OneKeyDiscountTypeBean;
import com.calvalio.android.yunpu.ui.adapter.ListRowAdapter;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;

import java.util.List;

/**
 * 一键加油的优惠活动列表：每行活动名和按本单金额算出的优惠（送积分的活动显示积分）。
 */
public class OneKeyDiscountTypeAdapter extends ListRowAdapter<OneKeyDiscountTypeBean.DataBean.DataListBean> {

    public OneKeyDiscountTypeAdapter(List<OneKeyDiscountTypeBean.DataBean.DataListBean> list, Context context) {
        super(context, list, R.layout.item_onekey_discount_type);
    }

    @Override
    protected void bind(View convertView, OneKeyDiscountTypeBean.DataBean.DataListBean bean, int position) {
        ((TextView) convertView.findViewById(R.id.tv_discount_name)).setText(bean.getRP_Name());
        String value;
        // When both values are positive, the money discount wins and the points are not shown.
        if (bean.getJsDisMonery() > 0) {
            value = "优惠 " + Decima2KeeplUtil.stringToDecimal(String.valueOf(bean.getJsDisMonery())) + " 元";
        } else if (bean.getRP_GivePoint() > 0) {
            value = "送 " + bean.getRP_GivePoint() + " 积分";
        } else {
            // An empty label is still set, so a reused row view does not keep the previous
            // activity's text.
            value = "";
        }
        ((TextView) convertView.findViewById(R.id.tv_discount_money)).setText(value);
    }
}
