/*
 * Supplies the pages of a goods analysis ViewPager. Each title in the given list decides which
 * statistics fragment is created for its position, and the same list gives the page count and the
 * tab titles. setPrimaryItem keeps a reference to the page currently in front, which callers reach
 * through getmCurrentFragment.
 */
package com.calvalio.android.yunpu.analysis.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calvalio.android.yunpu.analysis.activity.GoodOutWarehouseStatisticsFragmet;
import com.calvalio.android.yunpu.analysis.activity.GoodRankFragment;
import com.calvalio.android.yunpu.analysis.activity.GoodReturnStatisticsFragment;
import com.calvalio.android.yunpu.analysis.activity.GoodSalesStatisticsFragment;
import com.calvalio.android.yunpu.analysis.activity.GoodSurplusStockFragment;
import com.calvalio.android.yunpu.analysis.activity.GoodWarehousingStatisticsFragmet;
import com.calvalio.android.yunpu.analysis.activity.GoodsClassifiedInventoryFragment;
import com.calvalio.android.yunpu.statistics.account.fragment.LazyLoadFragment;

import java.util.List;

public class GoodHomeAnalysisAdapter extends FragmentPagerAdapter {
    private Fragment mCurrentFragment;
    private List<String> mTitles;

    public GoodHomeAnalysisAdapter(FragmentManager fm, List<String> title) {
        super(fm);
        mTitles = title;
    }

    @Override
    public Fragment getItem(int position) {
        // The title text, not the position, picks the fragment class, so titles must match the
        // case labels exactly. Each created class is a LazyLoadFragment subclass.
        LazyLoadFragment fragment = null;
        switch (mTitles.get(position)) {
            case "入库统计":
                fragment = new GoodWarehousingStatisticsFragmet();
                break;
            case "销售统计":
                fragment = new GoodSalesStatisticsFragment();
                break;
            case "退货统计":
                fragment = new GoodReturnStatisticsFragment();
                break;
            case "销售排行":
                fragment = new GoodRankFragment();
                break;
            case "剩余库存":
                fragment = new GoodSurplusStockFragment();
                break;
            case "分类库存":
                fragment = new GoodsClassifiedInventoryFragment();
                break;
            case "出库统计":
                fragment = new GoodOutWarehouseStatisticsFragmet();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // There is one page per title, so a repeated title produces a second page of the same
        // class.
        return mTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Stores the fragment the pager reports as primary. It stays null until the pager first
        // calls this method.
        mCurrentFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }

    public Fragment getmCurrentFragment() {
        return mCurrentFragment;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        // Any exception the base class throws while finishing its pending fragment transaction is
        // caught and dropped, so the pager carries on without reporting it.
        try {
            super.finishUpdate(container);
        } catch (Exception e) {
        }
    }
}
