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
 * 交班记录的筛选：交班人。确定时记下（"GO_data" 的 "ShifUser"，不与别的筛选的 "Name" 相混）并以结果码 666 返回 "Name"（交班人）和
 * 带来的门店 "Store"；重置清空。
 */
public class HandOverReportNewScreenfActivity extends BaseActivity {
    private static final String FILE_NAME = "GO_data";

    private SaveScreenStateUtil mStateUtil;
    private EditText mEtPerson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hand_over_report_screen);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        mStateUtil = new SaveScreenStateUtil(this, FILE_NAME);
        ((TextView) findViewById(R.id.tv_title)).setText("交班筛选");
        mEtPerson = (EditText) findViewById(R.id.et_report_screen_search);
        mEtPerson.setHint("交班人");
        mEtPerson.setText(mStateUtil.get("ShifUser", ""));
        findViewById(R.id.tv_report_screen_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_report_screen_clean).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStateUtil.put("ShifUser", "");
                mEtPerson.setText("");
            }
        });
        findViewById(R.id.tv_report_screen_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String person = mEtPerson.getText().toString().trim();
                mStateUtil.put("ShifUser", person);
                Intent intent = new Intent();
                intent.putExtra("Name", person);
                intent.putExtra("Store", getIntent().getStringExtra("Store"));
                setResult(666, intent);
                finish();
            }
        });
    }
}
