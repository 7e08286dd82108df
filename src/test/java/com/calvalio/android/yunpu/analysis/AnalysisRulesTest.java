/*
 * Tests the rules shared by the report pages, each against records that the stub server returns.
 * The base class's @Before runs first, emptying the collections and signing in an analyst. This
 * class's @Before then stores two recharges, one today and one yesterday, and two orders from
 * March 2020. Each test opens a report screen from its home entry, waits for its list to load,
 * then drives a day chip, the custom date range, paging or a feature switch and checks the totals,
 * rows and hints.
 */
package com.calvalio.android.yunpu.analysis;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.analysis.activity.GoodHomeAnalysisActivity;
import com.calvalio.android.yunpu.analysis.activity.GoodSalesStatisticsFragment;
import com.calvalio.android.yunpu.analysis.activity.GoodsClassifiedInventoryFragment;
import com.calvalio.android.yunpu.analysis.activity.MemberAnalysisNewActivity;
import com.calvalio.android.yunpu.analysis.fragment.MemFxConsumeFragment;
import com.calvalio.android.yunpu.analysis.fragment.MemFxRechargeFragment;
import com.calvalio.android.yunpu.utils.DateTimeUtil;
import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static com.calvalio.android.yunpu.analysis.AnalysisSupport.fromHome;
import static com.calvalio.android.yunpu.analysis.AnalysisSupport.loaded;
import static com.calvalio.android.yunpu.analysis.AnalysisSupport.row;
import static com.calvalio.android.yunpu.analysis.AnalysisSupport.text;
import static com.calvalio.android.yunpu.analysis.AnalysisSupport.today;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The rules the report pages share: day chips, a custom range, the empty hint and the feature switches. */
@RunWith(RobolectricTestRunner.class)
public class AnalysisRulesTest extends AnalysisSupport {
    /**
     * JUnit runs this after AnalysisSupport.signInAnalyst, so every test starts with exactly these
     * four records on top of an otherwise empty set of collections.
     */
    @Before
    public void store() {
        // Today's recharge of 200 belongs to 小张; yesterday's recharge of 80 belongs to 小赵.
        s.put("recharges", record("VIP_GID", "v1", "VIP_Name", "小张", "MR_Amount", 200, "MR_PrepaidTime", today("10:00:00")));
        s.put("recharges", record("VIP_GID", "v2", "VIP_Name", "小赵", "MR_Amount", 80,
                "MR_PrepaidTime", DateTimeUtil.getLastDate() + " 10:00:00"));
        // Both orders fall in March 2020: 40 on the 2nd and 60 on the 20th. A range of 03-01 to
        // 03-10 therefore holds only 小赵's 40.
        s.put("orders", record("VIP_GID", "v2", "VIP_Name", "小赵", "CO_TotalPrice", 40, "CO_UpdateTime", "2020-03-02 10:00:00"));
        s.put("orders", record("VIP_GID", "v1", "VIP_Name", "小张", "CO_TotalPrice", 60, "CO_UpdateTime", "2020-03-20 10:00:00"));
    }

    /**
     * tab is the index on vp_member_analysis: these tests use 0 for the recharge page and 1 for
     * the consume page.
     */
    private static MemberAnalysisNewActivity members(int tab) throws Exception {
        return fromHome("会员分析", MemberAnalysisNewActivity.class, R.id.vp_member_analysis, tab);
    }

    @Test
    public void aDayChipReloadsThatDaysTopMembers() throws Exception {
        // The first load shows today's recharges, where 小张 is the only member.
        final View v = loaded(members(0), MemFxRechargeFragment.class);
        assertEquals("小张", row(v, 0, R.id.tv_item_member_name));
        v.findViewById(R.id.yesterday).performClick();
        waitUntil(() -> "小赵".equals(row(v, 0, R.id.tv_item_member_name)));
        // The test expects 280.0, which is 200 + 80, the sum of both stored recharges.
        assertEquals("280.0", text(v, R.id.tv_total_recharge));
    }

    @Test
    public void aCustomRangeNeedsBothDatesAndThenLoadsThoseDays() throws Exception {
        final View v = loaded(members(1), MemFxConsumeFragment.class);
        // Neither order falls today, so the consume page opens with its empty hint showing.
        assertEquals(View.VISIBLE, v.findViewById(R.id.tv_null).getVisibility());
        v.findViewById(R.id.custom_day).performClick();
        assertEquals(View.VISIBLE, v.findViewById(R.id.ll_custom_date_selector).getVisibility());
        ((TextView) v.findViewById(R.id.tv_start_date)).setText("");
        // With the start date cleared, confirming is refused with a toast.
        v.findViewById(R.id.btn_date_confirm).performClick();
        assertEquals("请选择开始时间！", ShadowToast.getTextOfLatestToast());
        ((TextView) v.findViewById(R.id.tv_start_date)).setText("2020-03-01");
        ((TextView) v.findViewById(R.id.tv_end_date)).setText("2020-03-10");
        v.findViewById(R.id.btn_date_confirm).performClick();
        // Only the order of 2020-03-02 lies within 03-01 to 03-10, so the total becomes 40 and the
        // empty hint goes away.
        waitUntil(() -> "40".equals(text(v, R.id.tv_total_consume)));
        assertEquals(View.GONE, v.findViewById(R.id.tv_null).getVisibility());
        assertEquals("小赵", row(v, 0, R.id.tv_item_member_name));
    }

