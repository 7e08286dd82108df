/*
 * Read-only version of the rise/fall screen. It reuses the parent's loading and display with its
 * own layout, keeps every input disabled, and makes the OK button open the editable screen.
 */
package com.calvalio.android.yunpu.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.calvalio.android.yunpu.R;

/**
 * 等级升降详情：显示当前的升降级规则（不能在这里改），右上角进入 {@link VipLevelRiseOrFallActivity} 修改，
 * 回来后重新读。
 */
public class VipLevelRiseFallDetailActivity extends VipLevelRiseOrFallActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_level_rise_fall_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitel.setText("等级升降");
        // This comes after super.onCreate, because the views are bound there.
        switchButtonRiseSet.setEnabled(false);
        switchButtonFallSet.setEnabled(false);
        tvMin.setEnabled(false);
        tvMax.setEnabled(false);
        cbContent.setEnabled(false);
        tvCase.setEnabled(false);
    }

    @Override
    void show(GradeRule r) {
        // The two switches are enabled only while the parent sets their state, then disabled
        // again, so they still cannot be toggled.
        switchButtonRiseSet.setEnabled(true);
        switchButtonFallSet.setEnabled(true);
        super.show(r);
        switchButtonRiseSet.setEnabled(false);
        switchButtonFallSet.setEnabled(false);
    }

    @Override
    protected void onOk() {
        // This screen stays open underneath, and because the parent's onResume always reloads for
        // this class, the rule shown is fresh on return.
        startActivity(new Intent(this, VipLevelRiseOrFallActivity.class));
    }
}
