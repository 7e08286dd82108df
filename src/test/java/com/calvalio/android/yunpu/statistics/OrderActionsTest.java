/*
 * Robolectric tests of the order detail, return, cancel and shift screens. Goods and payments are
 * set up through the imported Screens helpers, and outcomes are read from the returns, orders and
 * members records or from fresh report screens. The cached "switch" list is cleared before each
 * test; a test either caches an empty list or lets a screen load the switches. Server replies are
 * asynchronous, so every check after an action polls with waitUntil. Records are turned into the
 * beans that screens take as extras by a Gson round trip. Several tests chain screens: records
 * list, order detail, then a return or cancel screen opened with next.
 */
package com.calvalio.android.yunpu.statistics;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.consume.PayConfirmTest;
import com.calvalio.android.yunpu.consume.activity.PayConfirmActivity;
import com.calvalio.android.yunpu.goods.consume.activity.ReturnRecordActivity;
import com.calvalio.android.yunpu.goods.consume.activity.ReturnRecordDetailActivity;
import com.calvalio.android.yunpu.member.manager.activity.VipBaseMessage;
import com.calvalio.android.yunpu.statistics.order.activity.CancelOrderActivity;
import com.calvalio.android.yunpu.statistics.order.activity.CarGoodsRetureActivity;
import com.calvalio.android.yunpu.statistics.order.activity.FastConsumeDetailActivity;
import com.calvalio.android.yunpu.statistics.order.activity.GoodsOrderDetailActivity;
import com.calvalio.android.yunpu.statistics.order.activity.GoodsRetureActivity;
import com.calvalio.android.yunpu.statistics.order.activity.GoodConsumeActivity;
import com.calvalio.android.yunpu.statistics.order.activity.PointExchangeDetailActivity;
import com.calvalio.android.yunpu.statistics.order.activity.TimesConsumeDetailActivity;
import com.calvalio.android.yunpu.statistics.order.bean.FastConsumeReportBean;
import com.calvalio.android.yunpu.statistics.order.bean.GoodsOrderReportBean;
import com.calvalio.android.yunpu.statistics.order.bean.TimesConsumeOrderBean;
import com.calvalio.android.yunpu.statistics.rebate.bean.IntegralNewBean;
import com.calvalio.android.yunpu.ui.activity.handduty.HandDutyActivity;
import com.calvalio.android.yunpu.utils.CacheData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import cn.pedant.SweetAlert.SweetAlertDialog;
import devices.ReceiptPrinter;

