package com.calvalio.android.yunpu.ui.activity.good;

import android.widget.ListView;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.server;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static com.calvalio.android.yunpu.ui.activity.Screens.fromHome;
import static com.calvalio.android.yunpu.ui.activity.Screens.next;
import static com.calvalio.android.yunpu.ui.activity.Screens.row;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class InGoodsTest {
    private static StubServer s;

    @BeforeClass
    public static void startServer() throws Exception {
        s = server();
        s.put("goods", record("GID", "g-rice", "PM_Name", "大米", "PM_Code", "690001", "PM_PurchasePrice", 40.5));
    }

    @Test
    public void pickedGoodsAreStockedIn() throws Exception {
        GoodsWarehousingActivity pick = fromHome("商品入库", GoodsWarehousingActivity.class);
        ListView list = pick.findViewById(R.id.lv_goods_warehousing_goods);
        waitUntil(() -> list.getAdapter().getCount() > 0);
        row(list, 0).findViewById(R.id.iv_add).performClick();
        row(list, 0).findViewById(R.id.iv_add).performClick();
        pick.findViewById(R.id.btn_goods_warehousing_stock).performClick();

        InGoodsActivity in = next(pick, InGoodsActivity.class);
        assertEquals("81.00", ((TextView) in.findViewById(R.id.tv_goods_consume_total_money)).getText().toString());
        int before = s.records("stockins").size();
        in.findViewById(R.id.btn_goods_consume_submit).performClick();
        waitUntil(() -> s.records("stockins").size() > before);
        Map<String, Object> order = s.records("stockins").get(before);
        assertEquals("81.0", order.get("SI_TotalPrice"));
        Map<String, Object> line = ((List<Map<String, Object>>) order.get("Goods")).get(0);
        assertEquals("g-rice", line.get("PM_GID"));
        assertEquals("2.0", line.get("SID_Num"));
    }
}
