/*
 * Hosts the goods analysis screen: a ViewPager of analysis pages under a TabLayout whose tabs get
 * custom views carrying a selection indicator. The page list is built from feature flags, then fed
 * to the pager adapter. Tab taps and page swipes are kept in step, and each page change points the
 * filter icon and filter text at that page's filter activity. The chosen filter comes back in
 * onActivityResult, is copied into one reused ScreenConditionEvent and posted through EventBus.
 * onDestroy and the back button clear the saved filter state.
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
import com.calvalio.android.yunpu.analysis.adapter.GoodHomeAnalysisAdapter;
import com.calvalio.android.yunpu.goods.consume.activity.SurplusStockScreenfActivity;
import com.calvalio.android.yunpu.statistics.account.activity.DelayScreenActivity;
import com.calvalio.android.yunpu.statistics.account.event.GetValueEvent;
import com.calvalio.android.yunpu.statistics.account.event.ScreenConditionEvent;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.utils.ActivityManager;
import com.calvalio.android.yunpu.utils.SaveScreenStateUtil;
import com.calvalio.android.yunpu.utils.StatusBarUtil;
import com.calvalio.android.yunpu.utils.uSharedPreferencesUtiles;
import com.calvalio.android.yunpu.yslutils.YSLUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Keeps its store id in gid, which is shared between the filter intents it sends and the results
 * it receives.
 */
public class GoodHomeAnalysisActivity extends BaseActivity {

