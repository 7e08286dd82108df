/*
 * Drives both hardware checkout screens against the stub. The cart screen lists ShopDataBaseBean
 * rows saved before it is built, while the buy-now screen gets one hardware item in the reportBean
 * extra. Each test waits for the screen's first load and checks rows, total and address; then
 * submit taps the button and reads the order the stub recorded. The address test empties the
 * stub's address list and restores it in finally, so later tests keep the seeded address.
 */
package com.calvalio.android.yunpu.ui.fragment;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.goods.manager.bean.ShopDataBaseBean;
import com.calvalio.android.yunpu.login.activity.ShopingPayDialog;
import com.calvalio.android.yunpu.ui.bean.GetHardwarePageListBean;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.server;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

/** 硬件结算：购物车结算和立即购买，都生成 Type 6 的商城订单并打开付款二维码。 */
@RunWith(RobolectricTestRunner.class)
public class OrderSettlementActivityTest {
    private StubServer s;

    @BeforeClass
    public static void startServer() throws Exception {
        server();
    }

    @Before
    public void signIn() throws Exception {
        s = MallTestSupport.signIn();
        // Seeded only when empty; the buy-now tests take the first hardware record and expect its
        // price, 299.
        if (s.records("hardware").isEmpty()) {
            s.put("hardware", record("GID", "hw-printer", "HM_Name", "小票打印机", "HM_Price", 299, "HM_Details", "<p>58mm</p>"));
        }
    }

    private static void addToCart(String gid, String name, double price, int num) {
        ShopDataBaseBean row = new ShopDataBaseBean();
        row.setGid(gid);
        row.setHM_Name(name);
        row.setHM_Price(price);
        row.setNum(num);
        // Saved rows are what the cart screen lists, so they must exist before the activity is
        // built.
        row.save();
    }

    private Map<String, Object> submit(OrderSettlementActivity a) throws Exception {
        a.findViewById(R.id.tv_submit).performClick();
        // The pay dialog appears once the order request has come back, so the order is recorded
        // before lastOrder reads it; the dialog is then closed with iv_close.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ShopingPayDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_close).performClick();
        return MallTestSupport.lastOrder(s);
    }

    @Test
    public void theCartIsOrderedLineByLine() throws Exception {
        addToCart("hw-printer", "小票打印机", 299, 2);
        addToCart("hw-scanner", "扫码枪", 120, 1);
        OrderSettlementActivity a = Robolectric.buildActivity(OrderSettlementActivity.class).setup().get();
        MallTestSupport.waitLoaded();
        assertEquals(2, ((ListView) a.findViewById(R.id.lv_order)).getAdapter().getCount());
        // 299 × 2 + 120 × 1 = 718, shown with two decimals.
        assertEquals("合计：¥ 718.00", ((TextView) a.findViewById(R.id.tv_total_price)).getText().toString());
        // City, area and detail of the seeded address, joined without separators.
        assertEquals("杭州市西湖区文三路1号", ((TextView) a.findViewById(R.id.tv_address)).getText().toString());

        Map<String, Object> order = submit(a);
        // Type and counts come back from the recorded order as strings.
        assertEquals("6", order.get("Type"));
        assertEquals("张三", order.get("CO_ExpressName"));
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> lines = (List<Map<String, Object>>) order.get("Detail");
        // Detail lines keep the cart's order: printer first, scanner second.
        assertEquals("hw-printer", lines.get(0).get("CP_GID"));
        assertEquals("2", lines.get(0).get("OD_Count"));
        assertEquals("hw-scanner", lines.get(1).get("CP_GID"));
    }

    @Test
    public void buyNowOrdersOneOfTheItemOnly() throws Exception {
        // Takes the first record of the stub's hardware list, parsed the way the app parses it.
        GetHardwarePageListBean.Data.DataList item = MallTestSupport.reply(s, "ShopMall/GetHardwarePageList", GetHardwarePageListBean.class).getData().getDataList().get(0);
        OrderSettlementActivity2 a = Robolectric.buildActivity(OrderSettlementActivity2.class, new Intent().putExtra("reportBean", item)).setup().get();
        MallTestSupport.waitLoaded();
        assertEquals(1, ((ListView) a.findViewById(R.id.lv_order)).getAdapter().getCount());
        assertEquals("合计：¥ 299.00", ((TextView) a.findViewById(R.id.tv_total_price)).getText().toString());

        Map<String, Object> order = submit(a);
        // A buy-now order carries GID and Num at its top level rather than in Detail lines, with
        // one unit.
        assertEquals("hw-printer", order.get("GID"));
        assertEquals("1", order.get("Num"));
        assertEquals("6", order.get("Type"));
    }

    @Test
    public void withoutAnAddressTheOrderGoesOutWithoutOne() throws Exception {
        // Copied first because records hands back the stub's own list, which the clear empties.
        List<Map<String, Object>> saved = new java.util.ArrayList<>(s.records("addresses"));
        s.records("addresses").clear();
        try {
            GetHardwarePageListBean.Data.DataList item = MallTestSupport.reply(s, "ShopMall/GetHardwarePageList", GetHardwarePageListBean.class).getData().getDataList().get(0);
            OrderSettlementActivity2 a = Robolectric.buildActivity(OrderSettlementActivity2.class, new Intent().putExtra("reportBean", item)).setup().get();
            MallTestSupport.waitLoaded();
            // With no address, the screen shows this placeholder instead.
            assertEquals("暂无收货地址", ((TextView) a.findViewById(R.id.tv_address)).getText().toString());
            Map<String, Object> order = submit(a);
            // The address and phone fields still go out, as empty strings.
            assertEquals("", order.get("CO_ExpressAddr"));
            assertEquals("", order.get("CO_ExpressPhone"));
        } finally {
            // Restored even when an assertion fails, so later tests and signIn's check see the
            // address again.
            s.records("addresses").addAll(saved);
        }
    }
}
