/*
 * Staff performance filter: the search box is hidden, the departments are loaded from
 * Dept/GetDeptList with "全部" first and DM_Name labels, returned under Dep, and the stores follow.
 */
package com.calvalio.android.yunpu.analysis.activity;

import android.view.View;

/**
 * 员工业绩报表的筛选：部门（Dep）和门店（Store）。
 */
public class StaffAchievementReportScreenActivity extends AnalysisScreenActivity {

    @Override
    protected String screenTitle() {
        return "业绩报表筛选";
    }

    @Override
    protected String searchHint() {
        return "";
    }

    @Override
    protected void addConditions() {
        mEtSearch.setVisibility(View.GONE);
        addList("Dept/GetDeptList", "Dep", "部门", "DM_Name");
        addStores();
    }
}
