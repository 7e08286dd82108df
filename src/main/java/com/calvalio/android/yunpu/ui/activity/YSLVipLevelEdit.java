/*
 * Edit screen for an existing grade, reusing the add form. It returns its own code, sale-price and
 * title views from the three accessors, so the inherited show and collect work on them. After the
 * base onCreate it retitles the screen and calls loadGrade.
 */
package com.calvalio.android.yunpu.ui.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;


/**
 * 修改会员等级：打开时带 "GID"，读出等级填进与新增相同的界面，保存时修改它。
 */
public class YSLVipLevelEdit extends YSLAddNewVipLevelActivity {

    TextView tvTitel;
    EditText mLevelCode;
    EditText mSaleCardPrice;

    @Override
    protected EditText codeField() {
        return mLevelCode;
    }

    @Override
    protected EditText moneyField() {
        return mSaleCardPrice;
    }

    @Override
    protected TextView titleField() {
        return tvTitel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This replaces the "新增等级" text that the base onCreate wrote through titleField.
        tvTitel.setText("修改等级");
        loadGrade();
    }
}