    @Test
    public void aRangeThatEndsBeforeItStartsIsRefused() throws Exception {
        final View v = loaded(members(1), MemFxConsumeFragment.class);
        v.findViewById(R.id.custom_day).performClick();
        ((TextView) v.findViewById(R.id.tv_start_date)).setText("2020-03-10");
        ((TextView) v.findViewById(R.id.tv_end_date)).setText("2020-03-01");
        v.findViewById(R.id.btn_date_confirm).performClick();
        assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast());
        // The total stays "0", showing that the reversed range loaded nothing.
        assertEquals("0", text(v, R.id.tv_total_consume));
    }

    @Test
    public void aGoodsReportWhoseFeatureIsOffHasNoTab() throws Exception {
        // One goods record of type 饮料 gives the classified inventory page a single row.
        s.put("goods", record("PM_Name", "可乐", "PT_GID", "t1", "PT_Name", "饮料", "PM_Repertory", 1, "PM_PurchasePrice", 2));
        // A separate non-admin account, clerk, is stored with only the 商品入库统计 feature in its role.
        AnalysisSupport.signIn(s, "clerk", 0, "商品入库统计");
        GoodHomeAnalysisActivity home = fromHome("商品分析", GoodHomeAnalysisActivity.class);
        ViewPager pager = home.findViewById(R.id.vp_account);
        // The test expects only two tabs, 分类库存 and 入库统计, and no sales statistics page at all.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("分类库存", pager.getAdapter().getPageTitle(0));
        assertEquals("入库统计", pager.getAdapter().getPageTitle(1));
        View v = loaded(home, GoodsClassifiedInventoryFragment.class);
        assertEquals("饮料", row(v, 0, R.id.tv_name));
        assertNull(AnalysisSupport.page(home, GoodSalesStatisticsFragment.class));
    }

    @Test
    public void aNewRangeLoadsMoreFromItsOwnSecondPage() throws Exception {
        // Twenty-one goods lines go into a single order dated today.
        java.util.List<Object> lines = new java.util.ArrayList<>();
        for (int i = 0; i < 21; i++) {
            lines.add(record("PM_GID", "g" + i, "PM_Name", "商品" + i, "PM_Number", 1, "DiscountPrice", 3));
        }
        s.put("orders", record("CO_UpdateTime", today("09:00:00"), "ViewGoodsDetail", lines));
        View v = loaded(fromHome("商品分析", GoodHomeAnalysisActivity.class), GoodSalesStatisticsFragment.class);
        android.widget.ExpandableListView list = v.findViewById(R.id.list_view);
        // Reflection reads WaveSwipeRefreshLayout's private mListener so that the test can call
        // onLoad directly, as a pull-up would.
        java.lang.reflect.Field f = WaveSwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        WaveSwipeRefreshLayout.OnRefreshListener pull = (WaveSwipeRefreshLayout.OnRefreshListener) f.get(v.findViewById(R.id.member_delay_refresh));
        // Pages hold 10 groups: the first load gives 10, the next 20, and the third adds the last
        // line for 21.
        waitUntil(() -> list.getExpandableListAdapter().getGroupCount() == 10);
        pull.onLoad();
        waitUntil(() -> list.getExpandableListAdapter().getGroupCount() == 20);
        pull.onLoad();
        waitUntil(() -> list.getExpandableListAdapter().getGroupCount() == 21);
        // Switching to this week starts over at 10 groups, and one more load reaches 20, so paging
        // for the new range begins again from its own second page.
        v.findViewById(R.id.this_week).performClick();
        waitUntil(() -> list.getExpandableListAdapter().getGroupCount() == 10);
        pull.onLoad();
        waitUntil(() -> list.getExpandableListAdapter().getGroupCount() == 20);
    }

    @Test
    public void anEmptyDayShowsTheEmptyHint() throws Exception {
        // This order is dated 2000-01-01, outside today, so today's sales list is empty.
        s.put("orders", record("CO_UpdateTime", "2000-01-01 09:00:00", "ViewGoodsDetail",
                Arrays.asList(record("PM_GID", "g1", "PM_Name", "可乐", "PM_Number", 1, "DiscountPrice", 3))));
        View v = loaded(fromHome("商品分析", GoodHomeAnalysisActivity.class), GoodSalesStatisticsFragment.class);
        assertEquals(View.VISIBLE, v.findViewById(R.id.tv_null).getVisibility());
        // With no sales, the sold-quantity total reads "0.0".
        assertEquals("0.0", text(v, R.id.tv_xssl));
    }
}
