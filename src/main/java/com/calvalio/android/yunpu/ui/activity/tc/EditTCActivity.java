/*
 * Reuses the add-package form with its own layout and, once the inherited setup has run, fills it
 * through loadPackage for editing.
 */
package com.calvalio.android.yunpu.ui.activity.tc;

import android.os.Bundle;

import com.calvalio.android.yunpu.R;

/**
 * 编辑套餐（简）：编码、名称、价格、折扣、积分、备注和组成商品，没有计次规则和有效期；
 * 填好 extra "GID" 的套餐，没有 GID 时先选一个套餐。
 */
public class EditTCActivity extends AddTCActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the inherited form setup is already done.
        loadPackage();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_tc;
    }
}
