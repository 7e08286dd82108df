/*
 * Tests the filter screens of the goods and staff analysis pages under Robolectric. Each test puts
 * records with s.put, opens a home page at a tab through fromHome, and waits for the tab's
 * fragment with loaded. It then opens that tab's filter with openFilter, sets choices by their
 * text with pick or by view id, and confirms. Finally it checks the extras of the returned Intent
 * and waits until the tab's rows or totals show the choice. The shops and departments put before
 * every test are the choices the filters offer.
 */
package com.calvalio.android.yunpu.analysis;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.analysis.activity.GoodClassifiedInventoryFragmentScreenActivity;
import com.calvalio.android.yunpu.analysis.activity.GoodHomeAnalysisActivity;
import com.calvalio.android.yunpu.analysis.activity.GoodOutWarehouseStatisticsFragmetScreenActivity;
import com.calvalio.android.yunpu.analysis.activity.GoodRankFragment;
import com.calvalio.android.yunpu.analysis.activity.GoodRankFragmentScreenActivity;
import com.calvalio.android.yunpu.analysis.activity.GoodReturnStatisticsFragmentScreenActivity;
import com.calvalio.android.yunpu.analysis.activity.GoodSalesStatisticsFragment;
import com.calvalio.android.yunpu.analysis.activity.GoodSalesStatisticsFragmentScreenActivity;
import com.calvalio.android.yunpu.analysis.activity.GoodWarehousingStatisticsFragmetScreenActivity;
import com.calvalio.android.yunpu.analysis.activity.GoodsClassifiedInventoryFragment;
import com.calvalio.android.yunpu.analysis.activity.StaffCommissionStatisticsFragment;
import com.calvalio.android.yunpu.analysis.activity.StaffConmissionStatisticsScreenActivity;
import com.calvalio.android.yunpu.analysis.activity.StaffHomeAnalysisActivity;
import com.calvalio.android.yunpu.goods.consume.activity.SurplusStockScreenfActivity;
import com.calvalio.android.yunpu.statistics.account.activity.DelayScreenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static com.calvalio.android.yunpu.analysis.AnalysisSupport.confirm;
import static com.calvalio.android.yunpu.analysis.AnalysisSupport.fromHome;
import static com.calvalio.android.yunpu.analysis.AnalysisSupport.loaded;
import static com.calvalio.android.yunpu.analysis.AnalysisSupport.openFilter;
import static com.calvalio.android.yunpu.analysis.AnalysisSupport.page;
import static com.calvalio.android.yunpu.analysis.AnalysisSupport.pick;
import static com.calvalio.android.yunpu.analysis.AnalysisSupport.row;
import static com.calvalio.android.yunpu.analysis.AnalysisSupport.text;
import static com.calvalio.android.yunpu.analysis.AnalysisSupport.today;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The filter screens: each opens from its page, offers its choices and the page reloads with them. */
@RunWith(RobolectricTestRunner.class)
public class FilterScreensTest extends AnalysisSupport {
    /**
     * Two shops and two departments go in before every test. The shop names are the labels that
     * the classified and delay tests look for, and d1 and d2 are the department ids that the
     * commissions in staffRecords point at.
     */
    @Before
    public void store() throws Exception {
        s.put("shops", record("GID", "shop-1", "SM_Name", "一号店"));
        s.put("shops", record("GID", "shop-2", "SM_Name", "二号店"));
        s.put("departments", record("GID", "d1", "DM_Name", "前厅"));
        s.put("departments", record("GID", "d2", "DM_Name", "后厨"));
    }

    /**
     * Returns the number of rows the list_view's adapter reports. The commission test reads it as
     * the number of listed records, 2 before filtering and 1 after.
     */
    private static int count(View page) {
        return ((ListView) page.findViewById(R.id.list_view)).getAdapter().getCount();
    }

    /**
     * Puts one order dated today at 09:00 with a single goods line. The name fills both PM_GID and
     * PM_Name, so lines with the same name share an id. The unit price is paid over number:
     * sale("可乐", "0", 2, 6, 2) stores a unit price of 3.0 with a DiscountPrice of 6.
     */
    private static void sale(String name, String type, double number, double paid, double cost) {
        s.put("orders", record("CO_UpdateTime", today("09:00:00"), "ViewGoodsDetail", Arrays.asList(record("PM_GID", name,
                "PM_Name", name, "PM_IsService", type, "PM_UnitPrice", paid / number, "PM_PurchasePrice", cost,
                "PM_Number", number, "DiscountPrice", paid))));
    }

