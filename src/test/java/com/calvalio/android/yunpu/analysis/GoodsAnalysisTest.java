/*
 * Checks the goods analysis tabs against records put with s.put or made through the Screens
 * helpers that add, sell, pay, charge and stock goods. The tabs are 0 sales, 1 classified stock, 2
 * returns, 3 stock in, 4 stock out, 5 rank and 6 surplus stock. Each test opens
 * GoodHomeAnalysisActivity at a tab through open, waits for that tab's fragment with loaded, and
 * reads totals by view id and row labels by position. The checkout tests follow a sale further:
 * into its order detail, a line's return screen, a cancellation with a cash refund, and the 营业概况
 * and 商品消费记录 pages, each of which must show the same changed numbers.
 */
package com.calvalio.android.yunpu.analysis;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;


import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.analysis.activity.GoodHomeAnalysisActivity;
import com.calvalio.android.yunpu.analysis.activity.GoodOutWarehouseStatisticsFragmet;
import com.calvalio.android.yunpu.analysis.activity.GoodRankFragment;
import com.calvalio.android.yunpu.analysis.activity.GoodReturnStatisticsFragment;
import com.calvalio.android.yunpu.analysis.activity.GoodSalesStatisticsFragment;
import com.calvalio.android.yunpu.analysis.activity.GoodSurplusStockFragment;
import com.calvalio.android.yunpu.analysis.activity.GoodWarehousingStatisticsFragmet;
import com.calvalio.android.yunpu.analysis.activity.GoodsClassifiedInventoryFragment;
import com.calvalio.android.yunpu.goods.Screens;
import com.calvalio.android.yunpu.goods.consume.activity.SurplusStockDetailActivity;
import com.calvalio.android.yunpu.statistics.order.activity.CarGoodsRetureActivity;
import com.calvalio.android.yunpu.statistics.order.activity.GoodConsumeActivity;
import com.calvalio.android.yunpu.ui.activity.BusinessStatisticsActivity;
import com.calvalio.android.yunpu.utils.CacheData;
import com.calvalio.android.yunpu.statistics.order.activity.GoodsOrderDetailActivity;
import com.calvalio.android.yunpu.statistics.order.activity.GoodsRetureActivity;
import com.calvalio.android.yunpu.statistics.order.bean.GoodsOrderReportBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.analysis.AnalysisSupport.fromHome;
import static com.calvalio.android.yunpu.analysis.AnalysisSupport.loaded;
import static com.calvalio.android.yunpu.analysis.AnalysisSupport.row;
import static com.calvalio.android.yunpu.analysis.AnalysisSupport.text;
import static com.calvalio.android.yunpu.analysis.AnalysisSupport.today;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 商品分析: each tab lists its report's rows from the stand-in's stored goods, orders and stock records. */
@RunWith(RobolectricTestRunner.class)
public class GoodsAnalysisTest extends AnalysisSupport {
    /**
     * Shared records for tests that do not clear them. There are two orders today (可乐 2 then 1,
     * and 洗车 1 as a service), a third order dated 2000-01-01, and three goods: 可乐 and 雪碧 under 饮料,
     * and 薯片 under 零食.
     */
    @Before
    public void store() throws Exception {
        s.put("orders", record("CO_UpdateTime", today("09:00:00"), "ViewGoodsDetail", Arrays.asList(
                record("PM_GID", "g1", "PM_Name", "可乐", "PM_Code", "001", "PM_UnitPrice", 3, "PM_PurchasePrice", 2,
                        "PM_IsService", 0, "PM_Number", 2, "DiscountPrice", 5),
                record("PM_GID", "g2", "PM_Name", "洗车", "PM_Code", "002", "PM_UnitPrice", 6, "PM_PurchasePrice", 4,
                        "PM_IsService", 1, "PM_Number", 1, "DiscountPrice", 6))));
        s.put("orders", record("CO_UpdateTime", today("15:30:00"), "ViewGoodsDetail", Arrays.asList(
                record("PM_GID", "g1", "PM_Name", "可乐", "PM_Code", "001", "PM_UnitPrice", 3, "PM_PurchasePrice", 2,
                        "PM_IsService", 0, "PM_Number", 1, "DiscountPrice", 3))));
        s.put("orders", record("CO_UpdateTime", "2000-01-01 09:00:00", "ViewGoodsDetail", Arrays.asList(
                record("PM_GID", "g2", "PM_Name", "洗车", "PM_UnitPrice", 6, "PM_PurchasePrice", 4, "PM_Number", 9, "DiscountPrice", 54))));
        s.put("goods", record("GID", "g1", "PM_Name", "可乐", "PM_Code", "001", "PT_GID", "t1", "PT_Name", "饮料",
                "PM_Repertory", 10, "PM_PurchasePrice", 2));
        s.put("goods", record("GID", "g3", "PM_Name", "雪碧", "PM_Code", "003", "PT_GID", "t1", "PT_Name", "饮料",
                "PM_Repertory", 5, "PM_PurchasePrice", 4));
        s.put("goods", record("GID", "g4", "PM_Name", "薯片", "PM_Code", "004", "PT_GID", "t2", "PT_Name", "零食",
                "PM_Repertory", 3, "PM_PurchasePrice", 1));
    }

