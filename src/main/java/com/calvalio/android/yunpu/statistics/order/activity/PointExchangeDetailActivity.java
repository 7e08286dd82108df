/*
 * Fills RecordDetailActivity's list for one points-exchange order. The base calls title() and
 * addLines() during onCreate and then shows the gathered lines: the fixed fields first, then one
 * line per gift.
 */
package com.calvalio.android.yunpu.statistics.order.activity;

import com.calvalio.android.yunpu.statistics.rebate.bean.IntegralNewBean;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;

/** One points-exchange order, passed as the "point" extra, with the gifts exchanged. */
public class PointExchangeDetailActivity extends RecordDetailActivity {
    @Override
    protected String title() {
        return "积分兑换详情";
    }

    @Override
    protected void addLines() {
        IntegralNewBean.DataBean.DataListBean bean = (IntegralNewBean.DataBean.DataListBean) getIntent().getSerializableExtra("point");
        // Without the extra nothing is added, so only the title and an empty list show.
        if (bean == null) {
            return;
        }
        line("单号", bean.getIEG_OrderNo());
        line("兑换时间", bean.getIEG_UpdateTime());
        // A named member shows as the name plus the card, separated by a space.
        line("会员", member(bean.getVIP_Name(), bean.getVIP_Card()));
        line("消耗积分", Decima2KeeplUtil.convertDoubleToString(bean.getIEG_Score()));
        line("门店", bean.getSM_Name());
        line("操作员", bean.getIEG_Creator());
        line("备注", bean.getIEG_Remark());
        if (bean.getGiftsDetail() != null) {
            for (IntegralNewBean.DataBean.DataListBean.GiftsDetailBean g : bean.getGiftsDetail()) {
                // Each gift line reads as the gift name, then x with the count, then the points
                // spent on it followed by 积分.
                line(g.getGM_Name(), "x" + Decima2KeeplUtil.convertDoubleToString(g.getGM_Acount())
                        + "，" + Decima2KeeplUtil.convertDoubleToString(g.getEGD_Score()) + "积分");
            }
        }
    }
}
