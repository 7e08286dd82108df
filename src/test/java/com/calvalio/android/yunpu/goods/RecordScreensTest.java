/*
 * Robolectric tests that drive the goods record screens: the stock-out list and its filter, a
 * stock-in's return to its supplier and its settlement, the return records and their filter, and a
 * shift's hand-over detail. Before each test, the server's stockouts and stockins collections are
 * emptied and refilled, while returns() adds the return records only once and they stay across
 * tests. Each test builds an activity and clicks its views. It hands each started intent to the
 * next activity by hand and feeds results back with receiveResult. It then polls with waitUntil
 * until the screen or the stored records show the expected values.
 */
package com.calvalio.android.yunpu.goods;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.goods.consume.activity.DeliveryRecordActivity;
import com.calvalio.android.yunpu.goods.consume.activity.DeliveryRecordDetailActivity;
import com.calvalio.android.yunpu.goods.consume.activity.HandOverReportNewDetailActivity;
import com.calvalio.android.yunpu.goods.consume.activity.ReturnRecordActivity;
import com.calvalio.android.yunpu.goods.consume.activity.ReturnRecordDetailActivity;
import com.calvalio.android.yunpu.goods.consume.activity.ReturnRecordScreenfActivity;
import com.calvalio.android.yunpu.goods.consume.activity.OutputStockFilterActivity;
import com.calvalio.android.yunpu.goods.consume.activity.RkPayActivity;
import com.calvalio.android.yunpu.goods.consume.activity.WarehousRecordActivity;
import com.calvalio.android.yunpu.goods.consume.activity.WarehouseRecordDetailActivity;
import com.calvalio.android.yunpu.goods.consume.activity.WarehouseReturnActivity;
import com.calvalio.android.yunpu.goods.consume.activity.WarehouseReturnDetailActivity;
import com.calvalio.android.yunpu.login.jsonbean.LoginUpbean;
import com.calvalio.android.yunpu.statistics.handover.HandOverReportBean;
import com.calvalio.android.yunpu.utils.CacheData;
import com.calvalio.android.yunpu.utils.DateTimeUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static com.calvalio.android.yunpu.ui.activity.Screens.row;
import static com.calvalio.android.yunpu.AppTestSupport.stored;
import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.server;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecordScreensTest extends Screens {
    @Before
    public void records() {
        // Dates are built from today's date, so the records fall inside whatever range the lists
        // show by default.
        String today = DateTimeUtil.getNowDate();
        // Emptying these collections first keeps the counts exact: each test sees just the records
        // put below, plus what the test itself saves.
        clear("stockouts", "stockins");
        // Only the two stock-outs dated today are expected on the list: 30 + 12 gives the 42.0
        // total, so so4-0, dated 2020, must stay out.
        server.put("stockouts", record("GID", "so4-1", "SO_TrackingNo", "CK4-001", "SO_CreateTime", today + " 10:00:00",
                "SO_TotalPrice", 30, "SO_Creator", "小王", "StockOutDetailList", Arrays.asList(
                        record("PM_Name", "可乐", "PM_UnitPrice", 2.5, "SOD_Amount", 12, "SOD_TotalPrice", 30))));
        server.put("stockouts", record("GID", "so4-2", "SO_TrackingNo", "CK4-002", "SO_CreateTime", today + " 11:00:00",
                "SO_TotalPrice", 12, "SO_Creator", "小李"));
        server.put("stockouts", record("GID", "so4-0", "SO_TrackingNo", "CK4-000", "SO_CreateTime", "2020-01-01 09:00:00",
                "SO_TotalPrice", 99, "SO_Creator", "小王"));
        // The single stock-in totals 25, from its one goods line of 10 × 2.5. Its PM_GID g-1 is
        // later expected on the return's stock-out line.
        server.put("stockins", record("GID", "si4-1", "SI_TrackingNo", "RK4-001", "SI_CreateTime", today + " 09:30:00",
                "SI_TotalPrice", 25, "SI_Creator", "小王", "GoodsDetailList", Arrays.asList(
                        record("PM_GID", "g-1", "PM_Name", "可乐", "PM_Code", "KL01", "PM_Modle", "", "PM_Purchase", "饮料厂",
                                "PM_UnitPrice", 2.5, "SID_Amount", 10, "SID_TotalPrice", 25))));
    }

    /**
     * Casts the view to TextView, so it fails if the id is missing from the activity or names a
     * view of another type.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void deliveryRecordsListTodaysStockOutsWithTheirTotalAndFilter() throws Exception {
        final DeliveryRecordActivity list = Robolectric.buildActivity(DeliveryRecordActivity.class).setup().get();
        final RecyclerView rows = list.findViewById(R.id.recycler_view);
        // The adapter is filled asynchronously, so the test polls until both of today's rows are
        // listed.
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        waitUntil(() -> "42.0".equals(text(list, R.id.tv_sale_money)));

        list.findViewById(R.id.rl_filter_stock).performClick();
        // The filter is opened for a result, so its intent is taken here and its answer is later
        // delivered by hand.
        ShadowActivity.IntentForResult open = shadowOf(list).getNextStartedActivityForResult();
        OutputStockFilterActivity filter = Robolectric.buildActivity(OutputStockFilterActivity.class, open.intent).setup().get();
        ((EditText) filter.findViewById(R.id.et_search_by_order)).setText("CK4-001");
        filter.findViewById(R.id.tv_report_screen_confirm).performClick();
        // The filter's result intent is fed back with result code 666, the code the return filter
        // test asserts its filter screen sets.
        shadowOf(list).receiveResult(open.intent, 666, shadowOf(filter).getResultIntent());
        // With only CK4-001 left, the row count drops to 1 and the total to its own 30.0.
        waitUntil(() -> rows.getAdapter().getItemCount() == 1 && "30.0".equals(text(list, R.id.tv_sale_money)));
        // Clicks the filter's clean button after its result has been delivered; nothing about its
        // effect is asserted.
        filter.findViewById(R.id.btn_report_screen_clean).performClick();

        // Row 0 is CK4-001, because the filter left only that row.
        row(rows, 0).findViewById(R.id.ly_item_click).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        DeliveryRecordDetailActivity d = Robolectric.buildActivity(DeliveryRecordDetailActivity.class, detail).setup().get();
        assertEquals("单号：CK4-001", text(d, R.id.tv_order_no));
    }

    /**
     * Shared path of both stock-in tests: it waits for the one stock-in row, checks the 25.0 total
     * and returns the opened detail screen.
     */
    private static WarehouseRecordDetailActivity stockInDetail() throws Exception {
        final WarehousRecordActivity list = Robolectric.buildActivity(WarehousRecordActivity.class).setup().get();
        final RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        assertEquals("25.0", text(list, R.id.tv_sale_money));
        row(rows, 0).findViewById(R.id.ly_item_click).performClick();
        return Robolectric.buildActivity(WarehouseRecordDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aStockInCanBeReturnedToItsSupplier() throws Exception {
        WarehouseRecordDetailActivity detail = stockInDetail();
        assertEquals("单号：RK4-001", text(detail, R.id.tv_order_no));
        detail.findViewById(R.id.tv_return).performClick();
        WarehouseReturnActivity ret = Robolectric.buildActivity(WarehouseReturnActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();

        // Opens the line picker for a result. The picker's list view and adapter appear only once
        // its data has loaded, hence the wait before saving.
        ret.findViewById(R.id.tv_thsp).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(ret).getNextStartedActivityForResult();
        final WarehouseReturnDetailActivity lines = Robolectric.buildActivity(WarehouseReturnDetailActivity.class, pick.intent).setup().get();
        waitUntil(() -> lines.findViewById(R.id.lv_listview) != null
                && ((android.widget.ListView) lines.findViewById(R.id.lv_listview)).getAdapter() != null);
        lines.findViewById(R.id.tv_save).performClick();
        shadowOf(ret).receiveResult(pick.intent, 666, shadowOf(lines).getResultIntent());
        // The return amount, 25.00, is the stock-in's whole total, carried over from the picker's
        // saved lines.
        assertEquals("25.00", text(ret, R.id.tv_thje));

        ret.findViewById(R.id.tv_tkfs).performClick();
        Screens.pick("现金支付");
        ret.findViewById(R.id.tv_save).performClick();
        // A supplier return is saved as a new stock-out appended after the three put in records(),
        // so the last stock-out is checked for InGID si4-1.
        waitUntil(() -> !server.records("stockouts").isEmpty() && "si4-1".equals(server.records("stockouts")
                .get(server.records("stockouts").size() - 1).get("InGID")));
        Map<String, Object> out = server.records("stockouts").get(server.records("stockouts").size() - 1);
        // For this cash return, the test expects out type "2" and the pay code XJZF.
        assertEquals("2", out.get("SO_OutType"));
        assertEquals("XJZF", out.get("PayType"));
        assertEquals("g-1", ((Map<?, ?>) ((List<?>) out.get("StockOutDetailList")).get(0)).get("PM_GID"));
        // Waits for the SweetAlertDialog that follows the save.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
    }

    @Test
    public void aStockInOnCreditIsSettled() throws Exception {
        WarehouseRecordDetailActivity detail = stockInDetail();
        detail.findViewById(R.id.tv_settle).performClick();
        RkPayActivity pay = Robolectric.buildActivity(RkPayActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        // Saving before a way is picked must be refused with a toast, which is checked next.
        pay.findViewById(R.id.tv_save).performClick();
        assertEquals("退款方式不能为空", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        pay.findViewById(R.id.tv_tkfs).performClick();
        Screens.pick("微信记账");
        ((EditText) pay.findViewById(R.id.et_bz)).setText("月结");
        pay.findViewById(R.id.tv_save).performClick();
        // Index 0 is si4-1, the only stock-in after records(). The app saves the settlement onto
        // it, and the test waits for the WX_JZ pay code of 微信记账.
        waitUntil(() -> "WX_JZ".equals(server.records("stockins").get(0).get("PayCode")));
        assertEquals("月结", server.records("stockins").get(0).get("Remark"));
    }

    /**
     * Linear search for the row whose tv_total_money text equals the order code. It answers -1
     * when no row matches, which the waits use as "not listed yet".
     */
    private static int rowOf(RecyclerView rows, String order) {
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            if (order.equals(((TextView) row(rows, i).findViewById(R.id.tv_total_money)).getText().toString())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Nothing clears the returns collection before each test, so the lookup on TH4-001 stops a
     * second test from adding both records again.
     */
    private static void returns() {
        String today = DateTimeUtil.getNowDate();
        if (stored(server, "returns", "RO_OrderCode", "TH4-001") == null) {
            // RO_Monetary 18 matches the one line of 9 × 2 with ROD_DiscountPrice 18. RO_Device 2
            // is expected to show as 安卓手机 on the detail screen.
            server.put("returns", record("GID", "ro4-1", "RO_OrderCode", "TH4-001", "CO_OrderCode", "XF4-001",
                    "RO_CreaterTime", today + " 12:00:00", "RO_Monetary", 18, "RO_ConsumeWay", "现金", "RO_Device", 2,
                    "RO_Creator", "小王", "SM_Name", "一号店", "VIP_Name", "张四号", "VIP_Card", "G4-0001", "ReturnDetail",
                    Arrays.asList(record("PM_Name", "可乐", "PM_BigImg", "", "PM_UnitPrice", 2, "PM_Number", 9, "ROD_DiscountPrice", 18))));
            // TH4-002 has no lines and belongs to consumption order XF4-002, which the filter test
            // searches for.
            server.put("returns", record("GID", "ro4-2", "RO_OrderCode", "TH4-002", "CO_OrderCode", "XF4-002",
                    "RO_CreaterTime", today + " 13:00:00", "RO_Monetary", 5, "ReturnDetail", Arrays.asList()));
        }
    }

    @Test
    public void returnRecordsListTodaysReturnsAndOpenOne() throws Exception {
        returns();
        final ReturnRecordActivity list = Robolectric.buildActivity(ReturnRecordActivity.class).setup().get();
        final RecyclerView rows = list.findViewById(R.id.recycler_view);
        // The row is looked up by order code rather than by position, because the order of rows is
        // not asserted.
        waitUntil(() -> rows.getAdapter() != null && rowOf(rows, "TH4-001") >= 0);
        android.view.View row = row(rows, rowOf(rows, "TH4-001"));
        assertEquals("张四号", ((TextView) row.findViewById(R.id.tv_vip_name)).getText().toString());
        // The amount 18 is expected with two decimals on the row, but as ¥18.0 on the detail
        // screen.
        assertEquals("18.00", ((TextView) row.findViewById(R.id.tv_discount_money)).getText().toString());

        row.findViewById(R.id.ly_item_click).performClick();
        ReturnRecordDetailActivity detail = Robolectric.buildActivity(ReturnRecordDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("XF4-001", text(detail, R.id.tv_goods_order_num));
        assertEquals("¥18.0", text(detail, R.id.tv_thze));
        assertEquals("安卓手机", text(detail, R.id.tv_goods_order_device));
        RecyclerView lines = detail.findViewById(R.id.recycler_view);
        // PM_Number 9 is shown as x9.00 on the first line of the detail.
        assertEquals("x9.00", ((TextView) row(lines, 0).findViewById(R.id.tv_in_count)).getText().toString());
    }

    @Test
    public void theReturnFilterNarrowsTheRecordsToTheOrderAsked() throws Exception {
        returns();
        final ReturnRecordActivity list = Robolectric.buildActivity(ReturnRecordActivity.class).setup().get();
        final RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitUntil(() -> rows.getAdapter() != null && rowOf(rows, "TH4-002") >= 0);
        list.findViewById(R.id.rl_filter_stock).performClick();
        ShadowActivity.IntentForResult open = shadowOf(list).getNextStartedActivityForResult();

        // A login record with UM_IsAmin set to 1 is saved under "LG" before the filter screen is
        // built, so it is in CacheData when that screen sets up.
        LoginUpbean admin = new LoginUpbean();
        admin.setData(new LoginUpbean.DataBean());
        admin.getData().setUM_IsAmin(1);
        CacheData.saveObject("LG", admin);
        final ReturnRecordScreenfActivity filter = Robolectric.buildActivity(ReturnRecordScreenfActivity.class, open.intent).setup().get();
        // Waits until the filter's rv_recharge_money_store list has an adapter before typing into
        // the search box.
        waitUntil(() -> ((RecyclerView) filter.findViewById(R.id.rv_recharge_money_store)).getAdapter() != null);
        ((EditText) filter.findViewById(R.id.et_search_by_order)).setText("XF4-002");
        filter.findViewById(R.id.tv_report_screen_confirm).performClick();
        // The confirm button must set result code 666, the code the list is then given.
        assertEquals(666, shadowOf(filter).getResultCode());
        shadowOf(list).receiveResult(open.intent, 666, shadowOf(filter).getResultIntent());
        // Searching by the consumption order XF4-002 must leave only its return, TH4-002, as row
        // 0.
        waitUntil(() -> rows.getAdapter().getItemCount() == 1 && rowOf(rows, "TH4-002") == 0);
        filter.findViewById(R.id.btn_report_screen_clean).performClick();
    }

    @Test
    public void aShiftsDetailShowsWhatWasHandedOver() {
        // This test needs no server data: the shift bean and the last shift's amount reach the
        // screen only as intent extras.
        HandOverReportBean.DataBean.DataListBean shift = new HandOverReportBean.DataBean.DataListBean();
        shift.setSA_ShiftPerson("小王");
        shift.setSA_ShopName("一号店");
        shift.setSA_IssuedBusiness(1280.5);
        Intent open = new Intent().putExtra("jbjl", shift).putExtra("lastmoney", "960.0");
        HandOverReportNewDetailActivity d = Robolectric.buildActivity(HandOverReportNewDetailActivity.class, open).setup().get();
        assertEquals("交班人：小王", text(d, R.id.tv_shift_person));
        // The double 1280.5 and the string "960.0" are both expected back with two decimals and
        // the ¥ sign.
        assertEquals("上交营业额：¥1280.50", text(d, R.id.tv_shift_money));
        assertEquals("上一班上交：¥960.00", text(d, R.id.tv_shift_last_money));
    }
}
