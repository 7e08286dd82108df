/*
 * Shows the stock-record filter with three text fields. The order number and operator come from
 * the screen-state store; the remark starts empty because it is never saved. Confirm trims all
 * three fields, saves the order number and operator, and returns them with the passed-in store
 * under result code 666 before closing. Reset wipes the store and blanks the fields, and back
 * closes without setting a result. The title is chosen once from the "record" extra and defaults
 * to stock-in when the extra is absent.
 */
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
 * 入库记录的筛选：单号、操作人、备注。确定时记下条件（"GO_data"）并以结果码 666 返回
 * "Name"（单号）、"Opreat"、"et_search_bzxx" 和带来的门店 "Store"；重置清空条件。
 * "record" 为 1 时是出货记录的筛选。
 */
public class InputStockFilterActivity extends BaseActivity {
    /**
     * TextScreenfActivity opens its store under this same name.
     */
    private static final String FILE_NAME = "GO_data";

    private SaveScreenStateUtil mStateUtil;
    private EditText mEtOrder;
    private EditText mEtOperator;
    private EditText mEtRemark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_record_filter);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        // Created before the fields are filled, because their starting text is read from it.
        mStateUtil = new SaveScreenStateUtil(this, FILE_NAME);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getIntExtra("record", 0) == 1 ? "出货记录筛选" : "入库记录筛选");
        mEtOrder = (EditText) findViewById(R.id.et_search_by_order);
        mEtOperator = (EditText) findViewById(R.id.et_search_by_opreat);
        mEtRemark = (EditText) findViewById(R.id.et_search_bzxx);
        mEtOrder.setHint("单号");
        mEtOperator.setHint("操作人");
        mEtRemark.setHint("备注");
        mEtOrder.setText(mStateUtil.get("Order", ""));
        mEtOperator.setText(mStateUtil.get("Opreat", ""));
        findViewById(R.id.tv_report_screen_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_report_screen_clean).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the store through clean() as well as the three fields on screen.
                mStateUtil.clean();
                mEtOrder.setText("");
                mEtOperator.setText("");
                mEtRemark.setText("");
            }
        });
        findViewById(R.id.tv_report_screen_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String order = mEtOrder.getText().toString().trim();
                String operator = mEtOperator.getText().toString().trim();
                mStateUtil.put("Order", order);
                mStateUtil.put("Opreat", operator);
                Intent intent = new Intent();
                // The order number is sent under both "Name" and "Order", so a caller reading
                // either key gets the same trimmed text.
                intent.putExtra("Name", order);
                intent.putExtra("Order", order);
                intent.putExtra("Opreat", operator);
                intent.putExtra("et_search_bzxx", mEtRemark.getText().toString().trim());
                // Handed back exactly as received, which is null when the caller sent no "Store".
                intent.putExtra("Store", getIntent().getStringExtra("Store"));
                setResult(666, intent);
                finish();
            }
        });
    }
}
