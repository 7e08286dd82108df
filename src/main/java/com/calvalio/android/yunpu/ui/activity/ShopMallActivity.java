/*
 * Shows a four-tab shop screen where each tab selection replaces the content frame with a freshly
 * created fragment for that tab. onCreate adds the tabs from TABS in order and attaches the
 * selection listener only afterwards. Because the listener misses the initial selection, the first
 * fragment is shown by a direct call.
 */
package com.calvalio.android.yunpu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.ui.fragment.HardwareEquipmentFragment;
import com.calvalio.android.yunpu.ui.fragment.IncrementFragment;
import com.calvalio.android.yunpu.ui.fragment.IndustryVersionFragment;
import com.calvalio.android.yunpu.ui.fragment.MessageStoreFragment;

/**
 * The shop mall: four tabs, value-added services, hardware, industry versions and the message
 * store, each shown by its own fragment in the content area below the tabs.
 */
public class ShopMallActivity extends BaseActivity {

    /**
     * Tab titles in position order; show maps positions 1 to 3 to fragments in the same order, so
     * reordering this array needs the switch changed too.
     */
    static final String[] TABS = {"增值服务", "硬件设备", "行业版本", "短信商店"};

    TabLayout mTabLayout;
    FrameLayout mContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_mall);
        findViewById(R.id.tv_back_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mContainer = (FrameLayout) findViewById(R.id.fl_shop_mall);
        mTabLayout = (TabLayout) findViewById(R.id.tab_shop_mall);
        for (String tab : TABS) {
            mTabLayout.addTab(mTabLayout.newTab().setText(tab));
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Reselecting the current tab does not reach here, so its fragment is kept;
                // switching away and back builds a new one.
                show(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        show(0);
    }

    private void show(int position) {
        Fragment fragment;
        switch (position) {
            case 1:
                fragment = new HardwareEquipmentFragment();
                break;
            case 2:
                fragment = new IndustryVersionFragment();
                break;
            case 3:
                fragment = new MessageStoreFragment();
                break;
            // Position 0, and any position outside the switch, gets the value-added services
            // fragment.
            default:
                fragment = new IncrementFragment();
                break;
        }
        // commitNow applies the replacement before returning, so the old fragment is gone when
        // show ends.
        getSupportFragmentManager().beginTransaction().replace(mContainer.getId(), fragment).commitNow();
    }
}
