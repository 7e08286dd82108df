/*
 * Feeds DayRecordAdapter the shift time and four cells for each hand-over record. The cells are
 * the shift person and shop name (null shown as ""), the issued business amount formatted by
 * Decima2KeeplUtil, and a fourth cell that is always empty.
 */
package com.calvalio.android.yunpu.goods.consume.adapter;

import android.content.Context;

import com.calvalio.android.yunpu.statistics.handover.HandOverReportBean;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;

/**
 * 交班记录的行：交班人、门店、上交营业额；同一天的第一行上显示日期头。
 */
public class HandOverReportNewAdapter extends DayRecordAdapter<HandOverReportBean, HandOverReportBean.DataBean.DataListBean> {

    public HandOverReportNewAdapter(Context context, HandOverReportBean bean, OnItemClickListener oic) {
        super(context, bean, oic);
    }

    @Override
    protected String time(HandOverReportBean.DataBean.DataListBean item) {
        // Rows are grouped under date headers by this value.
        return item.getSA_ShiftDateTime();
    }

    @Override
    protected String[] cells(HandOverReportBean.DataBean.DataListBean item) {
        return new String[]{item.getSA_ShiftPerson() == null ? "" : item.getSA_ShiftPerson(),
                item.getSA_ShopName() == null ? "" : item.getSA_ShopName(),
                Decima2KeeplUtil.stringToDecimal("" + item.getSA_IssuedBusiness()), ""};
    }
}
