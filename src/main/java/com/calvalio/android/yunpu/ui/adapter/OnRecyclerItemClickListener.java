/*
 * Callback giving a clicked position together with the whole list of
 * GetoilsandoilgunlistBean.DataBean entries.
 */
package com.calvalio.android.yunpu.ui.adapter;

import com.calvalio.android.yunpu.goods.consume.bean.GetoilsandoilgunlistBean;

import java.util.List;

public interface OnRecyclerItemClickListener {
    void onItemClick(int position, List<GetoilsandoilgunlistBean.DataBean> dataBeanList);
}
