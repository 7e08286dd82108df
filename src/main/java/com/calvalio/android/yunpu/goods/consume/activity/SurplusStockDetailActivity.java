package com.calvalio.android.yunpu.goods.consume.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.goods.consume.bean.SurplusStockBean;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.utils.CommonUtils;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

/**
 * 一种商品的剩余库存详情，只读：内容是剩余库存列表传来的 "goods"（SurplusStockBean 的一行）。
 */
public class SurplusStockDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_surplus_stock_detail);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        SurplusStockBean.Data.DataList goods = (SurplusStockBean.Data.DataList) getIntent().getSerializableExtra("goods");
        if (goods != null) {
            ((TextView) findViewById(R.id.tv_spmc)).setText(CommonUtils.convertNullString(goods.getPM_Name()));
            ((TextView) findViewById(R.id.tv_spbm)).setText(CommonUtils.convertNullString(goods.getPM_Code()));
            ((TextView) findViewById(R.id.tv_sppp)).setText(CommonUtils.convertNullString(goods.getPM_Brand()));
            ((TextView) findViewById(R.id.tv_spgg)).setText(CommonUtils.convertNullString(goods.getPM_Modle()));
            ((TextView) findViewById(R.id.tv_spfl)).setText(CommonUtils.convertNullString(goods.getPT_Name()));
            ((TextView) findViewById(R.id.tv_kcl)).setText(Decima2KeeplUtil.twoDouble(goods.getSPD_SurplusStock()));
            ((TextView) findViewById(R.id.tv_jj)).setText(Decima2KeeplUtil.twoDouble(goods.getSPD_PurchasePrice()));
            ((TextView) findViewById(R.id.tv_kcje)).setText(Decima2KeeplUtil.twoDouble(goods.getStockMoney()));
            ((TextView) findViewById(R.id.tv_scrq)).setText(CommonUtils.convertNullString(goods.getSPD_ProduceDate()));
            ((TextView) findViewById(R.id.tv_bzq)).setText(CommonUtils.convertNullString(goods.getSPD_ShelfLife()));
            ((TextView) findViewById(R.id.tv_dqsj)).setText(CommonUtils.convertNullString(goods.getSPD_DueTime()));
        }
        findViewById(R.id.tv_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
