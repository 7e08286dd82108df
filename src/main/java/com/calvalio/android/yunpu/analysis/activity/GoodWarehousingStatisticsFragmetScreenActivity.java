/*
 * Inbound statistics filter: goodsType is "" or "1" to "5", then three text boxes under sName,
 * et_gyspp and et_gysbz, then stores. The texts come back trimmed, and reset clears them.
 */
package com.calvalio.android.yunpu.analysis.activity;

/**
 * 商品入库统计的筛选：商品名称或编码（Name）、入库类型（goodsType：1 采购进货 … 5
 * 商品导入）、供应商名称（sName）、品牌（et_gyspp）、备注（et_gysbz）和门店（Store）。
 */
public class GoodWarehousingStatisticsFragmetScreenActivity extends AnalysisScreenActivity {

    @Override
    protected String screenTitle() {
        return "入库统计筛选";
    }

    @Override
    protected String searchHint() {
        return "商品名称/编码";
    }

    @Override
    protected void addConditions() {
        addChoice("goodsType", "入库类型", new String[]{"全部", "采购进货", "库存调拨", "商品退货", "商品寄存", "商品导入"},
                new String[]{"", "1", "2", "3", "4", "5"}, "");
        addText("sName", "供应商名称");
        addText("et_gyspp", "供应商品牌");
        addText("et_gysbz", "供应商备注");
        addStores();
    }
}
