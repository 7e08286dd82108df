package com.calvalio.android.yunpu.goods;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.goods.manager.activity.StockTakingActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.server;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static com.calvalio.android.yunpu.ui.activity.Screens.fromHome;
import static com.calvalio.android.yunpu.ui.activity.Screens.row;
import static org.junit.Assert.assertEquals;

/** 库存盘点：点一行填实盘数，保存时只记盘过的商品，盘亏盘盈按进价计。 */
@RunWith(RobolectricTestRunner.class)
public class StockTakingTest {
    private static StubServer s;

    @BeforeClass
    public static void startServer() throws Exception {
        s = server();
        s.put("goods", record("GID", "g-stock-cola", "PM_Name", "盘点可乐", "PM_Code", "ST001", "PM_Repertory", 10, "PM_PurchasePrice", 2));
    }

    @Test
    public void countedRowsAreRecordedWithTheirLoss() throws Exception {
        StockTakingActivity a = fromHome("库存盘点", StockTakingActivity.class);
        ListView list = a.findViewById(R.id.lv_stock_taking);
        waitUntil(() -> list.getAdapter().getCount() > 0);
        a.findViewById(R.id.tv_stock_taking_save).performClick();
        assertEquals("请先盘点商品数量", ShadowToast.getTextOfLatestToast());

        int cola = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if ("盘点可乐".equals(((TextView) row(list, i).findViewById(R.id.tv_name)).getText().toString())) cola = i;
        }
        list.performItemClick(null, cola, cola);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_sum)).setText("7");
        d.findViewById(R.id.ok).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("盘点：7.00", ((TextView) row(list, cola).findViewById(R.id.tv_count)).getText().toString());

        int checks = s.records("stockchecks").size();
        a.findViewById(R.id.tv_stock_taking_save).performClick();
        waitUntil(a::isFinishing);
        assertEquals(checks + 1, s.records("stockchecks").size());
        Map<String, Object> check = s.records("stockchecks").get(checks);
        assertEquals("6.00", check.get("SC_LossTotalMoney"));
        assertEquals("0.00", check.get("SC_GainTotalMoney"));
        List<Map<String, Object>> details = (List<Map<String, Object>>) check.get("Details");
        assertEquals(1, details.size());
        assertEquals("g-stock-cola", details.get(0).get("PM_GID"));
        assertEquals("7.0", details.get(0).get("SCD_RealityNumber"));
    }
}