    /**
     * Opens the goods analysis page from home with its ViewPager set to the given tab index.
     */
    private static GoodHomeAnalysisActivity open(int tab) {
        return fromHome("商品分析", GoodHomeAnalysisActivity.class, R.id.vp_account, tab);
    }

    @Test
    public void aSaleThroughTheCheckoutReachesTheSalesTabItsOrderAndTheStockLeft() throws Exception {
        // Clearing orders leaves the sale below as the only one, so its figures are the tab's
        // totals.
        s.records("orders").clear();
        s.put("shops", record("GID", "shop-1", "SM_Name", "一号店"));
        // The three values passed to addGoods work out here as price 50, cost 20 and stock 10. Two
        // sold make 2.0 units, 100.0 = 2 × 50 in sales, 40.0 = 2 × 20 in cost, and 8.0 = 10 − 2
        // left in stock.
        Screens.addGoods(s, "打蜡GA", "GA-09", "50", "20", "10");
        java.util.Map<String, Object> order = Screens.sell(s, "打蜡GA", 2);
        View v = loaded(open(0), GoodSalesStatisticsFragment.class);
        assertEquals("2.0", text(v, R.id.tv_xssl));
        assertEquals("100.0", text(v, R.id.tv_xsze));
        assertEquals("40.0", text(v, R.id.tv_spcb));
        assertEquals("打蜡GA", row(v, 0, R.id.parent_vip_name));
        assertEquals("8.0", Screens.surplusStock("打蜡GA"));

        GoodsOrderDetailActivity detail = Screens.orderDetail(1);
        ListView lines = detail.findViewById(R.id.lv_detail);
        // The last item of the detail list is the sold line, with 2 × 50 = 100.00.
        int last = lines.getAdapter().getCount() - 1;
        assertEquals("打蜡GA：x2  ￥100.00", lines.getAdapter().getItem(last));
        // the server's own: who sold it and in which shop
        assertEquals("门店：一号店", lines.getAdapter().getItem(6));
        assertEquals("操作员：analyst", lines.getAdapter().getItem(7));
        // a tap on the line returns that line of this order
        shadowOf(lines).performItemClick(last);
        // The tap must start the single-item return screen, and its data must carry the GID of the
        // order that sell returned.
        GoodsRetureActivity ret = com.calvalio.android.yunpu.ui.activity.Screens.next(detail, GoodsRetureActivity.class);
        assertEquals("单品退货", ((android.widget.TextView) ret.findViewById(R.id.tv_no_confirm_title)).getText().toString());
        assertEquals(order.get("GID"), ((GoodsOrderReportBean.DataBean.DataListBean.ViewGoodsDetailBean) ret.getIntent()
                .getSerializableExtra("data")).getCO_GID());
    }

    /** A goods item sold at the checkout and by 快速收费 is one row with no discount; a service charged keeps its stock. */
    @Test
    public void aQuickChargeJoinsItsGoodsRowAndAServiceSaleLeavesItsStock() throws Exception {
        // The sales total is 100.0 = 40 at the checkout + 40 by 快速收费 + 20 for the service, with a
        // discount total of 0.0. 抛光GA's two sales make one row, the first.
        s.records("orders").clear();
        Screens.addGoods(s, "抛光GA", "GA-11", "40", "15", "10");
        // no screen makes a service item
        s.put("goods", record("GID", "ga-svc", "PM_Name", "洗车GA", "PM_Code", "GA-12", "PT_GID", "t9", "PT_Name", "服务",
                "PM_UnitPrice", 20, "PM_IsService", 1));
        Screens.sell(s, "抛光GA", 1);
        Screens.fastCharge(s, "抛光GA", 1);
        Screens.fastCharge(s, "洗车GA", 1);
        View v = loaded(open(0), GoodSalesStatisticsFragment.class);
        assertEquals("100.0", text(v, R.id.tv_xsze));
        assertEquals("0.0", text(v, R.id.tv_yhze));
        assertEquals("抛光GA", row(v, 0, R.id.parent_vip_name));
        assertEquals("洗车GA", row(v, 1, R.id.parent_vip_name));
        // 洗车GA was put without a PM_Repertory, and charging it leaves its stock at 0.0.
        assertEquals("0.0", Screens.surplusStock("洗车GA"));
    }

