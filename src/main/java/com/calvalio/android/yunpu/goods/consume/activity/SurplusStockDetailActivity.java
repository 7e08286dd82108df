/*
 * Shows one remaining-stock item, read from the serializable "goods" extra, as prefixed labels.
 * Text fields pass through text(), so a missing value leaves just the prefix. Numbers are turned
 * into strings by concatenation before Decima2KeeplUtil formats them. Only the back button reacts
 * to input.
 */
package com.calvalio.android.yunpu.goods.consume.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.goods.consume.bean.SurplusStockBean;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

/**
 * 库存详情：剩余库存里点开的一个商品（extra "goods"）的编码、规格、分类、库存量、进价、库存金额和批次日期。
 */
public class SurplusStockDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_surplus_stock_detail);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        ((TextView) findViewById(R.id.tv_title)).setText("库存详情");
        findViewById(R.id.tv_back_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The cast requires the sender to put exactly this row type under "goods"; any other type
        // throws ClassCastException.
        SurplusStockBean.Data.DataList goods = (SurplusStockBean.Data.DataList) getIntent().getSerializableExtra("goods");
        // Without the extra, the title and back button still work, but every label keeps its
        // layout text.
        if (goods == null) {
            return;
        }
        ((TextView) findViewById(R.id.tv_goods_name)).setText("商品：" + text(goods.getPM_Name()));
        ((TextView) findViewById(R.id.tv_goods_code)).setText("编码：" + text(goods.getPM_Code()));
        ((TextView) findViewById(R.id.tv_goods_model)).setText("规格：" + text(goods.getPM_Modle()));
        ((TextView) findViewById(R.id.tv_goods_type)).setText("分类：" + text(goods.getPT_Name()));
        ((TextView) findViewById(R.id.tv_goods_stock)).setText("库存：" + Decima2KeeplUtil.stringToDecimal("" + goods.getSPD_SurplusStock()));
        ((TextView) findViewById(R.id.tv_goods_purchase_price)).setText("进价：¥" + Decima2KeeplUtil.stringToDecimal("" + goods.getSPD_PurchasePrice()));
        ((TextView) findViewById(R.id.tv_goods_stock_money)).setText("库存金额：¥" + Decima2KeeplUtil.stringToDecimal("" + goods.getStockMoney()));
        ((TextView) findViewById(R.id.tv_goods_produce_date)).setText("生产日期：" + text(goods.getSPD_ProduceDate()));
        ((TextView) findViewById(R.id.tv_goods_due_time)).setText("到期日期：" + text(goods.getSPD_DueTime()));
    }

    /**
     * Maps null to "", so a missing code prints "编码：" rather than the "编码：null" that plain
     * concatenation would give.
     */
    private static String text(String s) {
        return s == null ? "" : s;
    }
}
