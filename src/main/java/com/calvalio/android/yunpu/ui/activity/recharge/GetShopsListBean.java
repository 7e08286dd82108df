/*
 * Reply of the shop list, whose rows are the ShopeEntity.DataBean shop entries under this class's
 * own name.
 */
package com.calvalio.android.yunpu.ui.activity.recharge;

import com.calvalio.android.yunpu.entity.ListReply;
import com.calvalio.android.yunpu.entity.ShopeEntity;

/** 店铺列表：行是门店列表（ShopeEntity）的门店。 */
public class GetShopsListBean extends ListReply<GetShopsListBean.DataBean> {
    public static class DataBean extends ShopeEntity.DataBean {
    }
}
