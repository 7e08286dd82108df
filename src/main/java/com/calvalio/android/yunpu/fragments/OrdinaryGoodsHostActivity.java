package com.calvalio.android.yunpu.fragments;

import androidx.fragment.app.Fragment;

/** 新增普通商品（OrdinaryGoodsFragment），底部有“保存”“再加一个”。 */
public class OrdinaryGoodsHostActivity extends FragmentHostActivity {
    @Override
    protected Fragment newFragment() {
        return new OrdinaryGoodsFragment();
    }

    @Override
    protected String title() {
        return "新增商品";
    }

    @Override
    protected boolean hasSave() {
        return true;
    }
}
