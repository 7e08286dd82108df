/*
 * Feeds DayRecordAdapter each return record's creation time and four cells: member or "散客", card,
 * formatted refund amount and return order number.
 */
package com.calvalio.android.yunpu.goods.consume.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.calvalio.android.yunpu.goods.consume.bean.ReturnRecordBean;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;

/**
 * 退货记录的行：会员（没有会员为散客）、卡号、退款金额、单号；同一天的第一行上显示日期头。
 */
public class ReturnRecordAdapter extends DayRecordAdapter<ReturnRecordBean, ReturnRecordBean.Data.DataList> {

    public ReturnRecordAdapter(Context context, ReturnRecordBean bean, OnItemClickListener oic) {
        super(context, bean, oic);
    }

    @Override
    protected String time(ReturnRecordBean.Data.DataList item) {
        return item.getRO_CreaterTime();
    }

    @Override
    protected String[] cells(ReturnRecordBean.Data.DataList item) {
        // TextUtils.isEmpty treats both null and "" as no member and shows "散客". The card and
        // return order number only map null to "", so an empty card stays empty.
        return new String[]{TextUtils.isEmpty(item.getVIP_Name()) ? "散客" : item.getVIP_Name(),
                item.getVIP_Card() == null ? "" : item.getVIP_Card(),
                Decima2KeeplUtil.stringToDecimal("" + item.getRO_Monetary()),
                item.getRO_OrderCode() == null ? "" : item.getRO_OrderCode()};
    }
}