import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static com.calvalio.android.yunpu.statistics.Reports.order;
import static com.calvalio.android.yunpu.goods.Screens.addGoods;
import static com.calvalio.android.yunpu.goods.Screens.orderDetail;
import static com.calvalio.android.yunpu.goods.Screens.refund;
import static com.calvalio.android.yunpu.goods.Screens.pay;
import static com.calvalio.android.yunpu.goods.Screens.payScreen;
import static com.calvalio.android.yunpu.goods.Screens.takeOff;
import static com.calvalio.android.yunpu.goods.Screens.pick;
import static com.calvalio.android.yunpu.goods.Screens.sell;
import static com.calvalio.android.yunpu.goods.Screens.surplusStock;
import static com.calvalio.android.yunpu.ui.activity.Screens.fromHome;
import static com.calvalio.android.yunpu.ui.activity.Screens.next;
import static com.calvalio.android.yunpu.ui.activity.Screens.row;
import static com.calvalio.android.yunpu.statistics.Reports.today;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the detail, return and cancel screens show and save through the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderActionsTest extends Reports {
    @Before
    public void noSwitchesCached() {
        // Clearing the cached switches keeps one test's switches from reaching the next, and lets
        // a screen's own switch load be seen as the cache turning non-null.
        CacheData.saveObject("switch", null);
    }

    /** A stored record as the bean a report hands to the next screen. */
    static <T> T bean(Map<String, Object> rec, Class<T> type) {
        // The record goes to JSON and back into the bean class, so record keys must match the
        // bean's field names; keys with no matching field are dropped and missing ones leave
        // defaults.
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(rec), type);
    }

    private static <A extends Activity> A open(Class<A> screen, String key, Serializable value) {
        return Robolectric.buildActivity(screen, new Intent().putExtra(key, value)).setup().get();
    }

    /** A tap on a view bound with @OnClick: its debouncing listener takes one tap per looper turn. */
    private static void tap(Activity a, int id) {
        // Idling first runs pending posts, so the previous tap's debounce has passed and this
        // click is accepted.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    private static String lines(Activity a) {
        ListView lv = a.findViewById(R.id.lv_detail);
        StringBuilder b = new StringBuilder();
        // Each adapter item's string value goes on its own line, so a check such as
        // "消费金额：60.00\n实收金额：56.80" can require two lines to be adjacent.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) b.append(lv.getAdapter().getItem(i)).append('\n');
        return b.toString();
    }

    private static GoodsOrderReportBean.DataBean.DataListBean storedOrder() {
        // The bean is made from the map that put returns, so it carries whatever the server added
        // to the order record, such as its GID.
        return bean(s.put("orders", order("SPXF", "A1", 12, 10, today())), GoodsOrderReportBean.DataBean.DataListBean.class);
    }

    @Test
    public void goodsOrderDetailShowsTheOrderAndOpensItsReturns() {
        GoodsOrderDetailActivity a = open(GoodsOrderDetailActivity.class, "goods", storedOrder());
        assertTrue(lines(a).contains("单号：A1"));
        assertTrue(lines(a).contains("洗车：x2  ￥10.00"));
        a.findViewById(R.id.btn_detail_return).performClick();
        // The whole-order return button passes TYPE "all" to the return screen.
        assertEquals("all", shadowOf(a).getNextStartedActivity().getStringExtra("TYPE"));
        ListView lv = a.findViewById(R.id.lv_detail);
        // Clicking the list's last item starts GoodsRetureActivity for that one line, with TYPE
        // "single".
        lv.performItemClick(null, lv.getAdapter().getCount() - 1, 0);
        Intent single = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsRetureActivity.class.getName(), single.getComponent().getClassName());
        assertEquals("single", single.getStringExtra("TYPE"));
    }

    @Test
    public void quickTimesAndPointsDetailsShowTheirRecords() {
        // Each detail screen reads its bean under its own extra key: "fast", "times" or "point".
        assertTrue(lines(open(FastConsumeDetailActivity.class, "fast",
                bean(order("KSXF", "K1", 20, 18, today()), FastConsumeReportBean.DataBean.DataListBean.class))).contains("实收金额：18.00"));
        assertTrue(lines(open(TimesConsumeDetailActivity.class, "times", bean(record("WO_OrderCode", "W1",
                "WouldOrderDetail", Collections.singletonList(record("SG_Name", "洗车", "WOD_UseNumber", 1, "WOD_ResidueDegree", 4))),
                TimesConsumeOrderBean.DataBean.DataListBean.class))).contains("洗车：扣1次，剩余4次"));
        assertTrue(lines(open(PointExchangeDetailActivity.class, "point", bean(record("IEG_OrderNo", "J1", "IEG_Score", 100),
                IntegralNewBean.DataBean.DataListBean.class))).contains("消耗积分：100"));
    }

    @Test
    public void wholeOrderReturnIsSavedWithTheChosenRefund() throws Exception {
        GoodsOrderReportBean.DataBean.DataListBean order = storedOrder();
        // The return screen takes TYPE "all" and the order bean under "mBean"; refund then chooses
        // 现金退款 and submits.
        Intent intent = new Intent().putExtra("TYPE", "all").putExtra("mBean", order);
        refund(Robolectric.buildActivity(GoodsRetureActivity.class, intent).setup().get(), "现金退款");
        waitUntil(() -> s.records("returns").size() == 1);
        Map<String, Object> saved = s.records("returns").get(0);
        assertEquals(order.getGID(), saved.get("CO_GID"));
        // Choosing 现金退款 is saved as way code XJZF, with the order's GID as CO_GID.
        assertEquals("XJZF", saved.get("WayCode"));
        // The refunded 10.0 is the same figure storedOrder passes as order's fourth argument;
        // ReturnType "1" is what a return with TYPE "all" saves.
        assertEquals("10.0", saved.get("RO_Monetary"));
        assertEquals("1", saved.get("ReturnType"));
    }

    /**
     * Two goods orders paid at the pay screen: 商品消费记录 finds each by the member's name or the
     * amount bounds; one cancelled (撤单) from its detail leaves the records and their totals.
     */
    @Test
    public void paidOrdersAreFoundByMemberAndAmountAndACancelledOneLeavesTheRecords() throws Exception {
        // An empty cached list means the screens find no switch entries and need not load them.
        CacheData.saveObject("switch", new ArrayList<>());
        s.put("members", record("VCH_Card", "8201", "VIP_Name", "王五", "MA_AvailableBalance", 0));
        pay(s, "sg-wash", "8201", "王五", 2);
        pay(s, "sg-wash", "00000", "散客", 1);
        GoodConsumeActivity a = Robolectric.buildActivity(GoodConsumeActivity.class).setup().get();
        // The two orders come to 90.0: 王五's two washes at 60.0 and the walk-in customer's one at
        // 30.0.
        waitUntil(() -> ReportScreensTest.rows(a) == 2 && "90.0".equals(ReportScreensTest.text(a, R.id.tv_sale_number)));
        // "Big" 40 keeps only the 60.0 order, and "Small" 40 below keeps only the 30.0 one; each
        // call passes a single bound.
        filter(a, new Intent().putExtra("Big", "40"));
        waitUntil(() -> ReportScreensTest.rows(a) == 1 && "60.0".equals(ReportScreensTest.text(a, R.id.tv_sale_number)));
        filter(a, new Intent().putExtra("Small", "40"));
        waitUntil(() -> ReportScreensTest.rows(a) == 1 && "30.0".equals(ReportScreensTest.text(a, R.id.tv_sale_number)));
        filter(a, new Intent().putExtra("Name", "王五"));
        // After the name filter only 王五's 60.0 order is listed, so row 0 is the order that gets
        // cancelled.
        waitUntil(() -> ReportScreensTest.rows(a) == 1 && "60.0".equals(ReportScreensTest.text(a, R.id.tv_sale_number)));

        a.itemClick(0);
        GoodsOrderDetailActivity detail = Robolectric.buildActivity(GoodsOrderDetailActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        detail.findViewById(R.id.btn_detail_cancel).performClick();
        refund(next(detail, CarGoodsRetureActivity.class), "现金退款");
        // The success dialog is the signal that the cancel reply has arrived.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        GoodConsumeActivity after = Robolectric.buildActivity(GoodConsumeActivity.class).setup().get();
        // A new screen with no filter lists only the remaining 30.0 order, so the cancelled order
        // has left both the rows and the total.
        waitUntil(() -> ReportScreensTest.rows(after) == 1 && "30.0".equals(ReportScreensTest.text(after, R.id.tv_sale_number)));
    }

    /**
     * 整单退货 of a member's order from its detail in 商品消费记录, refunded in cash: 退货记录 and its
     * detail show the amount, the member and the lines.
     */
    @Test
    public void aWholeOrderReturnShowsItsAmountMemberAndLines() throws Exception {
        GoodsOrderDetailActivity detail = paidOrderDetail("8202", "赵六", "RT-01");
        detail.findViewById(R.id.btn_detail_return).performClick();
        refund(next(detail, GoodsRetureActivity.class), "现金退款");
        waitUntil(() -> s.records("returns").size() == 1);

        ReturnRecordActivity list = Robolectric.buildActivity(ReturnRecordActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitUntil(() -> ReportScreensTest.rows(list) == 1);
        assertEquals("赵六", ((TextView) row(rows, 0).findViewById(R.id.tv_vip_name)).getText().toString());
        // Two 精洗 at 30 each give the 60.00 shown for the return.
        assertEquals("60.00", ((TextView) row(rows, 0).findViewById(R.id.tv_discount_money)).getText().toString());
        row(rows, 0).findViewById(R.id.ly_item_click).performClick();
        ReturnRecordDetailActivity d = next(list, ReturnRecordDetailActivity.class);
        assertEquals("¥60.0", ReportScreensTest.text(d, R.id.tv_thze));
        View line = row((RecyclerView) d.findViewById(R.id.recycler_view), 0);
        assertEquals("x2.00", ((TextView) line.findViewById(R.id.tv_in_count)).getText().toString());
    }

    /**
     * 单品退货 of one of two from the order's detail, refunded by WeChat: 退货记录's detail line shows
     * the one returned; its refund-way filter leaves it out for cash and finds it for WeChat.
     */
    @Test
    public void aSingleLineReturnShowsTheNumberReturnedAndIsFilteredByItsRefundWay() throws Exception {
        GoodsOrderDetailActivity detail = paidOrderDetail("8203", "钱七", "RT-02");
        ListView lv = detail.findViewById(R.id.lv_detail);
        // Clicking the detail's last item opens a one-line return for that line.
        lv.performItemClick(null, lv.getAdapter().getCount() - 1, 0);
        GoodsRetureActivity ret = next(detail, GoodsRetureActivity.class);
        ((TextView) ret.findViewById(R.id.tv_reture_num)).setText("1");
        refund(ret, "微信退款");
        waitUntil(() -> s.records("returns").size() == 1);

        ReturnRecordActivity list = Robolectric.buildActivity(ReturnRecordActivity.class).setup().get();
        waitUntil(() -> ReportScreensTest.rows(list) == 1);
        row((RecyclerView) list.findViewById(R.id.recycler_view), 0).findViewById(R.id.ly_item_click).performClick();
        View line = row((RecyclerView) next(list, ReturnRecordDetailActivity.class).findViewById(R.id.recycler_view), 0);
        assertEquals("x1.00", ((TextView) line.findViewById(R.id.tv_in_count)).getText().toString());
        // Returning 1 of the 2 lines at 30 each refunds 30.00, and the detail shows the count as
        // x1.00.
        assertEquals("30.00", ((TextView) line.findViewById(R.id.tv_reture)).getText().toString());
        for (String[] way : new String[][]{{"XJZF", "0"}, {"WX_JZ", "1"}}) {
            list.findViewById(R.id.rl_filter_stock).performClick();
            // The filter result arrives with code 666 and the way code under "Pay": XJZF must list
            // no returns, WX_JZ the one refunded by 微信退款.
            shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivity(), 666, new Intent().putExtra("Pay", way[0]));
            waitUntil(() -> ReportScreensTest.rows(list) == Integer.parseInt(way[1]));
        }
    }

    /**
     * 单品退货 of each line of a member's order of 可乐A and 雪碧B: the line returned with 退货入库 ticked
     * is back in 剩余库存, the one returned without it stays out.
     */
    @Test
    public void aReturnIntoStockPutsItsLineBack() throws Exception {
        CacheData.saveObject("switch", new ArrayList<>());
        String cola = addGoods(s, "可乐A", "RT-11", "30", "10", "10");
        String soda = addGoods(s, "雪碧B", "RT-12", "30", "10", "16");
        s.put("members", record("VCH_Card", "8205", "VIP_Name", "周九", "MA_AvailableBalance", 0));
        pay(s, new String[]{cola, soda}, "8205", "周九", 2, "SPXF", false);
        for (int line = 0; line < 2; line++) {
            GoodsOrderDetailActivity detail = orderDetail(1);
            ListView lv = detail.findViewById(R.id.lv_detail);
            lv.performItemClick(null, lv.getAdapter().getCount() - 2 + line, 0);
            GoodsRetureActivity ret = next(detail, GoodsRetureActivity.class);
            ((TextView) ret.findViewById(R.id.tv_reture_num)).setText("1");
            ((CheckBox) ret.findViewById(R.id.cb_entry)).setChecked(line == 0);
            refund(ret, "现金退款");
            // A copy of the loop counter is needed because the lambda can only capture an
            // effectively final local.
            int returned = line + 1;
            waitUntil(() -> s.records("returns").size() == returned);
        }
        assertEquals("9.0", surplusStock("可乐A"));
        assertEquals("14.0", surplusStock("雪碧B"));
    }

    /**
     * Two orders paid from a member's balance of 100.00: 撤单 by 按原路退回 (after 提交 with no way
     * chosen, which asks for one) and 整单退货 by 余额退款 each give the member's balance the amount back.
     */
    @Test
    public void refundsToTheBalanceGiveTheMemberTheMoneyBack() throws Exception {
        CacheData.saveObject("switch", new ArrayList<>());
        String wash = addGoods(s, "精洗", "RT-21", "30", "10", "10");
        Map<String, Object> member = s.put("members", record("VCH_Card", "8206", "VIP_Name", "吴十", "MA_AvailableBalance", 100));
        // Two 30 payments from a balance of 100 take it to 70.0 and then 40.0; each is awaited
        // before the next payment.
        for (String left : new String[]{"70.0", "40.0"}) {
            pay(s, new String[]{wash}, "8206", "吴十", 1, "SPXF", true);
            waitUntil(() -> left.equals(String.valueOf(member.get("MA_AvailableBalance"))));
        }
        GoodsOrderDetailActivity detail = orderDetail(2);
        detail.findViewById(R.id.btn_detail_cancel).performClick();
        CarGoodsRetureActivity cancel = next(detail, CarGoodsRetureActivity.class);
        cancel.findViewById(R.id.btn_reture_submit).performClick();
        // Submitting before a refund way is chosen is refused with this toast, and nothing is
        // refunded.
        assertEquals("请选择退款方式", ShadowToast.getTextOfLatestToast());
        refund(cancel, "按原路退回");
        // 按原路退回 puts the cancelled order's 30 back: 40.0 + 30 = 70.0.
        waitUntil(() -> "70.0".equals(String.valueOf(member.get("MA_AvailableBalance"))));

        GoodsOrderDetailActivity other = orderDetail(1);
        other.findViewById(R.id.btn_detail_return).performClick();
        refund(next(other, GoodsRetureActivity.class), "余额退款");
        VipBaseMessage page = Robolectric.buildActivity(VipBaseMessage.class, new Intent().putExtra("VIP_GID", (String) member.get("GID"))).setup().get();
        // 余额退款 of the other order gives 70 + 30 = 100, which the member page shows with two
        // decimals.
        waitUntil(() -> "100.00".equals(ReportScreensTest.text(page, R.id.tv_member_info_balance)));
    }

    /** 整单退货 with 打印小票 ticked prints the return's slip once the success dialog is closed. */
    @Test
    public void aReturnWithPrintTickedPrintsItsSlip() throws Exception {
        GoodsOrderDetailActivity detail = paidOrderDetail("8207", "郑一", "RT-05");
        detail.findViewById(R.id.btn_detail_return).performClick();
        GoodsRetureActivity ret = next(detail, GoodsRetureActivity.class);
        ((CheckBox) ret.findViewById(R.id.cb_print)).setChecked(true);
        // The printer log is emptied first, so only this return's slip is counted.
        ReceiptPrinter.printed().clear();
        refund(ret, "现金退款");
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog && ShadowDialog.getLatestDialog().isShowing());
        // The slip is printed only after the success dialog is closed, so the test waits for the
        // dialog and then dismisses it.
        ShadowDialog.getLatestDialog().dismiss();
        waitUntil(() -> !ReceiptPrinter.printed().isEmpty());
        // The printed text is the failure message, so a wrong slip shows its content.
        assertTrue(ReceiptPrinter.printed().get(0).toString(), ReceiptPrinter.printed().get(0).contains("商品退货"));
    }

    /**
     * A pay screen showing a member's balance of 100.00 while another pays 30.00 from it: paying 30.00 on the
     * first leaves 40.00, not the 70.00 it worked out.
     */
    @Test
    public void aBalancePaymentTakesItsAmountOffTheBalanceTheServerHolds() throws Exception {
        CacheData.saveObject("switch", new ArrayList<>());
        String wash = addGoods(s, "精洗", "RT-25", "30", "10", "10");
        Map<String, Object> member = s.put("members", record("VCH_Card", "8208", "VIP_Name", "冯二", "MA_AvailableBalance", 100));
        // This screen is opened while the balance is still 100, before the other payment below.
        PayConfirmActivity first = payScreen(s, new String[]{wash}, "8208", "冯二", 1, "SPXF");
        pay(s, new String[]{wash}, "8208", "冯二", 1, "SPXF", true);
        waitUntil(() -> "70.0".equals(String.valueOf(member.get("MA_AvailableBalance"))));
        ((android.widget.RadioButton) first.findViewById(R.id.rb_pay_balance)).setChecked(true);
        first.findViewById(R.id.tv_pay_submit).performClick();
        // The second payment is taken from the balance the server holds: 100 - 30 - 30 = 40.0, not
        // the 70.0 the first screen worked out.
        waitUntil(() -> "40.0".equals(String.valueOf(member.get("MA_AvailableBalance"))));
    }

    /** A 29.00 cash sale returned with 现金退款: 交班 takes it off 现金 and 合计 and shows it as the sale's 退货. */
    @Test
    public void aReturnedSaleIsCountedOffTheShift() throws Exception {
        CacheData.saveObject("switch", new ArrayList<>());
        com.calvalio.android.yunpu.ui.activity.Screens.signedIn();
        addGoods(s, "洗车HD", "RT-31", "29", "10", "5");
        sell(s, "洗车HD", 1);
        GoodsOrderDetailActivity detail = orderDetail(1);
        detail.findViewById(R.id.btn_detail_return).performClick();
        refund(next(detail, GoodsRetureActivity.class), "现金退款");
        waitUntil(() -> s.records("returns").size() == 1);

        HandDutyActivity duty = fromHome("交班", HandDutyActivity.class);
        ExpandableListView lv = duty.findViewById(R.id.listview);
        waitUntil(() -> lv.getExpandableListAdapter().getGroupCount() == 1);
        // The 29.00 cash sale and its 29.00 cash refund leave 0.00 in tv_constmoney.
        assertEquals("0.00", ReportScreensTest.text(duty, R.id.tv_constmoney));
        assertEquals(1, lv.getExpandableListAdapter().getChildrenCount(0));
        // The shift's only group has one child line, which shows the return as 退货 with its amount.
        assertEquals("退货  29.00", lv.getExpandableListAdapter().getChild(0, 0));
    }

    /**
     * Two 精洗 (60.00) sold on 汽车美容开单 with 3.20 off the whole order and paid 56.80: 商品消费记录's
     * row, the order's detail and 整单退货's refund read 56.80.
     */
    @Test
    public void aDiscountedOrderShowsAndRefundsWhatWasPaid() throws Exception {
        CacheData.saveObject("switch", new ArrayList<>());
        addGoods(s, "精洗DC", "RT-41", "30", "10", "10");
        // Two 精洗 at 30 give 60.00; 3.20 off the whole order leaves 56.80 paid.
        sell(s, "精洗DC", 2, null, "3.20");
        GoodConsumeActivity list = fromHome("商品消费记录", GoodConsumeActivity.class);
        waitUntil(() -> ReportScreensTest.rows(list) == 1);
        assertEquals("56.80", ((TextView) row((RecyclerView) list.findViewById(R.id.recycler_view), 0).findViewById(R.id.tv_discount_money)).getText().toString());
        list.itemClick(0);
        GoodsOrderDetailActivity detail = next(list, GoodsOrderDetailActivity.class);
        // The paid amount sits on the line right after the full amount, as joined by lines.
        assertTrue(lines(detail), lines(detail).contains("消费金额：60.00\n实收金额：56.80"));
        detail.findViewById(R.id.btn_detail_return).performClick();
        // The return screen shows the refund unformatted, as 56.8.
        assertEquals("56.8", ReportScreensTest.text(next(detail, GoodsRetureActivity.class), R.id.tv_reture_money));
    }

    /**
     * Two 精洗 (60.00) with 4.63 off the whole order and 抹到角, paid from a balance of 100.00: 55.30 is charged and
     * 0.07 wiped. 撤单 of one line by 余额退款 gives back its share of what was charged (27.65), 撤单 of the order the
     * rest less the 抹零, so the balance is 100.00 again.
     */
    @Test
    public void cancellingALineAndThenTheOrderGivesBackWhatWasCharged() throws Exception {
        Map<String, Object> member = balanceOrderWithALineCancelled();
        GoodsOrderDetailActivity rest = orderDetail(1);
        rest.findViewById(R.id.btn_detail_cancel).performClick();
        refund(next(rest, CarGoodsRetureActivity.class), "余额退款");
        // Cancelling the rest of the order gives back the other 27.65: 72.35 + 27.65 = 100.0.
        waitUntil(() -> "100.0".equals(String.valueOf(member.get("MA_AvailableBalance"))));
    }

    /** The same order with its other line cancelled too: the balance is whole again and the order counts in no list. */
    @Test
    public void cancellingTheLastLineCancelsTheOrderWhole() throws Exception {
        Map<String, Object> member = balanceOrderWithALineCancelled();
        cancelLine(orderDetail(1), 1);
        waitUntil(() -> "100.0".equals(String.valueOf(member.get("MA_AvailableBalance"))));
        GoodConsumeActivity orders = fromHome("商品消费记录", GoodConsumeActivity.class);
        // With both lines cancelled, the order is in no list and the sales total is 0.0.
        waitUntil(() -> ReportScreensTest.rows(orders) == 0 && "0.0".equals(ReportScreensTest.text(orders, R.id.tv_sale_number)));
    }

    /** A line's 撤单 (a long press in the order's detail) takes a number typed into its count and stays open. */
    @Test
    public void aLineCancelTakesATypedCount() throws Exception {
        GoodsOrderDetailActivity detail = paidOrderDetail("8208", "冯一", "RT-61");
        ListView lines = detail.findViewById(R.id.lv_detail);
        int at = lines.getAdapter().getCount() - 1;
        // A long press calls the list's long-click listener directly, so there is no view for the
        // row.
        lines.getOnItemLongClickListener().onItemLongClick(lines, null, at, at);
        // peek leaves the intent queued, so next can still open the cancel screen from it.
        Intent started = shadowOf(detail).peekNextStartedActivity();
        assertEquals("car", started.getStringExtra("TYPE"));
        CarGoodsRetureActivity cancel = next(detail, CarGoodsRetureActivity.class);
        ((TextView) cancel.findViewById(R.id.tv_reture_num)).setText("1");
        // Idling runs any pending work that could overwrite the typed count before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", ReportScreensTest.text(cancel, R.id.tv_reture_num));
        assertTrue(!cancel.isFinishing());
    }

    /** The order of the two tests above, paid, with 撤单 of its first line by 余额退款; the member's record. */
    private Map<String, Object> balanceOrderWithALineCancelled() throws Exception {
        // Switch 1001 with state 1 turns on 余额退款 as a refund way.
        s.put("switches", record("SS_Code", "1001", "SS_Name", "余额退款", "SS_State", 1));
        PayConfirmTest.payParams("抹到角", R.id.cb_system_set_cash, R.id.cb_system_set_balance);
        Map<String, Object> member = s.put("members", record("VCH_Card", "8207", "VIP_Name", "郑十", "MA_AvailableBalance", 100));
        PayConfirmActivity pay = payScreen(s, new String[]{addGoods(s, "精洗", "RT-51", "30", "10", "10"),
                addGoods(s, "打蜡", "RT-52", "30", "10", "10")}, "8207", "郑十", 1, "SPXF");
        // 60.00 less 4.63 is 55.37; rounding to 角 charges 55.30 and wipes 0.07.
        takeOff(pay, "4.63");
        pay.findViewById(R.id.rb_pay_balance).performClick();
        pay.findViewById(R.id.tv_pay_submit).performClick();
        // 100 - 55.30 = 44.70, stored as 44.7.
        waitUntil(() -> "44.7".equals(String.valueOf(member.get("MA_AvailableBalance"))));

        cancelLine(orderDetail(1), 2);
        // Cancelling one of the two equal lines gives back half of 55.30: 44.70 + 27.65 = 72.35.
        waitUntil(() -> "72.35".equals(String.valueOf(member.get("MA_AvailableBalance"))));
        return member;
    }

    /** 撤单 by 余额退款 of the order's line that stands this many from the end of its detail's list (a long press). */
    private static void cancelLine(GoodsOrderDetailActivity detail, int fromEnd) {
        ListView lines = detail.findViewById(R.id.lv_detail);
        // fromEnd 1 picks the detail's last item and 2 the one before it.
        int at = lines.getAdapter().getCount() - fromEnd;
        lines.getOnItemLongClickListener().onItemLongClick(lines, null, at, at);
        refund(next(detail, CarGoodsRetureActivity.class), "余额退款");
    }

    /** Hands the filter screen's result to the goods records, as confirming the filter does. */
    private static void filter(GoodConsumeActivity a, Intent result) {
        // The filter button starts the filter screen, and its result is delivered with code 666,
        // as a confirmed filter returns it.
        a.findViewById(R.id.tv_shaixuan).performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), 666, result);
    }

    @Test
    public void cancelOrderOffersTheSwitchedOnRefundsAndReturnsThePick() throws Exception {
        // Switch 1004 is turned on so the cancel screen has a refund way to offer.
        s.put("switches", record("SS_Code", "1004", "SS_State", 1));
        final CancelOrderActivity a = Robolectric.buildActivity(CancelOrderActivity.class,
                new Intent().putExtra("orderNo", "A1")).setup().get();
        // The screen loads switches and caches them, which replaces the null set before each test;
        // the refund choice waits for that.
        waitUntil(() -> CacheData.restoreObject("switch") != null);
        tap(a, R.id.tv_reture_means);
        pick("微信退款");
        tap(a, R.id.btn_confirm);
        // Confirming sets result 777 and returns the chosen way's code, WX_JZ for 微信退款.
        assertEquals(777, shadowOf(a).getResultCode());
        assertEquals("WX_JZ", shadowOf(a).getResultIntent().getStringExtra("code"));
    }

    @Test
    public void cancelOrderRefusesToConfirmWithoutARefund() {
        CacheData.saveObject("switch", new ArrayList<>());
        CancelOrderActivity a = Robolectric.buildActivity(CancelOrderActivity.class).setup().get();
        tap(a, R.id.btn_confirm);
        // With no switches cached, no refund way is chosen, so confirming neither finishes the
        // screen nor sets a result.
        assertTrue(!a.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
    }

    /** Two 精洗 paid at the pay screen by the member with this card, the order opened from 商品消费记录. */
    private GoodsOrderDetailActivity paidOrderDetail(String card, String name, String code) throws Exception {
        // The member's balance is 0 and the 精洗 costs 30, so two of them make a 60.00 order.
        CacheData.saveObject("switch", new ArrayList<>());
        s.put("members", record("VCH_Card", card, "VIP_Name", name, "MA_AvailableBalance", 0));
        // orderDetail(1) opens this order's detail for the caller.
        pay(s, addGoods(s, "精洗", code, "30", "10", "10"), card, name, 2);
        return orderDetail(1);
    }
}
