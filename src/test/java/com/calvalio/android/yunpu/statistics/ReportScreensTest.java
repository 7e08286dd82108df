package com.calvalio.android.yunpu.statistics;

import android.app.Activity;
import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.config.MyApplication;
import com.calvalio.android.yunpu.statistics.handover.HandOverReportDetail;
import com.calvalio.android.yunpu.statistics.order.activity.FastConsumeActivity;
import com.calvalio.android.yunpu.statistics.order.activity.FastConsumeDetailActivity;
import com.calvalio.android.yunpu.statistics.order.activity.GoodConsumeActivity;
import com.calvalio.android.yunpu.statistics.order.activity.GoodsOrderDetailActivity;
import com.calvalio.android.yunpu.statistics.order.activity.IntegralExchangeActivity;
import com.calvalio.android.yunpu.statistics.order.activity.LimitedConsumeActivity;
import com.calvalio.android.yunpu.statistics.order.activity.LimitedCosumeReportDetailActivity;
import com.calvalio.android.yunpu.statistics.order.activity.OrderActivity;
import com.calvalio.android.yunpu.statistics.order.activity.PointExchangeDetailActivity;
import com.calvalio.android.yunpu.statistics.order.activity.TimesConsumeActivity;
import com.calvalio.android.yunpu.statistics.order.activity.TimesConsumeDetailActivity;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import stubserver.StubServer;

import static com.calvalio.android.yunpu.AppTestSupport.home;
import static com.calvalio.android.yunpu.AppTestSupport.logIn;
import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.server;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static com.calvalio.android.yunpu.statistics.Reports.order;
import static com.calvalio.android.yunpu.statistics.Reports.today;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Each report opens on today's records from the stand-in, with the totals the stand-in sums. */
@RunWith(RobolectricTestRunner.class)
public class ReportScreensTest {
    private static StubServer s;

    @BeforeClass
    public static void startServer() throws Exception {
        s = server();
    }

    @Before
    public void emptyStore() {
        Reports.clear(s);
    }

    static int rows(Activity a) {
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Intent opened(Activity a, Class<?> screen) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void goodsReportShowsTodaysGoodsOrdersAndTheirTotals() throws Exception {
        s.put("orders", order("SPXF", "A1", 12, 10, today()));
        s.put("orders", order("SPXF", "A2", 30, 25, today()));
        s.put("orders", order("KSXF", "K1", 99, 99, today()));
        s.put("orders", order("SPXF", "OLD", 50, 50, "2001-01-01 10:00:00"));
        final GoodConsumeActivity a = Robolectric.buildActivity(GoodConsumeActivity.class).setup().get();
        waitUntil(() -> rows(a) == 2 && !text(a, R.id.tv_sale_number).isEmpty());
        assertEquals("42.0", text(a, R.id.tv_sale_number));
        assertEquals("35.0", text(a, R.id.tv_sale_money));
        a.itemClick(1);
        Intent detail = opened(a, GoodsOrderDetailActivity.class);
        assertEquals("SPXF", detail.getStringExtra("type"));
    }

    @Test
    public void fastReportShowsTodaysQuickOrders() throws Exception {
        s.put("orders", order("KSXF", "K1", 20, 18, today()));
        s.put("orders", order("SPXF", "A1", 12, 10, today()));
        final FastConsumeActivity a = Robolectric.buildActivity(FastConsumeActivity.class).setup().get();
        waitUntil(() -> rows(a) == 1 && !text(a, R.id.tv_sale_number).isEmpty());
        assertEquals("20.0", text(a, R.id.tv_sale_number));
        assertEquals("18.0", text(a, R.id.tv_sale_money));
        a.itemClick(0);
        opened(a, FastConsumeDetailActivity.class);
    }

    @Test
    public void timesReportShowsTodaysCountOrdersAndTimesUsed() throws Exception {
        s.put("timesorders", record("WO_OrderCode", "W1", "WO_UpdateTime", today(), "WO_TotalNum", 3, "WO_Amount", 1,
                "VIP_Name", "李四", "WouldOrderDetail", Collections.singletonList(record("SG_Name", "洗车", "SG_Price", 10,
                        "SG_UnitPrice", 10, "WOD_UseNumber", 3, "WOD_ResidueDegree", 7))));
        s.put("timesorders", record("WO_OrderCode", "W2", "WO_UpdateTime", today(), "WO_TotalNum", 2, "WO_Amount", 1));
        final TimesConsumeActivity a = Robolectric.buildActivity(TimesConsumeActivity.class).setup().get();
        waitUntil(() -> rows(a) == 2 && !text(a, R.id.tv_sale_money).isEmpty());
        assertEquals("5.0", text(a, R.id.tv_sale_money));
        assertEquals("2.0", text(a, R.id.tv_sale_number));
        a.itemClick(0);
        opened(a, TimesConsumeDetailActivity.class);
    }

    @Test
    public void limitedReportShowsTodaysRecordsAndTimesTaken() throws Exception {
        s.put("limitedorders", record("TS_UpdateTime", today(), "TS_MinusTimes", 2, "VIP_Name", "王五"));
        s.put("limitedorders", record("TS_UpdateTime", today(), "TS_MinusTimes", 1, "VIP_Name", "赵六"));
        final LimitedConsumeActivity a = Robolectric.buildActivity(LimitedConsumeActivity.class).setup().get();
        waitUntil(() -> rows(a) == 2);
        assertEquals("3.0", text(a, R.id.tv_sale_number));
        a.itemClick(1);
        opened(a, LimitedCosumeReportDetailActivity.class);
    }

    @Test
    public void pointsReportShowsTodaysExchangesAndScoreSpent() throws Exception {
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
        waitUntil(() -> rows(a) == 1);
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        assertEquals(1, rv.getAdapter().getItemCount());
    }

    @Test
    public void aOneKeyShopsOrderRecordsHaveTheRefuellingTab() throws Exception {
        s.put("shops", record("GID", "shop-oil", "SM_Name", "加油站", "SM_FunctionList", "[{\"code\":\"1JY\",\"value\":1}]"));
        s.put("accounts", record("UserAcount", "oil", "UserPwd", "pw", "ShopID", "shop-oil"));
        home(logIn("oil", "pw"));
        try {
            OrderActivity a = Robolectric.buildActivity(OrderActivity.class).setup().get();
            TabLayout tabs = a.findViewById(R.id.tab_order);
            assertEquals(6, tabs.getTabCount());
            assertEquals("一键加油", tabs.getTabAt(1).getText().toString());
        } finally {
            MyApplication.isOneKey = false;
        }
    }

    @Test
    public void handOverDetailListsTheShiftsOrdersWithTheirTotal() throws Exception {
        s.put("orders", order("SPXF", "A1", 12, 10, today()));
        s.put("orders", order("KSXF", "K1", 20, 18, today()));
        final HandOverReportDetail a = Robolectric.buildActivity(HandOverReportDetail.class).setup().get();
        waitUntil(() -> text(a, R.id.et_pay_confirm_discount_money).length() > 0);
        ExpandableListView list = a.findViewById(R.id.listview);
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        assertEquals("2单", text(a, R.id.em_goods));
        assertEquals("32.00", text(a, R.id.et_pay_confirm_discount_money));
        assertEquals("28.00", text(a, R.id.et_pay_confirm_discount));
    }
}
