/*
 * Robolectric tests of stock-in: goods are picked on 商品入库 or found by code, their count and
 * purchase price are edited, and the submit adds a "stockins" record to the stub server. The
 * screen's total is the count times the purchase price, and the stored order keeps the total as
 * SI_TotalPrice and each line's count as SID_Amount. 大米 with a purchase price of 40.5 is seeded,
 * and the "goods" and "stockins" tables are snapshotted before the class and restored after.
 */
package com.calvalio.android.yunpu.ui.activity.good;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.server;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static com.calvalio.android.yunpu.ui.activity.Screens.restore;
import static com.calvalio.android.yunpu.ui.activity.Screens.snapshot;
import static com.calvalio.android.yunpu.ui.activity.Screens.fromHome;
import static com.calvalio.android.yunpu.ui.activity.Screens.next;
import static com.calvalio.android.yunpu.ui.activity.Screens.row;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class InGoodsTest {
    private static StubServer s;
    private static Map<String, List<Map<String, Object>>> saved;

    @BeforeClass
    public static void startServer() throws Exception {
        s = server();
        saved = snapshot(s, "goods", "stockins");
        s.put("goods", record("GID", "g-rice", "PM_Name", "大米", "PM_Code", "690001", "PM_PurchasePrice", 40.5));
    }

    @AfterClass
    public static void restoreStore() {
        restore(s, saved);
    }

    @Test
    public void pickedGoodsAreStockedIn() throws Exception {
        GoodsWarehousingActivity pick = fromHome("商品入库", GoodsWarehousingActivity.class);
        ListView list = pick.findViewById(R.id.lv_goods_warehousing_goods);
        // The list fills from the server after the screen opens, so the test waits for rows before
        // tapping.
        waitUntil(() -> list.getAdapter().getCount() > 0);
        // Two taps on iv_add pick two units of the first goods.
        row(list, 0).findViewById(R.id.iv_add).performClick();
        row(list, 0).findViewById(R.id.iv_add).performClick();
        pick.findViewById(R.id.btn_goods_warehousing_stock).performClick();

        InGoodsActivity in = next(pick, InGoodsActivity.class);
        // Two units at the purchase price give 2 × 40.5 = 81.00.
        assertEquals("81.00", ((TextView) in.findViewById(R.id.tv_goods_consume_total_money)).getText().toString());
        // The new order is appended, so its index is the count taken before submitting.
        int before = s.records("stockins").size();
        in.findViewById(R.id.btn_goods_consume_submit).performClick();
        waitUntil(() -> s.records("stockins").size() > before);
        Map<String, Object> order = s.records("stockins").get(before);
        // The server stores the total and amount as "81.0" and "2.0".
        assertEquals("81.0", order.get("SI_TotalPrice"));
        Map<String, Object> line = ((List<Map<String, Object>>) order.get("GoodsDetailList")).get(0);
        assertEquals("g-rice", line.get("PM_GID"));
        assertEquals("2.0", line.get("SID_Amount"));
    }

    @Test
    public void codeLookupAddsTheGoodsAndTheEditDialogSetsPriceAndCount() throws Exception {
        // Opening the screen with GOOD_CODE 690001 and type SPRK makes it look up the code itself
        // and add 大米 as the only row.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InGoodsActivity.class)
                .putExtra("GOOD_CODE", "690001").putExtra("type", "SPRK");
        InGoodsActivity in = Robolectric.buildActivity(InGoodsActivity.class, intent).setup().get();
        ListView list = in.findViewById(R.id.lv_goods_consume_goods);
        waitUntil(() -> list.getAdapter().getCount() == 1);
        // Two taps on iv_reduce bring the count down to 0.
        row(list, 0).findViewById(R.id.iv_reduce).performClick();
        row(list, 0).findViewById(R.id.iv_reduce).performClick();
        assertEquals("0", ((TextView) in.findViewById(R.id.tv_goods_consume_num)).getText().toString());
        in.findViewById(R.id.btn_goods_consume_submit).performClick();
        // A line with a count of 0 blocks the submit, and the toast names the goods.
        assertEquals("大米的入库数量须大于0", ShadowToast.getTextOfLatestToast());

        // Tapping the row opens the edit dialog, where both the unit price and the count can be
        // changed.
        row(list, 0).findViewById(R.id.ll_item).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_dj)).setText("38");
        ((EditText) edit.findViewById(R.id.et_sl)).setText("2.5");
        edit.findViewById(R.id.ok).performClick();
        // A price of 38 and a count of 2.5 give 38 × 2.5 = 95.00; fractional counts are kept.
        waitUntil(() -> "95.00".contentEquals(((TextView) in.findViewById(R.id.tv_goods_consume_total_money)).getText()));
        assertEquals("2.5", ((TextView) row(list, 0).findViewById(R.id.tv_goods_num)).getText().toString());
        int before = s.records("stockins").size();
        in.findViewById(R.id.btn_goods_consume_submit).performClick();
        waitUntil(() -> s.records("stockins").size() > before);
        Map<String, Object> order = s.records("stockins").get(before);
        assertEquals("95.0", order.get("SI_TotalPrice"));
        assertEquals("2.5", ((List<Map<String, Object>>) order.get("GoodsDetailList")).get(0).get("SID_Amount"));
    }
}
