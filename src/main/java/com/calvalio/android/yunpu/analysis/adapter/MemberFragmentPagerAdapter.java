/*
 * Supplies the member-analysis pages to a ViewPager, choosing each fragment by page index and by
 * how many titles were passed in. With four titles, pages 0 to 3 are recharge, consume, charge and
 * the MemFxWouldFragment page; with two titles, page 0 is recharge and page 1 is consume; with any
 * other count, every page is a recharge fragment. setPrimaryItem keeps track of the page on
 * screen, and finishUpdate swallows exceptions.
 */
package com.calvalio.android.yunpu.analysis.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.calvalio.android.yunpu.analysis.fragment.MemFxChargeFragment;
import com.calvalio.android.yunpu.analysis.fragment.MemFxConsumeFragment;
import com.calvalio.android.yunpu.analysis.fragment.MemFxRechargeFragment;
import com.calvalio.android.yunpu.analysis.fragment.MemFxWouldFragment;

import java.util.List;

public class MemberFragmentPagerAdapter extends FragmentStatePagerAdapter {
    private List<String> mTitles;
    /**
     * Set by setPrimaryItem to the page the ViewPager currently treats as primary.
     */
    private Fragment mCurrentFragment;
    /**
     * Index of the last fragment getItem created. The pager also builds neighbouring pages ahead
     * of time, so this value can differ from the page on screen.
     */
    private int position;

    public MemberFragmentPagerAdapter(FragmentManager fm, List<String> title) {
        super(fm);
        mTitles = title;
    }

    @Override
    public Fragment getItem(int i) {
        // Example with four titles: i = 2 yields MemFxChargeFragment and sets position to 2.
        if(mTitles.size() == 4) {
            if (i == 1) {
                position = 1;
                return new MemFxConsumeFragment();
            } else if (i == 2) {
                position = 2;
                return new MemFxChargeFragment();
            } else if (i == 3) {
                position = 3;
                return new MemFxWouldFragment();
            }
        }
        if(mTitles.size() == 2 ){
            if(i == 1){
                position = 1;
                return new MemFxConsumeFragment();
            }
        }
        // Reached for page 0 and for any index not matched above, so unmatched pages fall back to
        // the recharge fragment with position 0.
        position = 0;
        return new MemFxRechargeFragment();

    }

    @Override
    public int getCount() {
        // The number of pages always equals the number of titles, which also drives the branching
        // in getItem.
        return mTitles.size();
    }

    public int getPosition(){
        return position;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    @Override
    public void setPrimaryItem (ViewGroup container, int position, Object object) {
        //mCurrentFragment即为正在展示的Fragment
        mCurrentFragment = (Fragment) object;
        // The superclass call still runs after recording the fragment, so the base class keeps its
        // own primary-item handling.
        super.setPrimaryItem(container, position, object);
    }

    public Fragment getmCurrentFragment(){
        return mCurrentFragment;
    }
    @Override
    public void finishUpdate(ViewGroup container) {
        // Any exception thrown while the base class commits its pending fragment transaction is
        // caught and dropped here.
        try {
            super.finishUpdate(container);
        } catch (Exception e) {
            // 忽略更新时的异常
        }
    }
}