    /**
     * 撤单 of one of two checkout orders from its detail, refunded in cash: it no longer counts in
     * 销售统计, 销售排行 or 营业概况, and its goods are back in stock.
     */
    @Test
    public void aCancelledOrderCountsNoMoreAndItsGoodsAreBackInStock() throws Exception {
        s.records("orders").clear();
        CacheData.saveObject("switch", new ArrayList<>());
        String wash = Screens.addGoods(s, "精洗", "GA-11", "30", "20", "10");
        // Two orders of 精洗, priced 30 from a stock of 10: 2 units, then 1.
        Screens.pay(s, wash, "00000", "散客", 2);
        Screens.pay(s, wash, "00000", "散客", 1);
        // The detail opened by orderDetail(2) is the two-unit order, as the 1.0 left in sales
        // after its cancel shows.
        GoodsOrderDetailActivity detail = Screens.orderDetail(2);
        detail.findViewById(R.id.btn_detail_cancel).performClick();
        Screens.refund(com.calvalio.android.yunpu.ui.activity.Screens.next(detail, CarGoodsRetureActivity.class), "现金退款");
        // Waits until the cancel has written CO_UndoType 0 before any report is opened.
        waitUntil(() -> "0".equals(String.valueOf(s.records("orders").get(0).get("CO_UndoType"))));

        View sales = loaded(open(0), GoodSalesStatisticsFragment.class);
        waitUntil(() -> "1.0".equals(text(sales, R.id.tv_xssl)));
        View rank = loaded(open(5), GoodRankFragment.class);
        // The rank row shows 1.00, the units of the one order left.
        waitUntil(() -> ((ListView) rank.findViewById(R.id.list_view)).getAdapter().getCount() == 1
                && "1.00".equals(row(rank, 0, R.id.tv_item_consume_money)));
        // 9.0 = 10 − 2 − 1 + 2, as the cancelled units come back. 营业概况 then counts only the
        // remaining 1 × 30 = 30.00.
        assertEquals("9.0", Screens.surplusStock("精洗"));
        BusinessStatisticsActivity business = fromHome("营业概况", BusinessStatisticsActivity.class);
        waitUntil(() -> "30.00".equals(((TextView) business.findViewById(R.id.tv_xs_yytj)).getText().toString()));
        // the server gives today's, yesterday's and this month's figures: no 本周 to pick
        assertEquals(View.GONE, business.findViewById(R.id.this_week).getVisibility());
    }

    /**
     * 撤单 of one line (a long press on it in the order's detail) of a checkout order of 精洗 and 打蜡:
     * that line comes off the order in 商品消费记录, 销售统计 and 营业概况, and its goods are back in stock.
     */
    @Test
    public void aOneLineCancelTakesThatLineOffTheOrder() throws Exception {
        s.records("orders").clear();
        CacheData.saveObject("switch", new ArrayList<>());
        String wash = Screens.addGoods(s, "精洗", "GA-21", "30", "20", "10");
        String wax = Screens.addGoods(s, "打蜡", "GA-22", "30", "20", "10");
        // One order holding one 精洗 and one 打蜡 at 30 each, 60 in all.
        Screens.pay(s, new String[]{wash, wax}, "00000", "散客", 1, "SPXF", false);
        GoodsOrderDetailActivity detail = Screens.orderDetail(1);
        ListView lines = detail.findViewById(R.id.lv_detail);
        // The two goods lines are the last two items, so count − 2 is the 精洗 line. The long-press
        // listener is called directly with that position as both position and id.
        int first = lines.getAdapter().getCount() - 2;
        lines.getOnItemLongClickListener().onItemLongClick(lines, null, first, first);
        Screens.refund(com.calvalio.android.yunpu.ui.activity.Screens.next(detail, CarGoodsRetureActivity.class), "现金退款");
        // Polled until the order's CO_Monetary drops to 30.0 = 60 − 30.
        waitUntil(() -> "30.0".equals(String.valueOf(s.records("orders").get(0).get("CO_Monetary"))));

        GoodConsumeActivity after = com.calvalio.android.yunpu.ui.activity.Screens.fromHome("商品消费记录", GoodConsumeActivity.class);
        waitUntil(() -> "30.0".equals(((TextView) after.findViewById(R.id.tv_sale_number)).getText().toString()));
        View sales = loaded(open(0), GoodSalesStatisticsFragment.class);
        waitUntil(() -> "1.0".equals(text(sales, R.id.tv_xssl)));
        assertEquals("打蜡", row(sales, 0, R.id.parent_vip_name));
        // 精洗 is back at 10.0 = 10 − 1 + 1, and 打蜡 is the only sales row left.
        assertEquals("10.0", Screens.surplusStock("精洗"));
        BusinessStatisticsActivity business = fromHome("营业概况", BusinessStatisticsActivity.class);
        waitUntil(() -> "30.00".equals(((TextView) business.findViewById(R.id.tv_xs_yytj)).getText().toString()));
    }

