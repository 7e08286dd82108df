/*
 * Supplies the order statistics pager with one fragment per title. The length of the title array
 * picks one of four tab layouts (3, 4, 5 or 6 tabs), and each position past 0 in that layout maps
 * to a new consume or exchange fragment. Tab 0 is a goods consume page chosen by a flag on
 * MyApplication. The adapter also records the last position it built a fragment for, and stops
 * pager commits from throwing.
 */
package com.calvalio.android.yunpu.statistics.order.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calvalio.android.yunpu.config.MyApplication;
import com.calvalio.android.yunpu.statistics.order.fragment.FastConsumeFragment;
import com.calvalio.android.yunpu.statistics.order.fragment.GoodConsumeFragment;
import com.calvalio.android.yunpu.statistics.order.fragment.IntegralExchangeFragment;
import com.calvalio.android.yunpu.statistics.order.fragment.LimitedConsumeFragment;
import com.calvalio.android.yunpu.statistics.order.fragment.OneKeyFragment;
import com.calvalio.android.yunpu.statistics.order.fragment.SYKDConsumeFragment;
import com.calvalio.android.yunpu.statistics.order.fragment.TimesConsumeFragment;

public class OrderFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Both the tab count and the layout chosen in getItem come from this array. Its length must be
     * 3, 4, 5 or 6 for positions past 0 to get their own pages.
     */
    private String[] mTitles;
    /**
     * Overwritten on every getItem call, with 0 for the fallback page.
     */
    private int position;

    public OrderFragmentPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        mTitles = titles;
    }

    // The set of tabs depends on the number of titles; tab 0 and unmatched positions fall back to the goods consume page
    @Override
    public Fragment getItem(int position) {
        // Example: with five titles, position 2 gives TimesConsumeFragment. With four titles, the
        // same position gives IntegralExchangeFragment.
        if(mTitles.length == 5) {
            if (position == 1) {
                this.position = 1;
                return new FastConsumeFragment();
            } else if (position == 2) {
                this.position = 2;
                return new TimesConsumeFragment();
            } else if (position == 3) {
                this.position = 3;
                return new IntegralExchangeFragment();
            } else if (position == 4) {
                this.position = 4;
                return new LimitedConsumeFragment();
            }
        }else if(mTitles.length == 6){
            if (position == 1) {
                this.position = 1;
                return new OneKeyFragment();
            }else if(position == 2){
                this.position = 2;
                return new FastConsumeFragment();
            } else if (position == 3) {
                this.position = 3;
                return new TimesConsumeFragment();
            } else if (position == 4) {
                this.position = 4;
                return new IntegralExchangeFragment();
            } else if (position == 5) {
                this.position = 5;
                return new LimitedConsumeFragment();
            }
        }else if (mTitles.length == 3){
            if (position == 1) {
                this.position = 1;
                return new TimesConsumeFragment();
            }else if (position == 2){
                this.position = 2;
                return new IntegralExchangeFragment();
            }
        }else if(mTitles.length == 4) {
            if (position == 1) {
                this.position = 1;
                return new FastConsumeFragment();
            }else if(position == 2){
                this.position = 2;
                return new IntegralExchangeFragment();
            }else if (position == 3) {
                this.position = 3;
                return new LimitedConsumeFragment();
            }
        }
        // This flag alone decides which of the two goods pages fills tab 0.
        if (MyApplication.isQcmrZyb) {
            this.position = 0;
            return new SYKDConsumeFragment();
        } else {
            this.position = 0;
            return new GoodConsumeFragment();
        }
    }

    @Override
    public int getCount() {
        // Must agree with the layouts in getItem. With a length outside 3 to 6, every tab gets a
        // tab-0 page.
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes the titles directly, so position must be below getCount.
        return mTitles[position];
    }
    /**
     * FragmentPagerAdapter calls getItem only when it has no fragment for a position yet. So this
     * value is the last page created, not necessarily the page on screen.
     */
    public int getPosition() {
        return position;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        // Any exception from the superclass committing the fragment transaction is caught and
        // dropped. The pager keeps running without that update.
        try {
            super.finishUpdate(container);
        } catch (Exception e) {
        }
    }
}
