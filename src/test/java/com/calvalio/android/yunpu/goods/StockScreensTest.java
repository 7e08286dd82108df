/*
 * Drives the stock screens under Robolectric against the shared test server. The @Before method
 * empties the goods, stock-in and stock-out collections and seeds two goods: 可乐 with 10 in stock
 * at 2.5 and 薯片 with 4 at 3, which the surplus-stock tests total. Other tests build their own data
 * through the Screens helpers or through hand-made beans and intents. A screen is reached either
 * from Home with fromHome and next, or built straight from the intent its caller started. Filter
 * screens hand their conditions back as a result with code 666, and the test delivers that result
 * to the list with receiveResult.
 */
package com.calvalio.android.yunpu.goods;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.goods.consume.activity.DeliveryRecordActivity;
import com.calvalio.android.yunpu.goods.consume.activity.DeliveryRecordDetailActivity;
import com.calvalio.android.yunpu.goods.consume.activity.WarehousRecordActivity;
import com.calvalio.android.yunpu.goods.consume.activity.WarehouseRecordDetailActivity;
import com.calvalio.android.yunpu.goods.consume.activity.InputStockFilterActivity;
import com.calvalio.android.yunpu.goods.consume.activity.OutputStockFilterActivity;
import com.calvalio.android.yunpu.goods.consume.activity.SurplusStockActivity;
import com.calvalio.android.yunpu.goods.consume.activity.SurplusStockDetailActivity;
import com.calvalio.android.yunpu.goods.consume.activity.SurplusStockScreenfActivity;
import com.calvalio.android.yunpu.goods.consume.activity.WarehouseReturnActivity;
import com.calvalio.android.yunpu.goods.consume.activity.WarehouseReturnDetailActivity;
import com.calvalio.android.yunpu.goods.consume.bean.DeliveryRecordBean;
import com.calvalio.android.yunpu.goods.consume.bean.WarehouseReturnDetailBean;
import com.calvalio.android.yunpu.ui.view.BaseListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.Collections;

