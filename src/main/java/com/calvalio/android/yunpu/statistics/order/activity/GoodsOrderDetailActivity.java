/*
 * Shows one goods order's fields and goods lines in the shared record detail screen, and starts
 * returns and cancellations from it. addLines adds the header rows, records how many there are,
 * and then adds one row per goods line. It also wires two buttons plus tap and long-press handlers
 * on the list. A row position past the header maps back to the order's goods list by subtracting
 * that count.
 */
package com.calvalio.android.yunpu.statistics.order.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.statistics.order.bean.GoodsOrderReportBean;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;

/**
 * One goods order, passed as the "goods" extra (its type code as "type"), with its goods lines.
 * From here the whole order is returned (GoodsRetureActivity, "all") or cancelled
 * (CarGoodsRetureActivity, "carall"); tapping a goods line returns that line ("single"), a long
 * press cancels it ("car").
 */
public class GoodsOrderDetailActivity extends RecordDetailActivity {
    /**
     * Kept after addLines so that the click listeners can pass the order on.
     */
    private GoodsOrderReportBean.DataBean.DataListBean mBean;
    /** Lines above the goods lines. */
    private int mHeaderLines;

    @Override
    protected String title() {
        return "消费详情";
    }

    @Override
    protected void addLines() {
        mBean = (GoodsOrderReportBean.DataBean.DataListBean) getIntent().getSerializableExtra("goods");
        // Without an order, no rows are added and the buttons and row handlers are never made
        // visible or set.
        if (mBean == null) {
            return;
        }
        line("单号", mBean.getCO_OrderCode());
        line("消费时间", mBean.getCO_UpdateTime());
        line("会员", member(mBean.getVIP_Name(), mBean.getVIP_Card()));
        money("消费金额", mBean.getCO_Monetary());
        money("实收金额", mBean.getCO_TotalPrice());
        line("支付方式", mBean.getCO_ConsumeWay());
        line("门店", mBean.getSM_Name());
        line("操作员", mBean.getCO_Creator());
        line("备注", mBean.getCO_Remark());
        // Taken before any goods row is added. The handlers below use it to tell header rows from
        // goods rows.
        mHeaderLines = lines.size();
        if (mBean.getViewGoodsDetail() != null) {
            for (GoodsOrderReportBean.DataBean.DataListBean.ViewGoodsDetailBean g : mBean.getViewGoodsDetail()) {
                // The row text is the quantity and the line's DiscountPrice: "x", the count, "
                // ￥", then the formatted price.
                line(g.getPM_Name(), "x" + Decima2KeeplUtil.convertDoubleToString(g.getPM_Number())
                        + "  ￥" + Decima2KeeplUtil.stringToDecimal(g.getDiscountPrice() + ""));
            }
        }
        findViewById(R.id.btn_detail_return).setVisibility(View.VISIBLE);
        findViewById(R.id.btn_detail_cancel).setVisibility(View.VISIBLE);
        findViewById(R.id.btn_detail_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GoodsOrderDetailActivity.this, GoodsRetureActivity.class);
                // GoodsRetureActivity treats any TYPE other than "single" as a whole-order return
                // and reads the order from "mBean".
                intent.putExtra("TYPE", "all");
                intent.putExtra("mBean", mBean);
                startActivity(intent);
            }
        });
        findViewById(R.id.btn_detail_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GoodsOrderDetailActivity.this, CarGoodsRetureActivity.class);
                intent.putExtra("TYPE", "carall");
                intent.putExtra("mmBean", mBean);
                startActivity(intent);
            }
        });
        lvDetail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position < mHeaderLines) {
                    return;
                }
                Intent intent = new Intent(GoodsOrderDetailActivity.this, GoodsRetureActivity.class);
                intent.putExtra("TYPE", "single");
                intent.putExtra("data", mBean.getViewGoodsDetail().get(position - mHeaderLines));
                // For a single-line return, GoodsRetureActivity reads the card from this extra. It
                // offers a balance refund unless the card is missing or "00000".
                intent.putExtra("VIP_Card", mBean.getVIP_Card());
                startActivity(intent);
            }
        });
        lvDetail.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Returning false on header rows leaves the long press unhandled. Returning true
                // on goods rows consumes it, so no tap follows.
                if (position < mHeaderLines) {
                    return false;
                }
                Intent intent = new Intent(GoodsOrderDetailActivity.this, CarGoodsRetureActivity.class);
                intent.putExtra("TYPE", "car");
                // The index is sent as a String, alongside the whole order rather than the line
                // itself.
                intent.putExtra("pos", String.valueOf(position - mHeaderLines));
                intent.putExtra("mmBean", mBean);
                startActivity(intent);
                return true;
            }
        });
    }
}
