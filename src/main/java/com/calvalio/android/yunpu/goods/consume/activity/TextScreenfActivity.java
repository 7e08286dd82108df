/*
 * A filter screen built from the Input array its subclass passes to the constructor. onCreate
 * binds each Input to its EditText and shows the value saved under its key. Reset and confirm then
 * loop over the same array, so every field is treated alike. Confirm trims each value, saves it
 * under key, puts it in the result under extra, adds the received "Store" and finishes with code
 * 666.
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
 * 报表的文字筛选：每个输入框显示上次记下的值（"GO_data"），确定时记下并以结果码 666 返回各值和带来的门店
 * "Store"；重置清空。子类给出布局、标题和输入框。
 */
public abstract class TextScreenfActivity extends BaseActivity {
    private static final String FILE_NAME = "GO_data";

    /** 一个输入框：视图、提示、记下用的键、返回用的键。 */
    protected static final class Input {
        final int id;
        final String hint;
        final String key;
        final String extra;
        /**
         * Filled in onCreate. The click handlers read it, so they rely on onCreate having bound
         * every Input.
         */
        EditText view;

        public Input(int id, String hint, String key, String extra) {
            this.id = id;
            this.hint = hint;
            this.key = key;
            this.extra = extra;
        }
    }

    private final int mLayout;
    private final String mTitle;
    private final Input[] mInputs;
    private SaveScreenStateUtil mStateUtil;

    /**
     * Subclasses call this from their no-argument constructor; with no inputs the screen only
     * returns "Store".
     */
    protected TextScreenfActivity(int layout, String title, Input... inputs) {
        mLayout = layout;
        mTitle = title;
        mInputs = inputs;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mLayout);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        mStateUtil = new SaveScreenStateUtil(this, FILE_NAME);
        ((TextView) findViewById(R.id.tv_title)).setText(mTitle);
        for (Input input : mInputs) {
            // The id must name an EditText in the subclass's layout, or the cast or the calls
            // below fail.
            input.view = (EditText) findViewById(input.id);
            input.view.setHint(input.hint);
            input.view.setText(mStateUtil.get(input.key, ""));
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
                for (Input input : mInputs) {
                    // Reset writes "" under each of this screen's keys rather than clearing the
                    // whole store.
                    mStateUtil.put(input.key, "");
                    input.view.setText("");
                }
            }
        });
        findViewById(R.id.tv_report_screen_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                for (Input input : mInputs) {
                    String value = input.view.getText().toString().trim();
                    mStateUtil.put(input.key, value);
                    // key and extra may differ; the remaining-stock filter uses "Name" for both.
                    intent.putExtra(input.extra, value);
                }
                intent.putExtra("Store", getIntent().getStringExtra("Store"));
                setResult(666, intent);
                finish();
            }
        });
    }
}