import static com.calvalio.android.yunpu.ui.activity.Screens.row;
import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.server;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static com.calvalio.android.yunpu.ui.activity.Screens.fromHome;
import static com.calvalio.android.yunpu.ui.activity.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StockScreensTest extends Screens {
    @Before
    public void stock() {
        // Each test starts with these three collections empty, so counts such as one stock-in row
        // or two surplus rows hold whatever order the tests run in.
        clear("goods", "stockins", "stockouts");
        // Seeded stock values are 10 × 2.5 = 25 for 可乐 and 4 × 3 = 12 for 薯片, so the surplus list
        // totals 37 in value over 14 units.
        server.put("goods", record("PM_Name", "可乐", "PM_Code", "KL01", "PT_Name", "饮料", "PM_Repertory", 10, "PM_PurchasePrice", 2.5));
        server.put("goods", record("PM_Name", "薯片", "PM_Code", "SP01", "PT_Name", "零食", "PM_Repertory", 4, "PM_PurchasePrice", 3));
    }

    @Test
    public void aStockInAndItsReturnMoveTheStockAndShowInTheRecords() throws Exception {
        // The stock-in records name the account stored under "account" in the "login" preferences,
        // so 小王 must be set before the stock-in is made.
        RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("account", "小王").commit();
        Screens.addGoods(server, "橙汁SS", "SS-01", "6", "4", "10");
        Screens.stockIn(server, 3, "橙汁SS");
        // The goods start with 10 in stock, so stocking in 3 gives 13.
        assertEquals("13.0", Screens.surplusStock("橙汁SS"));

        // 入库记录 names who stocked in and finds the stock-in by that name
        WarehousRecordActivity records = fromHome("入库记录", WarehousRecordActivity.class);
        RecyclerView inRows = records.findViewById(R.id.recycler_view);
        // The list loads asynchronously; waiting for exactly one row also confirms that only this
        // test's stock-in exists.
        waitUntil(() -> inRows.getAdapter() != null && inRows.getAdapter().getItemCount() == 1);
        records.findViewById(R.id.rl_filter_stock).performClick();
        // The filter is started for a result, and its intent is replayed into a real
        // InputStockFilterActivity so the filter's own code builds that result.
        ShadowActivity.IntentForResult open = shadowOf(records).getNextStartedActivityForResult();
        InputStockFilterActivity filter = Robolectric.buildActivity(InputStockFilterActivity.class, open.intent).setup().get();
        ((EditText) filter.findViewById(R.id.et_search_by_opreat)).setText("小王");
        filter.findViewById(R.id.tv_report_screen_confirm).performClick();
        // Hands the filter's result back to the list with code 666, as the system would, so the
        // list reloads by operator 小王.
        shadowOf(records).receiveResult(open.intent, 666, shadowOf(filter).getResultIntent());
        // The filter is cleared only after its result was delivered, so the list keeps that reload
        // and still shows the one stock-in.
        filter.findViewById(R.id.btn_report_screen_clean).performClick();
        waitUntil(() -> inRows.getAdapter().getItemCount() == 1);
        row(inRows, 0).findViewById(R.id.ly_item_click).performClick();
        WarehouseRecordDetailActivity in = next(records, WarehouseRecordDetailActivity.class);
        assertEquals("入库人：小王", ((TextView) in.findViewById(R.id.tv_order_staff)).getText().toString());

        // Returning the 3 units takes stock from 13 back to 10, and the return shows up as a
        // stock-out.
        Screens.returnFirstStockIn(server);
        assertEquals("10.0", Screens.surplusStock("橙汁SS"));
        DeliveryRecordActivity out = fromHome("出货记录", DeliveryRecordActivity.class);
        RecyclerView outRows = out.findViewById(R.id.recycler_view);
        waitUntil(() -> outRows.getAdapter() != null && outRows.getAdapter().getItemCount() == 1);
        // 12.0 is the 3 returned units times the 4 passed to addGoods. The total loads separately
        // from the rows, so it is waited for on its own.
        waitUntil(() -> "12.0".contentEquals(((TextView) out.findViewById(R.id.tv_sale_money)).getText()));
        row(outRows, 0).findViewById(R.id.ly_item_click).performClick();
        DeliveryRecordDetailActivity detail = next(out, DeliveryRecordDetailActivity.class);
        // The return is credited to "tester", not to the 小王 account stored earlier.
        assertEquals("出货人：tester", ((TextView) detail.findViewById(R.id.tv_order_staff)).getText().toString());
        View line = row((RecyclerView) detail.findViewById(R.id.recycler_view), 0);
        assertEquals("橙汁SS", ((TextView) line.findViewById(R.id.tv_goods_name)).getText().toString());
        // Quantities show with two decimals after an x.
        assertEquals("x3.00", ((TextView) line.findViewById(R.id.tv_in_count)).getText().toString());
    }

    @Test
    public void surplusStockListsTheStockWithItsTotalsAndOpensADetail() throws Exception {
        // Relies only on the two seeded goods.
        final SurplusStockActivity list = Robolectric.buildActivity(SurplusStockActivity.class).setup().get();
        final RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        // tv_sale_number carries the stock value, 10 × 2.5 + 4 × 3 = 37, and tv_sale_money carries
        // the unit count, 10 + 4 = 14.
        assertEquals("37.0", ((TextView) list.findViewById(R.id.tv_sale_number)).getText().toString());
        assertEquals("14.0", ((TextView) list.findViewById(R.id.tv_sale_money)).getText().toString());

        row(rows, 0).findViewById(R.id.ly_item_click).performClick();
        // The detail is built from the very intent the row click started, so it reads whatever
        // extras the list put there.
        Intent open = shadowOf(list).getNextStartedActivity();
        SurplusStockDetailActivity detail = Robolectric.buildActivity(SurplusStockDetailActivity.class, open).setup().get();
        assertEquals("商品：可乐", ((TextView) detail.findViewById(R.id.tv_goods_name)).getText().toString());
        // 可乐 is the first row, and its stock value is 10 × 2.5 = 25.00.
        assertEquals("库存金额：¥25.00", ((TextView) detail.findViewById(R.id.tv_goods_stock_money)).getText().toString());
    }

    @Test
    public void theStockFilterNarrowsTheListToTheGoodsAsked() throws Exception {
        final SurplusStockActivity list = Robolectric.buildActivity(SurplusStockActivity.class).setup().get();
        final RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        list.findViewById(R.id.tv_shaixuan).performClick();
        ShadowActivity.IntentForResult open = shadowOf(list).getNextStartedActivityForResult();

        SurplusStockScreenfActivity filter = Robolectric.buildActivity(SurplusStockScreenfActivity.class, open.intent).setup().get();
        ((EditText) filter.findViewById(R.id.et_report_screen_search)).setText("SP01");
        filter.findViewById(R.id.tv_report_screen_confirm).performClick();
        // The filter finishes with result code 666, the code the list receives below.
        assertEquals(666, shadowOf(filter).getResultCode());

        shadowOf(list).receiveResult(open.intent, 666, shadowOf(filter).getResultIntent());
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("薯片", ((TextView) row(rows, 0).findViewById(R.id.tv_vip_name)).getText().toString());
        // With only 薯片 left, the value total drops to 4 × 3 = 12.
        assertEquals("12.0", ((TextView) list.findViewById(R.id.tv_sale_number)).getText().toString());
    }

    @Test
    public void aDeliveryDetailShowsTheOrderAndItsLines() {
        // The order bean is built by hand and passed as the "goods" extra, so the detail screen
        // needs no server data.
        DeliveryRecordBean.Data.DataList order = new DeliveryRecordBean.Data.DataList();
        order.setSO_TrackingNo("CK0001");
        order.setSO_TotalPrice(30);
        order.setSO_Creator("小王");
        DeliveryRecordBean.Data.DataList.StockOutDetail line = new DeliveryRecordBean.Data.DataList.StockOutDetail();
        line.setPM_Name("可乐");
        line.setSOD_Amount(12);
        line.setSOD_TotalPrice(30);
        order.setStockOutDetailList(Collections.singletonList(line));
        Intent open = new Intent().putExtra("goods", order);

        DeliveryRecordDetailActivity detail = Robolectric.buildActivity(DeliveryRecordDetailActivity.class, open).setup().get();
        assertEquals("单号：CK0001", ((TextView) detail.findViewById(R.id.tv_order_no)).getText().toString());
        assertEquals("出货人：小王", ((TextView) detail.findViewById(R.id.tv_order_staff)).getText().toString());
        RecyclerView lines = detail.findViewById(R.id.recycler_view);
        // 12 units show as x12.00.
        assertEquals("x12.00", ((TextView) row(lines, 0).findViewById(R.id.tv_in_count)).getText().toString());
    }

    @Test
    public void theStockRecordFilterReturnsAndKeepsItsConditions() {
        // Opened with "record" set to 1 and a "Store" value, the stock-out filter titles itself
        // for stock-out records and hands the store back unchanged in its result.
        Intent open = new Intent().putExtra("record", 1).putExtra("Store", "shop-1");
        Activity filter = Robolectric.buildActivity(OutputStockFilterActivity.class, open).setup().get();
        assertEquals("出货记录筛选", ((TextView) filter.findViewById(R.id.tv_title)).getText().toString());
        ((EditText) filter.findViewById(R.id.et_search_by_order)).setText("CK0001");
        ((EditText) filter.findViewById(R.id.et_search_by_opreat)).setText("小王");
        filter.findViewById(R.id.tv_report_screen_confirm).performClick();
        Intent result = shadowOf(filter).getResultIntent();
        assertEquals(666, shadowOf(filter).getResultCode());
        // The order box comes back as "Name" and the operator box as "Opreat".
        assertEquals("CK0001", result.getStringExtra("Name"));
        assertEquals("小王", result.getStringExtra("Opreat"));
        assertEquals("shop-1", result.getStringExtra("Store"));

        // A fresh InputStockFilterActivity started with no extras still shows CK0001. The
        // conditions outlive the screen that set them and are shared between the stock-in and
        // stock-out filters.
        Activity again = Robolectric.buildActivity(InputStockFilterActivity.class).setup().get();
        assertEquals("入库记录筛选", ((TextView) again.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("CK0001", ((EditText) again.findViewById(R.id.et_search_by_order)).getText().toString());
        // The clean button empties the kept order number.
        again.findViewById(R.id.btn_report_screen_clean).performClick();
        assertEquals("", ((EditText) again.findViewById(R.id.et_search_by_order)).getText().toString());
    }

    @Test
    public void aStockInsLinesComeBackWithTheQuantitiesToReturn() throws Exception {
        // Replaces the stock-ins with one known record: 10 units of 可乐 at 2.5, 25 in total.
        server.records("stockins").clear();
        server.put("stockins", record("GID", "si-1", "SI_TrackingNo", "RK0001", "GoodsDetailList", Arrays.asList(
                record("PM_GID", "g-1", "PM_Name", "可乐", "PM_Code", "KL01", "PM_Modle", "", "PM_UnitPrice", 2.5,
                        "SID_Amount", 10, "SID_TotalPrice", 25))));
        // The screen looks up the stock-in by the "gid" extra, si-1.
        Intent open = new Intent().putExtra("gid", "si-1");
        final WarehouseReturnDetailActivity lines = Robolectric.buildActivity(WarehouseReturnDetailActivity.class, open).setup().get();
        final BaseListView list = lines.findViewById(R.id.lv_listview);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);

        // The list is a plain adapter view, so the row is built through getView to reach its
        // widgets.
        android.view.View row = ((BaseAdapter) list.getAdapter()).getView(0, null, list);
        // The return quantity starts at the full stocked amount, 10.
        assertEquals("10", ((TextView) row.findViewById(R.id.tv_stock_taking_num)).getText().toString());
        // One tap on minus takes 10 to 9, which the save then returns.
        row.findViewById(R.id.iv_reduce).performClick();
        lines.findViewById(R.id.tv_save).performClick();

        assertEquals(666, shadowOf(lines).getResultCode());
        // The lines come back as a serialized WarehouseReturnDetailBean under
        // "warehouseReturnDetailBean", each line keeping its PM_GID.
        WarehouseReturnDetailBean back = (WarehouseReturnDetailBean) shadowOf(lines).getResultIntent()
                .getSerializableExtra("warehouseReturnDetailBean");
        assertEquals(9, back.getData().get(0).getSID_Num(), 0);
        assertEquals("g-1", back.getData().get(0).getPM_GID());
    }

    @Test
    public void tappingALineToReturnKeepsItAtTheStockedAmount() throws Exception {
        Screens.addGoods(server, "橙汁TR", "SS-02", "6", "4", "5");
        // Stocks in 10 units of a new goods item, leaving one stock-in record.
        Screens.stockIn(server, 10, "橙汁TR");
        WarehousRecordActivity records = fromHome("入库记录", WarehousRecordActivity.class);
        RecyclerView inRows = records.findViewById(R.id.recycler_view);
        waitUntil(() -> inRows.getAdapter() != null && inRows.getAdapter().getItemCount() == 1);
        row(inRows, 0).findViewById(R.id.ly_item_click).performClick();
        WarehouseRecordDetailActivity in = next(records, WarehouseRecordDetailActivity.class);
        // Follows the whole path: the record detail, its return button, the return screen, and
        // then the lines screen, which is started for a result.
        in.findViewById(R.id.tv_return).performClick();
        WarehouseReturnActivity ret = next(in, WarehouseReturnActivity.class);
        ret.findViewById(R.id.tv_thsp).performClick();
        ShadowActivity.IntentForResult toLines = shadowOf(ret).getNextStartedActivityForResult();
        WarehouseReturnDetailActivity lines = Robolectric.buildActivity(WarehouseReturnDetailActivity.class, toLines.intent).setup().get();
        BaseListView list = lines.findViewById(R.id.lv_listview);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);

        ((BaseAdapter) list.getAdapter()).getView(0, null, list).findViewById(R.id.ll_item).performClick();
        // getView is called again so the row reflects the state after the tap.
        View row = ((BaseAdapter) list.getAdapter()).getView(0, null, list);
        assertEquals("10", ((TextView) row.findViewById(R.id.tv_stock_taking_num)).getText().toString());
        lines.findViewById(R.id.tv_save).performClick();
        WarehouseReturnDetailBean back = (WarehouseReturnDetailBean) shadowOf(lines).getResultIntent()
                .getSerializableExtra("warehouseReturnDetailBean");
        // The saved quantity is still the full 10.
        assertEquals(10, back.getData().get(0).getSID_Num(), 0);
    }
}
