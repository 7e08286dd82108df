/*
 * Edit form for a member grade that reuses AddGradeActivity's form with its own layout, handing it
 * the back, save, time-unit and detail-list views through the overridden accessors. After the base
 * onCreate sets up the form, it hides the add and clear buttons and loads the grade named by the
 * "GID" extra into the form.
 */
package com.calvalio.android.yunpu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.ui.view.MyListView;

/**
 * 修改会员等级（简版）：打开时带 "GID"，读出等级填进与 {@link AddGradeActivity} 相同的表单，
 * 保存时修改它；没有“继续添加”。
 */
public class EditGradeActivity extends AddGradeActivity {

    TextView tvBack;
    TextView tvSave;
    Spinner spDetailTimeType;
    MyListView lvGradeDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_grade;
    }

    @Override
    protected TextView backView() {
        return tvBack;
    }

    @Override
    protected TextView saveView() {
        return tvSave;
    }

    @Override
    protected Spinner unitView() {
        return spDetailTimeType;
    }

    @Override
    protected MyListView addedList() {
        return lvGradeDetail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first so the layout and the button views exist before they are hidden and
        // filled.
        super.onCreate(savedInstanceState);
        btnAdd.setVisibility(View.GONE);
        btnClear.setVisibility(View.GONE);
        loadGrade();
    }
}