    @Test
    public void theLinesOfAStockInAndItsReturnReachTheirTabs() throws Exception {
        Screens.addGoods(s, "橙汁GA", "GA-01", "6", "4", "10");
        Screens.addGoods(s, "苹果汁GA", "GA-02", "8", "5", "10");
        // Two of each taken in at costs 4 and 5 give 4.0 units and 18.0 = 2 × 4 + 2 × 5 in money.
        // 苹果汁GA, added second, is row 1.
        Screens.stockIn(s, 2, "橙汁GA", "苹果汁GA");
        View in = loaded(open(3), GoodWarehousingStatisticsFragmet.class);
        assertEquals("4.0", text(in, R.id.tv_slhj));
        assertEquals("18.0", text(in, R.id.tv_jehj));
        assertEquals("苹果汁GA", row(in, 1, R.id.parent_vip_name));

        // Returning that stock-in must show the same units, money and row order on tab 4.
        Screens.returnFirstStockIn(s);
        View out = loaded(open(4), GoodOutWarehouseStatisticsFragmet.class);
        assertEquals("4.0", text(out, R.id.tv_slhj));
        assertEquals("18.0", text(out, R.id.tv_jehj));
        assertEquals("苹果汁GA", row(out, 1, R.id.parent_vip_name));
    }

    /** 商品入库 of one goods: 入库统计's row, tapped open, reads 采购进货 as its type. */
    @Test
    public void aStockInsRowOpensAsAPurchase() throws Exception {
        Screens.addGoods(s, "橙汁GA", "GA-01", "6", "4", "10");
        Screens.stockIn(s, 1, "橙汁GA");
        ExpandableListView list = loaded(open(3), GoodWarehousingStatisticsFragmet.class).findViewById(R.id.list_view);
        // Polled until the single stock-in appears as one group.
        waitUntil(() -> list.getExpandableListAdapter().getGroupCount() == 1);
        // Clicking group 0 must expand it. Its first child view is then built straight from the
        // adapter to read its type.
        list.performItemClick(null, 0, 0);
        assertTrue(list.isGroupExpanded(0));
        View line = list.getExpandableListAdapter().getChildView(0, 0, true, null, list);
        assertEquals("采购进货", ((TextView) line.findViewById(R.id.tv_rklx)).getText().toString());
    }

    @Test
    public void eachTabListsItsRecordsAndAStockRowOpensItsDetail() throws Exception {
        // One return of 可乐 is added so that tab 2 has a row to show.
        s.put("returns", record("PM_Name", "可乐", "PM_Code", "001", "PM_IsService", 0, "PM_Number", 2,
                "ROD_DiscountPrice", 5.5, "ROD_UpdateTime", today("11:00:00")));
        assertEquals("可乐", row(loaded(open(0), GoodSalesStatisticsFragment.class), 0, R.id.parent_vip_name));
        // The classified tab's first row is 饮料, the type t1 that 可乐 and 雪碧 share.
        assertEquals("饮料", row(loaded(open(1), GoodsClassifiedInventoryFragment.class), 0, R.id.tv_name));
        assertEquals("可乐", row(loaded(open(2), GoodReturnStatisticsFragment.class), 0, R.id.parent_vip_name));
        assertEquals("可乐", row(loaded(open(5), GoodRankFragment.class), 0, R.id.tv_item_member_name));

        GoodHomeAnalysisActivity home = open(6);
        View v = loaded(home, GoodSurplusStockFragment.class);
        // Row 1 of the surplus stock tab is 雪碧, the second goods put.
        assertEquals("雪碧", row(v, 1, R.id.tv_vip_name));
        ListView list = v.findViewById(R.id.list_view);
        // Clicking that row starts an intent. The detail activity built from that intent must name
        // the same goods.
        list.performItemClick(null, 1, 1);
        Intent detail = shadowOf(home).getNextStartedActivity();
        SurplusStockDetailActivity d = Robolectric.buildActivity(SurplusStockDetailActivity.class, detail).setup().get();
        assertEquals("商品：雪碧", ((android.widget.TextView) d.findViewById(R.id.tv_goods_name)).getText().toString());
    }
}
