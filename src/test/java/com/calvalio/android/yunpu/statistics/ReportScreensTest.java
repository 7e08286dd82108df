/*
 * Tests each report screen against the stub server. Each test seeds orders, times consumption or
 * point exchanges, builds the screen and waits on its row count and totals. It then clicks a row
 * and checks which detail screen was started. The helpers rows, text and tab read the shared
 * recycler view, a text field and an order-records page, and ReportRulesTest reuses the first two.
 * The opened helper reads the next started activity from the Robolectric shadow. Further tests
 * cover the order-records page, the extra tab for a shop whose function list enables 1JY, and the
 * hand-over detail opened from a shift.
 */
package com.calvalio.android.yunpu.statistics;

import android.app.Activity;
import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.goods.consume.activity.HandOverReportNewDetailActivity;
import com.calvalio.android.yunpu.statistics.handover.HandOverReportBean;
import com.calvalio.android.yunpu.config.MyApplication;
import com.calvalio.android.yunpu.statistics.handover.HandOverReportDetail;
import com.calvalio.android.yunpu.statistics.order.activity.FastConsumeActivity;
import com.calvalio.android.yunpu.statistics.order.activity.FastConsumeDetailActivity;
import com.calvalio.android.yunpu.statistics.order.activity.GoodConsumeActivity;
import com.calvalio.android.yunpu.statistics.order.activity.GoodsOrderDetailActivity;
import com.calvalio.android.yunpu.statistics.order.activity.IntegralExchangeActivity;
import com.calvalio.android.yunpu.statistics.order.activity.OrderActivity;
import com.calvalio.android.yunpu.statistics.order.activity.PointExchangeDetailActivity;
import com.calvalio.android.yunpu.statistics.order.activity.TimesConsumeActivity;
import com.calvalio.android.yunpu.statistics.order.activity.TimesConsumeDetailActivity;
import com.calvalio.android.yunpu.statistics.order.fragment.TimesConsumeFragment;
import com.calvalio.android.yunpu.utils.DateTimeUtil;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.calvalio.android.yunpu.AppTestSupport.consumeTimes;
import static com.calvalio.android.yunpu.AppTestSupport.home;
import static com.calvalio.android.yunpu.AppTestSupport.logIn;
import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static com.calvalio.android.yunpu.statistics.Reports.order;
import static com.calvalio.android.yunpu.statistics.Reports.today;
import static com.calvalio.android.yunpu.ui.activity.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Each report opens on today's records from the stand-in, with the totals the stand-in sums. */
@RunWith(RobolectricTestRunner.class)
public class ReportScreensTest extends Reports {
    /**
     * Returns -1 while the list has no adapter, so a wait can tell a list that has not loaded from
     * an empty list, which shows 0.
     */
    static int rows(Activity a) {
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Fails unless the next started activity is of the given class. getNextStartedActivity takes
     * that intent off the queue, so a second call sees the one started after it.
     */
    private static Intent opened(Activity a, Class<?> screen) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void goodsReportShowsTodaysGoodsOrdersAndTheirTotals() throws Exception {
        // Only the two today SPXF orders count, because K1 is another type and OLD is from 2001.
        // The sold total is 53.1 + 22.2 = 75.3 and the paid total is 51.8 + 21.9 = 73.7.
        s.put("orders", order("SPXF", "A1", 53.1, 51.8, today()));
        s.put("orders", order("SPXF", "A2", 22.2, 21.9, today()));
        s.put("orders", order("KSXF", "K1", 99, 99, today()));
        s.put("orders", order("SPXF", "OLD", 50, 50, "2001-01-01 10:00:00"));
        final GoodConsumeActivity a = Robolectric.buildActivity(GoodConsumeActivity.class).setup().get();
        // Waits for both the two rows and a non-empty total before asserting the exact values.
        waitUntil(() -> rows(a) == 2 && !text(a, R.id.tv_sale_number).isEmpty());
        assertEquals("75.3", text(a, R.id.tv_sale_number));
        assertEquals("73.7", text(a, R.id.tv_sale_money));
        // Clicking row 1 must start the goods order detail with the type extra SPXF.
        a.itemClick(1);
        Intent detail = opened(a, GoodsOrderDetailActivity.class);
        assertEquals("SPXF", detail.getStringExtra("type"));
    }

    @Test
    public void fastReportShowsTodaysQuickOrders() throws Exception {
        // Only the KSXF order appears in this report, so its totals are that order's 20.0 and
        // 18.0.
        s.put("orders", order("KSXF", "K1", 20, 18, today()));
        s.put("orders", order("SPXF", "A1", 12, 10, today()));
        final FastConsumeActivity a = Robolectric.buildActivity(FastConsumeActivity.class).setup().get();
        waitUntil(() -> rows(a) == 1 && !text(a, R.id.tv_sale_number).isEmpty());
        assertEquals("20.0", text(a, R.id.tv_sale_number));
        assertEquals("18.0", text(a, R.id.tv_sale_money));
        a.itemClick(0);
        opened(a, FastConsumeDetailActivity.class);
    }

    /** Times consumed on the member page reach 计次消费记录, its detail (with who took them) and the 订单记录 tab. */
    @Test
    public void timesConsumedOnTheMemberPageReachTheReportTheDetailAndTheTab() throws Exception {
        // Member 8101 holds 5 times of the first item at 10 and 2 times of the second at 20. The
        // two consumeTimes calls take 3 of the first and 1 of the second, which makes two records.
        s.put("members", record("GID", "vt-1", "VIP_Name", "李四", "VCH_Card", "8101"));
        s.put("chargeaccounts", record("VCH_Card", "8101", "VIP_GID", "vt-1", "SG_Name", "洗车", "SG_Price", 10, "MCA_HowMany", 5));
        s.put("chargeaccounts", record("VCH_Card", "8101", "VIP_GID", "vt-1", "SG_Name", "打蜡", "SG_Price", 20, "MCA_HowMany", 2));
        consumeTimes("vt-1", "3", "0");
        consumeTimes("vt-1", "0", "1");
        final TimesConsumeActivity a = Robolectric.buildActivity(TimesConsumeActivity.class).setup().get();
        waitUntil(() -> rows(a) == 2 && !text(a, R.id.tv_sale_money).isEmpty());
        // 4.0 matches the 3 + 1 times taken, and 2.0 matches the two records.
        assertEquals("4.0", text(a, R.id.tv_sale_money));
        assertEquals("2.0", text(a, R.id.tv_sale_number));
        a.itemClick(0);
        TimesConsumeDetailActivity detail = Robolectric.buildActivity(TimesConsumeDetailActivity.class,
                opened(a, TimesConsumeDetailActivity.class)).setup().get();
        ListView lines = detail.findViewById(R.id.lv_detail);
        // In the detail list, item 2 names the member with their card and item 4 names the
        // operator. The last item gives the first item's deduction: 3 taken and 2 left of the 5
        // held.
        assertEquals("会员：李四 8101", lines.getAdapter().getItem(2));
        assertEquals("操作员：tester", lines.getAdapter().getItem(4));
        assertEquals("洗车：扣3次，剩余2次", lines.getAdapter().getItem(lines.getAdapter().getCount() - 1));

        OrderActivity records = Robolectric.buildActivity(OrderActivity.class).setup().get();
        ((ViewPager) records.findViewById(R.id.vp_order)).setCurrentItem(2);
        // The test moves the pager to page 2 and waits for the times page. tab gives -1 until that
        // page's view and adapter exist, and the page is then expected to list both records.
        waitUntil(() -> tab(records, TimesConsumeFragment.class) == 2);
    }

    /** Rows listed by the order records page of the given class, or -1 before it has loaded. */
    static int tab(OrderActivity a, Class<?> page) {
        // Only the first fragment of the class that already has a view is read. A page whose view
        // is not yet created is skipped, and -1 comes back when nothing matches.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f) && f.getView() != null) {
                RecyclerView rv = f.getView().findViewById(R.id.recycler_view);
                return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
            }
        }
        return -1;
    }

    @Test
    public void pointsReportShowsTodaysExchangesAndScoreSpent() throws Exception {
        // Two exchanges of 100 and 50 points give the 150.0 total checked below.
        s.put("exchanges", record("IEG_OrderNo", "J1", "IEG_UpdateTime", today(), "IEG_Score", 100, "VIP_Name", "张三"));
        s.put("exchanges", record("IEG_OrderNo", "J2", "IEG_UpdateTime", today(), "IEG_Score", 50, "VIP_Name", "李四"));
        final IntegralExchangeActivity a = Robolectric.buildActivity(IntegralExchangeActivity.class).setup().get();
        waitUntil(() -> rows(a) == 2);
        assertEquals("150.0", text(a, R.id.tv_sale_number));
        a.itemClick(0);
        opened(a, PointExchangeDetailActivity.class);
    }

    @Test
    public void orderRecordsOpenOnTheGoodsOrders() throws Exception {
        s.put("orders", order("SPXF", "A1", 12, 10, today()));
        s.put("orders", order("KSXF", "K1", 20, 18, today()));
        final OrderActivity a = Robolectric.buildActivity(OrderActivity.class).setup().get();
        // Only the SPXF order shows, so the page opens on goods orders and leaves the KSXF order
        // out.
        waitUntil(() -> rows(a) == 1);
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        assertEquals(1, rv.getAdapter().getItemCount());
    }

    @Test
    public void aOneKeyShopsOrderRecordsHaveTheRefuellingTab() throws Exception {
        // The shop's function list turns on code 1JY. After logging in under this shop, order
        // records has six tabs, with the refuelling tab second.
        s.put("shops", record("GID", "shop-oil", "SM_Name", "加油站", "SM_FunctionList", "[{\"code\":\"1JY\",\"value\":1}]"));
        s.put("accounts", record("UserAcount", "oil", "UserPwd", "pw", "ShopID", "shop-oil"));
        home(logIn("oil", "pw"));
        try {
            OrderActivity a = Robolectric.buildActivity(OrderActivity.class).setup().get();
            TabLayout tabs = a.findViewById(R.id.tab_order);
            assertEquals(6, tabs.getTabCount());
            assertEquals("一键加油", tabs.getTabAt(1).getText().toString());
        } finally {
            // MyApplication.isOneKey is static and outlives this test. The finally block resets it
            // even when an assertion fails.
            MyApplication.isOneKey = false;
        }
    }

    @Test
    public void handOverDetailOpensFromTheShiftAndListsItsOrdersWithTheirTotal() throws Exception {
        s.put("orders", order("SPXF", "A1", 12, 10, today()));
        s.put("orders", order("KSXF", "K1", 20, 18, today()));
        HandOverReportBean.DataBean.DataListBean shift = new HandOverReportBean.DataBean.DataListBean();
        // The shift ends at 23:59:59 today, after both orders at 00:00:01, so both orders fall
        // inside it.
        shift.setSA_ShiftDateTime(DateTimeUtil.getNowDate() + " 23:59:59");
        HandOverReportNewDetailActivity d = Robolectric.buildActivity(HandOverReportNewDetailActivity.class, new Intent().putExtra("jbjl", shift)).setup().get();
        d.findViewById(R.id.tv_shift_orders).performClick();
        // next returns the hand-over detail started by the click on the shift's orders.
        final HandOverReportDetail a = next(d, HandOverReportDetail.class);
        assertEquals(DateTimeUtil.getNowDate() + " 23:59:59", text(a, R.id.tv_pay_confirm_order));
        // The discount-money field fills once the orders load, so waiting on it gates the checks
        // below.
        waitUntil(() -> text(a, R.id.et_pay_confirm_discount_money).length() > 0);
        ExpandableListView list = a.findViewById(R.id.listview);
        // There are two groups, one per order. The totals are 12 + 20 = 32.00 and 10 + 18 = 28.00,
        // covering both order types.
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        assertEquals("2单", text(a, R.id.em_goods));
        assertEquals("32.00", text(a, R.id.et_pay_confirm_discount_money));
        assertEquals("28.00", text(a, R.id.et_pay_confirm_discount));
    }
}
