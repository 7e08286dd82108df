/*
 * Shows a three-tab staff analysis screen: a TabLayout and a ViewPager stay in step, and the
 * adapter builds the pages from mTitles. Each time a page is selected, jump2Screen rebinds the
 * filter icon and the filter text so they open that page's filter activity with request code 666,
 * passing the current store id as "Store". When a filter activity returns result code 666 or 7,
 * onActivityResult copies its extras into the single shared ScreenConditionEvent and posts it on
 * the default EventBus. Leaving through the back button, and onDestroy, clear the saved filter
 * state kept by SaveScreenStateUtil.
 */
package com.calvalio.android.yunpu.analysis.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.analysis.adapter.StaffHomeAnalysisAdapter;
import com.calvalio.android.yunpu.goods.consume.activity.SurplusStockScreenfActivity;
import com.calvalio.android.yunpu.statistics.account.activity.DelayScreenActivity;
import com.calvalio.android.yunpu.statistics.account.event.GetValueEvent;
import com.calvalio.android.yunpu.statistics.account.event.ScreenConditionEvent;
import com.calvalio.android.yunpu.statistics.staff.activity.StaffScreenActivity;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.utils.ActivityManager;
import com.calvalio.android.yunpu.utils.SaveScreenStateUtil;
import com.calvalio.android.yunpu.utils.StatusBarUtil;
import com.calvalio.android.yunpu.utils.uSharedPreferencesUtiles;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StaffHomeAnalysisActivity extends BaseActivity {

    private TextView mTvTitle;
    private ImageView mIvScreen;
    private TextView mTxScreen;
    private StaffHomeAnalysisAdapter mFragmentPagerAdapter;
    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    /**
     * One instance is reused for every result; the code-7 branch sets only six fields, so the rest
     * keep whatever the last code-666 result stored.
     */
    private ScreenConditionEvent mEvent = new ScreenConditionEvent();
    /**
     * Starts as the "StoreGid" preference (default ""), is overwritten by each result's "Store"
     * extra, and is sent back out as "Store" whenever a filter screen opens.
     */
    private String gid;
    private String mDep;
    private String Fwxm;
    private TextView mTvFirstValue, mTvFirstName, mTvSecondValue, mTvSecondName, mTvDate;
    private SaveScreenStateUtil mStateUtil;
    /**
     * getView reads this array by tab index, and the adapter is built from it, so each tab's label
     * and page come from the same entry.
     */
    private String[] mTitles = {"提成记录", "提成统计", "业绩报表"};
    /**
     * Backing name for mStateUtil; "YQ_data" is also one of the names cleared on back and in
     * onDestroy.
     */
    private final String mFileName = "YQ_data";


    /**
     * Order matters: initView must find the views before initVariable attaches the adapter, and
     * setListener must run after getView has given every tab its custom view, because it selects
     * tab 0 and setStatus reads those views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(this);
        setContentView(R.layout.activity_good_account);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        // Kept as a field because onDestroy writes and cleans through this same instance.
        mStateUtil = new SaveScreenStateUtil(this, mFileName);
        gid = (String) uSharedPreferencesUtiles.get(this, "StoreGid", "");
        initView();
        initVariable();
        loadData();
        setListener();
    }

    private void initView() {
        mTvTitle = findViewById(R.id.tv_title_name);
        mTvTitle.setText("员工分析");
        mIvScreen = findViewById(R.id.iv_title_screen);
        mTxScreen = findViewById(R.id.tv_sx);
        mViewPager = findViewById(R.id.vp_account);
        mTabLayout = findViewById(R.id.tab_account);
    }

    private void initVariable() {
        mFragmentPagerAdapter = new StaffHomeAnalysisAdapter(getSupportFragmentManager(), mTitles);
        mViewPager.setAdapter(mFragmentPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        getView();
    }

    /**
     * Gives every tab an inflated custom view whose tab_title shows the matching mTitles entry;
     * setStatus later toggles the tab_jt_zx view inside each one.
     */
    private void getView() {
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            View tabView = LayoutInflater.from(this).inflate(R.layout.tablayout_jt_zx, null);
            TextView textView = tabView.findViewById(R.id.tab_title);
            textView.setText(mTitles[i]);
            mTabLayout.getTabAt(i).setCustomView(tabView);
        }
        // Page 0 is showing at start and no tab listener is attached yet, so the first tab's
        // indicator is turned on by hand here.
        mTabLayout.getTabAt(0).getCustomView().findViewById(R.id.tab_jt_zx).setVisibility(View.VISIBLE);
    }

    /**
     * Makes the tab_jt_zx indicator VISIBLE only on the given tab and INVISIBLE on every other.
     * For example, with tab 2 passed in, tabs 0 and 1 are hidden and tab 2 is shown.
     */
    private void setStatus(TabLayout.Tab tab) {
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            if (i == tab.getPosition()) {
                mTabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab_jt_zx).setVisibility(View.VISIBLE);
            } else {
                mTabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab_jt_zx).setVisibility(View.INVISIBLE);
            }
        }
    }

    private void setListener() {
        findViewById(R.id.tv_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh util with no file name is used here to clean five saved-state names
                // before finishing; onDestroy cleans the same names plus "QD_data".
                SaveScreenStateUtil util = new SaveScreenStateUtil(StaffHomeAnalysisActivity.this);
                util.clean("mr_data");
                util.clean("CC_data");
                util.clean("YQ_data");
                util.clean("JF_data");
                util.clean("JE_data");
                finish();
            }
        });
        // jump2Screen, called a few lines below, sets a new click listener on mIvScreen in place
        // of this one, so from creation the icon opens the first tab's filter screen.
        mIvScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(StaffHomeAnalysisActivity.this, DelayScreenActivity.class);
                startActivityForResult(intent, 666);
            }
        });
        // Binds the filter buttons for page 0 now, because onPageSelected does not fire for the
        // page shown at start.
        jump2Screen(StaffScreenActivity.class);
        // Selecting tab 0 before the listener below is added means this selection does not reach
        // setStatus or setCurrentItem.
        mTabLayout.getTabAt(0).select();
        // The tab and page listeners drive each other: selecting a tab moves the pager, and
        // onPageSelected selects that tab again. Because it is already selected, TabLayout calls
        // onTabReselected, which only refreshes the indicators.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setStatus(tab);
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                setStatus(tab);
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab in step when the user swipes instead of tapping a tab.
                mTabLayout.getTabAt(position).select();
                // Maps the page position to the filter activity its filter buttons will open. For
                // example, swiping to page 1 makes both the icon and the text launch
                // StaffConmissionStatisticsScreenActivity.
                switch (position) {
                    case 0:
                        jump2Screen(StaffScreenActivity.class);
                        break;
                    case 1:
                        jump2Screen(StaffConmissionStatisticsScreenActivity.class);
                        break;
                    case 2:
                        jump2Screen(StaffAchievementReportScreenActivity.class);
                        break;
                    case 3:
                        jump2Screen(GoodWarehousingStatisticsFragmetScreenActivity.class);
                        break;
                    case 4:
                        jump2Screen(GoodOutWarehouseStatisticsFragmetScreenActivity.class);
                        break;
                    case 5:
                        jump2Screen(GoodRankFragmentScreenActivity.class);
                        break;
                    case 6:
                        jump2Screen(SurplusStockScreenfActivity.class);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Each call replaces the listeners on both the icon and the filter text. The class is captured
     * when the call is made, while gid is read at click time, so a store chosen in an earlier
     * result is passed on.
     */
    private void jump2Screen(final Class cls) {
        mIvScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(StaffHomeAnalysisActivity.this, cls);
                intent.putExtra("Store", gid);
                startActivityForResult(intent, 666);
            }
        });
        mTxScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(StaffHomeAnalysisActivity.this, cls);
                intent.putExtra("Store", gid);
                startActivityForResult(intent, 666);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateValue(GetValueEvent getValueEvent) {

    }

    /**
     * Resets five saved keys to empty strings and cleans six saved-state names through mStateUtil,
     * after unregistering from the default EventBus.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mStateUtil.put("Pay", "");
        mStateUtil.put("IdentifyingState", "");
        mStateUtil.put("Device", "");
        mStateUtil.put("Store", "");
        mStateUtil.put("goodsType", "");
        mStateUtil.clean("mr_data");
        mStateUtil.clean("CC_data");
        mStateUtil.clean("YQ_data");
        mStateUtil.clean("JF_data");
        mStateUtil.clean("JE_data");
        mStateUtil.clean("QD_data");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 666 carries the full set of filter extras. Each null extra is stored as "" so every
        // field set here is non-null; for example, a result without "Dep" leaves mDep null but
        // sets the event's dep to "".
        if (resultCode == 666) {
            String vipCondition = data.getStringExtra("Name");
            String order = data.getStringExtra("Order");
            String pay = data.getStringExtra("Pay");
            String dvc = data.getStringExtra("Device");
            String big = data.getStringExtra("Big");
            String small = data.getStringExtra("Small");
            String serviceName = data.getStringExtra("service_name");
            String type = data.getStringExtra("Type");
            // gid takes the returned store even when that extra is absent, in which case it
            // becomes null and later filter launches send a null "Store".
            gid = data.getStringExtra("Store");
            mDep = data.getStringExtra("Dep");
            Fwxm = data.getStringExtra("Fwxm");
            String goodsType = data.getStringExtra("goodsType");
            String tjlxTyep = data.getStringExtra("tjlxTyep");
            String xslxType = data.getStringExtra("xslxType");
            String czy = data.getStringExtra("et_search_by_czy");
            String bzxx = data.getStringExtra("et_search_by_bzxx");
            String jfsm = data.getStringExtra("et_search_by_jfsm");
            String spbm = data.getStringExtra("et_search_spbm");
            String gyspp = data.getStringExtra("et_gyspp");
            String gysbz = data.getStringExtra("et_gysbz");
            String sName = data.getStringExtra("sName");

            if (spbm != null) {
                mEvent.setEt_search_spbm(spbm);
            } else {
                mEvent.setEt_search_spbm("");
            }
            if (sName != null) {
                mEvent.setsName(sName);
            } else {
                mEvent.setsName("");
            }
            if (gyspp != null) {
                mEvent.setEt_gyspp(gyspp);
            } else {
                mEvent.setEt_gyspp("");
            }
            if (gysbz != null) {
                mEvent.setEt_gysbz(gysbz);
            } else {
                mEvent.setEt_gysbz("");
            }
            if (jfsm != null) {
                mEvent.setEt_search_by_jfsm(jfsm);
            } else {
                mEvent.setEt_search_by_jfsm("");
            }
            if (czy != null) {
                mEvent.setEt_search_by_czy(czy);
            } else {
                mEvent.setEt_search_by_czy("");
            }
            if (bzxx != null) {
                mEvent.setEt_search_by_bzxx(bzxx);
            } else {
                mEvent.setEt_search_by_bzxx("");
            }
            if (gid != null) {
                mEvent.setGid(gid);
            } else {
                mEvent.setGid("");
            }
            if (goodsType != null) {
                mEvent.setGoodsType(goodsType);
            } else {
                mEvent.setGoodsType("");
            }
            if (tjlxTyep != null) {
                mEvent.setTjlxTyep(tjlxTyep);
            } else {
                mEvent.setTjlxTyep("");
            }
            if (xslxType != null) {
                mEvent.setXslxType(xslxType);
            } else {
                mEvent.setXslxType("");
            }
            if (vipCondition != null) {
                mEvent.setVipCondition(vipCondition);
            } else {
                mEvent.setVipCondition("");
            }
            if (order != null) {
                mEvent.setOrder(order);
            } else {
                mEvent.setOrder("");
            }
            if (pay != null) {
                mEvent.setPayWayCode(pay);
            } else {
                mEvent.setPayWayCode("");
            }
            if (dvc != null) {
                mEvent.setDevice(dvc);
            } else {
                mEvent.setDevice("");
            }
            if (big != null) {
                mEvent.setBig(big);
            } else {
                mEvent.setBig("");
            }
            if (small != null) {
                mEvent.setSmall(small);
            } else {
                mEvent.setSmall("");
            }
            if (serviceName != null) {
                mEvent.setServiceName(serviceName);
            } else {
                mEvent.setServiceName("");
            }
            if (type != null) {
                mEvent.setType(type);
            } else {
                mEvent.setType("");
            }
            if (mDep != null) {
                mEvent.setDep(mDep);
            } else {
                mEvent.setDep("");
            }
            if (Fwxm != null) {
                mEvent.setFwxm(Fwxm);
            } else {
                mEvent.setFwxm("");
            }
            // The same mEvent object is posted each time, so any subscriber that keeps it sees
            // later results change it.
            EventBus.getDefault().post(mEvent);
        }

        // Code 7 sets only store, name, order, type, projectNum and creator, each null mapped to
        // ""; every other event field keeps its earlier value.
        if (resultCode == 7) {
            String vipCondition = data.getStringExtra("Name");
            String order = data.getStringExtra("Order");
            String type = data.getStringExtra("Type");
            gid = data.getStringExtra("Store");
            String projectNum = data.getStringExtra("projectNum");
            String creator = data.getStringExtra("creator");

            if (gid != null) {
                mEvent.setGid(gid);
            } else {
                mEvent.setGid("");
            }
            if (vipCondition != null) {
                mEvent.setVipCondition(vipCondition);
            } else {
                mEvent.setVipCondition("");
            }
            if (order != null) {
                mEvent.setOrder(order);
            } else {
                mEvent.setOrder("");
            }
            if (type != null) {
                mEvent.setType(type);
            } else {
                mEvent.setType("");
            }
            if (projectNum != null) {
                mEvent.setProjectNum(projectNum);
            } else {
                mEvent.setProjectNum("");
            }
            if (creator != null) {
                mEvent.setCreator(creator);
            } else {
                mEvent.setCreator("");
            }
            EventBus.getDefault().post(mEvent);
        }
    }

    /**
     * Called from onCreate between initVariable and setListener.
     */
    private void loadData() {
    }
}
