package com.calvalio.android.yunpu.ui.activity.tc;

import android.widget.EditText;

import com.calvalio.android.yunpu.R;

/**
 * 编辑套餐：同新增的表单（含计次规则和有效期），填好 extra "GID" 的套餐；没有 GID 时先选一个套餐。
 */
public class EditTaocanActivity extends EditTCActivity {
    EditText etDqsj;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_taocan;
    }

    /** This layout's expiry field is bound as etDqsj; the form code reads it by the add screen's name. */
    @Override
    protected void onBound() {
        et_dqsj = etDqsj;
    }
}
