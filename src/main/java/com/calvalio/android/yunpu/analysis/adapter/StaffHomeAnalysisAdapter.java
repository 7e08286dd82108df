/*
 * Pager for staff analysis. The page count comes from the title array, and getItem builds a new
 * fragment for each position. The titles only label the pages; which fragment a position shows is
 * fixed by the switch.
 */
package com.calvalio.android.yunpu.analysis.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calvalio.android.yunpu.analysis.activity.StaffAchievementReportFragment;
import com.calvalio.android.yunpu.analysis.activity.StaffCommissionRecordFragment;
import com.calvalio.android.yunpu.analysis.activity.StaffCommissionStatisticsFragment;

/**
 * 员工分析的分页：0 提成记录，1 提成统计，2 业绩报表，页数与标题数相同。
 */
public class StaffHomeAnalysisAdapter extends FragmentPagerAdapter {
    private String[] mTitles;

    public StaffHomeAnalysisAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new StaffCommissionRecordFragment();
            case 1:
                return new StaffCommissionStatisticsFragment();
            // Position 2 and any higher position get the achievement report, so a longer title
            // array repeats that page.
            default:
                return new StaffAchievementReportFragment();
        }
    }

    @Override
    public int getCount() {
        // The page count follows the title array, not the three fragment kinds.
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
