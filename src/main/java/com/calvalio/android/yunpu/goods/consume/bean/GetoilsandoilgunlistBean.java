package com.calvalio.android.yunpu.goods.consume.bean;

import com.calvalio.android.yunpu.consume.bean.OilListBean;
import com.calvalio.android.yunpu.entity.ListReply;

/**
 * The oil products with their oil guns, one row per product and gun: OilListBean's rows, with the
 * row's selection in the single-choice list (checked, kept on the client only).
 */
public class GetoilsandoilgunlistBean extends ListReply<GetoilsandoilgunlistBean.DataBean> {

    public static class DataBean extends OilListBean.DataBean {
    }
}
