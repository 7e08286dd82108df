package com.calvalio.android.yunpu.goods.consume.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.utils.SaveScreenStateUtil;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

/**
 * 剩余库存的筛选：商品名称、编码或简码。确定时记下（"GO_data" 的 "Name"）并以结果码 666 返回
 * "Name" 和带来的门店 "Store"；重置清空。
 */
public class SurplusStockScreenfActivity extends BaseActivity {
    private static final String FILE_NAME = "GO_data";

    private SaveScreenStateUtil mStateUtil;
    private EditText mEtGoods;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_surplus_stock_screen);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        mStateUtil = new SaveScreenStateUtil(this, FILE_NAME);
        ((TextView) findViewById(R.id.tv_title)).setText("库存筛选");
        mEtGoods = (EditText) findViewById(R.id.et_report_screen_search);
        mEtGoods.setHint("商品名称/编码/简码");
        mEtGoods.setText(mStateUtil.get("Name", ""));
        findViewById(R.id.tv_report_screen_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_report_screen_clean).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStateUtil.put("Name", "");
                mEtGoods.setText("");
            }
        });
        findViewById(R.id.tv_report_screen_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String goods = mEtGoods.getText().toString().trim();
                mStateUtil.put("Name", goods);
                Intent intent = new Intent();
                intent.putExtra("Name", goods);
                intent.putExtra("Store", getIntent().getStringExtra("Store"));
                setResult(666, intent);
                finish();
            }
        });
    }
}