    private TextView mTvDate;
    private TextView mTvFirstName;
    private TextView mTvFirstValue;
    private TextView mTvSecondName;
    private TextView mTvSecondValue;
    private ImageView mIvScreen;
    private TextView mTxScreen;
    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    private TextView mTvTitle;
    private GoodHomeAnalysisAdapter mFragmentPagerAdapter;
    /**
     * Tab titles in display order. 分类库存 is always added, so the list has at least one entry and
     * index 0 is safe in getView and setListener. A title's position is its tab position, and its
     * text is what onPageSelected matches on.
     */
    private List<String> mTitles = new ArrayList<>();
    /**
     * One event object reused for every filter result. A branch in onActivityResult overwrites
     * only the fields it handles, so other fields keep values from earlier results.
     */
    private ScreenConditionEvent mEvent = new ScreenConditionEvent();
    /**
     * Store id sent as the Store extra to each filter screen. It starts from the StoreGid
     * preference, or an empty string if that is unset, and is replaced by the Store extra of every
     * result with code 666 or 7, null included.
     */
    private String gid;
    private final String mFileName = "YQ_data";
    private SaveScreenStateUtil mStateUtil;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(this);
        setContentView(R.layout.activity_good_account);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        // Helper bound to the YQ_data name; onDestroy blanks its keys and clears the saved screen
        // states through it.
        mStateUtil = new SaveScreenStateUtil(this,mFileName);
        gid = (String) uSharedPreferencesUtiles.get(this, "StoreGid", "");
        // The order matters: initView fills mTitles, initVariable builds the pager and tab views
        // from it, and setListener then needs mTitles.get(0) and tab 0's custom view. Reordering
        // these calls would run them on an empty title list or on tabs without custom views.
        initView();
        initVariable();
        loadData();
        setListener();
    }

    /**
     * 初始化控件
     */
    private void initView() {

        mTvTitle = (TextView) findViewById(R.id.tv_title_name);
        mTvTitle.setText("商品分析");
        mIvScreen = (ImageView) findViewById(R.id.iv_title_screen);
        mTxScreen =  findViewById(R.id.tv_sx);
        mViewPager = (ViewPager) findViewById(R.id.vp_account);
        mTabLayout = (TabLayout) findViewById(R.id.tab_account);
        // Every page except 分类库存 depends on its feature flag, so with all flags off only 分类库存
        // remains.
        if (YSLUtils.isOpenActivon("商品销售统计")) {
            mTitles.add("销售统计");
        }
        //分类库存
        mTitles.add("分类库存");
        if (YSLUtils.isOpenActivon("商品退货统计")) {
            mTitles.add("退货统计");
        }

        if (YSLUtils.isOpenActivon("商品入库统计")) {
            mTitles.add("入库统计");
        }
        if (YSLUtils.isOpenActivon("商品出库统计")) {
            mTitles.add("出库统计");
        }
        if (YSLUtils.isOpenActivon("商品销售排行")) {
            mTitles.add("销售排行");
        }
        if (YSLUtils.isOpenActivon("剩余库存统计")) {
            mTitles.add("剩余库存");
        }
    }

    /**
     * 初始化变量
     */
    private void initVariable() {



        // The adapter gets the same list. getView reads mTitles by tab index, which relies on one
        // tab per title in this order.
        mFragmentPagerAdapter = new GoodHomeAnalysisAdapter(getSupportFragmentManager(), mTitles);
        mViewPager.setAdapter(mFragmentPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // Must follow setupWithViewPager, because the tabs it decorates only exist after that
        // call.
        getView();
    }

    private void getView() {
        // Replaces each tab's content with the tablayout_jt_zx view and writes the title from
        // mTitles at the same index.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.tablayout_jt_zx, null);
            TextView txTitle = (TextView) view.findViewById(R.id.tab_title);
            txTitle.setText(mTitles.get(i));
            mTabLayout.getTabAt(i).setCustomView(view);
        }
        // Only tab 0 starts with its tab_jt_zx indicator visible, matching the first page shown.
        View mTabView = mTabLayout.getTabAt(0).getCustomView();
        View viewById = mTabView.findViewById(R.id.tab_jt_zx);
        viewById.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the indicator of the given tab and hides all the others with INVISIBLE, which keeps
     * their layout space, so the tabs keep their size when the selection moves.
     */
    private void setStatus(TabLayout.Tab tab) {
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            if (i == tab.getPosition()) {
                viewBytab(i).setVisibility(View.VISIBLE);
            } else {
                viewBytab(i).setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Requires getView to have run first; before that getCustomView returns null and the
     * findViewById call would throw.
     */
    private View viewBytab(int index) {
        View mTabView = mTabLayout.getTabAt(index).getCustomView();
        View viewById = mTabView.findViewById(R.id.tab_jt_zx);
        return viewById;
    }

    /**
     * 添加监听器
     */
    private void setListener() {
        findViewById(R.id.tv_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears five saved screen states before leaving; QD_data is cleared only in
                // onDestroy.
                SaveScreenStateUtil saveScreenStateUtil = new SaveScreenStateUtil(GoodHomeAnalysisActivity.this);
                saveScreenStateUtil.clean("mr_data");
                saveScreenStateUtil.clean("CC_data");
                saveScreenStateUtil.clean("YQ_data");
                saveScreenStateUtil.clean("JF_data");
                saveScreenStateUtil.clean("JE_data");
                finish();
            }
        });
        mIvScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GoodHomeAnalysisActivity.this, DelayScreenActivity.class);
                // Request code 666 matches the one jump2Screen uses. onActivityResult ignores the
                // request code and branches on the result code alone.
                startActivityForResult(intent, 666);
            }
        });
        // setOnClickListener replaces the DelayScreenActivity listener set just above. From here
        // on, the icon opens the filter screen of the first page until the page changes.
        jump2Screen("销售统计".equals(mTitles.get(0)) ? GoodSalesStatisticsFragmentScreenActivity.class
                : GoodClassifiedInventoryFragmentScreenActivity.class);
        // Selected before the tab listener below is added, so this call runs no setStatus; getView
        // has already made tab 0's indicator visible.
        mTabLayout.getTabAt(0).select();
        //切换标签时更新选中指示
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moves the indicator first, then the page. The page change fires onPageSelected,
                // which repoints the filter screen.
                setStatus(tab);
                //设置跟随viewPager跳转
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting only reapplies the indicator; the page is already current.
                setStatus(tab);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the tab strip in step when the user swipes. After a tab tap that tab is
                // already selected, so this call goes to onTabReselected instead of moving the
                // page again.
                mTabLayout.getTabAt(i).select();
                // Matches on the tab text, so each case must equal a title added in initView
                // exactly.
                switch (mTabLayout.getTabAt(i).getText().toString()) {
                    // Page 0 is not delivered here when the screen opens, which is why setListener
                    // sets the first page's filter screen itself. For example, with sales turned
                    // off the first title is 分类库存, so the classified inventory screen is used. A
                    // title with no case leaves the previous target in place.
                    case "销售统计":
                        jump2Screen(GoodSalesStatisticsFragmentScreenActivity.class);
                        break;
                    case "分类库存":
                        jump2Screen(GoodClassifiedInventoryFragmentScreenActivity.class);
                        break;
                    case "入库统计":
                        jump2Screen(GoodWarehousingStatisticsFragmetScreenActivity.class);
                        break;
                    case "出库统计":
                        jump2Screen(GoodOutWarehouseStatisticsFragmetScreenActivity.class);
                        break;
                    case "销售排行":
                        jump2Screen(GoodRankFragmentScreenActivity.class);
                        break;
                    case "剩余库存":
                        jump2Screen(SurplusStockScreenfActivity.class);
                        break;
                    case "退货统计":
                        jump2Screen(GoodReturnStatisticsFragmentScreenActivity.class);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Points both the filter icon and the filter text at cls, replacing any listener each had. gid
     * is read at click time, not when this runs, so the next filter screen receives a store chosen
     * in a later result.
     */
    private void jump2Screen(final Class cls) {
        mIvScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GoodHomeAnalysisActivity.this, cls);
                intent.putExtra("Store", gid);
                startActivityForResult(intent, 666);
            }
        });
        mTxScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GoodHomeAnalysisActivity.this, cls);
                intent.putExtra("Store", gid);
                startActivityForResult(intent, 666);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Blanks the Pay, IdentifyingState, Device, Store and goodsType keys, then clears six
        // saved screen states, one more than the back button clears.
        mStateUtil.put("Pay","");
        mStateUtil.put("IdentifyingState","");
        mStateUtil.put("Device","");
        mStateUtil.put("Store","");
        mStateUtil.put("goodsType","");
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

        // Only result codes 666 and 7 are handled, whatever the request code. Any other result,
        // such as a cancel, posts nothing.
        if (resultCode == 666) {
            String mVipName = data.getStringExtra("Name");
            String mOrder = (String) data.getStringExtra("Order");
            String pay = (String) data.getStringExtra("Pay");
            String mDevice = data.getStringExtra("Device");
            String mBig = data.getStringExtra("Big");
            String mSmall = data.getStringExtra("Small");
            String service_name = data.getStringExtra("service_name");
            String type = data.getStringExtra("Type");
            // Replaces the store used by later filter intents. A result without Store sets gid to
            // null, and the event then gets an empty gid.
            gid = data.getStringExtra("Store");
            String goodsType = data.getStringExtra("goodsType");
            String tjlxTyep = data.getStringExtra("tjlxTyep");
            String xslxType = data.getStringExtra("xslxType");
            String czy = data.getStringExtra("et_search_by_czy");
            String bzxx = data.getStringExtra("et_search_by_bzxx");
            String jfsm = data.getStringExtra("et_search_by_jfsm");
            String et_search_spbm = data.getStringExtra("et_search_spbm");
            String et_search_spppString = data.getStringExtra("et_gyspp");
            String et_search_gysbzString = data.getStringExtra("et_gysbz");
            String sName = data.getStringExtra("sName");
            // A missing extra clears its event field to an empty string rather than leaving the
            // value from an earlier result in place.
            if (et_search_spbm != null) {
                mEvent.setEt_search_spbm(et_search_spbm);
            } else {
                mEvent.setEt_search_spbm("");
            }
            if (sName != null) {
                mEvent.setsName(sName);
            } else {
                mEvent.setsName("");
            }
            

            if (et_search_spppString != null) {
                mEvent.setEt_gyspp(et_search_spppString);
            } else {
                mEvent.setEt_gyspp("");
            }

            if (et_search_gysbzString != null) {
                mEvent.setEt_gysbz(et_search_gysbzString);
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

            //此处是接收前一页选择的条件
            if (mVipName != null) {
                mEvent.setVipCondition(mVipName);
            } else {
                mEvent.setVipCondition("");
            }
            if (mOrder != null) {
                mEvent.setOrder(mOrder);
            } else {
                mEvent.setOrder("");
            }
            if (pay != null) {
                mEvent.setPayWayCode(pay);
            } else {
                mEvent.setPayWayCode("");
            }
            mEvent.setDevice(mDevice);
            if (mBig != null) {
                mEvent.setBig(mBig);
            } else {
                mEvent.setBig("");
            }
            if (mSmall != null) {
                mEvent.setSmall(mSmall);
            } else {
                mEvent.setSmall("");
            }
            if (service_name != null) {
                mEvent.setServiceName(service_name);
            } else {
                mEvent.setServiceName("");
            }
            if(type!=null){
                mEvent.setType(type);
            }else{
                mEvent.setType("");
            }
            // Posts the same mEvent instance each time, so subscribers see the latest value in
            // every field this branch set.
            EventBus.getDefault().post(mEvent);
        }
        // This branch sets only gid, vip condition, order, type, projectNum and creator; goods,
        // payment and category fields keep values from any earlier 666 result. For example, a 666
        // result with Big set followed by a 7 result posts an event that still carries that Big.
        if(resultCode==7){
            String mVipName = data.getStringExtra("Name");
            String mOrder = (String) data.getStringExtra("Order");
            String type = data.getStringExtra("Type");
            gid = data.getStringExtra("Store");
            String projectNum = data.getStringExtra("projectNum");
            String creator = data.getStringExtra("creator");
            if (gid != null) {
                mEvent.setGid(gid);
            } else {
                mEvent.setGid("");
            }
            if (mVipName != null) {
                mEvent.setVipCondition(mVipName);
            } else {
                mEvent.setVipCondition("");
            }
            if (mOrder != null) {
                mEvent.setOrder(mOrder);
            } else {
                mEvent.setOrder("");
            }
            if(type!=null){
                mEvent.setType(type);
            }else{
                mEvent.setType("");
            }
            if(projectNum!=null){
                mEvent.setProjectNum(projectNum);
            }else{
                mEvent.setProjectNum("");
            }
            if(creator!=null){
                mEvent.setCreator(creator);
            }else{
                mEvent.setCreator("");
            }
            EventBus.getDefault().post(mEvent);
        }
    }

    /**
     * 加载数据
     */
    private void loadData() {

    }

    /**
     * Receives GetValueEvent on the main thread. The body is empty, so these events change nothing
     * on this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateValue(GetValueEvent event) {

    }

}
