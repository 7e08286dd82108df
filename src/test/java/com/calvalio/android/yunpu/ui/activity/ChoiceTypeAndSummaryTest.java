/*
 * Exercises the goods category chooser, the add-category screen, the summary report and the
 * business statistics screen. The shared StubServer s and the click, toast and clear helpers are
 * inherited from SettingsSupport. Each test resets the collections it reads, seeds records through
 * record and s.put, opens the screen with Robolectric or through the home list via fromHome, then
 * polls with waitUntil because results load asynchronously. Report values are checked against sums
 * traced from the seeded records, with an old-dated record included to prove that only today's
 * rows count.
 */
package com.calvalio.android.yunpu.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.utils.DateTimeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static com.calvalio.android.yunpu.ui.activity.SettingsSupport.click;
import static com.calvalio.android.yunpu.ui.activity.Screens.fromHome;
import static com.calvalio.android.yunpu.ui.activity.SettingsSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The goods category chooser (and adding a category), and the reports computed from stored records. */
@RunWith(RobolectricTestRunner.class)
public class ChoiceTypeAndSummaryTest extends SettingsSupport {
    /**
     * Builds a two-level tree: two top-level types with an empty PT_Parent, and "茶饮" under the
     * first, linked by the GID that s.put assigned to drinks. "tea" is given a fixed GID so the
     * chooser can be opened on it.
     */
    private void storedTypes() {
        s.records("goodstypes").clear();
        Map<String, Object> drinks = s.put("goodstypes", record("PT_Name", "饮料", "PT_Parent", ""));
        s.put("goodstypes", record("PT_Name", "零食", "PT_Parent", ""));
        s.put("goodstypes", record("GID", "tea", "PT_Name", "茶饮", "PT_Parent", drinks.get("GID")));
    }

    @Test
    public void choiceTypeReturnsTheChosenChildCategory() throws Exception {
        storedTypes();
        // Opening with PT_Name and PT_GID preselects the child, so confirming returns it unchanged
        // with RESULT_OK.
        Intent open = new Intent().putExtra("PT_Name", "茶饮").putExtra("PT_GID", "tea");
        final ChoiceTypeActivity a = Robolectric.buildActivity(ChoiceTypeActivity.class, open).setup().get();
        // The child list holds only the one child of the preselected parent, while the main list
        // holds both top-level types.
        waitUntil(() -> a.lvChoiceTypeChild.getAdapter() != null && a.lvChoiceTypeChild.getAdapter().getCount() == 1);
        assertEquals(2, a.lvChoiceTypeMain.getAdapter().getCount());
        click(a.tvChoiceTypeConfirm);
        Intent result = shadowOf(a).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("茶饮", result.getStringExtra("PT_Name"));
        assertEquals("tea", result.getStringExtra("PT_GID"));
    }

    @Test
    public void choiceTypeNeedsAChoiceAndAddChoiceAddsACategory() throws Exception {
        storedTypes();
        final ChoiceTypeActivity a = Robolectric.buildActivity(ChoiceTypeActivity.class).setup().get();
        waitUntil(() -> a.lvChoiceTypeMain.getAdapter() != null && a.lvChoiceTypeMain.getAdapter().getCount() == 2);
        // With nothing preselected, both confirming and adding a child are refused with a toast.
        click(a.tvChoiceTypeConfirm);
        assertEquals("请选择分类", toast());
        click(a.addchildtypebutton);
        assertEquals("请先选择一级分类", toast());
        // AddChoiceActivity is reached from the home list. The saved category must be the fourth
        // record, and its empty PT_Parent makes it top level.
        final AddChoiceActivity add = fromHome("新增商品分类", AddChoiceActivity.class);
        ((TextView) add.findViewById(R.id.name)).setText("日用品");
        click(add.findViewById(R.id.tv_add_dis_save));
        waitUntil(add::isFinishing);
        assertEquals(4, s.records("goodstypes").size());
        assertEquals("", s.records("goodstypes").get(3).get("PT_Parent"));
    }

    @Test
    public void summaryAddsUpTodaysOrdersByPayWay() throws Exception {
        s.records("orders").clear();
        String now = DateTimeUtil.getNowDate() + " 10:00:00";
        // Two of today's orders: 10 with XJZF, which lands in tvCrashIn, and 5.5 with WX_JZ, which
        // lands in tvWeixinIn. Together they total 15.50; the 7 from 2020-01-01 must not be
        // counted.
        s.put("orders", record("CO_WayCode", "XJZF", "CO_TotalPrice", "10", "CO_TypeCode", "SPXF", "CO_UpdateTime", now));
        s.put("orders", record("CO_WayCode", "WX_JZ", "CO_TotalPrice", "5.5", "CO_TypeCode", "SPXF", "CO_UpdateTime", now));
        s.put("orders", record("CO_WayCode", "XJZF", "CO_TotalPrice", "7", "CO_TypeCode", "KSXF", "CO_UpdateTime", "2020-01-01 09:00:00"));
        final SummaryActivity a = Robolectric.buildActivity(SummaryActivity.class).setup().get();
        waitUntil(() -> "15.50".equals(a.tvTotalMoney.getText().toString()));
        assertEquals("10.00", a.tvCrashIn.getText().toString());
        assertEquals("5.50", a.tvWeixinIn.getText().toString());
        // The consume tab shows one row, since both of today's orders share the type code SPXF.
        click(a.rlXiaofeiSummary);
        waitUntil(() -> a.recyclerConsumeSummary.getAdapter().getItemCount() == 1);
    }