    @Test
    public void goodsFilterButtonOpensTheScreenOfTheShownPage() {
        GoodHomeAnalysisActivity home = fromHome("商品分析", GoodHomeAnalysisActivity.class);
        Class<?>[] screens = {GoodSalesStatisticsFragmentScreenActivity.class, GoodClassifiedInventoryFragmentScreenActivity.class,
                GoodReturnStatisticsFragmentScreenActivity.class, GoodWarehousingStatisticsFragmetScreenActivity.class,
                GoodOutWarehouseStatisticsFragmetScreenActivity.class, GoodRankFragmentScreenActivity.class,
                SurplusStockScreenfActivity.class};
        // Visits the seven tabs from index 6 down to 0. Robolectric's getNextStartedActivity takes
        // each intent off its queue, so every pass checks only the screen its own click started,
        // and that the default store is shop-1.
        for (int tab = screens.length - 1; tab >= 0; tab--) {
            ((ViewPager) home.findViewById(R.id.vp_account)).setCurrentItem(tab);
            home.findViewById(R.id.tv_sx).performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[tab].getName(), next.getComponent().getClassName());
            assertEquals("shop-1", next.getStringExtra("Store"));
        }
    }

    /**
     * Of the three lines, only 可乐 sold as type 0 matches both the text 可 and 普通商品, which is
     * returned as goodsType 0. The page then totals its 2 units as 2.0 and lists one group,
     * leaving out 可乐 of type 1 and 雪碧.
     */
    @Test
    public void salesFilterKeepsTheNamedGoodsOfTheChosenType() throws Exception {
        sale("可乐", "0", 2, 6, 2);
        sale("可乐", "1", 1, 3, 2);
        sale("雪碧", "0", 1, 3, 2);
        GoodHomeAnalysisActivity home = fromHome("商品分析", GoodHomeAnalysisActivity.class, R.id.vp_account, 0);
        loaded(home, GoodSalesStatisticsFragment.class);
        Activity filter = openFilter(home);
        ((EditText) filter.findViewById(R.id.et_report_screen_search)).setText("可");
        pick(filter.getWindow().getDecorView(), "普通商品");
        Intent result = confirm(home, filter);
        assertEquals("0", result.getStringExtra("goodsType"));
        final View v = page(home, GoodSalesStatisticsFragment.class).getView();
        // Polled, because the page reloads only after the filter has closed.
        waitUntil(() -> "2.0".equals(text(v, R.id.tv_xssl)));
        assertEquals(1, ((android.widget.ExpandableListView) v.findViewById(R.id.list_view)).getExpandableListAdapter().getGroupCount());
    }

    /**
     * Before filtering, 可乐 leads, which fits its 4 units being the most sold even though its 8 in
     * money is below 雪碧's 9. Once 销售金额 and 滞销 are chosen, the lowest amount comes first: 洗车 at 6,
     * against 8 and 9. It is shown as 6.00 under the title 销售金额排行.
     */
    @Test
    public void rankFilterRanksByAmountFromTheSlowestSeller() throws Exception {
        sale("可乐", "0", 4, 8, 1);
        sale("洗车", "1", 1, 6, 0);
        sale("雪碧", "0", 1, 9, 1);
        GoodHomeAnalysisActivity home = fromHome("商品分析", GoodHomeAnalysisActivity.class, R.id.vp_account, 5);
        final View v = loaded(home, GoodRankFragment.class);
        assertEquals("可乐", row(v, 0, R.id.tv_item_member_name));
        Activity filter = openFilter(home);
        pick(filter.getWindow().getDecorView(), "销售金额");
        pick(filter.getWindow().getDecorView(), "滞销");
        confirm(home, filter);
        waitUntil(() -> "洗车".equals(row(v, 0, R.id.tv_item_member_name)));
        assertEquals("销售金额排行", text(v, R.id.tv_ttt));
        assertEquals("6.00", row(v, 0, R.id.tv_item_consume_money));
    }

    /**
     * 可乐's stock of 10 is held by shop-1 and 雪碧's 5 by shop-2, both under type t1, so the single
     * 饮料 row reads 10.0 for the default shop-1. It reads 5.0 once 二号店 is chosen, and 15.0 = 10 + 5
     * once 全部 sends Store as 全部店铺.
     */
    @Test
    public void classifiedFilterCountsOneStoresStockAndAllCountsEvery() throws Exception {
        s.put("goods", record("PM_Name", "可乐", "PT_GID", "t1", "PT_Name", "饮料", "PM_Repertory", 10, "PM_PurchasePrice", 2, "SM_GID", "shop-1"));
        s.put("goods", record("PM_Name", "雪碧", "PT_GID", "t1", "PT_Name", "饮料", "PM_Repertory", 5, "PM_PurchasePrice", 2, "SM_GID", "shop-2"));
        GoodHomeAnalysisActivity home = fromHome("商品分析", GoodHomeAnalysisActivity.class, R.id.vp_account, 1);
        final View v = loaded(home, GoodsClassifiedInventoryFragment.class);
        assertEquals("10.0", row(v, 0, R.id.tv_kcl));
        final Activity one = openFilter(home);
        // pick is retried through waitUntil until it returns true, so the shop choices need not be
        // listed yet when the screen first opens.
        waitUntil(() -> pick(one.getWindow().getDecorView(), "二号店"));
        confirm(home, one);
        waitUntil(() -> "5.0".equals(row(v, 0, R.id.tv_kcl)));
        final Activity all = openFilter(home);
        waitUntil(() -> pick(all.getWindow().getDecorView(), "全部"));
        assertEquals("全部店铺", confirm(home, all).getStringExtra("Store"));
        waitUntil(() -> "15.0".equals(row(v, 0, R.id.tv_kcl)));
    }

    /**
     * Puts two commissions dated today, one per department: 小王 of type 20 with a tip of 2, and 小李
     * of type 50 with a tip of 3.
     */
    private void staffRecords() {
        s.put("commissions", record("EM_GID", "e1", "EM_Name", "小王", "DM_GID", "d1", "DM_Name", "前厅", "SC_Type", "20",
                "SC_TipMoney", 2, "SC_UpdateTime", today("10:00:00")));
        s.put("commissions", record("EM_GID", "e2", "EM_Name", "小李", "DM_GID", "d2", "DM_Name", "后厨", "SC_Type", "50",
                "SC_TipMoney", 3, "SC_UpdateTime", today("11:00:00")));
    }

    /**
     * Both commissions are listed at first. The radio button rb_3 sends Type 20, after which only
     * 小王's record of that type stays.
     */
    @Test
    public void commissionStatisticsFilterKeepsOneKindOfCommission() throws Exception {
        staffRecords();
        StaffHomeAnalysisActivity home = fromHome("员工分析", StaffHomeAnalysisActivity.class, R.id.vp_account, 1);
        final View v = loaded(home, StaffCommissionStatisticsFragment.class);
        assertEquals(2, count(v));
        Activity filter = openFilter(home);
        assertTrue(filter instanceof StaffConmissionStatisticsScreenActivity);
        filter.findViewById(R.id.rb_3).performClick();
        Intent result = confirm(home, filter);
        assertEquals("20", result.getStringExtra("Type"));
        waitUntil(() -> count(v) == 1);
        assertEquals("小王", row(v, 0, R.id.tv_name));
    }

    @Test
    public void delayFilterReturnsTheTextAndTheChosenStore() throws Exception {
        // Built on its own with Store set to shop-2 rather than opened from a page. The confirm
        // button must return code 666 with the typed search text as Name and the store it was
        // given.
        final DelayScreenActivity filter = Robolectric.buildActivity(DelayScreenActivity.class,
                new Intent().putExtra("Store", "shop-2")).setup().get();
        ((EditText) filter.findViewById(R.id.et_report_screen_search)).setText("8001");
        // Waits until a view reading 二号店 exists, so the shop list has been shown before the
        // confirm click.
        waitUntil(() -> pickText(filter, "二号店") != null);
        filter.findViewById(R.id.tv_report_screen_confirm).performClick();
        Intent result = shadowOf(filter).getResultIntent();
        assertEquals(666, shadowOf(filter).getResultCode());
        assertEquals("8001", result.getStringExtra("Name"));
        assertEquals("shop-2", result.getStringExtra("Store"));
    }

    /** The input or choice on a filter screen that shows the given hint or text. */
    private static View pickText(Activity a, String label) {
        return find(a.getWindow().getDecorView(), label);
    }

    /**
     * Searches depth-first in child order and returns the first TextView, EditText included, whose
     * hint or text equals the label. It returns null when nothing in the tree matches. The hint
     * goes through String.valueOf because it may be null.
     */
    private static View find(View v, String label) {
        if (v instanceof android.widget.TextView) {
            android.widget.TextView t = (android.widget.TextView) v;
            if (label.equals(String.valueOf(t.getHint())) || label.equals(t.getText().toString())) {
                return v;
            }
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = find(((android.view.ViewGroup) v).getChildAt(i), label);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
