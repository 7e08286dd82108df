/*
 * Filter form for the recharge-times report. Four fields are matched by index to NAMES and HINTS
 * and prefilled from the SaveScreenStateUtil store. Confirm trims each value, stores it and
 * returns it under the same name. Reset blanks both the store and the fields without closing the
 * screen, and back finishes without calling setResult, so the caller gets RESULT_CANCELED.
 */
package com.calvalio.android.yunpu.statistics.account.activity;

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
 * 充次记录的筛选：会员（卡号/姓名/手机号）、充次单号、服务项目、操作员。确定时记下（"CC_data"）并以结果码
 * 666 返回 "Name"、"Order"、"service_name"、"et_search_by_czy" 和带来的门店 "Store"；重置清空。
 */
public class TimesRechargeScreenActivity extends BaseActivity {
    private static final String FILE_NAME = "CC_data";
    /** 各输入框的值返回时的名字（也是记下时的名字），与 mFields 一一对应。 */
    private static final String[] NAMES = {"Name", "Order", "service_name", "et_search_by_czy"};
    /**
     * HINTS, NAMES and mFields are walked together up to mFields.length, so all three must keep
     * four entries in the same order.
     */
    private static final String[] HINTS = {"会员卡号/姓名/手机号", "充次单号", "服务项目", "操作员"};

    private SaveScreenStateUtil mStateUtil;
    private EditText[] mFields;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_times_recharge_screen);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        mStateUtil = new SaveScreenStateUtil(this, FILE_NAME);
        ((TextView) findViewById(R.id.tv_title)).setText("充次筛选");
        // The order of this array pairs each view with its NAMES entry; swapping two views swaps
        // the extras they come back under.
        mFields = new EditText[]{(EditText) findViewById(R.id.et_report_screen_search), (EditText) findViewById(R.id.et_search_by_order),
                (EditText) findViewById(R.id.et_search_by_service), (EditText) findViewById(R.id.et_search_by_czy)};
        for (int i = 0; i < mFields.length; i++) {
            mFields[i].setHint(HINTS[i]);
            // Prefills each field from the value stored under its name, passing "" as the
            // fallback.
            mFields[i].setText(mStateUtil.get(NAMES[i], ""));
        }
        findViewById(R.id.tv_report_screen_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_report_screen_clean).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset writes "" to the store as well, so the next opening of this screen starts
                // blank even if confirm is never pressed.
                for (int i = 0; i < mFields.length; i++) {
                    mStateUtil.put(NAMES[i], "");
                    mFields[i].setText("");
                }
            }
        });
        findViewById(R.id.tv_report_screen_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                for (int i = 0; i < mFields.length; i++) {
                    // Each value is trimmed before it is both stored and returned, so a field
                    // holding only spaces comes back as "".
                    String value = mFields[i].getText().toString().trim();
                    mStateUtil.put(NAMES[i], value);
                    intent.putExtra(NAMES[i], value);
                }
                // The store is not chosen on this screen: the "Store" extra it was started with
                // goes back unchanged, or null if it was absent.
                intent.putExtra("Store", getIntent().getStringExtra("Store"));
                setResult(666, intent);
                finish();
            }
        });
    }
}
