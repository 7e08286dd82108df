/*
 * Sets up the shared screening screen for commission records: the title, the name search hint, and
 * the type, department and store conditions.
 */
package com.calvalio.android.yunpu.statistics.staff.activity;

import com.calvalio.android.yunpu.analysis.activity.AnalysisScreenActivity;

/**
 * 员工提成记录的筛选：员工姓名（Name）、提成类型（Type：10 办卡，20 充值，50 收银，30 充次，60 计次，110 延期）、部门（Dep）和门店（Store）。
 */
public class StaffScreenActivity extends AnalysisScreenActivity {

    @Override
    protected String screenTitle() {
        return "提成记录筛选";
    }

    @Override
    protected String searchHint() {
        return "员工姓名";
    }

    @Override
    protected void addConditions() {
        // Labels and codes are paired by index, so 全部 goes with the empty code, and the last
        // argument "" makes it the default. The codes are the ones StaffRebateAdapter.typeName
        // names.
        addChoice("Type", "提成类型", new String[]{"全部", "办卡", "充值", "收银", "充次", "计次", "延期"},
                new String[]{"", "10", "20", "50", "30", "60", "110"}, "");
        addList("Dept/GetDeptList", "Dep", "部门", "DM_Name");
        addStores();
    }
}