    @Test
    public void summaryRefusesAStartAfterTheEnd() {
        final SummaryActivity a = Robolectric.buildActivity(SummaryActivity.class).setup().get();
        // A custom range with no start date is refused first. Then today as the start and
        // DateTimeUtil.getLastDate as the end must be refused, because the start is after the end.
        click(a.customDay);
        click(a.btnDateConfirm);
        assertEquals("请选择开始时间！", toast());
        a.tvStartDate.setText(DateTimeUtil.getNowDate());
        a.tvEndDate.setText(DateTimeUtil.getLastDate());
        click(a.btnDateConfirm);
        assertEquals("开始时间不能大于结束时间", toast());
    }

    /**
     * A 29.07 sale with 抹到角 (支付参数), paid with 2,000.00 in cash at the checkout, counts what was charged, 29.00,
     * in 营业概况 and 综合统计, as 交班 does.
     */
    @Test
    public void aCashSaleCountsWhatWasChargedNotTheCashHandedOver() throws Exception {
        // payParams turns on the rounding switch; clearing "switches" in finally leaves no switch
        // behind for later tests, even if an assertion fails.
        clear("orders", "recharges", "returns");
        try {
            com.calvalio.android.yunpu.consume.PayConfirmTest.payParams("抹到角", R.id.cb_system_set_cash);
            com.calvalio.android.yunpu.goods.Screens.addGoods(s, "洗车CS", "CS-01", "29.07", "10", "5");
            com.calvalio.android.yunpu.goods.Screens.sell(s, "洗车CS", 1, "2000");
            final BusinessStatisticsActivity a = fromHome("营业概况", BusinessStatisticsActivity.class);
            // Waiting on the total before reading the sales line ensures the load has finished for
            // both values.
            waitUntil(() -> "29.00".equals(a.tv_total_yytj.getText().toString()));
            assertEquals("29.00", a.tv_xs_yytj.getText().toString());
            final SummaryActivity sum = Robolectric.buildActivity(SummaryActivity.class).setup().get();
            waitUntil(() -> "29.00".equals(sum.tvTotalMoney.getText().toString()));
            assertEquals("29.00", sum.tvCrashIn.getText().toString());
        } finally {
            clear("switches");
        }
    }

    /** 综合统计's 消费 tab names a checkout and a 快速收费 by their business types. */
    @Test
    public void summaryNamesTheConsumeRowsByTheirTypes() throws Exception {
        clear("orders");
        // A 22.50 good sold once at checkout and once by fast charge gives two consume rows of one
        // order each.
        com.calvalio.android.yunpu.goods.Screens.addGoods(s, "洗车CT", "CT-01", "22.5", "10", "5");
        com.calvalio.android.yunpu.goods.Screens.sell(s, "洗车CT", 1);
        com.calvalio.android.yunpu.goods.Screens.fastCharge(s, "洗车CT", 1);
        final SummaryActivity sum = Robolectric.buildActivity(SummaryActivity.class).setup().get();
        click(sum.rlXiaofeiSummary);
        waitUntil(() -> sum.recyclerConsumeSummary.getAdapter().getItemCount() == 2);
        // The rows are expected in this order, each reading its type, its count and its amount.
        assertEquals("商品消费  1笔  22.50", ((TextView) Screens.row(sum.recyclerConsumeSummary, 0)).getText().toString());
        assertEquals("快速消费  1笔  22.50", ((TextView) Screens.row(sum.recyclerConsumeSummary, 1)).getText().toString());
    }

    @Test
    public void businessStatisticsShowTodaysSalesRechargesAndReturns() throws Exception {
        s.records("orders").clear();
        s.records("recharges").clear();
        s.records("returns").clear();
        String now = DateTimeUtil.getNowDate() + " 10:00:00";
        // Orders 30, recharges 100 and returns 5 give 125.00, so the total is sales plus recharges
        // minus returns: 30 + 100 - 5 = 125.
        s.put("orders", record("CO_TotalPrice", "30", "CO_UpdateTime", now));
        s.put("recharges", record("MR_Amount", "100", "MR_PrepaidTime", now));
        s.put("returns", record("RO_Monetary", "5", "RO_CreaterTime", now));
        final BusinessStatisticsActivity a = fromHome("营业概况", BusinessStatisticsActivity.class);
        waitUntil(() -> "125.00".equals(a.tv_total_yytj.getText().toString()));
        assertEquals("30.00", a.tv_xs_yytj.getText().toString());
        assertEquals("100.00", a.tv_cz_yytj.getText().toString());
        // The assertion follows the click with no wait, so yesterday's 0.00 must show
        // synchronously, and the click must not start another screen.
        click(a.yesterday);
        assertEquals("0.00", a.tv_xs_yytj.getText().toString());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
