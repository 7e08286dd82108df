/*
 * Filter screen for the delay records: fills the analysis filter screen's hooks with its own
 * title, a card-or-name search hint and the store condition.
 */
package com.calvalio.android.yunpu.statistics.account.activity;

import com.calvalio.android.yunpu.analysis.activity.AnalysisScreenActivity;

/**
 * 延期记录的筛选：会员卡号或姓名（Name）和门店（Store）。
 */
public class DelayScreenActivity extends AnalysisScreenActivity {

    @Override
    protected String screenTitle() {
        return "筛选";
    }

    @Override
    protected String searchHint() {
        return "会员卡号/姓名";
    }

    @Override
    protected void addConditions() {
        addStores();
    }
}
