package com.calvalio.android.yunpu.statistics.order.activity;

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
 * 盘点记录的筛选：盘点单号和经手人。确定时记下（"GO_data" 的 "SC_TrackNo"、"Hander"，不与别的筛选的 "Name" 相混）并以结果码 666 返回
 * "Name"（单号）、"Opreat"（经手人）和带来的门店 "Store"；重置清空。
 */
public class BatchAountScreenfActivity extends BaseActivity {
    private static final String FILE_NAME = "GO_data";

    private SaveScreenStateUtil mStateUtil;
    private EditText mEtOrder;
    private EditText mEtOperator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_batch_aount_screen);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        mStateUtil = new SaveScreenStateUtil(this, FILE_NAME);
        ((TextView) findViewById(R.id.tv_title)).setText("盘点筛选");
        mEtOrder = (EditText) findViewById(R.id.et_report_screen_search);
        mEtOrder.setHint("盘点单号");
        mEtOrder.setText(mStateUtil.get("SC_TrackNo", ""));
        mEtOperator = (EditText) findViewById(R.id.et_search_by_opreat);
        mEtOperator.setHint("经手人");
        mEtOperator.setText(mStateUtil.get("Hander", ""));
        findViewById(R.id.tv_report_screen_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_report_screen_clean).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStateUtil.put("SC_TrackNo", "");
                mStateUtil.put("Hander", "");
                mEtOrder.setText("");
                mEtOperator.setText("");
            }
        });
        findViewById(R.id.tv_report_screen_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String order = mEtOrder.getText().toString().trim();
                String operator = mEtOperator.getText().toString().trim();
                mStateUtil.put("SC_TrackNo", order);
                mStateUtil.put("Hander", operator);
                Intent intent = new Intent();
                intent.putExtra("Name", order);
                intent.putExtra("Opreat", operator);
                intent.putExtra("Store", getIntent().getStringExtra("Store"));
                setResult(666, intent);
                finish();
            }
        });
    }
}
