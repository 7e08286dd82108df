/*
 * Exercises stock taking end to end against the shared test server. A count is entered for one
 * goods item, saved, and read back from the stock-check records and their detail. The server s is
 * fetched once before all tests. The goods and stockchecks collections are cleared inside the
 * test, so the one-record expectation does not depend on earlier tests.
 */
package com.calvalio.android.yunpu.goods;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.goods.consume.activity.BatchAountActivity;
import com.calvalio.android.yunpu.goods.consume.activity.BatchAountDetailActivity;
import com.calvalio.android.yunpu.goods.manager.activity.StockTakingActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static com.calvalio.android.yunpu.AppTestSupport.server;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static com.calvalio.android.yunpu.ui.activity.Screens.fromHome;
import static com.calvalio.android.yunpu.ui.activity.Screens.next;
import static com.calvalio.android.yunpu.ui.activity.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 库存盘点：点一行填实盘数，保存时只记盘过的商品，盘亏盘盈按进价计；盘点记录和它的明细读回这次盘点。 */
@RunWith(RobolectricTestRunner.class)
public class StockTakingTest {
    /**
     * Shared by every test in the class and set once in startServer.
     */
    private static StubServer s;

    @BeforeClass
    public static void startServer() throws Exception {
        s = server();
    }

    @Test
    public void countedRowsAreRecordedWithTheirLoss() throws Exception {
        // The check is credited to the account in the "login" preferences, which is read back
        // later as 小王.
        RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("account", "小王").commit();
        for (String c : new String[]{"goods", "stockchecks"}) s.records(c).clear();
        Screens.addGoods(s, "盘点可乐", "ST001", "3", "2", "10");
        StockTakingActivity a = fromHome("库存盘点", StockTakingActivity.class);
        ListView list = a.findViewById(R.id.lv_stock_taking);
        // The list fills asynchronously from the server.
        waitUntil(() -> list.getAdapter().getCount() > 0);
        a.findViewById(R.id.tv_stock_taking_save).performClick();
        // Saving with nothing counted is refused with a toast and does not finish the screen.
        assertEquals("请先盘点商品数量", ShadowToast.getTextOfLatestToast());

        int cola = -1;
        // The row is found by name because the list order is not assumed; cola stays -1 if the
        // item is missing.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if ("盘点可乐".equals(((TextView) row(list, i).findViewById(R.id.tv_name)).getText().toString())) cola = i;
        }
        // Clicking the row opens the count dialog.
        list.performItemClick(null, cola, cola);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_sum)).setText("7");
        d.findViewById(R.id.ok).performClick();
        // Runs the pending main-thread work so the row shows the entered count.
        ShadowLooper.idleMainLooper();
        assertEquals("盘点：7.00", ((TextView) row(list, cola).findViewById(R.id.tv_count)).getText().toString());
        a.findViewById(R.id.tv_stock_taking_save).performClick();
        // The screen finishes once the save has gone through, so stock is checked only after that.
        waitUntil(a::isFinishing);
        // Stock is set to the counted 7 rather than adjusted by the difference.
        assertEquals("7.0", Screens.surplusStock("盘点可乐"));

        // 盘点记录: the check with its number, person and loss; its detail the counted line
        BatchAountActivity records = fromHome("盘点记录", BatchAountActivity.class);
        RecyclerView rows = records.findViewById(R.id.recycler_view);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        // 6.0 is the size of the loss: 3 units short at 2 each.
        assertEquals("6.0", ((TextView) records.findViewById(R.id.tv_sale_number)).getText().toString());
        View check = row(rows, 0);
        assertEquals("小王", ((TextView) check.findViewById(R.id.tv_vip_card)).getText().toString());
        // Check numbers begin with PD.
        assertTrue(((TextView) check.findViewById(R.id.tv_vip_name)).getText().toString().startsWith("PD"));
        records.itemClick(0);
        BatchAountDetailActivity detail = next(records, BatchAountDetailActivity.class);
        RecyclerView lines = detail.findViewById(R.id.recycler_view);
        waitUntil(() -> lines.getAdapter() != null && lines.getAdapter().getItemCount() == 1);
        View line = row(lines, 0);
        // The line shows 10 before and 7 after, a difference of 7 − 10 = −3. At 2 per unit, the
        // value passed to addGoods, that gives −6, matching the class note that losses are priced
        // at the purchase price.
        assertEquals("10.0", ((TextView) line.findViewById(R.id.tv_pd_q)).getText().toString());
        assertEquals("7.0", ((TextView) line.findViewById(R.id.tv_pd_h)).getText().toString());
        assertEquals("-3.0", ((TextView) line.findViewById(R.id.tv_yks)).getText().toString());
        assertEquals("-6.0", ((TextView) line.findViewById(R.id.tv_ykje)).getText().toString());
    }
}
